/*
 * Shows a server page in a WebView; a tag passed in the intent picks the title, the right-hand
 * title button and the URL. A patient report page leads to a doctor's advice list, and the list
 * leads to an add-advice page, each opened as a new instance of this activity through
 * openActivity. Links to the server's own host load in place, and any other link goes to an
 * outside app. The page reloads on each resume, and a progress bar tracks loading.
 */
package com.bravero.china_r.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.tools.AndroidToJS;

public class AddAdviceActivity extends BaseActivity {
    @Bind(R.id.iv_left)
    RelativeLayout ivLeft;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.pro_web)
    ProgressBar proWeb;
    @Bind(R.id.web_comment)
    WebView webComment;
    public static final String WEB_PATIENT = "WEB_PATIENT";
    public static final String WEB_ADVICE = "WEB_ADVICE";
    public static final String WEB_LIST = "WEB_LIST";
    public static final String WEB_CONTACT_PATIENT = "WEB_CONTACT_PATIENT";
    public static final String WEB_CHANGE_ADVICE = "WEB_CHANGE_ADVICE";
    private String url, tag;
    private String patient_id = "";

    /**
     * url is a path that is added to CInterface.BASE_URL, not a full address; the screen is
     * started for a result with request code 2.
     */
    public static void openActivity(Activity context, String tag, String url, String patient_id) {
        Intent intent = new Intent(context, AddAdviceActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("tag", tag);
        intent.putExtra("patient_id", patient_id);
        context.startActivityForResult(intent, 2);
    }

    @Override
    protected int getResId() {
        return R.id.ll_patient_info;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_patient_info;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        ivLeft.setVisibility(View.VISIBLE);
        url = getIntent().getStringExtra("url");
        tag = getIntent().getStringExtra("tag");
        patient_id = getIntent().getStringExtra("patient_id");
        WebSettings webSettings = webComment.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        // Scripts in the page can reach the AndroidToJS object under the name test.
        webComment.addJavascriptInterface(new AndroidToJS(this), "test");
        webComment.setWebChromeClient(new InitWebChromeClient());
        webComment.setWebViewClient(new webViewClient());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {
        // Query strings are built by hand. WEB_ADVICE and WEB_LIST start one with ?, while
        // WEB_CONTACT_PATIENT adds &doctor_id and so needs a url that already holds a query. An
        // unknown tag loads no page.
        switch (tag) {
            case WEB_PATIENT:
                tvTitleMid.setText("患者报告");
                // WEB_PATIENT and WEB_LIST make the right-hand text visible; these are the two
                // tags that onViewClicked acts on for that view.
                tvTitleRight.setVisibility(View.VISIBLE);
                tvTitleRight.setText("编辑建议");
                webComment.loadUrl(CInterface.BASE_URL + url);
                break;
            case WEB_ADVICE:
                tvTitleMid.setText("添加建议");
                // For example, url "/web/ad_show_add_advice" and patient_id "7" give BASE_URL +
                // "/web/ad_show_add_advice?patient_id=7&doctor_id=" followed by getDoctorId().
                webComment.loadUrl(CInterface.BASE_URL + url + "?patient_id=" + patient_id + "&doctor_id=" +
                        getDoctorId());
                Log.e("ddd", CInterface.BASE_URL + url + "?patient_id=" + patient_id + "&doctor_id=" + getDoctorId
                        ());
                break;
            case WEB_LIST:
                tvTitleMid.setText("医生建议");
                tvTitleRight.setVisibility(View.VISIBLE);
                tvTitleRight.setText("添加建议");
                webComment.loadUrl(CInterface.BASE_URL + url + "?patient_id=" + patient_id);
                Log.e("url", CInterface.BASE_URL + url + "?patient_id=" + patient_id);
                break;
            case WEB_CONTACT_PATIENT:
                tvTitleMid.setText("联系患者");
                Log.e("aaa", CInterface.BASE_URL + url + "&doctor_id=" + getDoctorId());
                webComment.loadUrl(CInterface.BASE_URL + url + "&doctor_id=" + getDoctorId());
                break;
            case WEB_CHANGE_ADVICE:
                tvTitleMid.setText("医生建议");
                webComment.loadUrl(CInterface.BASE_URL + url);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume refreshes the page after the user returns from a nested screen, for
        // example an advice list after an advice was added.
        webComment.reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_left, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                // The right-hand text moves one step down the chain, from report to advice list
                // and from advice list to the add-advice page, both for the same patient_id; other
                // tags do nothing here.
                switch (tag) {
                    case WEB_PATIENT:
                        openActivity(this, WEB_LIST, "/web/ad_advice", patient_id);
                        break;
                    case WEB_LIST:
                        openActivity(this, WEB_ADVICE, "/web/ad_show_add_advice", patient_id);
                        break;
                }

                break;
            case R.id.iv_left:
                // The keyboard is hidden before the screen finishes, while the current focus and
                // its window token still exist.
                hintKbTwo();

                finish();
                break;
        }
    }


    /**
     * Shows page load progress and hides the bar once loading is done.
     */
    class InitWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                proWeb.setVisibility(View.GONE);
            } else {
                proWeb.setProgress(newProgress);
            }

        }
    }

    /**
     * Because shouldOverrideUrlLoading always returns true, the WebView never follows a link by
     * itself; this method decides each one.
     */
    class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // Hosts are compared without regard to case. A URL with no host, such as a mailto:
            // link, gives null, compares unequal and so goes to the outside app.
            if (Uri.parse(CInterface.BASE_URL).getHost().equalsIgnoreCase(uri.getHost())) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    Log.e("url", "no handler for " + url);
                }
            }
            return true;
        }
    }

    /**
     * Hides the soft keyboard if it is showing.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A live window token is needed to hide the keyboard, hence the checks for isActive, a
        // focused view and its token; HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
