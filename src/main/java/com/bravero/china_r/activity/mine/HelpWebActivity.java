/*
 * Shows the server's help page in a WebView with a title bar and a progress bar. initViews enables
 * JavaScript, loads BASE_URL plus "/web/ad_help", and attaches the two clients and a JavaScript
 * bridge named "test". CustomWebClient keeps links on the server's own host inside the WebView and
 * hands every other link to the system through openOutsideHelp. WebChrome copies the page title
 * into the header and drives the progress bar.
 */
package com.bravero.china_r.activity.mine;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.tools.AndroidToJS;

public class HelpWebActivity extends BaseActivity {
    /**
     * Host part of BASE_URL, the only host whose pages openOutsideHelp lets the WebView load
     * itself.
     */
    private static final String HELP_HOST = Uri.parse(CInterface.BASE_URL).getHost();

    @Bind(R.id.web_help)
    WebView webHelp;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.web_progress)
    ProgressBar progressBar;
    @Bind(R.id.iv_left)
    RelativeLayout mRlBack;

    /**
     * Starts the screen from any activity; no extras are needed.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, HelpWebActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getResId() {
        return R.id.ll_help_web;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_help_web;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mRlBack.setVisibility(View.VISIBLE);
        // 设置支持某项设置
        WebSettings setting = webHelp.getSettings();
        // 支持JS
        setting.setJavaScriptEnabled(true);

        //自适应屏幕
        setting.setUseWideViewPort(true);
        // Together with the wide viewport setting, this shows pages wider than the screen zoomed
        // out to fit it.
        setting.setLoadWithOverviewMode(true);

        webHelp.loadUrl(CInterface.BASE_URL + "/web/ad_help");
        Log.e("Url",CInterface.BASE_URL + "/web/ad_help");

        // 设置WebViewClient
        webHelp.setWebViewClient(new CustomWebClient());
        //设置WebChromeClient
        webHelp.setWebChromeClient(new WebChrome());

        //创建JS与Android交互桥梁
        webHelp.addJavascriptInterface(new AndroidToJS(HelpWebActivity.this), "test");
    }

    @Override
    protected void setListener() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void initContent() {

    }

    /**
     * Returns false, so the WebView loads the page itself, only for http or https links whose host
     * matches HELP_HOST ignoring case. Anything else, including a link with no scheme or no host,
     * goes to an ACTION_VIEW intent and returns true so the WebView does not load it.
     */
    private boolean openOutsideHelp(Uri uri) {
        String scheme = uri.getScheme();
        if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && HELP_HOST.equalsIgnoreCase(uri.getHost())) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // When no app can open the link it is only logged, and the WebView still does not load
            // it.
            Log.e("Url", uri.toString());
        }
        return true;
    }

    class CustomWebClient extends WebViewClient {

        /**
         * Both overloads route through openOutsideHelp, so older and newer WebView versions apply
         * the same rule.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            //此方法在5.0以上版本回调
            return openOutsideHelp(request.getUrl());
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return openOutsideHelp(Uri.parse(url));
        }

        //WebView对于资源的请求都会触发此回调
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    class WebChrome extends WebChromeClient {
        //此方法返回网页的标题。
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Replaces the header text with each loaded page's own title.
            tvTitleMid.setText(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is hidden and nothing here shows it again, so later page loads show
            // no progress.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setProgress(newProgress);
            }
        }
    }
}
