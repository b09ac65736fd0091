/*
 * Tests a leader's audit screens against the test backend: PatientCheckActivity's pending and
 * audited tabs, and PatientDetailsActivity's approve and refuse buttons. It also covers
 * NoticeActivity's paged list, whose rows open details, patient info or a web page. After each UI
 * step the tests read the backend's applications and patients to see what was written. Some tests
 * replace a route's handler to force refusals or empty replies. nineMore adds applications before
 * loginAs, so the lists run to a second page.
 */
package com.bravero.china_r.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.china_r.AppTestBase;
import com.bravero.china_r.R;
import com.bravero.china_r.activity.PatientInfoActivity;
import com.bravero.china_r.activity.SettingParamActivity;
import com.bravero.china_r.activity.mine.NoticeActivity;
import com.bravero.china_r.activity.mine.PatientCheckActivity;
import com.bravero.china_r.activity.mine.PatientDetailsActivity;
import com.bravero.china_r.activity.mine.WebViewActivity;
import com.bravero.china_r.bean.DoctorNoticeBean;
import com.google.gson.JsonObject;
import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Patient audit (tabs, approve, refuse) and the notice list that leads to it. */
public class AuditTest extends AppTestBase {

    /**
     * Waiting until tv_name shows the name of the patient given by patient_id means the detail
     * reply has been shown.
     */
    private PatientDetailsActivity details(Intent intent) throws Exception {
        PatientDetailsActivity activity = Robolectric.buildActivity(PatientDetailsActivity.class, intent).setup().get();
        JsonObject patient = server().data().byId("patients", intent.getStringExtra("patient_id"));
        waitText((TextView) activity.findViewById(R.id.tv_name), "姓名：" + Data.s(patient, "name"));
        return activity;
    }

    @Test
    public void pendingPatientIsApprovedAndMovesToAudited() throws Exception {
        loginAs(LEADER);
        PatientCheckActivity check = Robolectric.buildActivity(PatientCheckActivity.class).setup().get();
        TextView pending = (TextView) check.findViewById(R.id.tv_no_check_num);
        TextView audited = (TextView) check.findViewById(R.id.tv_checked_num);
        // The leader starts with 3 pending and 2 audited applications.
        waitText(pending, "（3）");
        assertEquals("（2）", audited.getText().toString());
        ListView list = (ListView) check.findViewById(R.id.lv_nocheck_list);
        waitRows(list, 3);
        // performItemClick with a null view taps row 0, and the started intent carries that row's
        // apply_id.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(check).getNextStartedActivity();
        String applyId = intent.getStringExtra("apply_id");
        assertEquals("3", applyId);
        PatientDetailsActivity detail = details(intent);
        // tv_post approves. The application gets result "2" and the patient leader_id "1", and the
        // screen starts SettingParamActivity tagged SETTING_NEXT and shows btn_next.
        click(detail, R.id.tv_post);
        waitForToast("通过成功");
        assertEquals("SETTING_NEXT", started(detail, SettingParamActivity.class).getStringExtra("tag"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_next).getVisibility());
        JsonObject application = server().data().byId("applications", applyId);
        assertEquals("2", Data.s(application, "result"));
        assertEquals("1", Data.s(server().data().byId("patients", "33"), "leader_id"));

        // Switching tabs shows the move: pending drops from 3 to 2 and audited rises from 2 to 3.
        click(check, R.id.ll_checked);
        waitText(audited, "（3）");
        assertEquals("（2）", pending.getText().toString());
        waitRows((ListView) check.findViewById(R.id.lv_checked_list), 3);
    }

    @Test
    public void refusingSettlesTheApplication() throws Exception {
        loginAs(LEADER);
        Intent intent = new Intent(context(), PatientDetailsActivity.class).putExtra("patient_id", "31").putExtra("apply_id", "1");
        PatientDetailsActivity detail = details(intent);
        // tv_pass refuses. The application gets audit_state "1" and result "3", and the patient's
        // leader_id stays empty.
        click(detail, R.id.tv_pass);
        waitForToast("拒绝成功");
        JsonObject application = server().data().byId("applications", "1");
        assertEquals("1", Data.s(application, "audit_state"));
        assertEquals("3", Data.s(application, "result"));
        assertEquals("", Data.s(server().data().byId("patients", "31"), "leader_id"));
        // settled once: a second answer is refused
        assertEquals(15, com.google.gson.JsonParser.parseString(post("/doctor/audit", "{\"audit_id\":\"1\",\"audit_state\":\"2\"}"))
                .getAsJsonObject().get("errcode").getAsInt());
    }

