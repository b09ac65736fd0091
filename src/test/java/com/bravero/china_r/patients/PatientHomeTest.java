/*
 * Drives PatientFragment against the test backend for a logged-in doctor, checking the header
 * counts, list paging, a row tap and the dialog for a deleted account. home() logs in before
 * hosting a fresh fragment, so the fragment's first load runs as that doctor. counts() waits for
 * the total text to appear before reading the other five, so they are not read while still empty.
 */
package com.bravero.china_r.patients;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.MainActivity;
import com.bravero.china_r.activity.PatientInfoActivity;
import com.bravero.china_r.fragment.PatientFragment;
import com.bravero.china_r.utils.SPUtil;
import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Patient home (PatientFragment): the counts, paging of the list, a row tap, a deleted account.
 */
public class PatientHomeTest extends PatientsTestBase {

    /** Patient home of the doctor with this telephone. */
    private static PatientFragment home(String telephone) throws Exception {
        loginAs(telephone);
        PatientFragment fragment = new PatientFragment();
        host(fragment);
        return fragment;
    }

    /** Bound, unbound, abnormal, not measured and feedback counts, once the total shows. */
    private static List<String> counts(View root, String total) throws Exception {
        // Blocks until the total shows the expected text, which marks the reply as handled.
        waitText((TextView) root.findViewById(R.id.tv_patient_count), total);
        return Arrays.asList(text(root, R.id.tv_bind_person), text(root, R.id.tv_unbind_person),
                text(root, R.id.tv_data_error), text(root, R.id.tv_test_error), text(root, R.id.tv_question));
    }

    @Test
    public void leaderSeesCountsOfAllHisPatients() throws Exception {
        View root = home(LEADER).getView();
        // The leader's bound and unbound counts add up to the total: 23 + 7 = 30; the list holds
        // one page of 10 rows.
        assertEquals(Arrays.asList("23人", "7人", "6", "4", "5"), counts(root, "30人"));
        assertEquals("6", text(root, R.id.tv_data_error_header));
        assertEquals(10, names((ListView) root.findViewById(R.id.lv_patient)).size());
    }

    @Test
    public void assistantSeesOnlyPatientsBoundToHim() throws Exception {
        View root = home(ASSISTANT).getView();
        // For the assistant, 6 bound + 2 unbound = 8, the total shown.
        assertEquals(Arrays.asList("6人", "2人", "2", "1", "2"), counts(root, "8人"));
        assertEquals("我负责的患者", text(root, R.id.tv_title_mid));
    }

    @Test
    public void listPagesOnLoadMoreAndToastsPastTheEnd() throws Exception {
        View root = home(LEADER).getView();
        ListView list = (ListView) root.findViewById(R.id.lv_patient);
        View spring = root.findViewById(R.id.srv_view);
        // The expected sizes 10, 20, 30 are three pages of ten for the leader's 30 patients.
        pageThrough(list, spring, 10, 20, 30);
        assertEquals(30, names(list).size());
        // A pull with true then brings the list back to one page of 10, and its first row is
        // checked.
        pull(spring, true);
        waitRows(list, 10);
        assertEquals("钱秀英", names(list).get(0));
    }

    @Test
    public void rowOpensPatientInfo() throws Exception {
        PatientFragment fragment = home(LEADER);
        ListView list = (ListView) fragment.getView().findViewById(R.id.lv_patient);
        waitRows(list, 10);
        // The second row (index 1) is expected to open PatientInfoActivity with patient id "2".
        row(list, 1).findViewById(R.id.ll_list_itme).performClick();
        assertEquals("2", started(fragment.getActivity(), PatientInfoActivity.class).getStringExtra("patient_id"));
    }

    @Test
    public void deletedAccountGetsTheDialogWhichLogsOut() throws Exception {
        loginAs(LEADER);
        // The doctor is marked deleted under the server data's lock, so the change does not race a
        // request being served.
        synchronized (server().data()) {
            Data.set(server().data().doctor("1"), "is_deleted", "1");
        }
        PatientFragment fragment = new PatientFragment();
        FragmentActivity activity = host(fragment);
        // Waits for a showing dialog that has a right button, so the title is read from the logout
        // dialog and not from a loading dialog.
        waitFor("the dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = dialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_dialog_right) != null;
            }
        });
        assertEquals("账号信息已注销，请重新登录", ((TextView) dialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        // Confirming logs out: the toast shows, the "login" key leaves SPUtil and MainActivity is
        // started.
        confirm();
        waitForToast("退出成功");
        assertFalse(SPUtil.contains(activity, "login"));
        started(activity, MainActivity.class);
    }

    @Test
    public void failedLoadMoreIsAskedForAgain() throws Exception {
        View root = home(LEADER).getView();
        ListView list = (ListView) root.findViewById(R.id.lv_patient);
        SpringView spring = (SpringView) root.findViewById(R.id.srv_view);
        waitRows(list, 10);
        // After one failed load-more, the next two up-pulls still give 20 and then 30 rows, so the
        // failed page is requested again and not skipped.
        failedLoadMore(spring, "/patient/patient_index");
        firePull(spring, false);
        waitRows(list, 20);
        firePull(spring, false);
        waitRows(list, 30);
        // A refresh after paging tells the list and shrinks it back to its first 10 rows.
        startRefresh(spring);
        assertListTold(list);
        waitRows(list, 10);
    }
}
