package com.bravero.china_r.team;

import com.bravero.china_r.AppTestBase;
import com.google.gson.JsonObject;

/**
 * The team screens' tests wait for a request's reply until its loading dialog has closed (other
 * dialogs, e.g. a logout notice, may stay).
 */
public abstract class TeamTestBase extends AppTestBase {

    /** Waits until no loading dialog is showing: every reply was handled. */
    protected static void waitReply(String what) throws Exception {
        waitDialogsClosed(what, true);
    }

    /** Adds assistants named 助理N to a leader, as the team's own form would. */
    protected static void addAssistants(String leaderId, int count) {
        synchronized (server().data()) {
            for (int i = 0; i < count; i++) {
                JsonObject a = new JsonObject();
                a.addProperty("name", "助理" + i);
                a.addProperty("telephone", "1350000000" + i);
                a.addProperty("is_leader", "0");
                a.addProperty("leader_id", leaderId);
                a.addProperty("assistant_state", "1");
                a.addProperty("work_years", "5");
                a.addProperty("is_deleted", "0");
                server().data().add("doctors", a);
            }
        }
    }
}
