/*
 * Shows short messages in a custom toast layout through a single Toast and TextView cached in
 * static fields. All public overloads funnel into show(), which builds the view on the first call
 * and afterwards only updates duration and text. Repeated calls therefore reuse one toast instead
 * of creating new ones.
 */
package com.bravero.china_r.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bravero.china_r.MyApplication;
import com.bravero.china_r.R;

/**
 * Toast操作
 */

public class ToastUtil {

    /**
     * The Toast and tv are created together in show(), so tv is non-null whenever the toast is.
     */
    private static Toast toast = null;
    private static TextView tv = null;

    public static void showToast(String text)
    {
        // Falls back to the application-wide context held in MyApplication.
        showToast(MyApplication.context,text);
    }

    public static void showToast(final Context context, final int resId,
                                 final int duration) {
        try {
            // A missing or invalid resource id shows the literal text "error" instead of throwing.
            show(context, context.getResources().getString(resId), duration);
        } catch (Exception e) {
            show(context, "error", duration);
        }
    }

    public static void showToast(final Context context, final String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(final Context context, final String message,
                                 final int duration) {
        show(context, message, duration);
    }

    private static void show(final Context context, final String message,
                             final int duration) {
        // A null context quietly shows nothing.
        if (context == null) {
            return;
        }
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Only the first call inflates the layout, so the context given on later calls does not
        // change the view.
        if (toast == null) {
            final View view = mInflater.inflate(R.layout.include_toast, null);

            tv = (TextView) view.findViewById(R.id.toast_tv_content);

            toast = new Toast(context);
            toast.setView(view);
        }
        toast.setDuration(duration);
        tv.setText(message);
        toast.show();
    }
}
