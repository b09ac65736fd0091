package com.bravero.china_r.login;

import android.app.Dialog;

import com.bravero.china_r.AppTestBase;

import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * The login area's tests wait for a request's reply until every dialog has closed.
 */
public abstract class LoginTestSupport extends AppTestBase {

    /** Waits until every dialog has closed (not only the loading one): each reply was handled. */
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
