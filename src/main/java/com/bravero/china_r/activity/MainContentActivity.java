/*
 * Main screen after login, where a bottom tab bar hosts patient, team and profile fragments. The
 * team tab's fragment class depends on whether the stored login marks the user as a leader.
 * openActivity is the entry point other screens use, and exitActivity hands closing the app to the
 * ExitUtils singleton. As on the login screen, back must be pressed twice within two seconds to
 * exit.
 */
package com.bravero.china_r.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.fragment.AssistantTeamFragment;
import com.bravero.china_r.fragment.MineFragment;
import com.bravero.china_r.fragment.PatientFragment;
import com.bravero.china_r.fragment.TeamFragment;
import com.bravero.china_r.tools.LoginInfo;
import com.bravero.china_r.utils.ExitUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.hjm.bottomtabbar.BottomTabBar;

import java.util.Date;

public class MainContentActivity extends BaseActivity {

    @Bind(R.id.bottom_bar)
    BottomTabBar bottomBar;
    /**
     * Time of the last back press that showed the exit hint, kept apart from the login screen's
     * own value.
     */
    private long longTime;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, MainContentActivity.class);
        activity.startActivity(intent);
    }

    public static void exitActivity() {
        ExitUtils.getInstance().exit();
    }

    @Override
    protected int getResId() {
        return R.id.ll_main_content;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main_content;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        Class teamFragment;

        // An is_leader value of "1" gives the team tab TeamFragment; any other value gives
        // AssistantTeamFragment.
        if (LoginInfo.getLoginBean(mContext).getIs_leader().equals("1")) {
            teamFragment=TeamFragment.class;
        } else {
            teamFragment=AssistantTeamFragment.class;
        }

        // Tab order follows the addTabItem calls. The tab-change listener is empty, so switching
        // fragments is left entirely to the tab bar.
        bottomBar.init(getSupportFragmentManager())

                .setImgSize(50, 50)
                .setFontSize(12f)
                .setTabPadding(16, 4, 8)
                .setChangeColor(getResources().getColor(R.color.color_19C35C), getResources().getColor(R.color.color_666))

                .addTabItem("患者", R.mipmap.patient_blue, R.mipmap.patient_gray, PatientFragment.class)

                .addTabItem("团队", R.mipmap.team_blue, R.mipmap.team_gray, teamFragment)

                .addTabItem("我的", R.mipmap.mine_blue, R.mipmap.mine_gray, MineFragment.class)
                .isShowDivider(true)
                .setDividerColor(getResources().getColor(R.color.color_F1F1F1))
                .setOnTabChangeListener(new BottomTabBar.OnTabChangeListener() {
                    @Override
                    public void onTabChange(int position, String name, View view) {

                    }
                });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long now = new Date().getTime();
            // A press within 2000 ms of the last hint exits. A later press, including the very
            // first since longTime starts at 0, only shows the hint and is consumed.
            if (now - longTime > 2000) {
                ToastUtil.showToast("再按一次退出程序！");
                longTime = now;
                return true;
            }
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
