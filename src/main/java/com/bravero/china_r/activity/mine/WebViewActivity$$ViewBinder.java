/*
 * Wires WebViewActivity's four view fields to the views found by id in the given source. bind
 * looks up each id as a required view, casts it to the field's type and stores it on the target.
 * unbind sets the same four fields back to null so the activity no longer holds the views.
 */
package com.bravero.china_r.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bravero.china_r.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when this id is missing from the
    // source.
    view = finder.findRequiredView(source, R.id.web_activity, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_activity, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'tvTitleMid'");
    target.tvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'tvTitleMid'");
    view = finder.findRequiredView(source, R.id.progress_help, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_help, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mRlBack'");
    target.mRlBack = finder.castView(view, R.id.iv_left, "field 'mRlBack'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.tvTitleMid = null;
    target.progressBar = null;
    target.mRlBack = null;
  }
}
