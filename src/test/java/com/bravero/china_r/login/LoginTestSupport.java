package com.bravero.china_r.login;

import com.bravero.china_r.AppTestBase;

/**
 * The login area's tests wait for a request's reply until every dialog has closed.
 */
public abstract class LoginTestSupport extends AppTestBase {

    /** Waits until every dialog has closed (not only the loading one): each reply was handled. */
    protected static void waitReply(String what) throws Exception {
        waitDialogsClosed(what, false);
    }
}
