/*
 * Holds one patient's profile from the details reply, with OK() as the success test to make before
 * reading any field; display code can show each string directly.
 */
package com.bravero.china_r.bean;

/**
 * Reply of /patient/patient_info.
 */
public class PatientDetailsBean {

    private int errcode;
    private String avatar;
    private String name;
    private String sick_time;
    private String sex;
    private String identity;
    /**
     * weight and age are strings too, so parse them before any comparison or arithmetic.
     */
    private String weight;
    private String age;
    private String id_number;
    private String telephone;
    private String address;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getSick_time() {
        return sick_time;
    }

    public String getSex() {
        return sex;
    }

    public String getIdentity() {
        return identity;
    }

    public String getWeight() {
        return weight;
    }

    public String getAge() {
        return age;
    }

    public String getId_number() {
        return id_number;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }
}
