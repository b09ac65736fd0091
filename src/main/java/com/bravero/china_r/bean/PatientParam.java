/*
 * Holds min/max alarm thresholds for four measures (systolic, diastolic, ultrafiltration and
 * weight), each bound as a string. Check OK() first, and parse a bound before comparing a reading
 * with it.
 */
package com.bravero.china_r.bean;

/**
 * Reply of /patient/equipment_parameter: the alarm thresholds.
 */
public class PatientParam {

    private int errcode;
    /**
     * Each min pairs with the max below it; nothing here checks that min does not exceed max.
     */
    private String systolic_min;
    private String systolic_max;
    private String diastolic_min;
    private String diastolic_max;
    private String ultrafiltration_min;
    private String ultrafiltration_max;
    private String weight_min;
    private String weight_max;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public String getSystolic_min() {
        return systolic_min;
    }

    public String getSystolic_max() {
        return systolic_max;
    }

    public String getDiastolic_min() {
        return diastolic_min;
    }

    public String getDiastolic_max() {
        return diastolic_max;
    }

    public String getUltrafiltration_min() {
        return ultrafiltration_min;
    }

    public String getUltrafiltration_max() {
        return ultrafiltration_max;
    }

    public String getWeight_min() {
        return weight_min;
    }

    public String getWeight_max() {
        return weight_max;
    }
}
