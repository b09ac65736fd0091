/*
 * Binds the fragment's view fields to the views in its layout and wires the refresh button, with
 * bind filling the fields from the layout and unbind clearing them. Each field is looked up by its
 * id in source and cast to the field's declared type.
 */
package com.bravero.china_r.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

public class NoCheckFragment$$ViewBinder<T extends NoCheckFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent, so every one of
    // these views must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.lv_nocheck_list, "field 'lvNocheckList'");
    target.lvNocheckList = finder.castView(view, R.id.lv_nocheck_list, "field 'lvNocheckList'");
    view = finder.findRequiredView(source, R.id.springview_nocheck, "field 'springviewNocheck'");
    target.springviewNocheck = finder.castView(view, R.id.springview_nocheck, "field 'springviewNocheck'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_net, "field 'tvNoNet'");
    target.tvNoNet = finder.castView(view, R.id.tv_no_net, "field 'tvNoNet'");
    view = finder.findRequiredView(source, R.id.rl_no_data_net, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data_net, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.tv_refresh_btn, "field 'tvRefre' and method 'onViewClicked'");
    target.tvRefre = finder.castView(view, R.id.tv_refresh_btn, "field 'tvRefre'");
    // The debouncing listener filters rapid repeat taps, so a burst of clicks on the refresh
    // button triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Dropping the view references lets the destroyed view hierarchy be collected while the
    // fragment itself lives on.
    target.lvNocheckList = null;
    target.springviewNocheck = null;
    target.tvNoData = null;
    target.tvNoNet = null;
    target.rlNoData = null;
    target.tvRefre = null;
  }
}
