/*
 * Drives two screens under Robolectric against the backend that AppTestBase starts. The first test
 * opens the business card as LEADER and checks the doctor fields it renders. It then fetches the
 * QR image path from /doctor/doctor_qr_code, downloads the image from CInterface.BASE_URL and
 * decodes it with ZXing to compare its payload. The second test loads the help activity and scans
 * the help page's HTML for the arguments of its test.helpDetail and test.contactCustomer calls. It
 * replays those calls through the JavaScript interface registered as "test" and checks each intent
 * they start.
 */
package com.bravero.china_r.mine;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bravero.china_r.AppTestBase;
import com.bravero.china_r.R;
import com.bravero.china_r.activity.mine.HelpWebActivity;
import com.bravero.china_r.activity.mine.MyBusinessCardActivity;
import com.bravero.china_r.activity.mine.WebViewActivity;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.tools.AndroidToJS;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Business card with its QR image, and the help page with its bridge calls. */
public class CardHelpTest extends AppTestBase {

    @Test
    public void businessCardShowsDoctorAndQrOfHisId() throws Exception {
        loginAs(LEADER);
        MyBusinessCardActivity card = Robolectric.buildActivity(MyBusinessCardActivity.class).setup().get();
        // The combined view joins name and title with one space, and the two asserts after it
        // check each part in its own view.
        waitText((TextView) card.findViewById(R.id.tv_mybusiness_name_zhicheng), "王建国 主任医师");
        waitText((TextView) card.findViewById(R.id.tv_mybusiness_name), "王建国");
        assertEquals("主任医师", text(card, R.id.tv_mybusiness_zhicheng));
        // Only the start of the hospital line is fixed, so any text after the repeated region
        // prefix passes.
        assertTrue(text(card, R.id.tv_hospital_name).startsWith("北京市北京市"));
        JsonObject code = JsonParser.parseString(post("/doctor/doctor_qr_code", "{\"doctor_id\":\"1\"}")).getAsJsonObject();
        String path = code.get("image_url").getAsString();
        // The reply gives only a path, so it is resolved against BASE_URL, and the stream is
        // closed once ImageIO has read the whole image.
        InputStream in = new URL(CInterface.BASE_URL + path).openStream();
        BufferedImage image = ImageIO.read(in);
        in.close();
        // getRGB with a scansize equal to the width packs rows back to back, the layout
        // RGBLuminanceSource expects; HybridBinarizer then builds the black-and-white matrix that
        // QRCodeReader decodes.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        assertEquals("doctor_id=1", text);
    }

    @Test
    public void helpPageBridgeOpensDetailAndContact() throws Exception {
        loginAs(LEADER);
        HelpWebActivity help = Robolectric.buildActivity(HelpWebActivity.class).setup().get();
        WebView web = (WebView) help.findViewById(R.id.web_help);
        // The shadow records only the URL passed to the WebView, so this checks that the activity
        // targets ad_help under BASE_URL without rendering anything.
        assertEquals(CInterface.BASE_URL + "/web/ad_help", shadowOf(web).getLastLoadedUrl());
        String page = get("/web/ad_help");
        // Each pattern captures the single-quoted argument of one bridge call. The contact pattern
        // runs on text with &amp; turned back into &, so a query string in its argument matches
        // what the page's script would pass.
        Matcher detail = Pattern.compile("test\\.helpDetail\\('([^']*)'\\)").matcher(page);
        Matcher contact = Pattern.compile("test\\.contactCustomer\\('([^']*)'\\)").matcher(page.replace("&amp;", "&"));
        assertTrue(detail.find());
        assertTrue(contact.find());
        // the page's part: it calls the bridge "test"
        AndroidToJS bridge = (AndroidToJS) shadowOf(web).getJavascriptInterface("test");
        // Calling the bridge directly does what the page would do, and the first started activity
        // must be WebViewActivity with tag WEB_HELP and the captured URL.
        bridge.helpDetail(detail.group(1));
        Intent open = started(help, WebViewActivity.class);
        assertEquals("WEB_HELP", open.getStringExtra("tag"));
        assertEquals(detail.group(1), open.getStringExtra("url"));
        bridge.contactCustomer(contact.group(1));
        // getNextStartedActivity returns the next intent in order, which is the one
        // contactCustomer started, because started() already took the detail intent.
        open = shadowOf(help).getNextStartedActivity();
        assertEquals("WEB_HELP_CONTACT", open.getStringExtra("tag"));
        // Appending "1", the doctor_id posted above, to the contact argument must give a page
        // containing the leader's name.
        assertTrue(get(contact.group(1) + "1").contains("王建国"));
    }
}
