package com.bravero.china_r.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 居中显示的对话框：加载布局，由调用者取出其中的控件
 */
public class CenterDialog extends Dialog {

    /**
     * cancelable: whether back and a touch outside close the dialog. layoutIds are the ids of the
     * views the caller takes from the layout; each must be in it.
     */
    public CenterDialog(boolean cancelable, Activity activity, int layoutResId, int[] layoutIds) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResId);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        for (int id : layoutIds) {
            if (findViewById(id) == null) {
                throw new IllegalArgumentException("layout has no view " + id);
            }
        }
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Opacity of the screen behind the dialog: 1 leaves it as it is, 0.5 darkens it by half.
     */
    public void setAlpha(float alpha) {
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(1f - alpha);
        }
    }
}
