/*
 * Holds one page of income records with the balance, withdraw and lump_sum values. The record rows
 * feed MyIncomeAdapter, which shows type, time and amount.
 */
package com.bravero.china_r.bean;

import java.util.List;

/**
 * Reply of /doctor/income: one month of income, paged.
 */
public class DoctorInComeBean {

    private int errcode;
    /**
     * Money values are Strings. They are displayed as received, so MyIncomeAdapter prints amount
     * "12.50" as "+ 12.50" without parsing it.
     */
    private String balance;
    private String withdraw;
    private String lump_sum;
    private String pagesum;
    private List<RecordBean> record;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public String getBalance() {
        return balance;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getLump_sum() {
        return lump_sum;
    }

    public String getPagesum() {
        return pagesum;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    /**
     * One income record; income_id is what /doctor/income_info takes.
     */
    public static class RecordBean {

        private String income_id;
        private String amount;
        private String type;
        private String time;

        public String getIncome_id() {
            return income_id;
        }

        public String getAmount() {
            return amount;
        }

        public String getType() {
            return type;
        }

        public String getTime() {
            return time;
        }
    }
}
