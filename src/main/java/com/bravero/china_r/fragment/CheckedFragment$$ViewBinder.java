/*
 * Connects CheckedFragment to its inflated layout. bind looks up six views by id in the source,
 * casts each to its field type and stores it on the fragment, and wires the refresh text's click
 * to onViewClicked. unbind later clears those same six fields.
 */
package com.bravero.china_r.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;
import com.liaoinstan.springview.widget.SpringView;

public class CheckedFragment$$ViewBinder<T extends com.bravero.china_r.fragment.CheckedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout missing one of these ids fails binding with an
        // error whose text names the field, rather than leaving that field null.
        view = (View) finder.findRequiredView(source, R.id.lv_checked_list, "field 'lvCheckedList'");
        target.lvCheckedList = (ListView) finder.castView(view, R.id.lv_checked_list, "field 'lvCheckedList'");
        view = (View) finder.findRequiredView(source, R.id.springview_checked, "field 'springviewChecked'");
        target.springviewChecked = (SpringView) finder.castView(view, R.id.springview_checked, "field 'springviewChecked'");
        view = (View) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
        target.tvNoData = (TextView) finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
        view = (View) finder.findRequiredView(source, R.id.tv_no_net, "field 'tvNoNet'");
        target.tvNoNet = (TextView) finder.castView(view, R.id.tv_no_net, "field 'tvNoNet'");
        view = (View) finder.findRequiredView(source, R.id.rl_no_data_net, "field 'rlNoData'");
        target.rlNoData = (RelativeLayout) finder.castView(view, R.id.rl_no_data_net, "field 'rlNoData'");
        view = (View) finder.findRequiredView(source, R.id.tv_refresh_btn, "field 'tvRefre' and method 'onViewClicked'");
        target.tvRefre = (TextView) finder.castView(view, R.id.tv_refresh_btn, "field 'tvRefre'");
        // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap triggers only one reload attempt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the fragment drop its view references once its view is
        // destroyed.
        target.lvCheckedList = null;
        target.springviewChecked = null;
        target.tvNoData = null;
        target.tvNoNet = null;
        target.rlNoData = null;
        target.tvRefre = null;
    }
}
