/*
 * Wires DoctorListActivity's view fields to the views in its layout by id, and later undoes that
 * wiring. bind finds each required view in source and casts it into the matching field. Clicks on
 * the back control and on the refresh text both go to the activity's onViewClicked. unbind clears
 * every field it set, so the activity stops holding those views.
 */
package com.bravero.china_r.activity.team;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;
import com.liaoinstan.springview.widget.SpringView;

public class DoctorListActivity$$ViewBinder<T extends DoctorListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, naming the field and method from
    // this description, so each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mRlLeft' and method 'onViewClicked'");
    target.mRlLeft = finder.castView(view, R.id.iv_left, "field 'mRlLeft'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'mTvTitleMid'");
    target.mTvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'mTvTitleMid'");
    view = finder.findRequiredView(source, R.id.lv_doctor_list, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.lv_doctor_list, "field 'mLvList'");
    view = finder.findRequiredView(source, R.id.springview_team, "field 'mSpringView'");
    target.mSpringView = finder.castView(view, R.id.springview_team, "field 'mSpringView'");
    view = finder.findRequiredView(source, R.id.rl_no_data_net, "field 'mRlNoDataNoNet'");
    target.mRlNoDataNoNet = finder.castView(view, R.id.rl_no_data_net, "field 'mRlNoDataNoNet'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_net, "field 'mTvNoNet'");
    target.mTvNoNet = finder.castView(view, R.id.tv_no_net, "field 'mTvNoNet'");
    // The refresh text shares onViewClicked with the back control; the activity tells the two
    // apart by view id.
    view = finder.findRequiredView(source, R.id.tv_refresh_btn, "field 'mTvRefresh' and method 'onViewClicked'");
    target.mTvRefresh = finder.castView(view, R.id.tv_refresh_btn, "field 'mTvRefresh'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRlLeft = null;
    target.mTvTitleMid = null;
    target.mLvList = null;
    target.mSpringView = null;
    target.mRlNoDataNoNet = null;
    target.mTvNoData = null;
    target.mTvNoNet = null;
    target.mTvRefresh = null;
  }
}
