package com.bravero.china_r.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.bravero.china_r.AppTestBase;
import com.bravero.china_r.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the patient tools' tests. The screen is tall, so a whole page of rows is laid out.
 */
@Config(qualifiers = "w360dp-h4000dp")
public abstract class ToolsTestBase extends AppTestBase {

    protected static final String LEADER = "19900000000";

    protected static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        intent.setClass(context(), type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    protected static void waitRows(final ListView list, final int count) throws Exception {
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
    }

    /**
     * A user's tap. ButterKnife's DebouncingOnClickListener drops taps until a runnable it posts
     * has run, and a test may end before it does, so the tap is let through first.
     */
    protected static void click(View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps 确定 in the confirm dialog that is showing. */
    protected static void confirm() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_dialog_right));
    }

    /** The screen that the activity started last, checked by class. */
    protected static Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Drags a finger from (x, y) by (dx, dy) across the view and lets go. */
    protected static void drag(View view, float x, float y, float dx, float dy) {
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x + dx * i / 10, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Pulls the spring view up at the end of its list: load more. */
    protected static void loadMore(View spring) {
        drag(spring, spring.getWidth() / 2f, spring.getHeight() - 50, 0, -480);
    }
}
