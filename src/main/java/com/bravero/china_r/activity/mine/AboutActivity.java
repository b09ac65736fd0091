/*
 * Shows the about screen: a back area that closes the activity, a fixed title, and the app's
 * version name read through GetCodeUtils.
 */
package com.bravero.china_r.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.utils.GetCodeUtils;

/**
 * 关于页面
 */

public class AboutActivity extends BaseActivity {


    @Bind(R.id.iv_left)
    RelativeLayout ivLeft;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    //版本号
    @Bind(R.id.iv_service_code)
    TextView mTvCode;

    @Override
    protected int getResId() {
        return R.id.ll_about;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        // Binding must run before the fields below are used, since they stay null until then.
        ButterKnife.bind(this);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitleMid.setText("关于");
        // With a version name of 1.2.0 the text reads 版本号：1.2.0.
        mTvCode.setText("版本号："+GetCodeUtils.getLocalVersionName(this));
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void setListener() {
        // The back area only finishes this activity; no result is set.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
