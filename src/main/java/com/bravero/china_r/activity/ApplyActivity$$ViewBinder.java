/*
 * Wires ApplyActivity's layout into its fields and its click handling. bind looks up each view by
 * id in the source and casts it into the matching field of the target. For the eight rows, the
 * back button and the submit text, it also attaches a debounced listener that forwards to the
 * target's onViewClicked. unbind only clears the nineteen view fields. Because all nine listeners
 * lead into one method, the target tells clicks apart by view id, so the ids used here and the
 * case labels there must stay in step.
 */
package com.bravero.china_r.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

/**
 * Generic over T so a subclass of ApplyActivity can reuse the same binding; the fields are written
 * directly, so they must stay non-private in ApplyActivity.
 */
public class ApplyActivity$$ViewBinder<T extends ApplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each assignment replaces it just before that
        // view's listener is set, so every listener goes on the view found on the line above.
        View view;
        // findRequiredView fails with this description when the id is absent from the inflated
        // layout, so renaming an id in the layout without changing this line breaks binding when
        // the screen opens instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        // The debounced listener drops clicks that arrive too soon after one already being
        // handled, which keeps a double tap on a row from opening two dialogs or sending two
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine clickable views share this one target method, which branches on the id
                // of p0.
                target.onViewClicked(p0);
            }
        });
        // The title and the display-only TextViews get a field but no listener.
        view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'tvTitleMid'");
        target.tvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'tvTitleMid'");
        view = finder.findRequiredView(source, R.id.tv_job_title, "field 'tvJobTitle'");
        target.tvJobTitle = finder.castView(view, R.id.tv_job_title, "field 'tvJobTitle'");
        view = finder.findRequiredView(source, R.id.rl_job_title, "field 'rlJobTitle' and method 'onViewClicked'");
        target.rlJobTitle = finder.castView(view, R.id.rl_job_title, "field 'rlJobTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_work_years, "field 'tvWorkYears'");
        target.tvWorkYears = finder.castView(view, R.id.tv_work_years, "field 'tvWorkYears'");
        view = finder.findRequiredView(source, R.id.tv_work_moth, "field 'tvWorkMoth'");
        target.tvWorkMoth = finder.castView(view, R.id.tv_work_moth, "field 'tvWorkMoth'");
        view = finder.findRequiredView(source, R.id.rl_work_years, "field 'rlWorkYears' and method 'onViewClicked'");
        target.rlWorkYears = finder.castView(view, R.id.rl_work_years, "field 'rlWorkYears'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_telephone, "field 'tvTelephone'");
        target.tvTelephone = finder.castView(view, R.id.tv_telephone, "field 'tvTelephone'");
        view = finder.findRequiredView(source, R.id.rl_telephone, "field 'rlTelephone' and method 'onViewClicked'");
        target.rlTelephone = finder.castView(view, R.id.rl_telephone, "field 'rlTelephone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etName gets no listener because it is an input field read at submit time, not a row that
        // opens a picker.
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
        target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
        target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
        view = finder.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onViewClicked'");
        target.rlAge = finder.castView(view, R.id.rl_age, "field 'rlAge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_his, "field 'tvHis'");
        target.tvHis = finder.castView(view, R.id.tv_his, "field 'tvHis'");
        view = finder.findRequiredView(source, R.id.rl_his, "field 'rlHis' and method 'onViewClicked'");
        target.rlHis = finder.castView(view, R.id.rl_his, "field 'rlHis'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
        target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
        view = finder.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
        target.rlArea = finder.castView(view, R.id.rl_area, "field 'rlArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvApply is both a bound field and the submit trigger; its click starts the registration
        // path in the target.
        view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clearing the fields stops the activity from holding the views, but the click listeners set
     * in bind are not removed.
     */
    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.tvTitleMid = null;
        target.tvJobTitle = null;
        target.rlJobTitle = null;
        target.tvWorkYears = null;
        target.tvWorkMoth = null;
        target.rlWorkYears = null;
        target.tvTelephone = null;
        target.rlTelephone = null;
        target.etName = null;
        target.tvSex = null;
        target.rlSex = null;
        target.tvAge = null;
        target.rlAge = null;
        target.tvHis = null;
        target.rlHis = null;
        target.tvArea = null;
        target.rlArea = null;
        target.tvApply = null;
    }
}
