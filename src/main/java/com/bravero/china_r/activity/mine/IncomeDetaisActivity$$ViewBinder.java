/*
 * Connects the views of an IncomeDetaisActivity layout to that activity's fields. bind looks up
 * each required view in source by id, casts it to the field's type and stores it on the target.
 * The back view also gets a click listener that forwards to onViewClicked. unbind clears the same
 * six fields, so bind must run before any of them is read.
 */
package com.bravero.china_r.activity.mine;

import android.view.View;

import com.bravero.china_r.R;

public class IncomeDetaisActivity$$ViewBinder<T extends com.bravero.china_r.activity.mine.IncomeDetaisActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, and findRequiredView uses it in
    // the error it raises when no view with this id exists.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mRlLeft' and method 'onViewClicked'");
    target.mRlLeft = finder.castView(view, R.id.iv_left, "field 'mRlLeft'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'mTvTitleMid'");
    target.mTvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'mTvTitleMid'");
    view = finder.findRequiredView(source, R.id.tv_incomedetails_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_incomedetails_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.tv_incomedetais_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_incomedetais_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_incomedetais_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_incomedetais_number, "field 'mTvNumber'");
  }

  /**
   * Nulls every field that bind set, dropping the activity's references to the inflated views.
   */
  @Override public void unbind(T target) {
    target.mRlLeft = null;
    target.mTvTitleMid = null;
    target.mTvMoney = null;
    target.mTvState = null;
    target.mTvTime = null;
    target.mTvNumber = null;
  }
}
