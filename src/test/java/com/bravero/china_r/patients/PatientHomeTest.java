package com.bravero.china_r.patients;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.MainActivity;
import com.bravero.china_r.activity.PatientInfoActivity;
import com.bravero.china_r.fragment.PatientFragment;
import com.bravero.china_r.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.Callable;

import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Patient home (PatientFragment): the counts, paging of the list, a row tap, a deleted account.
 */
public class PatientHomeTest extends PatientsTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void leaderSeesCountsOfAllHisPatients() throws Exception {
        loginAs(LEADER);
        PatientFragment fragment = new PatientFragment();
        host(fragment);
        View root = fragment.getView();
        waitText((TextView) root.findViewById(R.id.tv_patient_count), "30人");
        assertEquals(Arrays.asList("23人", "7人", "6", "4", "5"), Arrays.asList(text(root, R.id.tv_bind_person),
                text(root, R.id.tv_unbind_person), text(root, R.id.tv_data_error), text(root, R.id.tv_test_error),
                text(root, R.id.tv_question)));
        assertEquals("6", text(root, R.id.tv_data_error_header));
        assertEquals(10, names((ListView) root.findViewById(R.id.lv_patient)).size());
    }

    @Test
    public void assistantSeesOnlyPatientsBoundToHim() throws Exception {
        loginAs(ASSISTANT);
        PatientFragment fragment = new PatientFragment();
        host(fragment);
        View root = fragment.getView();
        waitText((TextView) root.findViewById(R.id.tv_patient_count), "8人");
        assertEquals(Arrays.asList("6人", "2人", "2", "1", "2"), Arrays.asList(text(root, R.id.tv_bind_person),
                text(root, R.id.tv_unbind_person), text(root, R.id.tv_data_error), text(root, R.id.tv_test_error),
                text(root, R.id.tv_question)));
        assertEquals("我负责的患者", text(root, R.id.tv_title_mid));
    }

    @Test
    public void listPagesOnLoadMoreAndToastsPastTheEnd() throws Exception {
        loginAs(LEADER);
        PatientFragment fragment = new PatientFragment();
        host(fragment);
        ListView list = (ListView) fragment.getView().findViewById(R.id.lv_patient);
        View spring = fragment.getView().findViewById(R.id.srv_view);
        waitRows(list, 10);
        pull(spring, false);
        waitRows(list, 20);
        pull(spring, false);
        waitRows(list, 30);
        pull(spring, false);
        waitForToast("没有更多数据");
        assertEquals(30, names(list).size());
        pull(spring, true);
        waitRows(list, 10);
        assertEquals("钱秀英", names(list).get(0));
    }

    @Test
    public void rowOpensPatientInfo() throws Exception {
        loginAs(LEADER);
        PatientFragment fragment = new PatientFragment();
        FragmentActivity activity = host(fragment);
        ListView list = (ListView) fragment.getView().findViewById(R.id.lv_patient);
        waitRows(list, 10);
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        row.findViewById(R.id.ll_list_itme).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatientInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("patient_id"));
    }

    @Test
    public void deletedAccountGetsTheDialogWhichLogsOut() throws Exception {
        loginAs(LEADER);
        synchronized (server().data()) {
            Data.set(server().data().doctor("1"), "is_deleted", "1");
        }
        PatientFragment fragment = new PatientFragment();
        FragmentActivity activity = host(fragment);
        waitFor("the dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_dialog_right) != null;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("账号信息已注销，请重新登录", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_right).performClick();
        waitForToast("退出成功");
        assertFalse(SPUtil.contains(activity, "login"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
