/*
 * Starts SplashActivity against the test backend and checks which screen it launches, MainActivity
 * or UpdateActivity, under different version data, a slow reply and a stopped backend.
 * startAndWait() polls until the splash has started something and returns the splash so that
 * started() can check that intent. setVersions() edits the server's version object and must run
 * before the splash is built.
 */
package com.bravero.china_r.start;

import android.app.Activity;
import android.content.Intent;

import com.bravero.china_r.AppTestBase;
import com.bravero.china_r.R;
import com.bravero.china_r.activity.MainActivity;
import com.bravero.china_r.activity.SplashActivity;
import com.bravero.china_r.activity.UpdateActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    /** The splash screen, once it has started the next one. */
    private Activity startAndWait() throws Exception {
        final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the next screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Peeking leaves the started intent in place, so started() can still read it
                // afterwards.
                return shadowOf(splash).peekNextStartedActivity() != null;
            }
        });
        return splash;
    }

    private void setVersions(String latest, String minimum) {
        // Changes the server's version entry in place; the splash reads it on its version check.
        JsonObject version = server().data().obj("version");
        version.addProperty("latest", latest);
        version.addProperty("minimum", minimum);
    }

    @Test
    public void currentAppGoesToLogin() throws Exception {
        started(startAndWait(), MainActivity.class);
    }

    @Test
    public void newerVersionOffersUpdateAndCancelGoesToLogin() throws Exception {
        // With latest above minimum the update is offered but not forced, so mustUpdate is false.
        setVersions("1.1", "1.0");
        Intent update = started(startAndWait(), UpdateActivity.class);
        assertFalse(update.getBooleanExtra("mustUpdate", true));
        Activity activity = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        // The left dialog button cancels, and an optional update then goes on to login.
        click(dialog().findViewById(R.id.tv_dialog_left));
        started(activity, MainActivity.class);
    }

    @Test
    public void forcedUpdateCancelStillDownloads() throws Exception {
        // With the minimum raised to 1.1 the update is flagged as forced.
        setVersions("1.2", "1.1");
        Intent update = started(startAndWait(), UpdateActivity.class);
        assertTrue(update.getBooleanExtra("mustUpdate", false));
        Activity activity = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        // Cancelling a forced update does not go to login; it starts a view intent on the download
        // address instead.
        click(dialog().findViewById(R.id.tv_dialog_left));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The download address is the server's base URL followed by the version's app_path.
        assertEquals(server().baseUrl() + server().data().obj("version").get("app_path").getAsString(),
                next.getDataString());
    }

    @Test
    public void forcedUpdateAnsweredAfterTwoSecondsIsNotSkipped() throws Exception {
        server().post("/login/version_check", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) throws Exception {
                // The reply takes 2.5 s, longer than two seconds, and the splash must still wait
                // for it and honour the forced update.
                Thread.sleep(2500);
                JsonObject o = BackendServer.ok();
                o.addProperty("need_update", "1");
                o.addProperty("forced_update", "1");
                return o;
            }
        });
        assertTrue(started(startAndWait(), UpdateActivity.class).getBooleanExtra("mustUpdate", false));
    }

    @Test
    public void noBackendStillGoesToLogin() throws Exception {
        // With no backend reachable, the version check fails and the splash still goes on to
        // login.
        stopBackend();
        started(startAndWait(), MainActivity.class);
    }
}
