/*
 * Connects SearchListActivity's fields to its layout through ButterKnife. bind finds each of nine
 * required views by id, casts it to the field's type and assigns it, and unbind nulls the same
 * nine fields. The back control iv_left and the refresh text tv_refresh_btn each get a debounced
 * listener. Both listeners call the single onViewClicked with the clicked view, so the activity
 * tells them apart by view id.
 */
package com.bravero.china_r.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;
import com.liaoinstan.springview.widget.SpringView;

public class SearchListActivity$$ViewBinder<T extends com.bravero.china_r.activity.SearchListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // iv_left is cast to RelativeLayout, so the layout must declare that id as a
        // RelativeLayout or castView throws.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = (RelativeLayout) finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view p0 lets the one shared handler switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'tvTitleMid'");
        target.tvTitleMid = (TextView) finder.castView(view, R.id.tv_title_mid, "field 'tvTitleMid'");
        view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
        target.llMain = (LinearLayout) finder.castView(view, R.id.ll_main, "field 'llMain'");
        view = finder.findRequiredView(source, R.id.lv_patient, "field 'lvPatient'");
        target.lvPatient = (ListView) finder.castView(view, R.id.lv_patient, "field 'lvPatient'");
        view = finder.findRequiredView(source, R.id.srv_view, "field 'srvView'");
        // The SpringView that the activity uses for pull-down refresh and pull-up load-more.
        target.srvView = (SpringView) finder.castView(view, R.id.srv_view, "field 'srvView'");
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
        target.tvNoData = (TextView) finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
        view = finder.findRequiredView(source, R.id.tv_no_net, "field 'tvNoNet'");
        target.tvNoNet = (TextView) finder.castView(view, R.id.tv_no_net, "field 'tvNoNet'");
        // rlNoData is the empty-state panel that the activity shows together with either tvNoData
        // or tvNoNet.
        view = finder.findRequiredView(source, R.id.rl_no_data_net, "field 'rlNoData'");
        target.rlNoData = (RelativeLayout) finder.castView(view, R.id.rl_no_data_net, "field 'rlNoData'");
        view = finder.findRequiredView(source, R.id.tv_refresh_btn, "field 'tvRefre' and method 'onViewClicked'");
        target.tvRefre = (TextView) finder.castView(view, R.id.tv_refresh_btn, "field 'tvRefre'");
        // This listener calls the same onViewClicked as the back control, so both paths go through
        // that method's id switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // All nine fields are cleared, matching the nine assigned in bind.
        target.ivLeft = null;
        target.tvTitleMid = null;
        target.llMain = null;
        target.lvPatient = null;
        target.srvView = null;
        target.tvNoData = null;
        target.tvNoNet = null;
        target.rlNoData = null;
        target.tvRefre = null;
    }
}
