/*
 * Finds each view the patient fragment needs in the inflated layout, casts it into the matching
 * fragment field, and sets debounced click listeners that all forward to the fragment's one
 * onViewClicked handler. bind must run once the layout exists and before the fragment reads any of
 * these fields. unbind clears exactly the fields bind assigned, so the fragment keeps no view
 * references after its view is destroyed. findRequiredView fails when an id is absent, so every id
 * used here must be present in the fragment's layout.
 */
package com.bravero.china_r.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;
import com.bravero.china_r.view.init.MySpringView;

public class PatientFragment$$ViewBinder<T extends PatientFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures target, not view, so
    // reassigning view later does not change which handler runs.
    View view;
    view = finder.findRequiredView(source, R.id.tv_patient_count, "field 'tvPatientCount'");
    target.tvPatientCount = finder.castView(view, R.id.tv_patient_count, "field 'tvPatientCount'");
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the missing view.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // DebouncingOnClickListener drops further clicks until the first one's reset runs on the main
    // thread, so a quick double tap opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_person, "field 'tvBindPerson'");
    target.tvBindPerson = finder.castView(view, R.id.tv_bind_person, "field 'tvBindPerson'");
    view = finder.findRequiredView(source, R.id.tv_unbind_person, "field 'tvUnbindPerson'");
    target.tvUnbindPerson = finder.castView(view, R.id.tv_unbind_person, "field 'tvUnbindPerson'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'ivError'");
    target.ivError = finder.castView(view, R.id.iv_error, "field 'ivError'");
    view = finder.findRequiredView(source, R.id.tv_data_error, "field 'tvDataError'");
    target.tvDataError = finder.castView(view, R.id.tv_data_error, "field 'tvDataError'");
    view = finder.findRequiredView(source, R.id.tv_test_error, "field 'tvTestError'");
    target.tvTestError = finder.castView(view, R.id.tv_test_error, "field 'tvTestError'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
    target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.lv_patient, "field 'lvPatient'");
    target.lvPatient = finder.castView(view, R.id.lv_patient, "field 'lvPatient'");
    view = finder.findRequiredView(source, R.id.srv_view, "field 'springView'");
    target.springView = finder.castView(view, R.id.srv_view, "field 'springView'");
    // The same view is both stored and made clickable; taps reach onViewClicked under the ll_main
    // case.
    view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain' and method 'onViewClicked'");
    target.llMain = finder.castView(view, R.id.ll_main, "field 'llMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_net, "field 'tvNoNet'");
    target.tvNoNet = finder.castView(view, R.id.tv_no_net, "field 'tvNoNet'");
    view = finder.findRequiredView(source, R.id.rl_no_data_net, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data_net, "field 'rlNoData'");
    // The retry button is kept as a field because the fragment shows and hides it when a load
    // fails or returns nothing.
    view = finder.findRequiredView(source, R.id.tv_refresh_btn, "field 'tvRefre' and method 'onViewClicked'");
    target.tvRefre = finder.castView(view, R.id.tv_refresh_btn, "field 'tvRefre'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'tvTitleMid'");
    target.tvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'tvTitleMid'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = finder.castView(view, R.id.tv_title_right, "field 'tvRightTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_bind and rl_unbind get only a listener and no fragment field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_bind, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_unbind, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners stay set on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvPatientCount = null;
    target.ivSearch = null;
    target.tvBindPerson = null;
    target.tvUnbindPerson = null;
    target.ivError = null;
    target.tvDataError = null;
    target.tvTestError = null;
    target.tvQuestion = null;
    target.lvPatient = null;
    target.springView = null;
    target.llMain = null;
    target.tvNoData = null;
    target.tvNoNet = null;
    target.rlNoData = null;
    target.tvRefre = null;
    target.tvTitleMid = null;
    target.tvRightTitle = null;
  }
}
