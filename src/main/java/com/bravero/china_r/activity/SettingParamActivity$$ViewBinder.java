/*
 * Connects the parameter-settings screen's views to fields on the activity and sends their clicks
 * to the activity. bind looks up each required view in source by resource id and casts it into the
 * matching field on target. It gives the back, cancel and save views debounced click listeners,
 * each of which calls target.onViewClicked. unbind clears the same fields, so bind must run before
 * the activity reads them, and after unbind they are null again.
 */
package com.bravero.china_r.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

public class SettingParamActivity$$ViewBinder<T extends com.bravero.china_r.activity.SettingParamActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in source, and the description string names
        // the field and method for that failure message. This one view both fills a field and gets
        // a click listener.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        // DebouncingOnClickListener passes a click on to doClick only after filtering rapid
        // repeats, so one tap produces one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'tvTitleMid'");
        target.tvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'tvTitleMid'");
        view = finder.findRequiredView(source, R.id.edit_shrink_min, "field 'editShrinkMin'");
        target.editShrinkMin = finder.castView(view, R.id.edit_shrink_min, "field 'editShrinkMin'");
        view = finder.findRequiredView(source, R.id.edit_shrink, "field 'editShrink'");
        target.editShrink = finder.castView(view, R.id.edit_shrink, "field 'editShrink'");
        view = finder.findRequiredView(source, R.id.edit_pull_min, "field 'editPullMin'");
        target.editPullMin = finder.castView(view, R.id.edit_pull_min, "field 'editPullMin'");
        view = finder.findRequiredView(source, R.id.edit_pull_max, "field 'editPullMax'");
        target.editPullMax = finder.castView(view, R.id.edit_pull_max, "field 'editPullMax'");
        view = finder.findRequiredView(source, R.id.edit_di, "field 'editDi'");
        target.editDi = finder.castView(view, R.id.edit_di, "field 'editDi'");
        view = finder.findRequiredView(source, R.id.edit_top, "field 'editTop'");
        target.editTop = finder.castView(view, R.id.edit_top, "field 'editTop'");
        view = finder.findRequiredView(source, R.id.edit_weight_di, "field 'editWeightDi'");
        target.editWeightDi = finder.castView(view, R.id.edit_weight_di, "field 'editWeightDi'");
        view = finder.findRequiredView(source, R.id.edit_weight_top, "field 'editWeightTop'");
        target.editWeightTop = finder.castView(view, R.id.edit_weight_top, "field 'editWeightTop'");
        // tv_cancel and tv_save are bound only for their clicks and have no field, which is why
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the ten fields bind assigned; the click listeners stay on the views
        // themselves.
        target.ivLeft = null;
        target.tvTitleMid = null;
        target.editShrinkMin = null;
        target.editShrink = null;
        target.editPullMin = null;
        target.editPullMax = null;
        target.editDi = null;
        target.editTop = null;
        target.editWeightDi = null;
        target.editWeightTop = null;
    }
}
