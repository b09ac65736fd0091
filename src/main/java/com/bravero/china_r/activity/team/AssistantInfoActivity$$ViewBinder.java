/*
 * Wires the assistant-info screen's layout views into the fields of AssistantInfoActivity, and
 * undoes that in unbind. bind looks up each view by id in source, casts it to the field's declared
 * type and stores it on target. The back view (iv_left) also gets a click listener that forwards
 * to target.onViewClicked. unbind clears the same fifteen fields, so the activity no longer holds
 * those views. bind has to run before any code touches the fields, since until then they are null.
 */
package com.bravero.china_r.activity.team;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

public class AssistantInfoActivity$$ViewBinder<T extends com.bravero.china_r.activity.team.AssistantInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and method in that error. A renamed or removed id therefore fails at bind
    // time rather than showing up later as a null field.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mRlLeft' and method 'onViewClicked'");
    // castView casts to the declared type of mRlLeft, a RelativeLayout, so the view with id
    // iv_left must be one. The id and description feed the error message if the cast fails.
    target.mRlLeft = finder.castView(view, R.id.iv_left, "field 'mRlLeft'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound the same way but get no listener; each pair of lines reuses
    // the local view variable.
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'mTvTitleLeft'");
    target.mTvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'mTvTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'mTvTitleMid'");
    target.mTvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'mTvTitleMid'");
    view = finder.findRequiredView(source, R.id.iv_team_header, "field 'mIvTeamHeader'");
    target.mIvTeamHeader = finder.castView(view, R.id.iv_team_header, "field 'mIvTeamHeader'");
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'mTvItemName'");
    target.mTvItemName = finder.castView(view, R.id.tv_item_name, "field 'mTvItemName'");
    view = finder.findRequiredView(source, R.id.ll_team_name, "field 'mLlTeamName'");
    target.mLlTeamName = finder.castView(view, R.id.ll_team_name, "field 'mLlTeamName'");
    view = finder.findRequiredView(source, R.id.tv_item_job, "field 'mTvJobName'");
    target.mTvJobName = finder.castView(view, R.id.tv_item_job, "field 'mTvJobName'");
    view = finder.findRequiredView(source, R.id.tv_item_time, "field 'mTvJobTime'");
    target.mTvJobTime = finder.castView(view, R.id.tv_item_time, "field 'mTvJobTime'");
    view = finder.findRequiredView(source, R.id.tv_info_gender, "field 'mTvInfoGender'");
    target.mTvInfoGender = finder.castView(view, R.id.tv_info_gender, "field 'mTvInfoGender'");
    view = finder.findRequiredView(source, R.id.tv_info_age, "field 'mTvInfoAge'");
    target.mTvInfoAge = finder.castView(view, R.id.tv_info_age, "field 'mTvInfoAge'");
    view = finder.findRequiredView(source, R.id.tv_info_card, "field 'mTvInfoCard'");
    target.mTvInfoCard = finder.castView(view, R.id.tv_info_card, "field 'mTvInfoCard'");
    view = finder.findRequiredView(source, R.id.tv_info_phone, "field 'mTvInfoPhone'");
    target.mTvInfoPhone = finder.castView(view, R.id.tv_info_phone, "field 'mTvInfoPhone'");
    view = finder.findRequiredView(source, R.id.tv_info_adress, "field 'mTvInfoAdress'");
    target.mTvInfoAdress = finder.castView(view, R.id.tv_info_adress, "field 'mTvInfoAdress'");
    view = finder.findRequiredView(source, R.id.tv_info_label, "field 'mTvInfoLabel'");
    target.mTvInfoLabel = finder.castView(view, R.id.tv_info_label, "field 'mTvInfoLabel'");
    view = finder.findRequiredView(source, R.id.tv_info_hospital, "field 'mTvInfoHospital'");
    target.mTvInfoHospital = finder.castView(view, R.id.tv_info_hospital, "field 'mTvInfoHospital'");
  }

  /**
   * Sets every field bound above back to null; the click listener stays attached to the iv_left
   * view itself.
   */
  @Override public void unbind(T target) {
    target.mRlLeft = null;
    target.mTvTitleLeft = null;
    target.mTvTitleMid = null;
    target.mIvTeamHeader = null;
    target.mTvItemName = null;
    target.mLlTeamName = null;
    target.mTvJobName = null;
    target.mTvJobTime = null;
    target.mTvInfoGender = null;
    target.mTvInfoAge = null;
    target.mTvInfoCard = null;
    target.mTvInfoPhone = null;
    target.mTvInfoAdress = null;
    target.mTvInfoLabel = null;
    target.mTvInfoHospital = null;
  }
}
