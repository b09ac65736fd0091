/*
 * Tests the login screen, MainActivity, against the test backend: each test builds the activity,
 * types into its fields and clicks, then checks the toast, the rows the backend stored, the saved
 * login and the next started activity. getCode and login form one path. They ask for a code, read
 * that code back from the backend's "codes" list, type it and log in. Because the code is read
 * from server data and never fixed, no test depends on how the backend picks it.
 */
package com.bravero.china_r.login;

import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.MainActivity;
import com.bravero.china_r.activity.MainContentActivity;
import com.bravero.china_r.tools.LoginInfo;
import com.bravero.china_r.utils.SPUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen (issue 3): the login code and its countdown, logging in with the code, the
 * refusals 7, 11 and 12, a wrong code, no login without asking for a code, and the next start going
 * past login.
 */
public class LoginTest extends LoginTestSupport {

    /** Asks for a login code for phone and waits for it; returns the code the stand-in made. */
    private static String getCode(MainActivity activity, String phone) throws Exception {
        type(activity, R.id.edit_phone, phone);
        click(activity, R.id.tv_code);
        waitForToast("发送成功");
        // find gives the stored code row for this phone. Its purpose must be "login", which sets
        // it apart from the "register" codes that PhoneActivity asks for.
        JsonObject sent = server().data().find("codes", "telephone", phone);
        assertEquals("login", Data.s(sent, "purpose"));
        return Data.s(sent, "code");
    }

    /** The login screen after logging in as phone with its right code. */
    private static MainActivity login(String phone) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(activity, R.id.edit_code, getCode(activity, phone));
        click(activity, R.id.tv_login);
        // Callers assert the toast and the stored login right after this, so every dialog of the
        // reply must have closed first.
        waitReply("the login reply");
        return activity;
    }

    @Test
    public void loginCodeNeedsAValidPhoneAndStartsTheCountdown() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView tvCode = (TextView) activity.findViewById(R.id.tv_code);
        click(activity, R.id.tv_code);
        // An empty phone is refused before any request, as the empty "codes" list checked below
        // confirms.
        assertEquals("请输入手机号", latestToast());
        // Ten digits, one short of a mobile number, so the format check fails and the button keeps
        // its label.
        type(activity, R.id.edit_phone, "1990000000");
        click(activity, R.id.tv_code);
        assertEquals("请输入正确的手机号", latestToast());
        assertEquals("获取验证码", tvCode.getText().toString());
        // Neither refused tap reached the backend, so no code was stored.
        assertTrue(server().data().list("codes").isEmpty());
        getCode(activity, LEADER);
        assertTrue(tvCode.getText().toString().endsWith("秒后重新获取"));
    }

    @Test
    public void rightCodeLogsInAndOpensTheMainScreen() throws Exception {
        MainActivity activity = login(LEADER);
        waitForToast("登录成功");
        // After LEADER logs in, the stored login holds doctor id "1" and the leader flag "1".
        assertEquals("1", LoginInfo.doctorId(context()));
        assertEquals("1", LoginInfo.isLeader(context()));
        started(activity, MainContentActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedLoginsToastTheirReason() throws Exception {
        // Each row pairs a phone that the backend refuses with the toast the screen shows for that
        // refusal.
        String[][] cases = {{"13912345678", "账号未注册"}, {"19900000004", "账号正在审核"}, {"19900000005", "账号未通过审核"}};
        for (String[] c : cases) {
            MainActivity activity = login(c[0]);
            assertEquals(c[1], latestToast());
            // A refused login stores nothing under "login" and opens no screen.
            assertFalse(SPUtil.contains(context(), "login"));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void wrongCodeToasts() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String code = getCode(activity, ASSISTANT);
        // Types whichever of "1000" and "1001" differs from the real code, so the typed code is
        // always wrong. If the real code is "1000", "1001" is typed.
        type(activity, R.id.edit_code, code.equals("1000") ? "1001" : "1000");
        click(activity, R.id.tv_login);
        assertEquals("请输入正确的验证码", latestToast());
        assertFalse(SPUtil.contains(context(), "login"));
    }

    @Test
    public void noPhoneAndCodeLogInWithoutAskingForACode() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(activity, R.id.edit_phone, LEADER);
        // The code is typed without ever tapping tv_code, so the screen has no requested code and
        // refuses on its own, without a request.
        type(activity, R.id.edit_code, "3344");
        click(activity, R.id.tv_login);
        assertEquals("请获取先获取验证码", latestToast());
        assertTrue(server().data().list("codes").isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nextStartGoesPastLogin() throws Exception {
        // After loginAs, a freshly built MainActivity goes straight on to MainContentActivity and
        // finishes itself.
        loginAs(LEADER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        started(activity, MainContentActivity.class);
        assertTrue(activity.isFinishing());
    }
}
