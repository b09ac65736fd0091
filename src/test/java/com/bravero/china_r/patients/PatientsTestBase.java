package com.bravero.china_r.patients;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.china_r.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Helpers for the patient screens' tests: host a fragment, read and wait for list rows, and pull
 * a spring view as a finger would. The screen is tall, so a page of rows fits and a pull up at the
 * end of the list loads more.
 */
@Config(qualifiers = "w360dp-h4000dp")
public abstract class PatientsTestBase extends AppTestBase {

    protected static final String LEADER = "19900000000";
    protected static final String ASSISTANT = "19900000001";

    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Names of the patients in a list's rows (the adapters' beans), header rows left out. */
    protected static List<String> names(ListView list) {
        List<String> out = new ArrayList<String>();
        if (list.getAdapter() == null) {
            return out;
        }
        try {
            for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
                Object bean = list.getAdapter().getItem(i);
                out.add((String) bean.getClass().getMethod("getName").invoke(bean));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return out;
    }

    protected static void waitRows(final ListView list, final int count) throws Exception {
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return names(list).size() == count;
            }
        });
    }

    protected static void waitText(final TextView view, final String text) throws Exception {
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }

    /** Drags a finger down (refresh) or up (load more) across the spring view and lets go. */
    protected static void pull(View spring, boolean down) {
        ShadowLooper.idleMainLooper();
        float x = spring.getWidth() / 2f;
        float from = down ? 50 : spring.getHeight() - 50;
        float step = down ? 40 : -40;
        long t = SystemClock.uptimeMillis();
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        float y = from;
        for (int i = 0; i < 12; i++) {
            y += step;
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
