/*
 * Covers listing, adding, renaming and deleting assistant labels and the list of assistants behind
 * a label, all checked against the backend data. labels() logs in, builds AssistantLabelActivity,
 * waits for its reply and returns the controller, so a test can pause and resume the screen to
 * reload it after AddLabelActivity finishes. save() types a name and presses the save button;
 * callers confirm the dialog that follows where one shows.
 */
package com.bravero.china_r.team;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.team.AddLabelActivity;
import com.bravero.china_r.activity.team.AssistantLabelActivity;
import com.bravero.china_r.activity.team.DoctorListActivity;
import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Assistant labels: AssistantLabelActivity, AddLabelActivity and DoctorListActivity.
 */
public class AssistantLabelTest extends TeamTestBase {

    private ActivityController<AssistantLabelActivity> labels() throws Exception {
        loginAs(LEADER);
        ActivityController<AssistantLabelActivity> controller = Robolectric.buildActivity(AssistantLabelActivity.class).setup();
        waitReply("labels");
        return controller;
    }

    private static String name(ListView list, int i) {
        // Reads the label name shown in row i.
        return text(row(list, i), R.id.tv_assistant_doctor_name);
    }

    private static void save(AddLabelActivity add, String text) throws Exception {
        type(add, R.id.et_label_text, text);
        click(add, R.id.btn_add_sure);
    }

    @Test
    public void listAddRenameAndDeleteLabels() throws Exception {
        ActivityController<AssistantLabelActivity> controller = labels();
        AssistantLabelActivity activity = controller.get();
        ListView list = (ListView) activity.findViewById(R.id.lv_assistantalable);
        waitRows(list, 2);
        assertEquals("资深护理", name(list, 0));

        click(activity, R.id.tv_title_right);
        AddLabelActivity add = opened(activity, AddLabelActivity.class);
        assertEquals("添加标签", text(add, R.id.tv_title_mid));
        save(add, "夜班护理");
        confirm();
        waitForToast("提交成功");
        assertTrue(add.isFinishing());
        // Pausing and resuming the label screen makes it reload, and the new label shows as the
        // third row.
        controller.pause().resume();
        assertListTold(list);
        waitRows(list, 3);
        assertEquals("夜班护理", name(list, 2));

        click(row(list, 0).findViewById(R.id.tv_edit));
        AddLabelActivity edit = opened(activity, AddLabelActivity.class);
        assertEquals("资深护理", text(edit, R.id.et_label_text));
        save(edit, "高级护理");
        confirm();
        // The rename is checked in the server data, on label id "4", the first row's label.
        waitFor("rename", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "高级护理".equals(Data.s(server().data().byId("labels", "4"), "label_name"));
            }
        });

        click(row(list, 0).findViewById(R.id.life_del));
        confirm();
        waitForToast("删除成功");
        assertNull(server().data().byId("labels", "4"));
        // Deleting the label also clears label_id on doctors 2 and 4, the two assistants that held
        // it.
        assertEquals("", Data.s(server().data().doctor("2"), "label_id"));
        assertEquals("", Data.s(server().data().doctor("4"), "label_id"));
        assertEquals(2, rows(list));
    }

    @Test
    public void labelOpensItsAssistants() throws Exception {
        // Months of work are set before opening: 5 for 李芳 and 0 for 刘洋.
        Data.set(server().data().doctor("2"), "work_years", "5");
        Data.set(server().data().doctor("4"), "work_years", "0");
        AssistantLabelActivity activity = labels().get();
        ListView list = (ListView) activity.findViewById(R.id.lv_assistantalable);
        waitRows(list, 2);
        list.performItemClick(row(list, 0), 0, 0);
        DoctorListActivity doctors = opened(activity, DoctorListActivity.class);
        waitReply("assistants of 资深护理");
        assertEquals("资深护理", text(doctors, R.id.tv_title_mid));
        ListView assistants = (ListView) doctors.findViewById(R.id.lv_doctor_list);
        waitRows(assistants, 2);
        assertEquals("李芳", text(row(assistants, 0), R.id.tv_item_name));
        assertEquals("刘洋", text(row(assistants, 1), R.id.tv_item_name));
        // 刘洋, with no months of work, drawn into the recycled row of 李芳 (5个月) shows 0年0个月.
        View recycled = assistants.getAdapter().getView(assistants.getHeaderViewsCount() + 1, row(assistants, 0), assistants);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.tv_item_job_year).getVisibility());
        assertEquals("0", text(recycled, R.id.tv_item_job_month));
        startRefresh((SpringView) doctors.findViewById(R.id.springview_team));
        assertListTold(assistants);
        waitRows(assistants, 2);
    }

    @Test
    public void labelWithoutAssistantListShowsNoData() throws Exception {
        // The assistant list reply carries only a page sum of "0", with no list.
        answerWith("/team/assistant_list", "pagesum", "0");
        loginAs(LEADER);
        DoctorListActivity doctors = Robolectric.buildActivity(DoctorListActivity.class,
                new Intent().putExtra("id", "4")).setup().get();
        waitReply("assistants");
        assertEquals(View.VISIBLE, doctors.findViewById(R.id.rl_no_data_net).getVisibility());
    }

    @Test
    public void emptyLabelNameToasts() throws Exception {
        loginAs(LEADER);
        AddLabelActivity add = Robolectric.buildActivity(AddLabelActivity.class).setup().get();
        // A name of a single space is refused like an empty one, and the label count stays 6.
        save(add, " ");
        assertEquals("请输入标签名称", latestToast());
        assertFalse(add.isFinishing());
        assertEquals(6, server().data().list("labels").size());
    }

    @Test
    public void failedLoadMoreOfAssistantsIsAskedForAgain() throws Exception {
        // With 9 added to the leader's 3 assistants there are 12, so the first page shows 10.
        addAssistants("1", 9);
        loginAs(LEADER);
        DoctorListActivity doctors = Robolectric.buildActivity(DoctorListActivity.class).setup().get();
        ListView list = (ListView) doctors.findViewById(R.id.lv_doctor_list);
        SpringView spring = (SpringView) doctors.findViewById(R.id.springview_team);
        waitRows(list, 10);
        failedLoadMore(spring, "/team/assistant_list");
        // Nine more are added after the failure, yet the retried load is expected to leave the
        // list at 12 rows.
        addAssistants("1", 9);
        firePull(spring, false);
        waitRows(list, 12);
    }
}
