package com.bravero.china_r.patients;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.AbnormalRemindActivity;
import com.bravero.china_r.activity.PatientActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The four-tab patient lists: bound and unbound patients and the abnormal overview
 * (PatientActivity), and the abnormal reminders (AbnormalRemindActivity) opened from them.
 */
public class PatientListsTest extends PatientsTestBase {

    private static PatientActivity patients(String tag) {
        Intent intent = new Intent(context(), PatientActivity.class).putExtra("tag", tag).putExtra("id", "1");
        return Robolectric.buildActivity(PatientActivity.class, intent).setup().get();
    }

    private static Fragment tab(android.app.Activity activity, int index) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(index).select();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static ListView list(Fragment fragment) {
        return (ListView) fragment.getView().findViewById(R.id.lv_patient);
    }

    /** abnormal / not measured / feedback counts of a bound or unbound tab. */
    private static String counts(Fragment fragment) {
        View root = fragment.getView();
        return ((TextView) root.findViewById(R.id.tv_data_error)).getText() + "/"
                + ((TextView) root.findViewById(R.id.tv_test_error)).getText() + "/"
                + ((TextView) root.findViewById(R.id.tv_question)).getText();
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
            assertEquals(e[0].equals("1") ? "绑定设备患者" : "未绑定设备患者",
                    ((TextView) activity.findViewById(R.id.tv_title_mid)).getText().toString());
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
        waitRows(list(tab(activity, 0)), 6);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // every tab reloads on the switch: not measured, then feedback, per identity
        int[][] expected = {{4, 1, 1, 2}, {5, 0, 5, 0}};
        int[] radios = {R.id.rb_check, R.id.rb_question};
        for (int r = 0; r < 2; r++) {
            activity.findViewById(radios[r]).performClick();
            for (int i = 0; i < 4; i++) {
                waitRows(list(((FragmentPagerAdapter) pager.getAdapter()).getItem(i)), expected[r][i]);
            }
        }
        assertEquals(Arrays.asList("孙桂兰", "冯春梅", "韩淑珍", "何雪梅", "严桂芳"), names(list(tab(activity, 0))));
    }

    @Test
    public void abnormalRemindersLandOnTheTabAndFilterByBind() throws Exception {
        loginAs(LEADER);
        PatientActivity bound = patients("1");
        Fragment kidney = tab(bound, 1);
        waitRows(list(kidney), 7);
        kidney.getView().findViewById(R.id.ll_main).performClick();
        Intent intent = shadowOf(bound).getNextStartedActivity();
        assertEquals(AbnormalRemindActivity.class.getName(), intent.getComponent().getClassName());
        AbnormalRemindActivity remind = Robolectric.buildActivity(AbnormalRemindActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) remind.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        Fragment kidneyAbnormal = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        waitRows(list(kidneyAbnormal), 1);
        assertEquals(Arrays.asList("钱秀英"), names(list(kidneyAbnormal)));
        // feedback among the bound peritoneal dialysis patients only (5 with the unbound ones)
        remind.findViewById(R.id.rb_question).performClick();
        waitRows(list(tab(remind, 2)), 3);
        assertEquals(Arrays.asList("孙桂兰", "韩淑珍", "严桂芳"), names(list(tab(remind, 2))));
    }

    @Test
    public void questionListKeepsFeedbackOnRefreshAndLoadMore() throws Exception {
        loginAs(LEADER);
        PatientActivity unbound = patients("0");
        Fragment chest = tab(unbound, 2);
        waitRows(list(chest), 2);
        chest.getView().findViewById(R.id.ll_main).performClick();
        Intent intent = shadowOf(unbound).getNextStartedActivity();
        assertEquals("question", intent.getStringExtra("tag"));
        AbnormalRemindActivity remind = Robolectric.buildActivity(AbnormalRemindActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) remind.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        Fragment question = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        waitRows(list(question), 2);
        View spring = question.getView().findViewById(R.id.srv_view);
        pull(spring, false);
        waitForToast("没有更多数据");
        pull(spring, true);
        waitRows(list(question), 2);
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
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end && (names(list(chest)).isEmpty() || feedback.equals(names(list(chest))))) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(feedback, names(list(chest)));
    }
}
