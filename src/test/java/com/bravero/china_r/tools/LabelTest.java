/*
 * Tests the label screens: the label list with swipe-to-edit and delete, the add-label form, a
 * label's paged patients, and the picker that adds patients to a label. labelNames draws every
 * adapter row afresh, so names are read from the adapter's data whatever is on screen.
 * candidates() opens the picker for a label and waits for its first page, and addTicked submits it
 * and waits for the success toast. Results are checked against the server's data, or against the
 * raw patient_list reply returned by underLabel. Two tests run on a phone-sized screen, where rows
 * scrolled away come back as recycled views.
 */
package com.bravero.china_r.tools;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.AddPatientLabelActivity;
import com.bravero.china_r.activity.AddPatientListActivity;
import com.bravero.china_r.activity.PatientInfoActivity;
import com.bravero.china_r.activity.PatientLabelActivity;
import com.bravero.china_r.activity.PatientLabelListActivity;
import com.bravero.china_r.activity.team.AddLabelActivity;
import com.bravero.china_r.bean.PatientListsBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Patient labels: the list with swipe edit/delete, a new label, a label's patients, adding to it. */
public class LabelTest extends ToolsTestBase {

    private static List<String> labelNames(ListView list) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a new row for each position, including
            // rows off screen.
            View row = list.getAdapter().getView(i, null, list);
            out.add(text(row, R.id.tv_assistant_doctor_name));
        }
        return out;
    }

    /** The patients that may join the label, once their first page shows. */
    private static AddPatientListActivity candidates(String labelId) throws Exception {
        // The label id goes in the "labelId" extra, and 10 rows is the first page of candidates.
        AddPatientListActivity activity = start(AddPatientListActivity.class, new Intent().putExtra("labelId", labelId)).get();
        waitRows((ListView) activity.findViewById(R.id.lv_label), 10);
        return activity;
    }

    /** 添加 on the candidates, confirmed. */
    private static void addTicked(AddPatientListActivity activity) throws Exception {
        click(activity, R.id.bt_add_patient);
        confirm();
        waitForToast("添加成功");
    }

    /** Names of the patients the doctor sees under the label (from the stand-in). */
    private static String underLabel(String labelId) throws Exception {
        // Posts the leader's patient_list query for doctor 1, filtered by this label, with an
        // empty name and page 1. It returns the raw reply for contains checks.
        return post("/patient/patient_list", "{\"doctor_id\":\"1\",\"is_leader\":\"1\",\"label_id\":\""
                + labelId + "\",\"patient_name\":\"\",\"page\":\"1\"}");
    }

    @Test
    public void labelListSwipesToEditAndDelete() throws Exception {
        loginAs(LEADER);
        ActivityController<PatientLabelActivity> controller = start(PatientLabelActivity.class, new Intent());
        PatientLabelActivity activity = controller.get();
        ListView list = (ListView) activity.findViewById(R.id.lv_label);
        waitRows(list, 3);
        assertEquals("[重点关注, 新入组, 糖尿病肾病]", labelNames(list).toString());
        // A swipe to the left uncovers 编辑 and 删除; 编辑 closes the row and opens the editor.
        ViewGroup swipe = (ViewGroup) shown(list, 0);
        // Child 0 of the swipe row is the layer holding 编辑 and 删除, hidden until the row is
        // dragged.
        View buttons = swipe.getChildAt(0);
        assertTrue(buttons.getVisibility() != View.VISIBLE);
        // The drag starts 20 px from the right edge and moves 300 px left, enough to uncover the
        // buttons.
        drag(swipe, swipe.getWidth() - 20, swipe.getHeight() / 2f, -300, 0);
        assertEquals(View.VISIBLE, buttons.getVisibility());
        click(swipe.findViewById(R.id.tv_edit));
        assertTrue(buttons.getVisibility() != View.VISIBLE);
        Intent edit = started(activity, AddLabelActivity.class);
        // The editor gets the label's id as "labelid" and its current name as "content".
        assertEquals("1", edit.getStringExtra("labelid"));
        assertEquals("重点关注", edit.getStringExtra("content"));
        // The editor renames it through /team/modify_label; back on the list it shows.
        post("/team/modify_label", "{\"label_id\":\"1\",\"label_name\":\"重点随访\"}");
        controller.pause().resume();
        final ListView shown = list;
        waitFor("renamed label", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return labelNames(shown).toString().equals("[重点随访, 新入组, 糖尿病肾病]");
            }
        });
    }

    @Test
    public void deleteAsksThenRemovesLabel() throws Exception {
        loginAs(LEADER);
        PatientLabelActivity activity = start(PatientLabelActivity.class, new Intent()).get();
        ListView list = (ListView) activity.findViewById(R.id.lv_label);
        waitRows(list, 3);
        // Row 1 is 新入组, label 2, which is gone from both the list and the server's data after the
        // delete.
        ViewGroup swipe = (ViewGroup) shown(list, 1);
        drag(swipe, swipe.getWidth() - 20, swipe.getHeight() / 2f, -300, 0);
        click(swipe.findViewById(R.id.life_del));
        confirm();
        waitForToast("删除成功");
        assertEquals("[重点关注, 糖尿病肾病]", labelNames(list).toString());
        assertNull(server().data().byId("labels", "2"));
    }

    @Test
    public void addLabelAppearsInListAndEmptyNameToasts() throws Exception {
        loginAs(LEADER);
        AddPatientLabelActivity add = start(AddPatientLabelActivity.class, new Intent()).get();
        // An empty name only toasts. The name typed with spaces shows as "高血压", so it is trimmed
        // before it is sent.
        click(add.findViewById(R.id.btn_add_sure));
        waitForToast("请输入标签内容");
        type(add, R.id.et_label_text, " 高血压 ");
        click(add.findViewById(R.id.btn_add_sure));
        confirm();
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        ListView list = (ListView) start(PatientLabelActivity.class, new Intent()).get().findViewById(R.id.lv_label);
        waitRows(list, 4);
        assertEquals("高血压", labelNames(list).get(3));
    }

    @Test
    public void addLabelWithoutNetworkToastsAndStays() throws Exception {
        loginAs(LEADER);
        AddPatientLabelActivity add = start(AddPatientLabelActivity.class, new Intent()).get();
        type(add, R.id.et_label_text, "高血压");
        // With the backend stopped, the request fails: the form toasts 请检查您的网络 and stays open.
        stopBackend();
        click(add.findViewById(R.id.btn_add_sure));
        confirm();
        waitForToast("请检查您的网络");
        assertTrue(!add.isFinishing());
    }

    @Test
    public void labelPatientsPageAndOpenDetails() throws Exception {
        loginAs(LEADER);
        // 12 of the leader's patients carry label 1.
        ActivityController<PatientLabelListActivity> controller = start(PatientLabelListActivity.class,
                new Intent().putExtra("label_id", "1").putExtra("label_name", "重点关注"));
        PatientLabelListActivity activity = controller.get();
        ListView list = (ListView) activity.findViewById(R.id.lv_label);
        // pageThrough checks that the first page holds 10 rows and that the next brings the list
        // to 12.
        pageThrough(list, activity.findViewById(R.id.spr_label), 10, 12);
        // Coming back reloads the first page instead of adding its rows again.
        controller.pause().resume();
        waitRows(list, 10);
        // A tap on the first row opens PatientInfoActivity for patient "1".
        shown(list, 0).performClick();
        assertEquals("1", started(activity, PatientInfoActivity.class).getStringExtra("patient_id"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void tickedPatientsJoinLabelAndLeaveCandidates() throws Exception {
        loginAs(LEADER);
        // Label 2 is carried by patients 26-30, so the candidates are patients 1-25. On a phone's
        // screen the rows scrolled past come back recycled: the tick on 钱秀英 must stay.
        AddPatientListActivity activity = candidates("2");
        ListView list = (ListView) activity.findViewById(R.id.lv_label);
        // The tick on 钱秀英 is set before scrollDown recycles her view, and 褚红霞 is ticked at row 9
        // after the scroll.
        click(shown(list, 0).findViewById(R.id.cb_check));
        scrollDown(list);
        click(shown(list, 9).findViewById(R.id.cb_check));
        addTicked(activity);
        String under = underLabel("2");
        assertTrue(under.contains("钱秀英") && under.contains("褚红霞"));
        // The two added patients leave the candidates, so the first candidate is now 孙桂兰.
        ListView rest = (ListView) candidates("2").findViewById(R.id.lv_label);
        assertEquals("孙桂兰", text(shown(rest, 0), R.id.tv_doctor_list_name));
    }

    @Test
    public void selectAllAddsWholePage() throws Exception {
        loginAs(LEADER);
        // Label 3 is carried by 5 patients; 全选 ticks the 10 candidates of the first page.
        AddPatientListActivity activity = candidates("3");
        ListView list = (ListView) activity.findViewById(R.id.lv_label);
        // 全选 ticks every loaded row, and row 9 is checked to be ticked.
        click(activity, R.id.tv_title_right);
        assertTrue(((CheckBox) shown(list, 9).findViewById(R.id.cb_check)).isChecked());
        addTicked(activity);
        // 5 patients already carry label 3, and the 10 added make 15.
        assertEquals(15, carriersOf3());
    }

    private static int carriersOf3() {
        int carriers = 0;
        for (JsonObject p : server().data().list("patients")) {
            // Counts every patient whose label_ids contains "3", whatever other labels it has.
            carriers += Data.contains(p, "label_ids", "3") ? 1 : 0;
        }
        return carriers;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void selectAllAfterTickingTheShownRowsAddsWholePage() throws Exception {
        loginAs(LEADER);
        AddPatientListActivity activity = candidates("3");
        ListView list = (ListView) activity.findViewById(R.id.lv_label);
        // Only the rows on screen exist as child views, so these are ticked by hand before 全选. The
        // count of 15 shows select-all did not untick them.
        for (int i = 0; i < list.getChildCount(); i++) {
            click(list.getChildAt(i).findViewById(R.id.cb_check));
        }
        click(activity, R.id.tv_title_right);
        addTicked(activity);
        assertEquals(15, carriersOf3());
    }

    @Test
    public void laterTickAloneGivesItsIdWithoutComma() throws Exception {
        loginAs(LEADER);
        AddPatientListActivity activity = candidates("2");
        ListView list = (ListView) activity.findViewById(R.id.lv_label);
        click(shown(list, 1).findViewById(R.id.cb_check));
        // Row 1 has no header before it, so its view and getItem(1) are the same patient.
        String id = ((PatientListsBean.PatientListBean) list.getAdapter().getItem(1)).getPatient_id();
        // With a single tick, the activity's patientIds field holds that id alone, with no comma
        // before it.
        assertEquals(id, field(activity, "patientIds"));
    }
}
