/*
 * Holds one parsed income record; every value stays a string, and with no errcode field it offers
 * no success check.
 */
package com.bravero.china_r.bean;

/**
 * Reply of /doctor/income_info.
 */
public class IncomeInfoBean {

    private String amount;
    private String ticket_number;
    private String type;
    private String time;

    public String getAmount() {
        return amount;
    }

    public String getTicket_number() {
        return ticket_number;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }
}
