/*
 * Fixes the startup order for subclass screens. onCreate sets mContext, inflates the layout from
 * getContentView, then calls initViews, setListener and initContent in that order. Subclasses only
 * fill in those hooks.
 */
package com.bravero.china_r.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bravero.china_r.tools.LoginInfo;

/**
 * 所有页面的基类：设置布局后依次初始化控件、监听和内容
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before initViews so that view lookups find the inflated views.
        // Listeners are attached only after the views exist, and content loads last.
        setContentView(getContentView());
        initViews();
        setListener();
        initContent();
    }

    /**
     * 根布局的 id
     */
    protected abstract int getResId();

    protected abstract int getContentView();

    protected abstract void initViews();

    protected abstract void setListener();

    protected abstract void initContent();

    /**
     * Both lookups go through LoginInfo, with this activity passed as the context.
     */
    protected String getDoctorId() {
        return LoginInfo.doctorId(this);
    }

    protected String getIsLeader() {
        return LoginInfo.isLeader(this);
    }
}
