package com.bravero.china_r.team;

import com.bravero.china_r.AppTestBase;

/**
 * The team screens' tests wait for a request's reply until its loading dialog has closed (other
 * dialogs, e.g. a logout notice, may stay).
 */
public abstract class TeamTestBase extends AppTestBase {

    /** Waits until no loading dialog is showing: every reply was handled. */
    protected static void waitReply(String what) throws Exception {
        waitDialogsClosed(what, true);
    }
}
