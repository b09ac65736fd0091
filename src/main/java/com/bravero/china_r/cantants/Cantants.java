package com.bravero.china_r.cantants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择器中显示的固定列表
 */
public class Cantants {

    public static List<String> sex() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        return list;
    }

    /**
     * Ages as plain numbers ("18" to "80"), the form the server stores and sends back.
     */
    public static List<String> age() {
        List<String> list = new ArrayList<>();
        for (int i = 18; i <= 80; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * "0年" to "50年"; WorkYearsDialog treats "0年" as no years.
     */
    public static List<String> work_years() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 50; i++) {
            list.add(i + "年");
        }
        return list;
    }

    /**
     * "0月" to "11月"; WorkYearsDialog treats "0月" as no months.
     */
    public static List<String> work_moth() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 11; i++) {
            list.add(i + "月");
        }
        return list;
    }

    /**
     * "1月" to "12月" (IncomeTimeDialog refills it up to the current month).
     */
    public static List<String> work_mothIncome() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            list.add(i + "月");
        }
        return list;
    }

    /**
     * Morning service times, "06:00" to "12:30" every half hour.
     */
    public static List<String> monring() {
        return halfHours(6, 12);
    }

    /**
     * Afternoon service times, "12:00" to "22:30" every half hour.
     */
    public static List<String> afternoon() {
        return halfHours(12, 22);
    }

    /**
     * The ten years up to the given date's year, as "yyyy年", oldest first.
     */
    public static List<String> time(Calendar calendar) {
        List<String> list = new ArrayList<>();
        int year = calendar.get(Calendar.YEAR);
        for (int i = year - 9; i <= year; i++) {
            list.add(i + "年");
        }
        return list;
    }

    private static List<String> halfHours(int fromHour, int toHour) {
        List<String> list = new ArrayList<>();
        for (int h = fromHour; h <= toHour; h++) {
            String hour = h < 10 ? "0" + h : String.valueOf(h);
            list.add(hour + ":00");
            list.add(hour + ":30");
        }
        return list;
    }
}
