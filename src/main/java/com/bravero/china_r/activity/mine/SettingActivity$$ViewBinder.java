/*
 * Attaches the settings layout to SettingActivity: bind finds each view by id in source, stores it
 * in the matching activity field, and sends clicks on four of them to target.onViewClicked, while
 * unbind clears those fields. Until bind runs the fields are null, and a missing or wrongly typed
 * view makes bind throw with the quoted description in the message.
 */
package com.bravero.china_r.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back, service, about and logout views are each both stored and clickable; only
        // tvTitleMid is stored without a listener.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'tvTitleMid'");
        target.tvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'tvTitleMid'");
        view = finder.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onViewClicked'");
        target.rlService = finder.castView(view, R.id.rl_service, "field 'rlService'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
        target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_exitLogin, "field 'tvExitLogin' and method 'onViewClicked'");
        target.tvExitLogin = finder.castView(view, R.id.tv_exitLogin, "field 'tvExitLogin'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the stored fields are nulled; the listeners stay on the views and keep their reference
     * to target.
     */
    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.tvTitleMid = null;
        target.rlService = null;
        target.rlAbout = null;
        target.tvExitLogin = null;
    }
}
