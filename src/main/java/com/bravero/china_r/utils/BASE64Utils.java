/*
 * Static helpers that Base64-encode and decode byte arrays or strings with Android's Base64
 * DEFAULT flags.
 */
package com.bravero.china_r.utils;

import android.util.Base64;

/**
 * Base64编码/解码
 */

public class BASE64Utils {

    /**
     * Base64编码
     *
     * @return 返回Base64编码后的字节数组
     */
    public static byte[] encodeBase64(byte[] str) {
        return Base64.encode(str, Base64.DEFAULT);
    }

    public static String encodeBase64(String str) {
        // getBytes() takes the platform default charset, so decoding with decodeBase64(String)
        // only round-trips when both sides use the same charset.
        return Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
    }

    /**
     * Base64解码
     *
     * @return 返回解码后的字节数组
     */
    public static byte[] decodeBase64(byte[] str) {
        return Base64.decode(str, Base64.DEFAULT);
    }

    public static String decodeBase64(String str) {
        // Base64.decode throws IllegalArgumentException on malformed input, and this method does
        // not catch it.
        return new String(Base64.decode(str, Base64.DEFAULT));
    }

}
