package com.bravero.china_r.login;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bravero.china_r.AppTestBase;
import com.bravero.china_r.R;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import java.util.concurrent.Callable;

/**
 * Helpers of the login area's tests: clicks, the pickers of the open dialog, and waiting for a
 * request's loading dialog to close.
 */
public abstract class LoginTestSupport extends AppTestBase {

    /**
     * A user's tap. ButterKnife's DebouncingOnClickListener drops taps until a runnable it posts
     * has run; that runnable is lost when a test ends, so its static flag is set back first, and
     * the looper runs after the tap.
     */
    protected static void click(Activity activity, int id) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The newest dialog shown (a picker dialog once no request is running). */
    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a wheel below its middle: the wheel moves one item on, as a user's tap does. */
    protected static void tapNext(Dialog dialog, int pickerId) {
        View picker = dialog.findViewById(pickerId);
        long t = SystemClock.uptimeMillis();
        float y = picker.getHeight() + 10000f;
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, y, 0);
        picker.dispatchTouchEvent(down);
        picker.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    protected static void ok(Dialog dialog) {
        dialog.findViewById(R.id.tv_job_ok).performClick();
    }

    /** Waits until every loading dialog has closed, i.e. each request's reply was handled. */
    protected static void waitReply(String what) throws Exception {
        waitFor(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing()) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
