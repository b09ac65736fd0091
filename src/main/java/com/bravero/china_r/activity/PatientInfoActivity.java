/*
 * Shows one patient's detail page in a WebView served from the backend, keyed by the patient id
 * passed in the launching Intent. The title bar offers back and an add-advice action that hands
 * the same id on to AddAdviceActivity. The page is reloaded every time the screen resumes, so
 * changes made on that screen show up here.
 */
package com.bravero.china_r.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.tools.AndroidToJS;

public class PatientInfoActivity extends BaseActivity {
    private String patient_id;

    /**
     * The extra key must match the one read in initViews, and the id is put into the page URL as
     * is.
     */
    public static void openActivity(Activity activity, String patient_id) {
        Intent intent = new Intent(activity, PatientInfoActivity.class);
        intent.putExtra("patient_id", patient_id);
        activity.startActivity(intent);
    }

    @Bind(R.id.web_comment)
    WebView webView;

    @Bind(R.id.iv_left)
    RelativeLayout ivLeft;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;

    @Bind(R.id.pro_web)
    ProgressBar progressBar;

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
        // Binding must come first because every following line uses the bound fields, which are
        // null until then.
        ButterKnife.bind(this);
        // Without the extra this is null, and the string concatenation below then ends the URL in
        // patient_id=null.
        patient_id = getIntent().getStringExtra("patient_id");
        ivLeft.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("添加建议");
        tvTitleMid.setText("患者详情");
        webView.getSettings().setJavaScriptEnabled(true); //设置webView可以打开JS
        // 加载url
        webView.loadUrl(CInterface.BASE_URL + "/web/ad_patient_details?patient_id=" + patient_id);
        webView.addJavascriptInterface(new AndroidToJS(this), "test");//AndroidToJS类对象映射到js的test对象
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden, and nothing here makes it visible again, so later
                // reloads run without a visible bar.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }

            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {

    }

    @OnClick({R.id.iv_left, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_title_right:
                AddAdviceActivity.openActivity(this, "WEB_ADVICE", "/web/ad_show_add_advice", patient_id);
                break;
        }
    }
    /**
     * The reload runs on every return to the foreground, including after AddAdviceActivity closes,
     * so advice added there appears on the page.
     */
    protected void onResume() {
        super.onResume();
		//重新加载以刷新
        webView.reload();
    }
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields so the destroyed views are no longer referenced by this
        // activity.
        ButterKnife.unbind(this);
    }



}
