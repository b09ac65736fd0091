/*
 * Binds AddAdviceActivity's title views, progress bar and web view from the given source, and
 * sends clicks on the back view and the right-hand title text to onViewClicked, which tells them
 * apart by view id. unbind clears the same five fields.
 */
package com.bravero.china_r.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

public class AddAdviceActivity$$ViewBinder<T extends com.bravero.china_r.activity.AddAdviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its quoted description if the id is missing, so the
    // activity's layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'tvTitleMid'");
    target.tvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'tvTitleMid'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // Debouncing ignores a click that comes right after one that was just handled, so a quick
    // double tap cannot open two nested advice screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pro_web, "field 'proWeb'");
    target.proWeb = finder.castView(view, R.id.pro_web, "field 'proWeb'");
    view = finder.findRequiredView(source, R.id.web_comment, "field 'webComment'");
    target.webComment = finder.castView(view, R.id.web_comment, "field 'webComment'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitleMid = null;
    target.ivLeft = null;
    target.tvTitleRight = null;
    target.proWeb = null;
    target.webComment = null;
  }
}
