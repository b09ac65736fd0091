package com.bravero.china_r.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.bravero.china_r.MyApplication;

/**
 * 退出应用：关闭本应用的所有任务
 */
public class ExitUtils {

    private static ExitUtils instance;

    private ExitUtils() {
    }

    public static synchronized ExitUtils getInstance() {
        if (instance == null) {
            instance = new ExitUtils();
        }
        return instance;
    }

    /**
     * Finishes every task of the app, and with them all its activities (before Android 5, which
     * cannot list them, it ends the process).
     */
    public void exit() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            System.exit(0);
        }
        ActivityManager manager = (ActivityManager) MyApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            task.finishAndRemoveTask();
        }
    }
}
