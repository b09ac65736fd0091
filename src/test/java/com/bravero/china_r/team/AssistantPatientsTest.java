/*
 * Drives the leader's screens for one assistant and checks both what they show and what the
 * server's data holds afterwards. Each test logs in as LEADER, builds an activity with Robolectric
 * from an Intent carrying ids, and waits for its reply with waitReply or waitRows before reading
 * views. Several tests change the server's data directly before a screen opens, for example
 * through fiveMoreFor2 or Data.set on work_years, so that the first reply already carries the
 * changed numbers. The move test chains three screens by hand: it reads the Intent each screen
 * starts for result from that screen's shadow and builds the next screen from it, then passes the
 * results back through receiveResult in reverse order.
 */
package com.bravero.china_r.team;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.team.AssistantInfoActivity;
import com.bravero.china_r.activity.team.ChooseAssistantActivity;
import com.bravero.china_r.activity.team.ChoosePatientActivity;
import com.bravero.china_r.activity.team.DoctorDetailsActivity;
import com.bravero.china_r.bean.AssistantListsBean;
import com.google.gson.JsonObject;
import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.Callable;

import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An assistant's details and patients: DoctorDetailsActivity, AssistantInfoActivity, the 分配权限
 * screen and moving patients through ChoosePatientActivity and ChooseAssistantActivity.
 */
public class AssistantPatientsTest extends TeamTestBase {

    /**
     * Filters every patient in the server's data by assistant_id, so the size of the result is how
     * many patients are bound to that assistant after an assign or a move.
     */
    private static List<JsonObject> boundTo(String assistantId) {
        return server().data().filter("patients", "assistant_id", assistantId);
    }

    private DoctorDetailsActivity details(String assistantId) throws Exception {
        // The login comes first because the details request is sent for the logged-in user as soon
        // as setup() runs.
        loginAs(LEADER);
        DoctorDetailsActivity activity = Robolectric.buildActivity(DoctorDetailsActivity.class,
                new Intent().putExtra("AssistantId", assistantId)).setup().get();
        // Blocks until the loading dialog has closed, so the caller can read filled views straight
        // away.
        waitReply("assistant details");
        return activity;
    }

    /** 李芳 gets 5 more of the leader's patients: 13 in all, two pages. */
    private static void fiveMoreFor2() {
        // Counts only the patients bound in this call, which caps each call at five even if more
        // of leader 1's patients are unbound.
        int more = 0;
        for (JsonObject p : server().data().filter("patients", "leader_id", "1")) {
            // Only unbound patients are taken, so patients already bound to another assistant keep
            // their binding. The 8 patients 李芳 already has plus these 5 give the 13 that
            // detailsShowAssistantAndPatientsPaged expects.
            if (Data.s(p, "assistant_id").isEmpty() && more < 5) {
                Data.set(p, "assistant_id", "2");
                more++;
            }
        }
    }

    @Test
    public void detailsShowAssistantAndPatientsPaged() throws Exception {
        // The data is changed before the screen opens, so the first reply already counts 13
        // patients: 10 on the first page and 3 on the second.
        fiveMoreFor2();
        DoctorDetailsActivity activity = details("2");
        assertEquals("李芳", text(activity, R.id.Tv_doctor_name));
        assertEquals("职称：护士长", text(activity, R.id.tv_doctor_zhicheng));
        assertEquals("8", text(activity, R.id.tv_team_people_num));
        assertEquals("2", text(activity, R.id.tv_doctor_month1));
        assertEquals("13", text(activity, R.id.tv_service_huanzhe_num));
        ListView list = (ListView) activity.findViewById(R.id.lv_doctordetails_list);
        waitRows(list, 10);
        // Firing the pull with false asks for the next page, which appends the remaining 3 rows to
        // reach 13.
        firePull((SpringView) activity.findViewById(R.id.springview_doctor_details), false);
        waitRows(list, 13);

        click(activity, R.id.ll_header_layout1);
        // Tapping the header starts AssistantInfoActivity, and opened() builds that started screen
        // so its own request runs.
        AssistantInfoActivity info = opened(activity, AssistantInfoActivity.class);
        waitReply("assistant info");
        assertEquals("李芳", text(info, R.id.tv_item_name));
        assertEquals("护士长", text(info, R.id.tv_item_job));
        assertEquals("8年2个月", text(info, R.id.tv_item_time));
        assertEquals("19900000001", text(info, R.id.tv_info_phone));
        assertEquals("北京协和医院", text(info, R.id.tv_info_hospital));
        assertEquals("资深护理", text(info, R.id.tv_info_label));
    }

