package com.bravero.china_r.team;

import android.app.Dialog;

import com.bravero.china_r.AppTestBase;
import com.bravero.china_r.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * The team screens' tests wait for a request's reply until its loading dialog has closed (other
 * dialogs, e.g. a logout notice, may stay).
 */
public abstract class TeamTestBase extends AppTestBase {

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
