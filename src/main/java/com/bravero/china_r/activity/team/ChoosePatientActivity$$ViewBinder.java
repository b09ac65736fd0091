/*
 * Copies ten views of the choose-patient screen into a ChoosePatientActivity. bind looks up each
 * view by id in source, casts it to its field's type and stores it. For the back area, the
 * title-right text, the confirm button and the refresh text it also installs a click listener that
 * forwards to the activity's single onViewClicked handler. unbind sets the same ten fields back to
 * null, and bind must run before any of them is read.
 */
package com.bravero.china_r.activity.team;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * T is bound to ChoosePatientActivity so the listeners can call onViewClicked and the
 * package-private fields can be assigned directly.
 */
public class ChoosePatientActivity$$ViewBinder<T extends ChoosePatientActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the given description, when the id is absent from source, so
    // a layout lacking any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mRlLeft' and method 'onViewClicked'");
    target.mRlLeft = finder.castView(view, R.id.iv_left, "field 'mRlLeft'");
    // The debouncing listener drops further clicks that follow one it has just handled, so a fast
    // double tap reaches onViewClicked once; p0 is the clicked view, whose id onViewClicked
    // switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'mTvTitleMid'");
    target.mTvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'mTvTitleMid'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
    target.mTvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_team_list, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.lv_team_list, "field 'mLvList'");
    view = finder.findRequiredView(source, R.id.springview_team, "field 'mSpringView'");
    target.mSpringView = finder.castView(view, R.id.springview_team, "field 'mSpringView'");
    view = finder.findRequiredView(source, R.id.btn_choose_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = finder.castView(view, R.id.btn_choose_sure, "field 'mBtnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_data_net, "field 'mRlNoDataNONet'");
    target.mRlNoDataNONet = finder.castView(view, R.id.rl_no_data_net, "field 'mRlNoDataNONet'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_net, "field 'mTvNoNet'");
    target.mTvNoNet = finder.castView(view, R.id.tv_no_net, "field 'mTvNoNet'");
    view = finder.findRequiredView(source, R.id.tv_refresh_btn, "field 'mTvRefresh' and method 'onViewClicked'");
    target.mTvRefresh = finder.castView(view, R.id.tv_refresh_btn, "field 'mTvRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields; the listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mRlLeft = null;
    target.mTvTitleMid = null;
    target.mTvTitleRight = null;
    target.mLvList = null;
    target.mSpringView = null;
    target.mBtnSure = null;
    target.mRlNoDataNONet = null;
    target.mTvNoData = null;
    target.mTvNoNet = null;
    target.mTvRefresh = null;
  }
}
