package com.bravero.china_r;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bravero.china_r.tools.LoginInfo;
import com.bravero.china_r.utils.SPUtil;
import com.google.gson.JsonObject;
import com.liaoinstan.springview.widget.SpringView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started in-process once for the
 * sandbox (CInterface.BASE_URL is read once), with its data reseeded before every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The seed's team leader 王建国 (doctor 1) and his assistant 李芳 (doctor 2), by telephone. */
    protected static final String LEADER = "19900000000";
    protected static final String ASSISTANT = "19900000001";

    private static BackendServer server;

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            String url = System.getProperty("base.url");
            server = BackendServer.start(url == null ? 0 : Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
            System.setProperty("base.url", server.baseUrl());
        } else {
            server.reset();
        }
        Field toast = Class.forName("com.bravero.china_r.utils.ToastUtil").getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        letTapsThrough();
    }

    /**
     * ButterKnife's DebouncingOnClickListener drops taps until a message it posts has run; one
     * lost (posted by a view not on screen, or with the last test) would leave taps dropped.
     */
    private static void letTapsThrough() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The stand-in stops answering until the next test starts it again on the same port. */
    protected static void stopBackend() {
        server.stop();
        server = null;
    }

    protected static BackendServer server() {
        return server;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run until the condition holds: replies arrive on other threads. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Text of the newest toast that ToastUtil showed, or null. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(R.id.toast_tv_content)).getText().toString();
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(latestToast());
            }
        });
    }

    /** Posts a JSON body to the stand-in, as the app does, and returns the reply text. */
    protected static String post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        OutputStream out = connection.getOutputStream();
        out.write(json.getBytes("UTF-8"));
        out.close();
        return read(connection.getInputStream());
    }

    /** Fetches a page of the stand-in as a WebView does (GET), as text. */
    protected static String get(String path) throws Exception {
        return read(new URL(server.baseUrl() + path).openStream());
    }

    private static String read(InputStream in) throws Exception {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        String text = scanner.hasNext() ? scanner.next() : "";
        in.close();
        return text;
    }

    /** Signs in as the app does after a login reply: the reply is kept under "login". */
    protected static void loginAs(String telephone) throws Exception {
        SPUtil.put(context(), "login", true);
        LoginInfo.setLoginBean(context(), post("/login/login", "{\"telephone\":\"" + telephone + "\"}"));
    }

    // ---- taps, dialogs and screens -----------------------------------------------------------

    /** A user's tap on a view (let through ButterKnife's debounce); the main looper runs after it. */
    protected static void click(View view) {
        letTapsThrough();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Types text into the activity's EditText with this id. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The newest dialog shown. */
    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps 确定, the right button, of the newest CustomDialog, with a finger's down and up. */
    protected static void confirm() {
        letTapsThrough();
        drag(dialog().findViewById(R.id.tv_dialog_right), 1, 1, 0, 0);
    }

    /**
     * Opens a form row's picker, moves its wheel `steps` items on with taps below its middle (a
     * user's tap moves it one item), confirms, and checks that the picker closed.
     */
    protected static void pick(Activity activity, int row, int pickerId, int steps) {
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
            down.recycle();
            up.recycle();
        }
        d.findViewById(R.id.tv_job_ok).performClick();
        assertFalse(d.isShowing());
    }

    /** Hosts a fragment in a plain activity, as a tab would; returns the activity. */
    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The album's part: the user picks one picture. */
    @SuppressWarnings("unchecked")
    protected static void albumPicks(String path) {
        AlbumFile file = new AlbumFile();
        file.setPath(path);
        file.setBucketName("Pictures");
        file.setMimeType("image/png");
        file.setMediaType(AlbumFile.TYPE_IMAGE);
        ArrayList<AlbumFile> result = new ArrayList<AlbumFile>();
        result.add(file);
        ((Action<ArrayList<AlbumFile>>) AlbumActivity.sResult).onAction(result);
    }

    /** The screen that the activity started last, checked by class. */
    protected static Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity that `from` started last (checked by class), created from that intent. */
    protected static <T extends Activity> T opened(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    // ---- waiting -------------------------------------------------------------------------------

    /** Waits until no dialog (with loadingOnly, no loading dialog) is showing: each reply was handled. */
    protected static void waitDialogsClosed(String what, final boolean loadingOnly) throws Exception {
        waitFor(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing() && (!loadingOnly || d.findViewById(R.id.tv_loading_msg) != null)) {
                        return false;
                    }
                }
                return true;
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

    /** Rows of a list's adapter, header and footer rows left out (0 before it has an adapter). */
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

    /** The row on screen showing the adapter's position. */
    protected static View shown(ListView list, int position) {
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** A finger's scroll to the list's end: rows leave the top and their views come back below. */
    protected static void scrollDown(ListView list) {
        drag(list, list.getWidth() / 2f, list.getHeight() - 10, 0, 20 - list.getHeight());
        drag(list, list.getWidth() / 2f, list.getHeight() - 10, 0, 20 - list.getHeight());
    }

    protected static void waitRows(final ListView list, final int count) throws Exception {
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == count;
            }
        });
    }

    /**
     * Waits until a form's job titles and area tree have arrived: they load with no loading
     * dialog, so waiting for dialogs to close does not cover them.
     */
    protected static void waitJobsAndAreas(final Activity form) throws Exception {
        waitFor("job titles and areas", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                List<?> areas = field(form, "beanList");
                return !((List<?>) field(form, "job_name")).isEmpty() && areas != null && !areas.isEmpty();
            }
        });
    }

    // ---- spring views --------------------------------------------------------------------------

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

    /**
     * A finger's pull across a spring view: down from its top refreshes, up from its bottom (at
     * the end of its list) loads more. The screen must be tall enough for a page of rows.
     */
    protected static void pull(View spring, boolean down) {
        drag(spring, spring.getWidth() / 2f, down ? 50 : spring.getHeight() - 50, 0, down ? 480 : -480);
    }

    /**
     * Waits for the first count, then pulls up for each next count and waits for it; a last pull
     * up past the end toasts that there is no more.
     */
    protected static void pageThrough(ListView list, View spring, int... counts) throws Exception {
        waitRows(list, counts[0]);
        for (int i = 1; i < counts.length; i++) {
            pull(spring, false);
            waitRows(list, counts[i]);
        }
        pull(spring, false);
        waitForToast("没有更多数据");
    }

    /**
     * What a finished pull does, on any screen size: runs the spring view's listener, down
     * refresh, up load more, and lets the looper's delayed work run too.
     */
    protected static void firePull(SpringView spring, boolean down) throws Exception {
        SpringView.OnFreshListener listener = field(spring, "mListener");
        if (down) {
            listener.onRefresh();
        } else {
            listener.onLoadmore();
        }
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
    }

    // ---- data ----------------------------------------------------------------------------------

    /** Checks a stored row's fields: key, value, key, value, ... */
    protected static void assertFields(JsonObject row, String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            assertEquals(keysAndValues[i], keysAndValues[i + 1], Data.s(row, keysAndValues[i]));
        }
    }

    /** A private field's value (the library stand-ins keep their listeners private). */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object target, String name) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    // ---- lists told of their changes ---------------------------------------------------------

    /** Runs a spring view's refresh alone, as letting go of a pull down does: no reply has come yet. */
    protected static void startRefresh(SpringView spring) throws Exception {
        SpringView.OnFreshListener listener = field(spring, "mListener");
        listener.onRefresh();
    }

    /**
     * Checks that the list was told of its adapter's last change: its own count is the adapter's.
     * A list that was not told throws on its next layout.
     */
    protected static void assertListTold(ListView list) {
        assertEquals(list.getAdapter().getCount(), list.getCount());
    }

    /** For this test only, the stand-in answers path with "ok" and these fields alone: key, value, ... */
    protected static void answerWith(String path, final String... keysAndValues) {
        server.post(path, new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                JsonObject o = BackendServer.ok();
                for (int i = 0; i < keysAndValues.length; i += 2) {
                    o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
                }
                return o;
            }
        });
    }

    /**
     * A load more whose request fails (the stand-in answers the path with 404), after which the
     * stand-in answers again from its seed data.
     */
    protected static void failedLoadMore(SpringView spring, String path) throws Exception {
        server.postRaw(path, new BackendServer.RawHandler() {
            @Override
            public BackendServer.Reply handle(BackendServer.Req req) {
                return BackendServer.Reply.notFound();
            }
        });
        firePull(spring, false);
        waitDialogsClosed("the failed page", true);
        server.reset();
    }
}
