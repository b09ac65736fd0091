package com.bravero.china_r;

import android.app.Activity;
import android.content.Intent;

import com.bravero.china_r.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/**
 * The start (README): the backend stand-in on 127.0.0.1, then the app from its manifest under
 * Robolectric, which plays the host: MyApplication, the launcher SplashActivity, and each screen
 * the app opens, printed as it is reached. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("port", 8080));
        System.setProperty("base.url", server.baseUrl());
        System.out.println("stand-in backend: " + server.baseUrl());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        long end = System.currentTimeMillis() + Long.getLong("seconds", 5) * 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                System.out.println("opens: " + next.getAction() + " " + next.getData());
                break;
            }
            if (next != null) {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                screen = controller.setup().get();
                System.out.println("screen: " + screen.getClass().getSimpleName());
            }
            Thread.sleep(50);
        }
        server.stop();
    }
}
