/*
 * Calls the two static checks of VerifyUtils directly, without Robolectric, on valid, malformed,
 * empty and null input.
 */
package com.bravero.china_r.login;

import com.bravero.china_r.utils.VerifyUtils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The checks the login and registration screens rest on: mainland mobile numbers, and the
 * 18-digit ID card number with its check digit.
 */
public class VerifyUtilsTest {

    @Test
    public void mobileNumberIsElevenDigitsFrom13To19() {
        assertTrue(VerifyUtils.isMobileNumber("13912345678"));
        // Boundaries: 139… and 199… pass, and 129… fails on its second digit. Ten and twelve
        // digits fail on length, a letter fails, and empty or null input gives false with no
        // exception.
        assertTrue(VerifyUtils.isMobileNumber("19900000000"));
        assertFalse(VerifyUtils.isMobileNumber("12912345678"));
        assertFalse(VerifyUtils.isMobileNumber("1391234567"));
        assertFalse(VerifyUtils.isMobileNumber("139123456789"));
        assertFalse(VerifyUtils.isMobileNumber("1391234567a"));
        assertFalse(VerifyUtils.isMobileNumber(""));
        assertFalse(VerifyUtils.isMobileNumber(null));
    }

    @Test
    public void idCardNeedsTheRightCheckDigit() {
        assertTrue(VerifyUtils.isChineseCard("110101197705123414"));
        // The last character may be X in either case. Changing the check digit of a valid number
        // from 4 to 9 fails, as do 17 characters or a final A.
        assertTrue(VerifyUtils.isChineseCard("11010519491231002X"));
        assertTrue(VerifyUtils.isChineseCard("11010519491231002x"));
        assertFalse(VerifyUtils.isChineseCard("110101197705123419"));
        assertFalse(VerifyUtils.isChineseCard("11010119770512341"));
        assertFalse(VerifyUtils.isChineseCard("11010119770512341A"));
        assertFalse(VerifyUtils.isChineseCard(null));
    }
}
