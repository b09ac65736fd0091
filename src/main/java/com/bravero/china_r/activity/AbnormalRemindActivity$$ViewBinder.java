/*
 * Connects AbnormalRemindActivity's annotated fields to views found in the given source, and sends
 * clicks on the back view and the search icon to the activity's onViewClicked. bind must run
 * before the activity uses these fields, and unbind clears them so the activity no longer holds
 * the views.
 */
package com.bravero.china_r.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

public class AbnormalRemindActivity$$ViewBinder<T extends com.bravero.china_r.activity.AbnormalRemindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so every id bound here must exist in the activity's layout; castView then casts the view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The debouncing listener drops a click that arrives right after another one was handled, so a
    // double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'tvTitleMid'");
    target.tvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'tvTitleMid'");
    view = finder.findRequiredView(source, R.id.iv_title_search, "field 'ivTitleSearch' and method 'onViewClicked'");
    target.ivTitleSearch = finder.castView(view, R.id.iv_title_search, "field 'ivTitleSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rg_main, "field 'rgMain'");
    target.rgMain = finder.castView(view, R.id.rg_main, "field 'rgMain'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitleMid = null;
    target.ivTitleSearch = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rgMain = null;
  }
}
