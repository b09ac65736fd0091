/*
 * Tests SettingActivity after loginAs. The exit test checks that the stored "login" entry survives
 * until the dialog is confirmed. The other two rows are checked only by the intents they start,
 * each read back through started.
 */
package com.bravero.china_r.login;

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

/**
 * The settings (issue 3): 退出 confirms, clears the stored login and returns to the login screen;
 * 关于 and 服务协议 open their screens (SettingScreensTest shows what those screens do).
 */
public class SettingTest extends LoginTestSupport {

    @Test
    public void exitConfirmsClearsLoginAndReturnsToLogin() throws Exception {
        loginAs(LEADER);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(activity, R.id.tv_exitLogin);
        // Tapping exit only opens the dialog. The stored login is cleared only after confirm().
        assertTrue(dialog().isShowing());
        assertTrue(SPUtil.contains(context(), "login"));
        confirm();
        assertFalse(SPUtil.contains(context(), "login"));
        assertEquals("退出成功", latestToast());
        Intent next = started(activity, MainActivity.class);
        // The flags must be exactly NEW_TASK plus CLEAR_TASK, so the login screen starts a fresh
        // task with the settings screens removed.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void aboutAndAgreementOpenTheirScreens() throws Exception {
        loginAs(LEADER);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(activity, R.id.rl_about);
        started(activity, AboutActivity.class);
        click(activity, R.id.rl_service);
        Intent web = started(activity, WebViewActivity.class);
        // These extras are the same ones SettingScreensTest starts WebViewActivity with.
        assertEquals("/web/service_agreement", web.getStringExtra("url"));
        assertEquals("WEB_SERVICE", web.getStringExtra("tag"));
    }
}
