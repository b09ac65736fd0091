package com.bravero.china_r;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.bravero.china_r.tools.LoginInfo;
import com.bravero.china_r.utils.SPUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.fail;

/**
 * Runs the app under Robolectric against the backend stand-in, started in-process once for the
 * sandbox (CInterface.BASE_URL is read once), with its data reseeded before every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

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
        // ButterKnife drops taps until a message it posted runs; one lost with the last test
        // would leave taps dropped.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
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
        InputStream in = connection.getInputStream();
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        String reply = scanner.hasNext() ? scanner.next() : "";
        in.close();
        return reply;
    }

    /** Signs in as the app does after a login reply: the reply is kept under "login". */
    protected static void loginAs(String telephone) throws Exception {
        SPUtil.put(context(), "login", true);
        LoginInfo.setLoginBean(context(), post("/login/login", "{\"telephone\":\"" + telephone + "\"}"));
    }
}
