/*
 * Connects AddPatientLabelActivity's four view fields to views found in source by id, and sends
 * clicks on iv_left and btn_add_sure to onViewClicked through debouncing listeners; unbind clears
 * the same four fields. Every lookup is required, so a layout lacking one of these ids makes bind
 * fail with an error quoting the description string.
 */
package com.bravero.china_r.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

public class AddPatientLabelActivity$$ViewBinder<T extends AddPatientLabelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'tvTitleMid'");
    target.tvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'tvTitleMid'");
    view = finder.findRequiredView(source, R.id.et_label_text, "field 'etLabelText'");
    target.etLabelText = finder.castView(view, R.id.et_label_text, "field 'etLabelText'");
    view = finder.findRequiredView(source, R.id.btn_add_sure, "field 'btnAddSure' and method 'onViewClicked'");
    target.btnAddSure = finder.castView(view, R.id.btn_add_sure, "field 'btnAddSure'");
    // The add button shares onViewClicked with the back arrow; the target tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the views; the click listeners set in bind stay
    // attached to them.
    target.ivLeft = null;
    target.tvTitleMid = null;
    target.etLabelText = null;
    target.btnAddSure = null;
  }
}
