/*
 * Binds the fifteen view fields of a TeamAdater row holder to the views of an inflated item
 * layout, and clears them again, in the form that ButterKnife.ViewBinder expects. bind looks up
 * each view by resource id through the given Finder and casts it to the field's declared type.
 * unbind sets the same fields back to null. The holder's constructor calls ButterKnife.bind, which
 * uses this binder, so the fields handled here must match the @Bind annotations on
 * TeamAdater.ViewHolder one for one.
 */
package com.bravero.china_r.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.view.init.ImageViewPlus;

public class TeamAdater$ViewHolder$$ViewBinder<T extends TeamAdater.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails when the id is not found in source, and
   * castView converts the found View to the field's type. A layout that lacks any of these ids, or
   * holds a view of another class under one, therefore stops binding, and the quoted text names
   * the field in that failure. The target type is inferred at each castView call, which lets one
   * generic call serve the TextView, LinearLayout, RelativeLayout and ImageViewPlus fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_team_header, "field 'ivTeamHeader'");
    target.ivTeamHeader = finder.castView(view, R.id.iv_team_header, "field 'ivTeamHeader'");
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tv_item_name, "field 'tvItemName'");
    view = finder.findRequiredView(source, R.id.ll_team_name, "field 'llTeamName'");
    target.llTeamName = finder.castView(view, R.id.ll_team_name, "field 'llTeamName'");
    view = finder.findRequiredView(source, R.id.tv_item_job_year, "field 'tvItemJobYear'");
    target.tvItemJobYear = finder.castView(view, R.id.tv_item_job_year, "field 'tvItemJobYear'");
    view = finder.findRequiredView(source, R.id.tv_item_job_month, "field 'tvItemJobMonth'");
    target.tvItemJobMonth = finder.castView(view, R.id.tv_item_job_month, "field 'tvItemJobMonth'");
    view = finder.findRequiredView(source, R.id.ll_team_year, "field 'llTeamYear'");
    target.llTeamYear = finder.castView(view, R.id.ll_team_year, "field 'llTeamYear'");
    view = finder.findRequiredView(source, R.id.tv_item_huanzhe_num, "field 'tvItemHuanzheNum'");
    target.tvItemHuanzheNum = finder.castView(view, R.id.tv_item_huanzhe_num, "field 'tvItemHuanzheNum'");
    view = finder.findRequiredView(source, R.id.ll_team_huanzhe_num, "field 'llTeamHuanzheNum'");
    target.llTeamHuanzheNum = finder.castView(view, R.id.ll_team_huanzhe_num, "field 'llTeamHuanzheNum'");
    view = finder.findRequiredView(source, R.id.rl_item_layout, "field 'mRlLayout'");
    target.mRlLayout = finder.castView(view, R.id.rl_item_layout, "field 'mRlLayout'");
    view = finder.findRequiredView(source, R.id.tv_quanxian, "field 'mTvQuanXian'");
    target.mTvQuanXian = finder.castView(view, R.id.tv_quanxian, "field 'mTvQuanXian'");
    view = finder.findRequiredView(source, R.id.tv_bianji, "field 'mTvEdite'");
    target.mTvEdite = finder.castView(view, R.id.tv_bianji, "field 'mTvEdite'");
    view = finder.findRequiredView(source, R.id.tv_team_delete, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, R.id.tv_team_delete, "field 'mTvDelete'");
    view = finder.findRequiredView(source, R.id.tv_disabled, "field 'mTvDisabled'");
    target.mTvDisabled = finder.castView(view, R.id.tv_disabled, "field 'mTvDisabled'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, R.id.tv_year, "field 'mTvYear'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
  }

  /**
   * Drops the holder's reference to every view set in bind, so the holder no longer keeps the
   * row's views reachable. After this call the fields are null and must not be used until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.ivTeamHeader = null;
    target.tvItemName = null;
    target.llTeamName = null;
    target.tvItemJobYear = null;
    target.tvItemJobMonth = null;
    target.llTeamYear = null;
    target.tvItemHuanzheNum = null;
    target.llTeamHuanzheNum = null;
    target.mRlLayout = null;
    target.mTvQuanXian = null;
    target.mTvEdite = null;
    target.mTvDelete = null;
    target.mTvDisabled = null;
    target.mTvYear = null;
    target.mTvMonth = null;
  }
}
