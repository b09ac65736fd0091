package com.bravero.china_r.team;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.bravero.china_r.AppTestBase;
import com.bravero.china_r.R;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the team screens' tests: taps, dialogs, list rows, the screen a tap opened, and a
 * spring view's pull.
 */
public abstract class TeamTestBase extends AppTestBase {

    protected static final String LEADER = "19900000000";
    protected static final String ASSISTANT = "19900000001";

    /** A user's tap on a view (ButterKnife's debounce flag is set back first). */
    protected static void tap(View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) throws Exception {
        tap(activity.findViewById(id));
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms the newest CustomDialog (its right button). */
    protected static void confirm() throws Exception {
        tap(dialog().findViewById(R.id.tv_dialog_right));
    }

    /** Moves a wheel of the open picker `steps` items on with a tap below its middle, then OK. */
    protected static void pick(Activity activity, int row, int pickerId, int steps) throws Exception {
        click(activity, row);
        Dialog d = dialog();
        View picker = d.findViewById(pickerId);
        for (int i = 0; i < steps; i++) {
            long t = SystemClock.uptimeMillis();
            float y = picker.getHeight() + 10000f;
            MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0);
            MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, y, 0);
            picker.dispatchTouchEvent(down);
            picker.dispatchTouchEvent(up);
        }
        d.findViewById(R.id.tv_job_ok).performClick();
    }

    /** Rows of a list's adapter, header rows left out. */
    protected static int rows(ListView list) {
        if (list.getAdapter() == null) {
            return 0;
        }
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The view of data row i (header rows left out), as the list would show it. */
    protected static View row(ListView list, int i) {
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    protected static void waitRows(final ListView list, final int count) throws Exception {
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == count;
            }
        });
    }

    /** The activity that `from` started last, created from that intent. */
    protected static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("opened " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A pull of the spring view: down refreshes, up loads the next page (delayed pulls run too). */
    protected static void pull(SpringView spring, boolean down) throws Exception {
        Field f = SpringView.class.getDeclaredField("mListener");
        f.setAccessible(true);
        SpringView.OnFreshListener listener = (SpringView.OnFreshListener) f.get(spring);
        if (down) {
            listener.onRefresh();
        } else {
            listener.onLoadmore();
        }
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
    }

    /** Waits until no loading dialog is showing: every reply was handled. */
    protected static void waitReply(String what) throws Exception {
        waitFor(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing() && d.findViewById(R.id.tv_loading_msg) != null) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
