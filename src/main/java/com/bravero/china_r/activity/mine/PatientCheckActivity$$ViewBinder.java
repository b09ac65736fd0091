/*
 * Binds the patient-audit screen's ten views into the target's fields by id, and routes clicks on
 * the back control and the two tab rows to the target's onViewClicked through debouncing
 * listeners; unbind nulls the same fields.
 */
package com.bravero.china_r.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

public class PatientCheckActivity$$ViewBinder<T extends com.bravero.china_r.activity.mine.PatientCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if an id is missing, and castView casts to the field
    // type, so iv_left must be a RelativeLayout in this layout.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    // The debouncing listener ignores a click that lands before the main thread has run once after
    // the previous click, so a double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'mTvTitleMid'");
    target.mTvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'mTvTitleMid'");
    view = finder.findRequiredView(source, R.id.tv_no_check, "field 'mTvNoCheck'");
    target.mTvNoCheck = finder.castView(view, R.id.tv_no_check, "field 'mTvNoCheck'");
    view = finder.findRequiredView(source, R.id.tv_checked, "field 'mTvChecked'");
    target.mTvChecked = finder.castView(view, R.id.tv_checked, "field 'mTvChecked'");
    view = finder.findRequiredView(source, R.id.tv_patient_check_left, "field 'mTvPatientCheckLeft'");
    target.mTvPatientCheckLeft = finder.castView(view, R.id.tv_patient_check_left, "field 'mTvPatientCheckLeft'");
    view = finder.findRequiredView(source, R.id.tv_patient_check_right, "field 'mTvPatientCheckRight'");
    target.mTvPatientCheckRight = finder.castView(view, R.id.tv_patient_check_right, "field 'mTvPatientCheckRight'");
    // The two tab rows are the only views besides back that take clicks; their labels and counts
    // are bound as plain fields without listeners.
    view = finder.findRequiredView(source, R.id.ll_no_check, "field 'mLlNoCheck' and method 'onViewClicked'");
    target.mLlNoCheck = finder.castView(view, R.id.ll_no_check, "field 'mLlNoCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_checked, "field 'mLlChecked' and method 'onViewClicked'");
    target.mLlChecked = finder.castView(view, R.id.ll_checked, "field 'mLlChecked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_check_num, "field 'mTvNoCheckNum'");
    target.mTvNoCheckNum = finder.castView(view, R.id.tv_no_check_num, "field 'mTvNoCheckNum'");
    // The checked-count field is named mTvCheckNum while its id is tv_checked_num, and the target
    // must keep that field name for this assignment to compile.
    view = finder.findRequiredView(source, R.id.tv_checked_num, "field 'mTvCheckNum'");
    target.mTvCheckNum = finder.castView(view, R.id.tv_checked_num, "field 'mTvCheckNum'");
  }

  /**
   * Clears all ten fields so the target drops its view references; the click listeners stay
   * attached to the views.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitleMid = null;
    target.mTvNoCheck = null;
    target.mTvChecked = null;
    target.mTvPatientCheckLeft = null;
    target.mTvPatientCheckRight = null;
    target.mLlNoCheck = null;
    target.mLlChecked = null;
    target.mTvNoCheckNum = null;
    target.mTvCheckNum = null;
  }
}
