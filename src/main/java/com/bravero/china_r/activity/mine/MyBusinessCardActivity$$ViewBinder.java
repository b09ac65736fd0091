/*
 * Connects the views of a MyBusinessCardActivity layout to that activity's ten fields and wires
 * the back view's clicks to onViewClicked. bind fetches each required view by id and casts it to
 * the declared field type. That field type is ImageViewPlus for the avatar and both QR fields, and
 * TextView or RelativeLayout for the rest. unbind clears exactly the fields that bind set.
 */
package com.bravero.china_r.activity.mine;

import android.view.View;

import com.bravero.china_r.R;

public class MyBusinessCardActivity$$ViewBinder<T extends com.bravero.china_r.activity.mine.MyBusinessCardActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the layout has no view with this id, and its
    // message names the field and method given here.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mRlLeft' and method 'onViewClicked'");
    target.mRlLeft = finder.castView(view, R.id.iv_left, "field 'mRlLeft'");
    // The debouncing listener drops a repeat click that arrives before the previous click is
    // handled.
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
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mIvHeader'");
    // castView takes its target type from the field being assigned. Here it yields an
    // ImageViewPlus, and a layout view of another type makes the bind fail.
    target.mIvHeader = finder.castView(view, R.id.iv_header, "field 'mIvHeader'");
    view = finder.findRequiredView(source, R.id.tv_mybusiness_name_zhicheng, "field 'mTvMybusinessNameZhicheng'");
    target.mTvMybusinessNameZhicheng = finder.castView(view, R.id.tv_mybusiness_name_zhicheng, "field 'mTvMybusinessNameZhicheng'");
    // iv_qr_cord and iv_qr_cord1 are two separate views, bound to two separate fields.
    view = finder.findRequiredView(source, R.id.iv_qr_cord, "field 'mTvQrCord'");
    target.mTvQrCord = finder.castView(view, R.id.iv_qr_cord, "field 'mTvQrCord'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tv_hospital_name'");
    target.tv_hospital_name = finder.castView(view, R.id.tv_hospital_name, "field 'tv_hospital_name'");
    view = finder.findRequiredView(source, R.id.iv_qr_cord1, "field 'mTvQrCord1'");
    target.mTvQrCord1 = finder.castView(view, R.id.iv_qr_cord1, "field 'mTvQrCord1'");
    view = finder.findRequiredView(source, R.id.tv_mybusiness_name, "field 'tv_mybusiness_name'");
    target.tv_mybusiness_name = finder.castView(view, R.id.tv_mybusiness_name, "field 'tv_mybusiness_name'");
    view = finder.findRequiredView(source, R.id.tv_mybusiness_zhicheng, "field 'tv_mybusiness_zhicheng'");
    target.tv_mybusiness_zhicheng = finder.castView(view, R.id.tv_mybusiness_zhicheng, "field 'tv_mybusiness_zhicheng'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name1, "field 'tv_hospital_name1'");
    target.tv_hospital_name1 = finder.castView(view, R.id.tv_hospital_name1, "field 'tv_hospital_name1'");
  }

  /**
   * Nulls all ten fields in the same order that bind assigned them.
   */
  @Override public void unbind(T target) {
    target.mRlLeft = null;
    target.mTvTitleMid = null;
    target.mIvHeader = null;
    target.mTvMybusinessNameZhicheng = null;
    target.mTvQrCord = null;
    target.tv_hospital_name = null;
    target.mTvQrCord1 = null;
    target.tv_mybusiness_name = null;
    target.tv_mybusiness_zhicheng = null;
    target.tv_hospital_name1 = null;
  }
}
