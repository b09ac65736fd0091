/*
 * Hosts the two team tabs as fragments and checks their counts, paged rows, recycled row views,
 * state toggles and deletes against the server's data. home() hosts a tab and waits for its first
 * reply, and loginAs must run before it because the tab's request uses the stored login. Some
 * tests install their own handler for a route on server() to shape, hold back or fail the reply.
 * leave() removes a tab while its request is under way, so the late reply or failure is handled
 * after the view is gone, and those tests pass as long as nothing throws. The delete test keeps an
 * assistant's login reply from before the delete and installs it later with
 * LoginInfo.setLoginBean.
 */
package com.bravero.china_r.team;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.fragment.AssistantTeamFragment;
import com.bravero.china_r.fragment.TeamFragment;
import com.bravero.china_r.tools.LoginInfo;
import com.google.gson.JsonObject;
import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The team tabs: TeamFragment (a leader's team home, its rows' state and delete buttons) and
 * AssistantTeamFragment (an assistant's team home).
 */
public class TeamHomeTest extends TeamTestBase {

    /** The tab hosted, once its reply was handled. */
    private static View home(Fragment fragment) throws Exception {
        // Hosting starts the tab's request, and waiting for its loading dialog to close makes
        // getView return filled views.
        host(fragment);
        waitReply("team home");
        return fragment.getView();
    }

    @Test
    public void teamHomeShowsSizePatientsAndPagedAssistants() throws Exception {
        // The 9 added assistants plus the team's 3 make the 12 shown as the team size.
        addAssistants("1", 9);
        // addAssistants builds phones as "1350000000" + i, so "13500000000" is 助理0. Setting that
        // assistant's work_years to "0" gives the no-months case.
        Data.set(server().data().doctorByTel("13500000000"), "work_years", "0");
        loginAs(LEADER);
        View root = home(new TeamFragment());
        assertEquals("12", text(root, R.id.tv_team_people_num));
        assertEquals("30", text(root, R.id.tv_service_huanzhe_num));
        ListView list = (ListView) root.findViewById(R.id.lv_team_list);
        // The first page holds 10 of the 12 assistants.
        waitRows(list, 10);
        assertEquals("8", text(row(list, 0), R.id.tv_item_huanzhe_num));
        // 李芳 (8年2月) drawn into a recycled row of a months-only assistant shows her years too.
        View recycled = list.getAdapter().getView(list.getHeaderViewsCount(), row(list, 9), list);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.tv_item_job_year).getVisibility());
        assertEquals("8", text(recycled, R.id.tv_item_job_year));
        // 助理0, with no months of work, drawn into that row shows 0年0个月.
        recycled = list.getAdapter().getView(list.getHeaderViewsCount() + 3, row(list, 9), list);
        assertEquals("助理0", text(recycled, R.id.tv_item_name));
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.tv_item_job_year).getVisibility());
        assertEquals("0", text(recycled, R.id.tv_item_job_month));
        firePull((SpringView) root.findViewById(R.id.springview_team), false);
        // The second page adds the remaining 2 rows, making 12. The next pull finds nothing more,
        // toasts, and leaves the count at 12.
        waitRows(list, 12);
        firePull((SpringView) root.findViewById(R.id.springview_team), false);
        waitForToast("没有更多数据了");
        assertEquals(12, rows(list));
    }

    @Test
    public void enableAndDisableAfterConfirm() throws Exception {
        loginAs(LEADER);
        View root = home(new TeamFragment());
        ListView list = (ListView) root.findViewById(R.id.lv_team_list);
        waitRows(list, 3);
        // Row 2 belongs to doctor 4, whose state is switched. The same TextView is checked after
        // each reply, so the tab updates it in place.
        TextView state = (TextView) row(list, 2).findViewById(R.id.tv_disabled);
        assertEquals("启用", state.getText().toString());
        click(state);
        confirm();
        waitForToast("启用成功");
        assertEquals("禁用", state.getText().toString());
        // The row drawn again keeps the new state.
        assertEquals("禁用", text(row(list, 2), R.id.tv_disabled));
        assertEquals("1", Data.s(server().data().doctor("4"), "assistant_state"));
        click(state);
        confirm();
        waitForToast("禁用成功");
        assertEquals("0", Data.s(server().data().doctor("4"), "assistant_state"));
    }

    @Test
    public void deleteRemovesRowAndTellsTheAssistant() throws Exception {
        // The assistant's login reply is captured before the delete, so the assistant tab can
        // later run with that session.
        String assistantLogin = post("/login/login", "{\"telephone\":\"" + ASSISTANT + "\"}");
        loginAs(LEADER);
        View root = home(new TeamFragment());
        ListView list = (ListView) root.findViewById(R.id.lv_team_list);
        waitRows(list, 3);
        click(row(list, 0).findViewById(R.id.tv_team_delete));
        confirm();
        waitForToast("删除成功");
        assertEquals(2, rows(list));
        // The delete marks doctor 2 with is_deleted "1" rather than removing the record.
        assertEquals("1", Data.s(server().data().doctor("2"), "is_deleted"));

        LoginInfo.setLoginBean(context(), assistantLogin);
        home(new AssistantTeamFragment());
        // The assistant tab, run with the deleted account's session, must show the logout notice.
        // That dialog stays while the loading dialog closes.
        Dialog logout = dialog();
        assertEquals("账号信息已注销，请重新登录", ((TextView) logout.findViewById(R.id.tv_dialog_title)).getText().toString());
    }

    @Test
    public void assistantTeamHomeShowsLeaderAndPagedTeammates() throws Exception {
        addAssistants("1", 11);
        Data.set(server().data().doctorByTel("13500000000"), "work_years", "0");
        loginAs(ASSISTANT);
        View root = home(new AssistantTeamFragment());
        assertEquals("王建国 主任医师", text(root, R.id.Tv_doctor_name));
        assertEquals("北京协和医院", text(root, R.id.tv_doctor_zhicheng));
        ListView list = (ListView) root.findViewById(R.id.lv_assistantteam_list);
        // The teammates page in tens, and the second page brings the list to 13.
        waitRows(list, 10);
        assertEquals("张伟", text(row(list, 0), R.id.tv_item_name));
        // 助理0, with no months of work, drawn into the recycled row of 助理1 (5个月) shows 0年0个月.
        View recycled = list.getAdapter().getView(list.getHeaderViewsCount() + 2, row(list, 3), list);
        assertEquals("助理0", text(recycled, R.id.tv_item_name));
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.tv_item_job_year).getVisibility());
        assertEquals("0", text(recycled, R.id.tv_item_job_month));
        firePull((SpringView) root.findViewById(R.id.springview_assistant_team), false);
        waitRows(list, 13);
        assertEquals("张伟", text(row(list, 0), R.id.tv_item_name));
    }

    @Test
    public void assistantTeamHeaderHidesBadgesOfAnotherLeader() throws Exception {
        // As on the tab's own panel, only leader 1 gets the certified badge in the list's header.
        addAssistants("5", 1);
        loginAs("13500000000");
        ListView list = (ListView) home(new AssistantTeamFragment()).findViewById(R.id.lv_assistantteam_list);
        // Position 0 is the list's header, drawn with no view to reuse, so its fields come
        // straight from the reply.
        View header = list.getAdapter().getView(0, null, list);
        assertEquals("陈静 副主任医师", text(header, R.id.Tv_doctor_name));
        assertEquals(View.GONE, header.findViewById(R.id.iv_renzheng).getVisibility());
    }

    @Test
    public void teamHomeWithoutAssistantListShowsNoData() throws Exception {
        // The replacement reply has zero counts and a pagesum of "0" but no assistant list, which
        // must lead the tab to show its no-data view.
        server().post("/team/team_index", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                JsonObject statistic = new JsonObject();
                statistic.addProperty("team_number", "0");
                statistic.addProperty("patient_total", "0");
                JsonObject o = BackendServer.ok();
                o.add("statistic", statistic);
                o.addProperty("pagesum", "0");
                return o;
            }
        });
        loginAs(LEADER);
        View root = home(new TeamFragment());
        assertEquals("0", text(root, R.id.tv_team_people_num));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_no_data_net).getVisibility());
    }

    /** The user leaves the tab: its view goes while its requests are under way. */
    private static void leave(Fragment fragment) {
        // commitNow removes the fragment synchronously, so its view is already gone when the
        // assertion runs.
        fragment.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertNull(fragment.getView());
    }

    @Test
    public void leavingTeamHomeRightAfterAPullIsQuiet() throws Exception {
        loginAs(LEADER);
        TeamFragment fragment = new TeamFragment();
        host(fragment);
        startRefresh((SpringView) fragment.getView().findViewById(R.id.springview_team));
        leave(fragment);
        // Advancing the main looper by 1600 ms runs any delayed work of the pull after the view is
        // gone. waitReply then waits for the reply to be handled.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        waitReply("team home");
    }

    @Test
    public void leavingAssistantTeamHomeBeforeItsFailureIsQuiet() throws Exception {
        final CountDownLatch left = new CountDownLatch(1);
        server().post("/team/assistant_index", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) throws Exception {
                // The handler waits, at most 10 seconds, until the test has removed the tab, so
                // the failure always arrives after leave().
                left.await(10, TimeUnit.SECONDS);
                throw new Exception("the request fails once the user has left");
            }
        });
        loginAs(ASSISTANT);
        AssistantTeamFragment fragment = new AssistantTeamFragment();
        host(fragment);
        leave(fragment);
        left.countDown();
        waitReply("the failed request");
    }

    @Test
    public void failedLoadMoreOfTeamHomeIsAskedForAgain() throws Exception {
        addAssistants("1", 9);
        loginAs(LEADER);
        View root = home(new TeamFragment());
        ListView list = (ListView) root.findViewById(R.id.lv_team_list);
        SpringView spring = (SpringView) root.findViewById(R.id.springview_team);
        waitRows(list, 10);
        // failedLoadMore makes one load-more of /team/team_index fail. The repeated pull then
        // loads the second page, and reaching 12 rows shows it was asked for again.
        failedLoadMore(spring, "/team/team_index");
        addAssistants("1", 9);
        firePull(spring, false);
        waitRows(list, 12);
    }

    @Test
    public void failedLoadMoreOfAssistantTeamHomeIsAskedForAgain() throws Exception {
        addAssistants("1", 11);
        loginAs(ASSISTANT);
        View root = home(new AssistantTeamFragment());
        ListView list = (ListView) root.findViewById(R.id.lv_assistantteam_list);
        SpringView spring = (SpringView) root.findViewById(R.id.springview_assistant_team);
        waitRows(list, 10);
        // Same retry check for the assistant tab's own route: after the failed load-more, the next
        // pull brings the list to 13 rows.
        failedLoadMore(spring, "/team/assistant_index");
        addAssistants("1", 11);
        firePull(spring, false);
        waitRows(list, 13);
    }
}
