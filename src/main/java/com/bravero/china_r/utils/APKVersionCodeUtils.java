/*
 * Reads this app's versionName from the package manager.
 */
package com.bravero.china_r.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 读取当前应用的版本名
 */
public class APKVersionCodeUtils {

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns an empty string, not null, when the package lookup fails, so callers can
            // display it directly.
            return "";
        }
    }
}
