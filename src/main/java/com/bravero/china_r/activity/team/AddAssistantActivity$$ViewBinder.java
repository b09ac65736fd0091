/*
 * Connects AddAssistantActivity to its layout. bind looks up each view by resource id in the given
 * source and stores seventeen of them in the activity's fields. It also attaches a debouncing
 * click listener to fourteen views, and each listener forwards to the activity's one onViewClicked
 * method, which then switches on the view id. unbind clears the same seventeen fields. bind must
 * run before the activity reads any of those fields.
 */
package com.bravero.china_r.activity.team;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

/**
 * T is bounded by AddAssistantActivity so the binder can assign the activity's package-visible
 * fields and call onViewClicked on it directly.
 */
public class AddAssistantActivity$$ViewBinder<T extends com.bravero.china_r.activity.team.AddAssistantActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures only target, not this variable,
    // so later reassignments do not change listeners that were already attached.
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // castView casts the found view to the declared field type. The quoted description appears in
    // the error if the view is of another class.
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // A debouncing listener drops a click that arrives while an earlier click from any debouncing
    // listener is still pending. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'tvTitleMid'");
    target.tvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'tvTitleMid'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.iv_go_right, "field 'ivGoRight'");
    target.ivGoRight = finder.castView(view, R.id.iv_go_right, "field 'ivGoRight'");
    view = finder.findRequiredView(source, R.id.tv_doctor_job_year, "field 'tvDoctorJobYear'");
    target.tvDoctorJobYear = finder.castView(view, R.id.tv_doctor_job_year, "field 'tvDoctorJobYear'");
    // The view with id tv_assistant_header is stored in the ImageViewPlus field ivAssistantHeader.
    // The cast only succeeds if the layout declares that view as ImageViewPlus or a subclass.
    view = finder.findRequiredView(source, R.id.tv_assistant_header, "field 'ivAssistantHeader'");
    target.ivAssistantHeader = finder.castView(view, R.id.tv_assistant_header, "field 'ivAssistantHeader'");
    view = finder.findRequiredView(source, R.id.et_assistant_name, "field 'mEtAssistantName'");
    target.mEtAssistantName = finder.castView(view, R.id.et_assistant_name, "field 'mEtAssistantName'");
    view = finder.findRequiredView(source, R.id.tv_assistant_gender, "field 'tvAssistantGender'");
    target.tvAssistantGender = finder.castView(view, R.id.tv_assistant_gender, "field 'tvAssistantGender'");
    view = finder.findRequiredView(source, R.id.tv_assistant_age, "field 'tvAssistantAge'");
    target.tvAssistantAge = finder.castView(view, R.id.tv_assistant_age, "field 'tvAssistantAge'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.et_assistant_address, "field 'mEtAssistantAddress'");
    target.mEtAssistantAddress = finder.castView(view, R.id.et_assistant_address, "field 'mEtAssistantAddress'");
    view = finder.findRequiredView(source, R.id.tv_assistant_hospital, "field 'tvAssistantHospital'");
    target.tvAssistantHospital = finder.castView(view, R.id.tv_assistant_hospital, "field 'tvAssistantHospital'");
    view = finder.findRequiredView(source, R.id.tv_assistant_label, "field 'tvAssistantLabel'");
    target.tvAssistantLabel = finder.castView(view, R.id.tv_assistant_label, "field 'tvAssistantLabel'");
    view = finder.findRequiredView(source, R.id.btn_add_assistant, "field 'btnAddAssistant' and method 'onViewClicked'");
    target.btnAddAssistant = finder.castView(view, R.id.btn_add_assistant, "field 'btnAddAssistant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_assistant_label, "field 'mRlLabel' and method 'onViewClicked'");
    target.mRlLabel = finder.castView(view, R.id.rl_assistant_label, "field 'mRlLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone EditText both fills a field and forwards its taps to onViewClicked, which opens
    // the phone screen.
    view = finder.findRequiredView(source, R.id.et_assistant_phone, "field 'mEtAssistantPhone' and method 'onViewClicked'");
    target.mEtAssistantPhone = finder.castView(view, R.id.et_assistant_phone, "field 'mEtAssistantPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_assistant_card, "field 'mEtAssistantCard'");
    target.mEtAssistantCard = finder.castView(view, R.id.et_assistant_card, "field 'mEtAssistantCard'");
    // From here on, views are looked up only to attach listeners and are not kept in fields, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_job_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_jobyear_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_assistant_phone_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_header_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_age, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_id_number, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_hospital, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, in the same order. The click listeners stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitleMid = null;
    target.tvDoctorName = null;
    target.ivGoRight = null;
    target.tvDoctorJobYear = null;
    target.ivAssistantHeader = null;
    target.mEtAssistantName = null;
    target.tvAssistantGender = null;
    target.tvAssistantAge = null;
    target.mTvArea = null;
    target.mEtAssistantAddress = null;
    target.tvAssistantHospital = null;
    target.tvAssistantLabel = null;
    target.btnAddAssistant = null;
    target.mRlLabel = null;
    target.mEtAssistantPhone = null;
    target.mEtAssistantCard = null;
  }
}
