/*
 * Starts AboutActivity and WebViewActivity directly with the extras SettingActivity sends, and
 * checks what they show or load. WebViewActivity joins its "url" extra to the base URL. That URL
 * must equal both the test backend's address and CInterface.BASE_URL, and the page is then fetched
 * with get to check its content.
 */
package com.bravero.china_r.login;

import android.content.Intent;
import android.webkit.WebView;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.mine.AboutActivity;
import com.bravero.china_r.activity.mine.WebViewActivity;
import com.bravero.china_r.http.CInterface;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens that 关于 and 服务协议 in the settings open, started with the intents that
 * SettingActivity sends.
 */
public class SettingScreensTest extends LoginTestSupport {

    @Test
    public void aboutShowsTheVersionName() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The text is 版本号： followed by the version name, which is 1.0 here.
        assertEquals("版本号：1.0", text(activity, R.id.iv_service_code));
    }

    @Test
    public void serviceAgreementLoadsFromTheBackend() throws Exception {
        Intent intent = new Intent(context(), WebViewActivity.class)
                .putExtra("url", "/web/service_agreement").putExtra("tag", "WEB_SERVICE");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        String url = shadowOf((WebView) activity.findViewById(R.id.web_activity)).getLastLoadedUrl();
        assertEquals(server().baseUrl() + "/web/service_agreement", url);
        // Together with the check above, this requires CInterface.BASE_URL to equal the test
        // backend's base URL.
        assertEquals(CInterface.BASE_URL + "/web/service_agreement", url);
        // A WebView loads nothing here: fetch the page as it would.
        String page = get("/web/service_agreement");
        assertTrue(page.contains("<title>Sunshine平台</title>"));
        assertTrue(page.contains("服务协议和隐私政策"));
    }
}
