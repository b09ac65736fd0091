/*
 * Binds each view field of DoctorListAdapter.ViewHolder to the row view with the matching id and
 * clears the fields on unbind. ButterKnife finds this class by its name when the holder's
 * constructor calls ButterKnife.bind.
 */
package com.bravero.china_r.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.view.init.ImageViewPlus;

public class DoctorListAdapter$ViewHolder$$ViewBinder<T extends DoctorListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the row layout lacks the id, and
    // castView fails the same way if the view's type differs from the field's.
    view = finder.findRequiredView(source, R.id.iv_team_header, "field 'mIvHeader'");
    target.mIvHeader = finder.castView(view, R.id.iv_team_header, "field 'mIvHeader'");
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_item_name, "field 'mTvName'");
    // The year and month number views are separate from their unit labels mTvYear and mTvMonth,
    // which are bound last.
    view = finder.findRequiredView(source, R.id.tv_item_job_year, "field 'mTvJobYear'");
    target.mTvJobYear = finder.castView(view, R.id.tv_item_job_year, "field 'mTvJobYear'");
    view = finder.findRequiredView(source, R.id.tv_item_job_month, "field 'mTvItemJobMonth'");
    target.mTvItemJobMonth = finder.castView(view, R.id.tv_item_job_month, "field 'mTvItemJobMonth'");
    view = finder.findRequiredView(source, R.id.tv_item_huanzhe_num, "field 'mTvHuanzheNum'");
    target.mTvHuanzheNum = finder.castView(view, R.id.tv_item_huanzhe_num, "field 'mTvHuanzheNum'");
    view = finder.findRequiredView(source, R.id.rl_item_layout, "field 'rlItemLayout'");
    target.rlItemLayout = finder.castView(view, R.id.rl_item_layout, "field 'rlItemLayout'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, R.id.tv_year, "field 'mTvYear'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all eight fields set in bind, so the holder drops its references to the row's views.
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvJobYear = null;
    target.mTvItemJobMonth = null;
    target.mTvHuanzheNum = null;
    target.rlItemLayout = null;
    target.mTvYear = null;
    target.mTvMonth = null;
  }
}
