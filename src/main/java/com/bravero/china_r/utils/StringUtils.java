/*
 * Stateless string helpers: blank and numeric checks, UTF-8 URL encoding and decoding, case
 * conversion in the default locale, a prefix cut, and stripping non-digits. None of them check for
 * null, so a null argument throws in most of them.
 */
package com.bravero.china_r.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * 判断字符串是否为null、"null"或全为空格
     *
     * @param str 字符串
     * @return true if 为null、"null" 或全空格, else false
     */
    public static boolean isEmpty(String str) {
        // The comparison ignores case, so "NULL" and "Null" count as empty just as null and "" do.
        if (str == null || str.length() == 0 || str.equalsIgnoreCase("null"))
            return true;
        // The loop returns false at the first non-whitespace character, so "  a " is not empty but
        // "   " is.
        for (int i = 0, len = str.length(); i < len; ++i) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 比较两字符串是否相等
     *
     * @param a 字符串a
     * @param b 字符串b
     * @return true if 相等, else false
     */
    public static boolean equals(final CharSequence a, final CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /**
     * 判断是否是数字组成
     */
    public static boolean isNumeric(String str) {
        // The loop scans from the last character back to the first. For "12a", i drops to 2, 'a'
        // is not a digit, and the result is false. An empty string returns true at once, and
        // Character.isDigit also accepts non-ASCII digits.
        int i = str.length();
        do {
            if (--i < 0)
                return true;
        } while (Character.isDigit(str.charAt(i)));
        return false;
    }

    /**
     * 按UTF-8进行URL编码
     */
    public static String encodeString(String data) {
        // If the encoding fails, the original text is returned unchanged. URLEncoder turns a space
        // into '+'.
        String encodedData = data;
        try {
            encodedData = URLEncoder.encode(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedData;
    }

    /**
     * 按UTF-8进行URL解码
     */
    public static String decodeString(String data) {
        String decodedData = data;
        try {
            // URLDecoder throws IllegalArgumentException on a broken "%" escape, and only
            // UnsupportedEncodingException is caught here.
            decodedData = URLDecoder.decode(decodedData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodedData;
    }

    /**
     * 字符串转化小写
     */
    public static String toLowerCase(String content) {
        // The result depends on the device locale; a Turkish locale, for example, maps 'I' to a
        // dotless i.
        return content.toLowerCase(Locale.getDefault());
    }

    /**
     * 字符串转大写
     */
    public static String toUpperCase(String content) {
        return content.toUpperCase(Locale.getDefault());
    }

    public static String getSubString(String str, int length){
        // Throws StringIndexOutOfBoundsException when length is negative or greater than
        // str.length().
        return str.substring(0,length);
    }

    /**
     * 过滤时间中的非数字
     */
    public static String getStringNum(String time) {
        String regEx = "[^0-9]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(time);
        // Every character outside 0-9 is removed, so "10:30" becomes "1030".
        return matcher.replaceAll("").trim();
    }
}
