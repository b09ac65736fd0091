/*
 * Shows a web page inside the app with a title bar, a back button and a progress bar. openActivity
 * puts a url path and a tag into the intent, and initViews reads them. initViews then enables
 * JavaScript and wide-viewport layout, builds the full address according to the tag and attaches
 * WebChrome. WebChrome keeps the header title and the progress bar in step with the page, and uses
 * the same tag to override titles.
 */
package com.bravero.china_r.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.http.CInterface;

public class WebViewActivity extends BaseActivity{

    @Bind(R.id.web_activity)
    WebView webView;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.progress_help)
    ProgressBar progressBar;
    @Bind(R.id.iv_left)
    RelativeLayout mRlBack;
    private String url;
    private  String tag;

    /**
     * url is a path that initViews appends to CInterface.BASE_URL, not a full address, and tag
     * decides how the page is loaded and titled.
     */
    public static void openActivity(Activity activity, String tag, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    @Override
    protected int getResId() {
        return R.id.web_view;
    }

    @Override
    protected int getContentView() {
        // Keeps the soft keyboard hidden on entry and resizes the window when the keyboard opens,
        // so page inputs stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mRlBack.setVisibility(View.VISIBLE);

        url = getIntent().getStringExtra("url");
        tag = getIntent().getStringExtra("tag");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // A tag outside the four listed loads no page, but the chrome client below is still set.
        switch (tag) {
            case "WEB_HELP":
            case "WEB_SERVICE":
            case "WEB_NOTICE":
                webView.loadUrl(CInterface.BASE_URL + url);
                break;
            case "WEB_HELP_CONTACT":
                tvTitleMid.setText("联系客服");
                // The doctor id is concatenated straight onto the path with no separator, so url
                // must already end where the id belongs. The title set just above is also the
                // marker WebChrome checks to keep page titles from replacing it.
                webView.loadUrl(CInterface.BASE_URL + url +  getDoctorId());
                break;
        }
        webView.setWebChromeClient(new WebChrome());
    }

    @Override
    protected void setListener() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.this.hintKbTwo();
                finish();
            }
        });
    }

    @Override
    protected void initContent() {

    }

    /**
     * Hides the keyboard only when the input method is active and a focused view with a window
     * token exists, since hideSoftInputFromWindow needs that token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    class WebChrome extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Page titles replace the header except on the contact page, which keeps the text set
            // in initViews. The tag checks below run afterwards and can overwrite the header
            // again.
            if(!tvTitleMid.getText().toString().equals("联系客服")) {
                tvTitleMid.setText(title);
            }
            // For WEB_SERVICE, one specific page title is shown as "Service agreement" instead.
            // For WEB_NOTICE, every title becomes "Contact patient".
            if (tag.equals("WEB_SERVICE")) {
                if(title.equals("Sunshine平台")) {
                    tvTitleMid.setText("服务协议");
                }
            }
            if(tag.equals("WEB_NOTICE")) {
                tvTitleMid.setText("联系患者");
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is hidden rather than filled, and nothing here makes it visible
            // again.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setProgress(newProgress);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
