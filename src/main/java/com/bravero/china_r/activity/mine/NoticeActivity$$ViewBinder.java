/*
 * Wires the notice screen's views into the target's fields by id, and sends clicks on the back
 * control and the refresh button to the target's onViewClicked; unbind clears the same nine
 * fields.
 */
package com.bravero.china_r.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

public class NoticeActivity$$ViewBinder<T extends com.bravero.china_r.activity.mine.NoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails at bind time if the id is absent from the source, naming
    // the field in its message; castView then casts to the field's declared type, so iv_left must
    // be a RelativeLayout here.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mRlLeft' and method 'onViewClicked'");
    target.mRlLeft = finder.castView(view, R.id.iv_left, "field 'mRlLeft'");
    // The debouncing listener drops further clicks until the main thread has run once after the
    // first, so a fast double tap on back or refresh reaches onViewClicked only once.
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
    view = finder.findRequiredView(source, R.id.lv_notice_list, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.lv_notice_list, "field 'mLvList'");
    view = finder.findRequiredView(source, R.id.springview_notice, "field 'mSpringView'");
    target.mSpringView = finder.castView(view, R.id.springview_notice, "field 'mSpringView'");
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'llNotice'");
    target.llNotice = finder.castView(view, R.id.ll_notice, "field 'llNotice'");
    view = finder.findRequiredView(source, R.id.rl_no_data_net, "field 'mRlNoData'");
    target.mRlNoData = finder.castView(view, R.id.rl_no_data_net, "field 'mRlNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_net, "field 'mTvNoNet'");
    target.mTvNoNet = finder.castView(view, R.id.tv_no_net, "field 'mTvNoNet'");
    view = finder.findRequiredView(source, R.id.tv_refresh_btn, "field 'mTvRefreshBtn' and method 'onViewClicked'");
    target.mTvRefreshBtn = finder.castView(view, R.id.tv_refresh_btn, "field 'mTvRefreshBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every bound field so the target no longer holds its views; the listeners set in bind
   * stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mRlLeft = null;
    target.mTvTitleMid = null;
    target.mLvList = null;
    target.mSpringView = null;
    target.llNotice = null;
    target.mRlNoData = null;
    target.mTvNoData = null;
    target.mTvNoNet = null;
    target.mTvRefreshBtn = null;
  }
}
