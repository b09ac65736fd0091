package com.bravero.china_r.login;

import android.app.Dialog;
import android.content.Intent;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.MainActivity;
import com.bravero.china_r.activity.mine.AboutActivity;
import com.bravero.china_r.activity.mine.SettingActivity;
import com.bravero.china_r.activity.mine.WebViewActivity;
import com.bravero.china_r.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings (issue 3): 退出 confirms, clears the stored login and returns to the login screen;
 * 关于 and 服务协议 open their screens (SettingScreensTest shows what those screens do).
 */
public class SettingTest extends LoginTestSupport {

    @Test
    public void exitConfirmsClearsLoginAndReturnsToLogin() throws Exception {
        loginAs("19900000000");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(activity, R.id.tv_exitLogin);
        Dialog confirm = dialog();
        assertTrue(confirm.isShowing());
        assertTrue(SPUtil.contains(context(), "login"));
        confirm.findViewById(R.id.tv_dialog_right).performClick();
        assertFalse(SPUtil.contains(context(), "login"));
        assertEquals("退出成功", latestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void aboutAndAgreementOpenTheirScreens() throws Exception {
        loginAs("19900000000");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(activity, R.id.rl_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.rl_service);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("/web/service_agreement", web.getStringExtra("url"));
        assertEquals("WEB_SERVICE", web.getStringExtra("tag"));
    }
}
