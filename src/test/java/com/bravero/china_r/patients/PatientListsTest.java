/*
 * Tests PatientActivity in its modes, chosen by the "tag" extra ("1" bound, "0" unbound,
 * "data_error" and "question" for the abnormal overview), and the AbnormalRemindActivity opened
 * from a tab's panel. screen() builds the activity through setup(); page() reads a tab's fragment
 * from the pager adapter without touching the selection, while tab() selects the tab first. Most
 * checks wait for row counts and compare patient names, and several override backend paths to
 * shape replies.
 */
package com.bravero.china_r.patients;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.AbnormalRemindActivity;
import com.bravero.china_r.activity.PatientActivity;
import com.google.gson.JsonObject;
import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * The four-tab patient lists: bound and unbound patients and the abnormal overview
 * (PatientActivity), and the abnormal reminders (AbnormalRemindActivity) opened from them.
 */
public class PatientListsTest extends PatientsTestBase {

    private static PatientActivity patients(String tag) {
        return screen(tag).get();
    }

    private static ActivityController<PatientActivity> screen(String tag) {
        // Every screen is opened with id "1"; only the tag differs between modes.
        Intent intent = new Intent(context(), PatientActivity.class).putExtra("tag", tag).putExtra("id", "1");
        return Robolectric.buildActivity(PatientActivity.class, intent).setup();
    }

    /** The fragment of the activity's pager at index. */
    private static Fragment page(Activity activity, int index) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // Reads the adapter's fragment at the index without changing the selected tab.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** Selects the tab at index; its fragment. */
    private static Fragment tab(Activity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(index).select();
        return page(activity, index);
    }

    /** The abnormal reminders that a list tab's panel opens, landed on the tab's own index. */
    private static AbnormalRemindActivity reminders(Activity from, Fragment tab, int index) {
        // The panel click must open the reminders screen already paged to the same index as the
        // tab it came from.
        tab.getView().findViewById(R.id.ll_main).performClick();
        AbnormalRemindActivity remind = opened(from, AbnormalRemindActivity.class);
        assertEquals(index, ((ViewPager) remind.findViewById(R.id.view_pager)).getCurrentItem());
        return remind;
    }

    private static ListView list(Fragment fragment) {
        return (ListView) fragment.getView().findViewById(R.id.lv_patient);
    }

    /** abnormal / not measured / feedback counts of a bound or unbound tab. */
    private static String counts(Fragment fragment) {
        View root = fragment.getView();
        // Joins the three counts with "/", for example "5/3/3".
        return text(root, R.id.tv_data_error) + "/" + text(root, R.id.tv_test_error) + "/"
                + text(root, R.id.tv_question);
    }

    @Test
    public void boundAndUnboundTabsListTheirIdentityWithCounts() throws Exception {
        loginAs(LEADER);
        // rows on page 1 and counts of 全部, 肾病, 腹透, 血透
        String[][] expected = {
                {"1", "10", "5/3/3", "7", "1/1/0", "8", "2/1/3", "8", "2/1/0"},
                {"0", "7", "1/1/2", "3", "1/0/0", "2", "0/0/2", "2", "0/1/0"}};
        for (String[] e : expected) {
            PatientActivity activity = patients(e[0]);
            // Tag "1" gets the bound title; any other tag here is the unbound one.
            assertEquals(e[0].equals("1") ? "绑定设备患者" : "未绑定设备患者",
                    text(activity, R.id.tv_title_mid));
            for (int i = 0; i < 4; i++) {
                Fragment fragment = tab(activity, i);
                waitRows(list(fragment), Integer.parseInt(e[1 + 2 * i]));
                assertEquals(e[2 + 2 * i], counts(fragment));
            }
        }
    }

