/*
 * Wires PatientLabelListActivity's layout to its fields and its click handler. bind looks up each
 * view by id in the source, casts it into the matching field of the target, and attaches click
 * listeners that all forward to the one onViewClicked method, which tells the views apart by id.
 * unbind later clears the view fields so the target no longer holds them. bind has to run before
 * any code reads those fields.
 */
package com.bravero.china_r.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * T is bounded to the activity so the binder can write the activity's package-private view fields
 * directly.
 */
public class PatientLabelListActivity$$ViewBinder<T extends PatientLabelListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a renamed or removed view breaks at bind time instead of leaving a null field for later.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing wrapper drops a click that comes right after another, so a quick double
        // tap reaches onViewClicked once.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'tvTitleMid'");
    target.tvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'tvTitleMid'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_label, "field 'lvLabel'");
    target.lvLabel = finder.castView(view, R.id.lv_label, "field 'lvLabel'");
    view = finder.findRequiredView(source, R.id.spr_label, "field 'sprLabel'");
    target.sprLabel = finder.castView(view, R.id.spr_label, "field 'sprLabel'");
    view = finder.findRequiredView(source, R.id.bt_add_patient, "field 'bt_add_patient'");
    target.bt_add_patient = finder.castView(view, R.id.bt_add_patient, "field 'bt_add_patient'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_net, "field 'tvNoNet'");
    target.tvNoNet = finder.castView(view, R.id.tv_no_net, "field 'tvNoNet'");
    view = finder.findRequiredView(source, R.id.rl_no_data_net, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data_net, "field 'rlNoData'");
    // The refresh button is looked up only to attach its listener and gets no field, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_refresh_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitleMid = null;
    target.tvTitleRight = null;
    target.lvLabel = null;
    target.sprLabel = null;
    target.bt_add_patient = null;
    target.tvNoData = null;
    target.tvNoNet = null;
    target.rlNoData = null;
  }
}
