/*
 * Sends debug log lines under one fixed tag; a null message logs as "null".
 */
package com.bravero.china_r.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtils {

    private static final String TAG = "china_r";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
