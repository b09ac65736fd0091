/*
 * Connects each view field of ChooseAssistantAdapter.ViewHolder to the view with the matching id
 * in a row, and clears those fields again on unbind. ButterKnife finds this class by its name when
 * the holder's constructor calls ButterKnife.bind, so bind runs once for each inflated row.
 */
package com.bravero.china_r.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.view.init.ImageViewPlus;

/**
 * The type parameter lets this binder fill any subclass of the holder, since it touches only the
 * listed fields.
 */
public class ChooseAssistantAdapter$ViewHolder$$ViewBinder<T extends ChooseAssistantAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each field takes the view found just before
    // it.
    View view;
    // findRequiredView fails with an error naming the field in the quoted text if the row layout
    // has no view with this id, so renaming an id in the layout breaks binding here.
    view = finder.findRequiredView(source, R.id.box_doctor_more, "field 'boxDoctorMore'");
    // castView casts to the field's declared type, here CheckBox, and reports the same field text
    // if the view is of another type.
    target.boxDoctorMore = finder.castView(view, R.id.box_doctor_more, "field 'boxDoctorMore'");
    view = finder.findRequiredView(source, R.id.iv_team_header, "field 'ivTeamHeader'");
    target.ivTeamHeader = finder.castView(view, R.id.iv_team_header, "field 'ivTeamHeader'");
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tv_item_name, "field 'tvItemName'");
    view = finder.findRequiredView(source, R.id.ll_team_name, "field 'llTeamName'");
    target.llTeamName = finder.castView(view, R.id.ll_team_name, "field 'llTeamName'");
    view = finder.findRequiredView(source, R.id.tv_item_huanzhe_Num, "field 'tvItemHuanzheNum'");
    target.tvItemHuanzheNum = finder.castView(view, R.id.tv_item_huanzhe_Num, "field 'tvItemHuanzheNum'");
    view = finder.findRequiredView(source, R.id.ll_team_year, "field 'llTeamYear'");
    target.llTeamYear = finder.castView(view, R.id.ll_team_year, "field 'llTeamYear'");
    view = finder.findRequiredView(source, R.id.tv_item_time, "field 'tvItemTime'");
    target.tvItemTime = finder.castView(view, R.id.tv_item_time, "field 'tvItemTime'");
    view = finder.findRequiredView(source, R.id.ll_team_huanzhe_num, "field 'llTeamHuanzheNum'");
    target.llTeamHuanzheNum = finder.castView(view, R.id.ll_team_huanzhe_num, "field 'llTeamHuanzheNum'");
    view = finder.findRequiredView(source, R.id.rl_item_layout, "field 'rlItemLayout'");
    target.rlItemLayout = finder.castView(view, R.id.rl_item_layout, "field 'rlItemLayout'");
    view = finder.findRequiredView(source, R.id.tv_item_job_month, "field 'mTvJobMonth'");
    target.mTvJobMonth = finder.castView(view, R.id.tv_item_job_month, "field 'mTvJobMonth'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, R.id.tv_year, "field 'mTvYear'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    // mRlLayout is the view whose click, set in the adapter, opens the assistant's detail screen.
    view = finder.findRequiredView(source, R.id.rl_choose_assistant, "field 'mRlLayout'");
    target.mRlLayout = finder.castView(view, R.id.rl_choose_assistant, "field 'mRlLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, in the same order, so the holder stops referring to the row's
    // views.
    target.boxDoctorMore = null;
    target.ivTeamHeader = null;
    target.tvItemName = null;
    target.llTeamName = null;
    target.tvItemHuanzheNum = null;
    target.llTeamYear = null;
    target.tvItemTime = null;
    target.llTeamHuanzheNum = null;
    target.rlItemLayout = null;
    target.mTvJobMonth = null;
    target.mTvYear = null;
    target.mTvMonth = null;
    target.mRlLayout = null;
  }
}
