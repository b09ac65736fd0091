/*
 * Binds the seven views of an AssistantTeamAdapter row to the fields of its ViewHolder, and clears
 * them again. bind finds each view by id within source and casts it to the field's type; unbind
 * nulls each of those fields.
 */
package com.bravero.china_r.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.view.init.ImageViewPlus;

public class AssistantTeamAdapter$ViewHolder$$ViewBinder<T extends AssistantTeamAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, naming the field, when the row layout lacks that id, so the item layout
    // must contain all seven views.
    view = finder.findRequiredView(source, R.id.iv_team_header, "field 'mIvHeader'");
    target.mIvHeader = finder.castView(view, R.id.iv_team_header, "field 'mIvHeader'");
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_item_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_item_job_year, "field 'mTvItemYear'");
    target.mTvItemYear = finder.castView(view, R.id.tv_item_job_year, "field 'mTvItemYear'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, R.id.tv_year, "field 'mTvYear'");
    view = finder.findRequiredView(source, R.id.tv_item_job_month, "field 'mTvItemMonth'");
    target.mTvItemMonth = finder.castView(view, R.id.tv_item_job_month, "field 'mTvItemMonth'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.tv_assistant_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_assistant_phone, "field 'mTvPhone'");
  }

  @Override
  public void unbind(T target) {
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvItemYear = null;
    target.mTvYear = null;
    target.mTvItemMonth = null;
    target.mTvMonth = null;
    target.mTvPhone = null;
  }
}
