/*
 * Connects AddPatientListActivity's nine view fields to views in source by id. Clicks from four
 * views (the back arrow, the right title text, the refresh button and bt_add_patient) go to the
 * target's onClick through debouncing listeners. unbind clears the nine fields again. Every lookup
 * is required, so a layout missing any of these ids makes bind fail with an error quoting the
 * description string.
 */
package com.bravero.china_r.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

public class AddPatientListActivity$$ViewBinder<T extends AddPatientListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'tvTitleMid'");
    target.tvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'tvTitleMid'");
    // The field is named tvRight while the id is tv_title_right; the description string uses the
    // field name, so an error points at the Java field.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_title_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_label, "field 'lvLabel'");
    target.lvLabel = finder.castView(view, R.id.lv_label, "field 'lvLabel'");
    view = finder.findRequiredView(source, R.id.spr_label, "field 'sprLabel'");
    target.sprLabel = finder.castView(view, R.id.spr_label, "field 'sprLabel'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_net, "field 'tvNoNet'");
    target.tvNoNet = finder.castView(view, R.id.tv_no_net, "field 'tvNoNet'");
    view = finder.findRequiredView(source, R.id.rl_no_data_net, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data_net, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.tv_refresh_btn, "field 'tvRefre' and method 'onClick'");
    target.tvRefre = finder.castView(view, R.id.tv_refresh_btn, "field 'tvRefre'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_add_patient is looked up only to attach the listener; it has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_add_patient, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears fields only; the listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitleMid = null;
    target.tvRight = null;
    target.lvLabel = null;
    target.sprLabel = null;
    target.tvNoData = null;
    target.tvNoNet = null;
    target.rlNoData = null;
    target.tvRefre = null;
  }
}
