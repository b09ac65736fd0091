/*
 * A read-only view of a doctor's full profile reply. It covers personal and contact fields, three
 * area levels given as id and name pairs, the hospital id and name, bank details, descriptive text
 * fields and certification_state. Every value except errcode is a String, so age and work_years
 * need parsing before numeric use.
 */
package com.bravero.china_r.bean;

/**
 * Reply of /doctor/doctor_info.
 */
public class DoctorsInfoBean {

    private int errcode;
    private String doctor_name;
    private String avatar;
    private String sex;
    private String age;
    /**
     * The job key is job_id here but job_title_id in AssistantsInfoBean. Code that handles both
     * beans must use the matching getter.
     */
    private String job_id;
    private String job_title;
    private String work_years;
    /**
     * Kept as text, so callers compare its String value.
     */
    private String certification_state;
    /**
     * Each area level has an id and a name. Keep a level's pair together when showing a choice or
     * sending it back.
     */
    private String area_first_id;
    private String area_second_id;
    private String area_third_id;
    private String area_first_name;
    private String area_second_name;
    private String area_third_name;
    private String hospital_id;
    /**
     * The hospital name field is hospital here, not hospital_text as in AssistantsInfoBean. Its
     * key stays in hospital_id.
     */
    private String hospital;
    private String id_number;
    private String telephone;
    private String address;
    /**
     * bank and bank_card are separate Strings. Nothing here checks or formats them.
     */
    private String bank;
    private String bank_card;
    /**
     * morning and afternoon are two independent String fields, returned as given.
     */
    private String morning;
    private String afternoon;
    private String team;
    private String professional_good;
    private String career_experience;
    private String introduction;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public String getDoctor_name() {
        return doctor_name;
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

    public String getJob_id() {
        return job_id;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getWork_years() {
        return work_years;
    }

    public String getCertification_state() {
        return certification_state;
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

    public String getHospital() {
        return hospital;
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

    public String getBank() {
        return bank;
    }

    public String getBank_card() {
        return bank_card;
    }

    public String getMorning() {
        return morning;
    }

    public String getAfternoon() {
        return afternoon;
    }

    public String getTeam() {
        return team;
    }

    public String getProfessional_good() {
        return professional_good;
    }

    public String getCareer_experience() {
        return career_experience;
    }

    public String getIntroduction() {
        return introduction;
    }
}
