/*
 * Checks that text is a mainland mobile number, or an 18-character resident ID number whose last
 * character matches its check code.
 */
package com.bravero.china_r.utils;

import java.util.regex.Pattern;

/**
 * 手机号、身份证号校验
 */
public class VerifyUtils {

    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 18 位居民身份证号，校验末位校验码
     */
    public static boolean isChineseCard(String card) {
        if (card == null || !CARD.matcher(card).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits modulo 11 indexes CHECK_CODES, so remainder 0
        // expects '1' and remainder 2 expects 'X'; a lowercase x also passes.
        return Character.toUpperCase(card.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}
