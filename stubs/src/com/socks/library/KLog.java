/*
 * Stand-in, not the real library: replaces com.socks.library.KLog, which is not served. Written
 * from this app's callers, which only call KLog.e(tag, message). It logs through android.util.Log.
 */
package com.socks.library;

import android.util.Log;

public final class KLog {

    /** android.util.Log drops the tail of longer lines, so long messages go out in pieces. */
    private static final int MAX_LENGTH = 4000;

    private KLog() {
    }

    /**
     * Logs msg at error level under tag, with the calling class, method and line in front.
     */
    public static void e(String tag, Object msg) {
        String text = where() + String.valueOf(msg);
        if (text.length() <= MAX_LENGTH) {
            Log.e(tag, text);
            return;
        }
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            int end = Math.min(text.length(), start + MAX_LENGTH);
            Log.e(tag, text.substring(start, end));
        }
    }

    private static String where() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // stack[0] is where(), stack[1] is e(), stack[2] is the caller.
        if (stack.length < 3) {
            return "";
        }
        StackTraceElement caller = stack[2];
        String className = caller.getClassName();
        int dot = className.lastIndexOf('.');
        if (dot >= 0) {
            className = className.substring(dot + 1);
        }
        return "[ (" + caller.getFileName() + ":" + caller.getLineNumber() + ")#"
                + className + "." + caller.getMethodName() + " ] ";
    }
}
