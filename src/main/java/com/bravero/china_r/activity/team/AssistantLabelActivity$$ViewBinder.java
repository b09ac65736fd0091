/*
 * Binds the assistant-label screen's eleven layout views to AssistantLabelActivity's fields, and
 * releases them in unbind. Each view is found by id in source, cast to its field's type and stored
 * on target. Three of them also get a click listener that passes the clicked view to
 * target.onViewClicked, which tells them apart by id: the back view, the right-hand title text and
 * the refresh button. The fields stay null until bind has run.
 */
package com.bravero.china_r.activity.team;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

public class AssistantLabelActivity$$ViewBinder<T extends com.bravero.china_r.activity.team.AssistantLabelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing iv_left is reported
    // against both when findRequiredView throws.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // Debounced, so a quick double tap on back yields one onViewClicked call rather than two; the
    // same holds for the two other listeners below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'tvTitleMid'");
    target.tvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'tvTitleMid'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to the ListView and SpringView field types; a layout whose views at these ids have
    // other types fails here.
    view = finder.findRequiredView(source, R.id.lv_assistantalable, "field 'lvAssistantalable'");
    target.lvAssistantalable = finder.castView(view, R.id.lv_assistantalable, "field 'lvAssistantalable'");
    view = finder.findRequiredView(source, R.id.springview_assistantalable, "field 'springviewAssistantalable'");
    target.springviewAssistantalable = finder.castView(view, R.id.springview_assistantalable, "field 'springviewAssistantalable'");
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.iv_title_search, "field 'ivTitleSearch'");
    target.ivTitleSearch = finder.castView(view, R.id.iv_title_search, "field 'ivTitleSearch'");
    view = finder.findRequiredView(source, R.id.rl_no_data_net, "field 'mRlNoData'");
    target.mRlNoData = finder.castView(view, R.id.rl_no_data_net, "field 'mRlNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_net, "field 'mTvNoNet'");
    target.mTvNoNet = finder.castView(view, R.id.tv_no_net, "field 'mTvNoNet'");
    // The refresh button is the third view routed into onViewClicked, where its id triggers a new
    // label request.
    view = finder.findRequiredView(source, R.id.tv_refresh_btn, "field 'mTvRefreshBtn' and method 'onViewClicked'");
    target.mTvRefreshBtn = finder.castView(view, R.id.tv_refresh_btn, "field 'mTvRefreshBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all eleven fields; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitleMid = null;
    target.tvTitleRight = null;
    target.lvAssistantalable = null;
    target.springviewAssistantalable = null;
    target.tvTitleLeft = null;
    target.ivTitleSearch = null;
    target.mRlNoData = null;
    target.mTvNoData = null;
    target.mTvNoNet = null;
    target.mTvRefreshBtn = null;
  }
}