    @Test
    public void assignPatientsBindsTickedRows() throws Exception {
        loginAs(LEADER);
        ChoosePatientActivity activity = Robolectric.buildActivity(ChoosePatientActivity.class,
                new Intent().putExtra("title", "分配权限").putExtra("id", "3")).setup().get();
        // The title "分配权限" with id "3" makes the screen list the leader's patients not yet bound
        // to assistant 3, and the confirm button takes the title as its text.
        waitReply("patients not bound to 张伟");
        assertEquals("分配权限", text(activity, R.id.btn_choose_sure));
        ListView list = (ListView) activity.findViewById(R.id.lv_team_list);
        waitRows(list, 10);
        // Each listed row is looked up in the server's data by its id, proving that no patient
        // already bound to assistant 3 is offered.
        for (int i = 0; i < rows(list); i++) {
            assertFalse("3".equals(Data.s(server().data().byId("patients", id(list, i)), "assistant_id")));
        }
        // The tick on the first row stays when a finger scrolls it away and its view comes back.
        String first = id(list, 0);
        String last = id(list, 9);
        // shown() takes a ListView position, so the header count is added to reach the first data
        // row. After scrollDown the first row's view is recycled, and the last row is then ticked
        // at position 9 plus the header count.
        click(shown(list, list.getHeaderViewsCount()).findViewById(R.id.box_doctor_more));
        scrollDown(list);
        click(shown(list, 9 + list.getHeaderViewsCount()).findViewById(R.id.box_doctor_more));
        click(activity, R.id.btn_choose_sure);
        confirm();
        waitForToast("分配成功");
        assertTrue(activity.isFinishing());
        // Assistant 3 starts with 5 patients, and the two ticked rows make 7. This is why both
        // ticks must survive the scroll.
        assertEquals(7, boundTo("3").size());
        assertEquals("3", Data.s(server().data().byId("patients", first), "assistant_id"));
        assertEquals("3", Data.s(server().data().byId("patients", last), "assistant_id"));
    }

