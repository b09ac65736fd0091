/*
 * Carries one advice note for a patient from a doctor. It has setters only, so any field left
 * unset stays null.
 */
package com.bravero.china_r.bean;

/**
 * Request body of /web/add_advice.
 */
public class AddAdvieInfo {

    private String patient_id;
    private String doctor_id;
    private String advice;

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }
}
