/*
 * Looks up the three views that AboutActivity binds by id and stores each, cast, in its field;
 * unbind clears them again. A view missing from the layout makes findRequiredView fail instead of
 * leaving a field null.
 */
package com.bravero.china_r.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravero.china_r.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'tvTitleMid'");
    target.tvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'tvTitleMid'");
    view = finder.findRequiredView(source, R.id.iv_service_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.iv_service_code, "field 'mTvCode'");
  }

  /**
   * Nulls the fields so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitleMid = null;
    target.mTvCode = null;
  }
}