    @Test
    public void abnormalOverviewRadioButtonsSwitchEveryTab() throws Exception {
        loginAs(LEADER);
        PatientActivity activity = patients("data_error");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rg_main).getVisibility());
        // Six rows on the first tab match the 6 abnormal patients, bound 5 plus unbound 1.
        waitRows(list(tab(activity, 0)), 6);
        // every tab reloads on the switch: not measured, then feedback, per identity
        int[][] expected = {{4, 1, 1, 2}, {5, 0, 5, 0}};
        int[] radios = {R.id.rb_check, R.id.rb_question};
        for (int r = 0; r < 2; r++) {
            activity.findViewById(radios[r]).performClick();
            for (int i = 0; i < 4; i++) {
                // page() is used here, so tabs that are not selected must also reload on the
                // switch.
                waitRows(list(page(activity, i)), expected[r][i]);
            }
        }
        // After the feedback radio, the first tab lists the five feedback patients.
        assertEquals(Arrays.asList("孙桂兰", "冯春梅", "韩淑珍", "何雪梅", "严桂芳"), names(list(tab(activity, 0))));
    }

    @Test
    public void abnormalRemindersLandOnTheTabAndFilterByBind() throws Exception {
        loginAs(LEADER);
        PatientActivity bound = patients("1");
        Fragment kidney = tab(bound, 1);
        waitRows(list(kidney), 7);
        // Bound kidney has one abnormal patient (its counts are "1/1/0"), so the reminders page
        // shows a single row.
        AbnormalRemindActivity remind = reminders(bound, kidney, 1);
        Fragment kidneyAbnormal = page(remind, 1);
        waitRows(list(kidneyAbnormal), 1);
        assertEquals(Arrays.asList("钱秀英"), names(list(kidneyAbnormal)));
        // feedback among the bound peritoneal dialysis patients only (5 with the unbound ones)
        remind.findViewById(R.id.rb_question).performClick();
        // The reminder list keeps the bound filter: 3 bound feedback patients here against 5 with
        // the 2 unbound ones.
        waitRows(list(tab(remind, 2)), 3);
        assertEquals(Arrays.asList("孙桂兰", "韩淑珍", "严桂芳"), names(list(tab(remind, 2))));
    }

    @Test
    public void abnormalFilterLeavesTheBoundListAlone() throws Exception {
        loginAs(LEADER);
        Fragment kidney = tab(patients("1"), 1);
        waitRows(list(kidney), 7);
        List<String> bound = names(list(kidney));
        // A second screen in overview mode is switched to feedback; the first screen's bound
        // kidney list must keep its names.
        patients("data_error").findViewById(R.id.rb_question).performClick();
        // Idling the looper and waiting for dialogs to close lets the feedback reply be handled
        // before the lists are compared.
        ShadowLooper.idleMainLooper();
        waitDialogsClosed("the feedback reply", true);
        assertEquals(bound, names(list(kidney)));
    }

    @Test
    public void questionListKeepsFeedbackOnRefreshAndLoadMore() throws Exception {
        loginAs(LEADER);
        PatientActivity unbound = patients("0");
        Fragment chest = tab(unbound, 2);
        // Unbound tab 2 has 2 feedback patients (its counts are "0/0/2").
        waitRows(list(chest), 2);
        AbnormalRemindActivity remind = reminders(unbound, chest, 2);
        assertEquals("question", remind.getIntent().getStringExtra("tag"));
        Fragment question = page(remind, 2);
        View spring = question.getView().findViewById(R.id.srv_view);
        // One page of 2 rows, so a further load-more has nothing to add.
        pageThrough(list(question), spring, 2);
        pull(spring, true);
        waitRows(list(question), 2);
        // After a refresh, the feedback list shows the same two patients.
        assertEquals(Arrays.asList("冯春梅", "何雪梅"), names(list(question)));
    }

    @Test
    public void overviewQuestionModeRefreshesTheFeedbackList() throws Exception {
        loginAs(LEADER);
        final Fragment chest = tab(patients("question"), 2);
        waitFor("feedback rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !names(list(chest)).isEmpty();
            }
        });
        List<String> feedback = names(list(chest));
        pull(chest.getView().findViewById(R.id.srv_view), true);
        // Polls for up to 1.5 s, idling the main looper each turn so posted replies run, until the
        // list is non-empty and differs from before; on timeout the loop ends and the assert
        // checks that the refreshed rows are still the feedback ones.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end && (names(list(chest)).isEmpty() || feedback.equals(names(list(chest))))) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(feedback, names(list(chest)));
    }

    /** Kidney stands for the eight lists, which read a reply's patient list alike. */
    @Test
    public void repliesWithoutAPatientListLeaveTheListEmpty() throws Exception {
        loginAs(LEADER);
        // The reply carries a page sum of "0" and an empty statistic but no patient list at all.
        BackendServer.Handler noList = new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                JsonObject o = new JsonObject();
                o.addProperty("pagesum", "0");
                o.add("statistic", new JsonObject());
                return o;
            }
        };
        server().post("/patient/bind_patient", noList);
        server().post("/patient/abnormal_patient", noList);
        // Both the bound mode and the overview mode are tried, one for each overridden path.
        for (String mode : new String[] {"1", "data_error"}) {
            Fragment kidney = tab(patients(mode), 1);
            waitDialogsClosed("the " + mode + " reply", true);
            assertEquals(0, rows(list(kidney)));
        }
    }

    /** The whole list stands for the eight, whose load-more and onError page alike. */
    @Test
    public void loadMoreAfterAFailedOneBringsTheNextPage() throws Exception {
        loginAs(LEADER);
        Fragment all = page(patients("1"), 0);
        waitRows(list(all), 10);
        View spring = all.getView().findViewById(R.id.srv_view);
        // A failed load-more toasts about the network; tapping the refresh button and pulling up
        // again must then bring the second page, 20 rows.
        failedLoadMore((SpringView) spring, "/patient/bind_patient");
        waitForToast("请检查您的网络");
        click(all.getView().findViewById(R.id.tv_refresh_btn));
        pull(spring, false);
        waitRows(list(all), 20);
    }

    /** Kidney (and the kidney reminders) unbind their views when the screen closes. */
    @Test
    public void aReplyAfterTheScreenClosedIsDropped() throws Exception {
        loginAs(LEADER);
        ActivityController<PatientActivity> screen = screen("1");
        tab(screen.get(), 1);
        // The screen is destroyed while the kidney request is still pending; the wait then lets
        // that late reply arrive after the views are gone.
        screen.pause().stop().destroy();
        waitDialogsClosed("the kidney list's reply", true);
    }
}