    @Test
    public void failedRefusalKeepsDetailsOpen() throws Exception {
        loginAs(LEADER);
        // Every audit request now returns errcode 15. The toast asserted below differs from the
        // handler's message, and the screen stays open.
        server().post("/doctor/audit", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                return BackendServer.err(15, "已审核");
            }
        });
        PatientDetailsActivity detail = details(new Intent(context(), PatientDetailsActivity.class)
                .putExtra("patient_id", "31").putExtra("apply_id", "1"));
        click(detail, R.id.tv_pass);
        waitForToast("已经存在记录信息");
        assertFalse(detail.isFinishing());
    }

    private static int rowWith(ListView list, String auditState, boolean withWeb) {
        // Returns the first row whose audit_state matches and, when withWeb is set, whose
        // web_address is not empty. If no row matches, an AssertionError names the state.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            DoctorNoticeBean.NoticeBean bean = (DoctorNoticeBean.NoticeBean) list.getAdapter().getItem(i);
            if (auditState.equals(bean.getAudit_state()) && (!withWeb || bean.getWeb_address().length() > 0)) {
                return i;
            }
        }
        throw new AssertionError("no notice with audit_state " + auditState);
    }

    @Test
    public void noticesPageAndOpenPatientAuditOrPage() throws Exception {
        loginAs(LEADER);
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        ListView list = (ListView) notices.findViewById(R.id.lv_notice_list);
        // The first page has 10 rows. A pull-up (false) loads the next page, making 12 in all.
        waitRows(list, 10);
        firePull((SpringView) notices.findViewById(R.id.springview_notice), false);
        waitRows(list, 12);

        // Rows with audit_state "0" open PatientDetailsActivity with their apply_id, and "1" opens
        // PatientInfoActivity. "" with a web address opens WebViewActivity tagged WEB_NOTICE.
        int audit = rowWith(list, "0", false);
        DoctorNoticeBean.NoticeBean bean = (DoctorNoticeBean.NoticeBean) list.getAdapter().getItem(audit);
        list.performItemClick(null, audit, 0);
        assertEquals(bean.getApply_id(), started(notices, PatientDetailsActivity.class).getStringExtra("apply_id"));

        list.performItemClick(null, rowWith(list, "1", false), 0);
        started(notices, PatientInfoActivity.class);
        list.performItemClick(null, rowWith(list, "", true), 0);
        assertEquals("WEB_NOTICE", started(notices, WebViewActivity.class).getStringExtra("tag"));
    }

    /** Sets the notice list's reply: with pagesum "0" and no notice at all, or refused. */
    private static void noticeReply(final boolean refused) {
        server().post("/doctor/notice_list", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                // Both replies carry pagesum "0" and no notices. The refused reply also carries
                // errcode 4.
                JsonObject o = refused ? BackendServer.err(4, "失败") : BackendServer.ok();
                o.addProperty("pagesum", "0");
                return o;
            }
        });
    }

    @Test
    public void pullDownEmptiesListAndNoNoticesShowNoData() throws Exception {
        loginAs(LEADER);
        final NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        ListView list = (ListView) notices.findViewById(R.id.lv_notice_list);
        SpringView spring = (SpringView) notices.findViewById(R.id.springview_notice);
        waitRows(list, 10);
        // the list is emptied before the reply, and it knows
        noticeReply(true);
        firePull(spring, true);
        // This is checked right after the pull-down, without waiting for the refused reply.
        assertEquals(0, list.getCount());
        noticeReply(false);
        firePull(spring, true);
        // A successful reply with no notices must show both the no-data text and the no-data
        // panel.
        waitFor("no data panel", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return notices.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE
                        && notices.findViewById(R.id.rl_no_data_net).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void refreshingTabsTellTheirLists() throws Exception {
        loginAs(LEADER);
        PatientCheckActivity check = Robolectric.buildActivity(PatientCheckActivity.class).setup().get();
        ListView pending = (ListView) check.findViewById(R.id.lv_nocheck_list);
        waitRows(pending, 3);
        // Each tab's pull-down must reach its own list, which then reloads to its earlier row
        // count.
        startRefresh((SpringView) check.findViewById(R.id.springview_nocheck));
        assertListTold(pending);
        waitRows(pending, 3);
        click(check, R.id.ll_checked);
        ListView audited = (ListView) check.findViewById(R.id.lv_checked_list);
        waitRows(audited, 2);
        startRefresh((SpringView) check.findViewById(R.id.springview_checked));
        assertListTold(audited);
        waitRows(audited, 2);
    }

    @Test
    public void reloadWithNoPendingLeftEmptiesTheList() throws Exception {
        loginAs(LEADER);
        PatientCheckActivity check = Robolectric.buildActivity(PatientCheckActivity.class).setup().get();
        ListView list = (ListView) check.findViewById(R.id.lv_nocheck_list);
        waitRows(list, 3);
        // The details intent is kept only so it can be answered with RESULT_OK below.
        list.performItemClick(null, 0, 0);
        Intent details = shadowOf(check).getNextStartedActivity();
        for (String id : new String[] {"1", "2", "3"}) {
            // Refusing all three pending applications through the backend leaves the leader with
            // none pending.
            post("/doctor/audit", "{\"audit_id\":\"" + id + "\",\"audit_state\":\"3\"}");
        }
        // RESULT_OK from details makes the screen reload. With nothing pending, the count shows
        // （0） and the old rows are gone.
        shadowOf(check).receiveResult(details, Activity.RESULT_OK, null);
        waitText((TextView) check.findViewById(R.id.tv_no_check_num), "（0）");
        assertEquals(0, rows(list));
    }

    /** Nine more applications of the leader in this audit state ("1" settled, "0" pending): two pages. */
    private static void nineMore(String auditState) {
        // All nine are added while holding the lock on server().data(), so any code that
        // synchronizes on that object sees none of them or all nine.
        synchronized (server().data()) {
            for (int i = 0; i < 9; i++) {
                JsonObject a = new JsonObject();
                // The added applications have ids 100 to 108, patient 30, doctor 1, and dates from
                // 2018-01-01 to 2018-01-09.
                a.addProperty("apply_id", String.valueOf(100 + i));
                a.addProperty("patient_id", "30");
                a.addProperty("doctor_id", "1");
                a.addProperty("audit_state", auditState);
                a.addProperty("apply_time", "2018-01-0" + (i + 1) + " 08:00:00");
                a.addProperty("audit_time", "2018-01-0" + (i + 1) + " 09:00:00");
                server().data().add("applications", a);
            }
        }
    }

    @Test
    public void failedLoadMoreOfAuditedIsAskedForAgain() throws Exception {
        // With nine more, the audited tab has 2 + 9 = 11 rows: a first page of 10 and one more
        // row.
        nineMore("1");
        loginAs(LEADER);
        PatientCheckActivity check = Robolectric.buildActivity(PatientCheckActivity.class).setup().get();
        click(check, R.id.ll_checked);
        ListView list = (ListView) check.findViewById(R.id.lv_checked_list);
        SpringView spring = (SpringView) check.findViewById(R.id.springview_checked);
        waitRows(list, 10);
        // Makes one load-more request on this route fail, after the first page has loaded.
        failedLoadMore(spring, "/doctor/audit_list");
        nineMore("1");
        // Pulling up again after the failure asks for the next page once more. The wait for 11
        // rows shows it arrived.
        firePull(spring, false);
        waitRows(list, 11);
    }

    @Test
    public void failedLoadMoreOfPendingIsAskedForAgain() throws Exception {
        // Pending becomes 3 + 9 = 12 rows: 10 on the first page and 2 after it.
        nineMore("0");
        loginAs(LEADER);
        PatientCheckActivity check = Robolectric.buildActivity(PatientCheckActivity.class).setup().get();
        ListView list = (ListView) check.findViewById(R.id.lv_nocheck_list);
        SpringView spring = (SpringView) check.findViewById(R.id.springview_nocheck);
        waitRows(list, 10);
        failedLoadMore(spring, "/doctor/audit_list");
        nineMore("0");
        firePull(spring, false);
        waitRows(list, 12);
    }
}
