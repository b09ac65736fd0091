/*
 * Binds CertificationActivity's annotated views. bind looks up each required view in source by id
 * and casts it into the matching target field, then wires the back and confirm views to
 * onViewClicked. unbind clears those fields so the activity no longer holds the views.
 */
package com.bravero.china_r.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;
import com.bravero.china_r.view.init.MyGridView;

public class CertificationActivity$$ViewBinder<T extends CertificationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing from source, so
        // the layout must contain every bound id.
        view = (View) finder.findRequiredView(source, R.id.iv_left, "field 'mRlLeft' and method 'onViewClicked'");
        target.mRlLeft = (RelativeLayout) finder.castView(view, R.id.iv_left, "field 'mRlLeft'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title_mid, "field 'mTvTitleMid'");
        target.mTvTitleMid = (TextView) finder.castView(view, R.id.tv_title_mid, "field 'mTvTitleMid'");
        view = (View) finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
        target.mBtnSure = (Button) finder.castView(view, R.id.btn_sure, "field 'mBtnSure'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.gv_publish_picture_list, "field 'myGridView'");
        target.myGridView = (MyGridView) finder.castView(view, R.id.gv_publish_picture_list, "field 'myGridView'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners set in bind stay on the views.
        target.mRlLeft = null;
        target.mTvTitleMid = null;
        target.mBtnSure = null;
        target.myGridView = null;
    }
}
