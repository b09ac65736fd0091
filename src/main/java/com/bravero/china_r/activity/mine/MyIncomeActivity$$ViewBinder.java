/*
 * Connects the income screen's layout views to the activity's fields and click handler, and
 * releases them again. bind looks up each view by ID in the given source, casts it to its field's
 * type and stores it on the target. Three of those views also get click listeners that all call
 * the target's single onViewClicked. unbind clears every field that bind set.
 */
package com.bravero.china_r.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

/**
 * Binder for the income screen: bind must run before any bound field is read, and unbind nulls
 * those same eleven fields.
 */
public class MyIncomeActivity$$ViewBinder<T extends MyIncomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the ID is not in the inflated layout, so a
    // renamed or removed view breaks binding at startup rather than later.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = finder.castView(view, R.id.tv_title_right, "field 'mTvRight'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on the withdraw button
    // opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_left is cast to the RelativeLayout type of mRlLeft; if the layout holds another view type
    // here, castView fails instead of assigning.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mRlLeft' and method 'onViewClicked'");
    target.mRlLeft = finder.castView(view, R.id.iv_left, "field 'mRlLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only and get no click listener.
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'mTvTitleMid'");
    target.mTvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'mTvTitleMid'");
    view = finder.findRequiredView(source, R.id.tv_income_notmentioned_money, "field 'mTvNotmentionedMoney'");
    target.mTvNotmentionedMoney = finder.castView(view, R.id.tv_income_notmentioned_money, "field 'mTvNotmentionedMoney'");
    view = finder.findRequiredView(source, R.id.tv_income_withdraw_money, "field 'mTvWithdrawMoney'");
    target.mTvWithdrawMoney = finder.castView(view, R.id.tv_income_withdraw_money, "field 'mTvWithdrawMoney'");
    view = finder.findRequiredView(source, R.id.tv_income_total_money, "field 'mTvTotalMoney'");
    target.mTvTotalMoney = finder.castView(view, R.id.tv_income_total_money, "field 'mTvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_income_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_income_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.lv_income_list, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.lv_income_list, "field 'mLvList'");
    view = finder.findRequiredView(source, R.id.springview_income, "field 'mSpringView'");
    target.mSpringView = finder.castView(view, R.id.springview_income, "field 'mSpringView'");
    view = finder.findRequiredView(source, R.id.ll_income_layout, "field 'mLlMain'");
    target.mLlMain = finder.castView(view, R.id.ll_income_layout, "field 'mLlMain'");
    // The month picker icon is the third clickable view; all three listeners route to
    // onViewClicked, which tells them apart by view ID.
    view = finder.findRequiredView(source, R.id.iv_income_time, "field 'mIvTime' and method 'onViewClicked'");
    target.mIvTime = finder.castView(view, R.id.iv_income_time, "field 'mIvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTvRight = null;
    target.mRlLeft = null;
    target.mTvTitleMid = null;
    target.mTvNotmentionedMoney = null;
    target.mTvWithdrawMoney = null;
    target.mTvTotalMoney = null;
    target.mTvTime = null;
    target.mLvList = null;
    target.mSpringView = null;
    target.mLlMain = null;
    target.mIvTime = null;
  }
}
