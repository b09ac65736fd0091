/*
 * Looks up the five views of a PatientInfoActivity by resource id, stores them in the activity's
 * fields, and routes clicks on the back area and the right title text to its onViewClicked. bind
 * has to run before the activity reads those fields, and unbind nulls the same five fields
 * afterwards.
 */
package com.bravero.china_r.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

public class PatientInfoActivity$$ViewBinder<T extends PatientInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting this description, if the layout lacks the id, so every id
    // bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The debouncing listener drops a tap that comes right after one it has just handled, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'tvTitleMid'");
    target.tvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'tvTitleMid'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.web_comment, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_comment, "field 'webView'");
    view = finder.findRequiredView(source, R.id.pro_web, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pro_web, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitleMid = null;
    target.tvTitleRight = null;
    target.webView = null;
    target.progressBar = null;
  }
}
