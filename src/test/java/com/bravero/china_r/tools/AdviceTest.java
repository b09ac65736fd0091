/*
 * Tests patient details and the advice form, where the WebView loads nothing, so each test plays
 * the page's part itself. loaded() reads the last URL handed to a screen's WebView from its
 * shadow, and posting to that same path returns the page's HTML for content checks. submit() opens
 * AddAdviceActivity with tag, url and patient_id extras and calls AndroidToJS.submitAdvice with
 * the string the page's script would pass. The tag chooses between adding, which sends
 * "patient_id&doctor_id&text", and changing, which sends "id&text". Every result is checked in the
 * server's advice data or in the advice list page.
 */
package com.bravero.china_r.tools;

import android.content.Intent;
import android.webkit.WebView;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.AddAdviceActivity;
import com.bravero.china_r.activity.PatientInfoActivity;
import com.bravero.china_r.http.CInterface;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Patient details and advice. A WebView loads nothing here, so each test does the page's part:
 * it reads the page from the stand-in and calls the bridge as the page's script would.
 */
public class AdviceTest extends ToolsTestBase {

    private static String loaded(android.app.Activity activity) {
        // The shadow records the URL passed to loadUrl, which is all the WebView does here.
        return shadowOf((WebView) activity.findViewById(R.id.web_comment)).getLastLoadedUrl();
    }

    /** The advice form opened with tag and url; the page hands text to the bridge, the toast shows. */
    private static AddAdviceActivity submit(String tag, String url, String patientId, String text, String toast)
            throws Exception {
        AddAdviceActivity form = start(AddAdviceActivity.class, new Intent().putExtra("tag", tag).putExtra("url", url)
                .putExtra("patient_id", patientId)).get();
        // The bridge is built around the form and called directly, as the page's script would call
        // it.
        new AndroidToJS(form).submitAdvice(text);
        waitForToast(toast);
        return form;
    }

    @Test
    public void detailsPageLoadsAndOpensAdviceForm() throws Exception {
        loginAs(LEADER);
        PatientInfoActivity info = start(PatientInfoActivity.class, new Intent().putExtra("patient_id", "1")).get();
        // The URL is BASE_URL plus the details path with the patient id from the Intent.
        assertEquals(CInterface.BASE_URL + "/web/ad_patient_details?patient_id=1", loaded(info));
        String page = post("/web/ad_patient_details?patient_id=1", "{}");
        assertTrue(page.contains("钱秀英") && page.contains("test.adviceList('/web/ad_advice?patient_id=1')"));
        click(info, R.id.tv_title_right);
        Intent form = started(info, AddAdviceActivity.class);
        assertEquals("WEB_ADVICE", form.getStringExtra("tag"));
        AddAdviceActivity advice = start(AddAdviceActivity.class, form).get();
        assertEquals(CInterface.BASE_URL + "/web/ad_show_add_advice?patient_id=1&doctor_id=1", loaded(advice));
        // The page writes the script call inside HTML, so the separators appear escaped as &amp;.
        assertTrue(post("/web/ad_show_add_advice?patient_id=1&doctor_id=1", "{}").contains("test.submitAdvice('1&amp;1&amp;'"));
    }

    @Test
    public void submitAdviceAddsThenModifies() throws Exception {
        loginAs(LEADER);
        // "1&1&多喝水，少吃盐" carries patient 1, doctor 1 and the text. A successful add toasts and
        // closes the form.
        AddAdviceActivity add = submit("WEB_ADVICE", "/web/ad_show_add_advice", "1", "1&1&多喝水，少吃盐", "提交成功！");
        assertTrue(add.isFinishing());
        assertTrue(post("/web/ad_advice?patient_id=1", "{}").contains("多喝水，少吃盐"));
        // The list page opens one advice to change; its form hands back "id&advice".
        AddAdviceActivity change = submit("WEB_CHANGE_ADVICE", "/web/ad_show_add_advice?id=2", "", "2&每周复查一次", "修改成功！");
        assertEquals(CInterface.BASE_URL + "/web/ad_show_add_advice?id=2", loaded(change));
        assertTrue(change.isFinishing());
        String list = post("/web/ad_advice?patient_id=1", "{}");
        assertTrue(list.contains("每周复查一次") && !list.contains("下周复查肾功能"));
    }

    @Test
    public void blankAdviceToastsAndSendsNothing() throws Exception {
        loginAs(LEADER);
        // What the add page sends for an empty box: "patient_id&doctor_id&".
        AddAdviceActivity add = submit("WEB_ADVICE", "/web/ad_show_add_advice", "1", "1&1&", "请填写建议");
        assertFalse(add.isFinishing());
        assertEquals(3, server().data().list("advices").size());
        assertEquals("近期血压偏高，请按时服用降压药，低盐饮食。", Data.s(server().data().byId("advices", "1"), "advice"));
    }

    @Test
    public void adviceWithAmpersandAddsAndModifies() throws Exception {
        loginAs(LEADER);
        submit("WEB_ADVICE", "/web/ad_show_add_advice", "1", "1&1&少盐&多喝水", "提交成功！");
        List<JsonObject> advices = server().data().list("advices");
        // The stored advice is the last one added and keeps "少盐&多喝水" whole, so an & inside the
        // text does not cut it short.
        assertEquals("少盐&多喝水", Data.s(advices.get(advices.size() - 1), "advice"));
        submit("WEB_CHANGE_ADVICE", "/web/ad_show_add_advice?id=2", "", "2&早睡&早起", "修改成功！");
        assertEquals("早睡&早起", Data.s(server().data().byId("advices", "2"), "advice"));
    }
}
