/*
 * A read-only view of one assistant's profile reply. Every value except errcode is a String,
 * including age and work_years, so numeric use needs parsing.
 */
package com.bravero.china_r.bean;

/**
 * Reply of /team/assistant_info.
 */
public class AssistantsInfoBean {

    private int errcode;
    private String name;
    private String avatar;
    private String sex;
    private String age;
    private String job_title;
    /**
     * job_title is the display text and job_title_id its key. hospital_id with hospital_text and
     * label_id with label_text pair up the same way.
     */
    private String job_title_id;
    private String work_years;
    private String id_number;
    private String telephone;
    private String address;
    /**
     * The area comes in three levels, first, second and third, each given as an id plus a name.
     * Keep a level's id and name together when showing or sending a choice.
     */
    private String area_first_id;
    private String area_second_id;
    private String area_third_id;
    private String area_first_name;
    private String area_second_name;
    private String area_third_name;
    private String hospital_id;
    /**
     * The hospital's display text comes from hospital_text here, whereas DoctorsInfoBean names the
     * matching field hospital.
     */
    private String hospital_text;
    private String label_id;
    private String label_text;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getJob_title_id() {
        return job_title_id;
    }

    public String getWork_years() {
        return work_years;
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

    public String getArea_first_id() {
        return area_first_id;
    }

    public String getArea_second_id() {
        return area_second_id;
    }

    public String getArea_third_id() {
        return area_third_id;
    }

    public String getArea_first_name() {
        return area_first_name;
    }

    public String getArea_second_name() {
        return area_second_name;
    }

    public String getArea_third_name() {
        return area_third_name;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public String getHospital_text() {
        return hospital_text;
    }

    public String getLabel_id() {
        return label_id;
    }

    public String getLabel_text() {
        return label_text;
    }
}
