/*
 * Binds MainContentActivity's bottom tab bar to its bottomBar field, failing if the layout lacks
 * that id, and clears the field again in unbind.
 */
package com.bravero.china_r.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.hjm.bottomtabbar.BottomTabBar;

public class MainContentActivity$$ViewBinder<T extends MainContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.bottomBar = finder.castView(view, R.id.bottom_bar, "field 'bottomBar'");
  }

  @Override public void unbind(T target) {
    target.bottomBar = null;
  }
}
