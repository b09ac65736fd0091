/*
 * Connects PersonalInfoActivity to its layout. bind looks up each view id in source and stores
 * twenty-six of the views in the activity's package-visible fields. It also attaches a debounced
 * click listener to fourteen ids, and each listener forwards the clicked view to the activity's
 * single onViewClicked handler. unbind nulls the same twenty-six fields. bind has to run after the
 * layout exists and before any bound field is read.
 */
package com.bravero.china_r.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;
import com.bravero.china_r.view.init.ImageViewPlus;

/**
 * T is bounded by PersonalInfoActivity, so the field writes and onViewClicked calls here are
 * checked against that class. finder hides how views are looked up in source.
 */
public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every id. Each step finds the view, then may cast it into a
        // field, then may attach the click listener. The quoted strings only label the binding in
        // failure messages.
        View view;
        // findRequiredView throws, naming the field and method, when the id is absent from source.
        // Binding stops at that point, and every field after it stays unset.
        view = (View) finder.findRequiredView(source, R.id.iv_left, "field 'mRlLeft' and method 'onViewClicked'");
        // castView checks the found view against the field's type. This id is stored as a
        // RelativeLayout, so the layout must declare it on a RelativeLayout or binding fails here.
        target.mRlLeft = (RelativeLayout) finder.castView(view, R.id.iv_left, "field 'mRlLeft'");
        // DebouncingOnClickListener ignores a click that comes before the previous one has been
        // released on the main thread. A fast double tap therefore reaches onViewClicked once, and
        // the handler tells sources apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title view is stored without a listener; initViews sets its text.
        view = (View) finder.findRequiredView(source, R.id.tv_title_mid, "field 'mTvTitleMid'");
        target.mTvTitleMid = (TextView) finder.castView(view, R.id.tv_title_mid, "field 'mTvTitleMid'");
        // The header image field is filled here, but clicks on the header go to the rl_header row
        // bound further down.
        view = (View) finder.findRequiredView(source, R.id.tv_info_header, "field 'mIvHeader'");
        target.mIvHeader = (ImageViewPlus) finder.castView(view, R.id.tv_info_header, "field 'mIvHeader'");
        view = (View) finder.findRequiredView(source, R.id.tv_info_name, "field 'mTvName'");
        target.mTvName = (EditText) finder.castView(view, R.id.tv_info_name, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_info_gender, "field 'mTvGender'");
        target.mTvGender = (TextView) finder.castView(view, R.id.tv_info_gender, "field 'mTvGender'");
        view = (View) finder.findRequiredView(source, R.id.tv_info_age, "field 'mTvAge'");
        target.mTvAge = (TextView) finder.castView(view, R.id.tv_info_age, "field 'mTvAge'");
        view = (View) finder.findRequiredView(source, R.id.tv_info_job, "field 'mTvJobName'");
        target.mTvJobName = (TextView) finder.castView(view, R.id.tv_info_job, "field 'mTvJobName'");
        view = (View) finder.findRequiredView(source, R.id.tv_info_year, "field 'mTvJobYear'");
        target.mTvJobYear = (TextView) finder.castView(view, R.id.tv_info_year, "field 'mTvJobYear'");
        view = (View) finder.findRequiredView(source, R.id.tv_info_zhiye_renzheng, "field 'mTvZhiyeRenzheng'");
        target.mTvZhiyeRenzheng = (TextView) finder.castView(view, R.id.tv_info_zhiye_renzheng, "field 'mTvZhiyeRenzheng'");
        view = (View) finder.findRequiredView(source, R.id.tv_info_hospital, "field 'mTvHospital'");
        target.mTvHospital = (TextView) finder.castView(view, R.id.tv_info_hospital, "field 'mTvHospital'");
        view = (View) finder.findRequiredView(source, R.id.tv_info_card, "field 'mEtIDCard'");
        target.mEtIDCard = (EditText) finder.castView(view, R.id.tv_info_card, "field 'mEtIDCard'");
        // The phone field is both stored and made clickable. Its clicks go to the same
        // onViewClicked as every other id.
        view = (View) finder.findRequiredView(source, R.id.tv_info_phone, "field 'mEtPhone' and method 'onViewClicked'");
        target.mEtPhone = (EditText) finder.castView(view, R.id.tv_info_phone, "field 'mEtPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_info_address, "field 'mEtAddress'");
        target.mEtAddress = (EditText) finder.castView(view, R.id.tv_info_address, "field 'mEtAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_info_back, "field 'mEtBank'");
        target.mEtBank = (EditText) finder.castView(view, R.id.tv_info_back, "field 'mEtBank'");
        view = (View) finder.findRequiredView(source, R.id.tv_info_backcard, "field 'mEtBankCard'");
        target.mEtBankCard = (EditText) finder.castView(view, R.id.tv_info_backcard, "field 'mEtBankCard'");
        view = (View) finder.findRequiredView(source, R.id.tv_info_morning_time, "field 'mTvMorningTime'");
        target.mTvMorningTime = (TextView) finder.castView(view, R.id.tv_info_morning_time, "field 'mTvMorningTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_info_pmtime, "field 'mTvPmtime'");
        target.mTvPmtime = (TextView) finder.castView(view, R.id.tv_info_pmtime, "field 'mTvPmtime'");
        view = (View) finder.findRequiredView(source, R.id.tv_info_tuandui_name, "field 'mEtTeamName'");
        target.mEtTeamName = (EditText) finder.castView(view, R.id.tv_info_tuandui_name, "field 'mEtTeamName'");
        view = (View) finder.findRequiredView(source, R.id.et_info_zhuanye_shanchang, "field 'mEtProfession'");
        target.mEtProfession = (EditText) finder.castView(view, R.id.et_info_zhuanye_shanchang, "field 'mEtProfession'");
        view = (View) finder.findRequiredView(source, R.id.et_info_zhiye_jingli, "field 'mEtPractice'");
        target.mEtPractice = (EditText) finder.castView(view, R.id.et_info_zhiye_jingli, "field 'mEtPractice'");
        view = (View) finder.findRequiredView(source, R.id.et_info_jieshao, "field 'mEtIntroduction'");
        target.mEtIntroduction = (EditText) finder.castView(view, R.id.et_info_jieshao, "field 'mEtIntroduction'");
        // The submit button is stored and clickable. onViewClicked chooses the leader or assistant
        // request by the login's leader flag.
        view = (View) finder.findRequiredView(source, R.id.btn_info_sure, "field 'mBtnSure' and method 'onViewClicked'");
        target.mBtnSure = (Button) finder.castView(view, R.id.btn_info_sure, "field 'mBtnSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_info_area, "field 'mTvArea'");
        target.mTvArea = (TextView) finder.castView(view, R.id.tv_info_area, "field 'mTvArea'");
        // The area and hospital rows are stored because initViews shows or hides them by the
        // leader flag. They are also clickable to open their pickers.
        view = (View) finder.findRequiredView(source, R.id.rl_area, "field 'mRlArea' and method 'onViewClicked'");
        target.mRlArea = (RelativeLayout) finder.castView(view, R.id.rl_area, "field 'mRlArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_hospital, "field 'mRlHospital' and method 'onViewClicked'");
        target.mRlHospital = (RelativeLayout) finder.castView(view, R.id.rl_hospital, "field 'mRlHospital'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mLlLayout is only stored; initViews toggles its visibility together with the area and
        // hospital rows.
        view = (View) finder.findRequiredView(source, R.id.ll_info_layout, "field 'mLlLayout'");
        target.mLlLayout = (LinearLayout) finder.castView(view, R.id.ll_info_layout, "field 'mLlLayout'");
        // From here on, the ids are clickable rows only. Nothing is stored, and the found view is
        // used just to attach the listener.
        view = (View) finder.findRequiredView(source, R.id.rl_header, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_certification, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_age, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_jobtitle, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_job_year, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_morning, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_afternoon, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_phone_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears each field set by bind, in the same order, so the activity no longer references those
     * views. The click listeners stay on the views and still hold the target.
     */
    @Override
    public void unbind(T target) {
        target.mRlLeft = null;
        target.mTvTitleMid = null;
        target.mIvHeader = null;
        target.mTvName = null;
        target.mTvGender = null;
        target.mTvAge = null;
        target.mTvJobName = null;
        target.mTvJobYear = null;
        target.mTvZhiyeRenzheng = null;
        target.mTvHospital = null;
        target.mEtIDCard = null;
        target.mEtPhone = null;
        target.mEtAddress = null;
        target.mEtBank = null;
        target.mEtBankCard = null;
        target.mTvMorningTime = null;
        target.mTvPmtime = null;
        target.mEtTeamName = null;
        target.mEtProfession = null;
        target.mEtPractice = null;
        target.mEtIntroduction = null;
        target.mBtnSure = null;
        target.mTvArea = null;
        target.mRlArea = null;
        target.mRlHospital = null;
        target.mLlLayout = null;
    }
}
