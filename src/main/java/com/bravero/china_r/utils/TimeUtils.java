/*
 * Shared Chinese-locale formatters for year-and-month, month-only and year-only labels; for
 * example, the third month formats as "03月" with the month-only one.
 */
package com.bravero.china_r.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间格式
 */
public class TimeUtils {
    public static final SimpleDateFormat YM_ZH_SDF = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
    public static final SimpleDateFormat M_ZH_SDF = new SimpleDateFormat("MM月", Locale.CHINA);
    public static final SimpleDateFormat Y_ZH_SDF = new SimpleDateFormat("yyyy年", Locale.CHINA);
}
