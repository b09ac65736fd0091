/*
 * Connects KidneyFragment's twelve bound view fields to the views with matching ids in its layout,
 * and clears them again. bind looks up each id in source through the ButterKnife finder and casts
 * the view to the field's type. unbind sets the same twelve fields to null, and KidneyFragment's
 * presenter callbacks check srvView for null to tell that the view is gone.
 */
package com.bravero.china_r.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.view.init.MySpringView;

public class KidneyFragment$$ViewBinder<T extends KidneyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when source lacks the id, so the
    // layout must contain all twelve ids. castView converts the view to the declared type of the
    // field it is assigned to.
    View view;
    view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llMain = finder.castView(view, R.id.ll_main, "field 'llMain'");
    view = finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
    target.llData = finder.castView(view, R.id.ll_data, "field 'llData'");
    view = finder.findRequiredView(source, R.id.ll_test, "field 'llTest'");
    target.llTest = finder.castView(view, R.id.ll_test, "field 'llTest'");
    view = finder.findRequiredView(source, R.id.tv_data_error, "field 'tvDataError'");
    target.tvDataError = finder.castView(view, R.id.tv_data_error, "field 'tvDataError'");
    view = finder.findRequiredView(source, R.id.tv_test_error, "field 'tvTestError'");
    target.tvTestError = finder.castView(view, R.id.tv_test_error, "field 'tvTestError'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
    target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.lv_patient, "field 'lvPatient'");
    target.lvPatient = finder.castView(view, R.id.lv_patient, "field 'lvPatient'");
    view = finder.findRequiredView(source, R.id.srv_view, "field 'srvView'");
    target.srvView = finder.castView(view, R.id.srv_view, "field 'srvView'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_net, "field 'tvNoNet'");
    target.tvNoNet = finder.castView(view, R.id.tv_no_net, "field 'tvNoNet'");
    // These last two fields take ids whose names differ from the field names: rlNoData is
    // rl_no_data_net and tvRefre is tv_refresh_btn.
    view = finder.findRequiredView(source, R.id.rl_no_data_net, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data_net, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.tv_refresh_btn, "field 'tvRefre'");
    target.tvRefre = finder.castView(view, R.id.tv_refresh_btn, "field 'tvRefre'");
  }

  /**
   * Clears exactly the fields bind set. A field added to bind but not cleared here would keep its
   * old view after the fragment's view is destroyed.
   */
  @Override
  public void unbind(T target) {
    target.llMain = null;
    target.llData = null;
    target.llTest = null;
    target.tvDataError = null;
    target.tvTestError = null;
    target.tvQuestion = null;
    target.lvPatient = null;
    target.srvView = null;
    target.tvNoData = null;
    target.tvNoNet = null;
    target.rlNoData = null;
    target.tvRefre = null;
  }
}