    private static String id(ListView list, int i) {
        // Adapter positions include the list's headers, so row i of the data sits at i plus the
        // header count.
        Object bean = list.getAdapter().getItem(i + list.getHeaderViewsCount());
        try {
            // The item is read through reflection on getPatient_id, so the helper works on any
            // adapter whose rows have that getter. A failure is rethrown as an AssertionError and
            // fails the test.
            return (String) bean.getClass().getMethod("getPatient_id").invoke(bean);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void movePatientsToAnotherAssistant() throws Exception {
        DoctorDetailsActivity details = details("2");
        // The title's right button starts ChoosePatientActivity for result. Robolectric only
        // records that start, so the Intent is taken from the shadow and the screen is built from
        // it by hand.
        click(details, R.id.tv_title_right);
        Intent pickIntent = shadowOf(details).getNextStartedActivityForResult().intent;
        ChoosePatientActivity pick = Robolectric.buildActivity(ChoosePatientActivity.class, pickIntent).setup().get();
        waitReply("李芳's patients");
        ListView patients = (ListView) pick.findViewById(R.id.lv_team_list);
        waitRows(patients, 8);
        // The id is read before ticking, so the later check can find this patient in the server's
        // data after the move.
        String moved = id(patients, 1);
        click(row(patients, 1).findViewById(R.id.box_doctor_more));
        click(pick, R.id.btn_choose_sure);
        confirm();
        // Confirming on the pick screen starts ChooseAssistantActivity for result, which is
        // recorded and built by hand in the same way.
        Intent chooseIntent = shadowOf(pick).getNextStartedActivityForResult().intent;
        final ChooseAssistantActivity choose = Robolectric.buildActivity(ChooseAssistantActivity.class, chooseIntent).setup().get();
        waitReply("assistants");
        ListView assistants = (ListView) choose.findViewById(R.id.lv_team_list);
        waitRows(assistants, 3);
        // Row 1 is 张伟, who shows the 5 patients already bound to assistant 3.
        assertEquals("5", text(row(assistants, 1), R.id.tv_item_huanzhe_Num));
        // One assistant only: ticking 张伟 then 刘洋 leaves 刘洋 alone ticked.
        click(row(assistants, 1).findViewById(R.id.box_doctor_more));
        click(row(assistants, 2).findViewById(R.id.box_doctor_more));
        // The adapter's private "list" field is read, so the checked flags are tested on the beans
        // themselves and not only on the row views.
        List<AssistantListsBean.AssistantListBean> beans = beans(assistants);
        assertFalse(beans.get(1).isChecked());
        assertTrue(beans.get(2).isChecked());
        assertFalse(((CheckBox) row(assistants, 1).findViewById(R.id.box_doctor_more)).isChecked());
        click(choose, R.id.btn_choose_sure);
        confirm();
        // The bind reply arrives asynchronously, so the test polls until the screen is finishing
        // and only then reads the toast.
        waitFor("the binding", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return choose.isFinishing();
            }
        });
        assertEquals("绑定成功", latestToast());
        assertEquals("4", Data.s(server().data().byId("patients", moved), "assistant_id"));

        // The results travel back: the pick screen closes with code 3, and the details reload.
        shadowOf(pick).receiveResult(chooseIntent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertTrue(pick.isFinishing());
        assertEquals(3, shadowOf(pick).getResultCode());
        shadowOf(details).receiveResult(pickIntent, 3, shadowOf(pick).getResultIntent());
        waitReply("details again");
        assertEquals("7", text(details, R.id.tv_service_huanzhe_num));
    }

    private static List<AssistantListsBean.AssistantListBean> beans(ListView list) throws Exception {
        // field() reads the adapter's field named "list", which holds the beans behind the rows.
        return field(list.getAdapter(), "list");
    }

    @Test
    public void bindingWithoutAnAssistantFails() throws Exception {
        // The comment below calls assistant 3's work_years "5" five months, and assistant 4's "0"
        // is the no-months case that the recycled row must show as 0年0个月.
        Data.set(server().data().doctor("3"), "work_years", "5");
        Data.set(server().data().doctor("4"), "work_years", "0");
        loginAs(LEADER);
        ChooseAssistantActivity choose = Robolectric.buildActivity(ChooseAssistantActivity.class,
                new Intent().putExtra("title", ",1,2")).setup().get();
        waitReply("assistants");
        // 刘洋, with no months of work, drawn into the recycled row of 张伟 (5个月) shows 0年0个月.
        ListView list = (ListView) choose.findViewById(R.id.lv_team_list);
        // Passing row 1's view as the convertView makes the adapter redraw it for position 2,
        // which shows whether the time fields are reset or left over from 张伟.
        View recycled = list.getAdapter().getView(list.getHeaderViewsCount() + 2, row(list, 1), list);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.tv_item_time).getVisibility());
        assertEquals("0", text(recycled, R.id.tv_item_job_month));
        // Nothing is ticked, so the bind must fail: the screen stays open and patient 1 stays with
        // assistant 2, which still has 8 patients.
        click(choose, R.id.btn_choose_sure);
        confirm();
        waitForToast("绑定失败");
        assertFalse(choose.isFinishing());
        assertEquals("2", Data.s(server().data().byId("patients", "1"), "assistant_id"));
        assertEquals(8, boundTo("2").size());
    }

    @Test
    public void detailsPageWithoutPatientListToastsNoMore() throws Exception {
        DoctorDetailsActivity activity = details("2");
        // answerWith sets the reply of /team/assistant_introduction to one carrying a work_years
        // value. With that reply the next load-more toasts 没有更多数据了 and the list keeps its 8 rows.
        answerWith("/team/assistant_introduction", "work_years", "98");
        firePull((SpringView) activity.findViewById(R.id.springview_doctor_details), false);
        waitForToast("没有更多数据了");
        assertEquals(8, rows((ListView) activity.findViewById(R.id.lv_doctordetails_list)));
    }

    private static ChoosePatientActivity assign(String assistantId) throws Exception {
        loginAs(LEADER);
        ChoosePatientActivity activity = Robolectric.buildActivity(ChoosePatientActivity.class,
                new Intent().putExtra("title", "分配权限").putExtra("id", assistantId)).setup().get();
        // Waits for the first page of 10 candidates so callers can tick rows at once.
        waitRows((ListView) activity.findViewById(R.id.lv_team_list), 10);
        return activity;
    }

    @Test
    public void selectAllAssignsEveryLoadedPatient() throws Exception {
        ChoosePatientActivity activity = assign("3");
        ListView list = (ListView) activity.findViewById(R.id.lv_team_list);
        // The rows on screen are ticked by hand first, so select-all turns none of their boxes.
        for (int p = list.getHeaderViewsCount(); p <= list.getLastVisiblePosition(); p++) {
            click(shown(list, p).findViewById(R.id.box_doctor_more));
        }
        click(activity, R.id.tv_title_right);
        click(activity, R.id.btn_choose_sure);
        confirm();
        waitForToast("分配成功");
        // Assistant 3 had 5 patients, and all 10 loaded candidates are added, giving 15. This
        // count also shows that select-all left the hand-ticked rows ticked.
        assertEquals(15, boundTo("3").size());
    }

    @Test
    public void refreshDropsTheTickedPatients() throws Exception {
        ChoosePatientActivity activity = assign("3");
        ListView list = (ListView) activity.findViewById(R.id.lv_team_list);
        click(row(list, 0).findViewById(R.id.box_doctor_more));
        // A refresh reloads the first page and clears the ticks, so after the 10 rows return the
        // submit has nothing ticked.
        startRefresh((SpringView) activity.findViewById(R.id.springview_team));
        assertListTold(list);
        waitRows(list, 10);
        click(activity, R.id.btn_choose_sure);
        // With no patient ticked, the button only toasts 请选择患者 and no confirm dialog is needed.
        assertEquals("请选择患者", latestToast());
    }

    @Test
    public void refreshDropsTheTickedAssistant() throws Exception {
        loginAs(LEADER);
        ChooseAssistantActivity choose = Robolectric.buildActivity(ChooseAssistantActivity.class,
                new Intent().putExtra("title", ",1,2")).setup().get();
        ListView assistants = (ListView) choose.findViewById(R.id.lv_team_list);
        waitRows(assistants, 3);
        click(row(assistants, 1).findViewById(R.id.box_doctor_more));
        // The refresh clears the tick on 张伟, so the later bind has no assistant and fails, leaving
        // patient 1 with assistant 2.
        startRefresh((SpringView) choose.findViewById(R.id.springview_team));
        assertListTold(assistants);
        waitRows(assistants, 3);
        click(choose, R.id.btn_choose_sure);
        confirm();
        waitForToast("绑定失败");
        assertEquals("2", Data.s(server().data().byId("patients", "1"), "assistant_id"));
    }

    @Test
    public void failedLoadMoreOfDetailsIsAskedForAgain() throws Exception {
        fiveMoreFor2();
        DoctorDetailsActivity activity = details("2");
        ListView list = (ListView) activity.findViewById(R.id.lv_doctordetails_list);
        SpringView spring = (SpringView) activity.findViewById(R.id.springview_doctor_details);
        waitRows(list, 10);
        // failedLoadMore makes one load-more of this path fail. The later pull fires the same
        // request again, and reaching 13 rows shows the page is requested again after the failure
        // rather than skipped.
        failedLoadMore(spring, "/team/assistant_introduction");
        fiveMoreFor2();
        firePull(spring, false);
        waitRows(list, 13);
    }
}
