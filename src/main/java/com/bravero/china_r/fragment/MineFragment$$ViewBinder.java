/*
 * Connects MineFragment's layout to its view fields and its click handler for ButterKnife. bind
 * looks up each required view by id in source, casts it into the matching field of target, and
 * gives each of the seven clickable rows a debouncing listener that forwards to
 * target.onViewClicked. onViewClicked then tells the rows apart by view id. unbind only nulls the
 * thirteen view fields and leaves the listeners on the views.
 */
package com.bravero.china_r.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;
import com.bravero.china_r.view.init.ImageViewPlus;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field when the id is not in
    // source, so every id bound here must exist in the layout; castView then assigns the view as
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'mTvTitleMid'");
    target.mTvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'mTvTitleMid'");
    view = finder.findRequiredView(source, R.id.iv_mydoctor_header, "field 'mIvHeader'");
    target.mIvHeader = finder.castView(view, R.id.iv_mydoctor_header, "field 'mIvHeader'");
    view = finder.findRequiredView(source, R.id.Tv_doctor_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.Tv_doctor_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_zhicheng, "field 'mTvJobName'");
    target.mTvJobName = finder.castView(view, R.id.tv_doctor_zhicheng, "field 'mTvJobName'");
    view = finder.findRequiredView(source, R.id.rl_my_card, "field 'rlMyCard' and method 'onViewClicked'");
    target.rlMyCard = finder.castView(view, R.id.rl_my_card, "field 'rlMyCard'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_shouru, "field 'rlMyShouru' and method 'onViewClicked'");
    target.rlMyShouru = finder.castView(view, R.id.rl_my_shouru, "field 'rlMyShouru'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_help, "field 'rlMyHelp' and method 'onViewClicked'");
    target.rlMyHelp = finder.castView(view, R.id.rl_my_help, "field 'rlMyHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_huanzhe_num, "field 'mTvCheckNum'");
    target.mTvCheckNum = finder.castView(view, R.id.tv_my_huanzhe_num, "field 'mTvCheckNum'");
    view = finder.findRequiredView(source, R.id.rl_my_huanzhe, "field 'rlMyHuanzhe' and method 'onViewClicked'");
    target.rlMyHuanzhe = finder.castView(view, R.id.rl_my_huanzhe, "field 'rlMyHuanzhe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_tongzhi_num, "field 'mTvNotifyNum'");
    target.mTvNotifyNum = finder.castView(view, R.id.tv_my_tongzhi_num, "field 'mTvNotifyNum'");
    // Both views are ImageViews, whatever mTvCertification1's prefix suggests; the fragment shows
    // or hides the two together.
    view = finder.findRequiredView(source, R.id.iv_details_right, "field 'mIvCertification'");
    target.mIvCertification = finder.castView(view, R.id.iv_details_right, "field 'mIvCertification'");
    view = finder.findRequiredView(source, R.id.iv_renzheng, "field 'mTvCertification1'");
    target.mTvCertification1 = finder.castView(view, R.id.iv_renzheng, "field 'mTvCertification1'");
    view = finder.findRequiredView(source, R.id.rl_mine_notice, "field 'mRlNotice' and method 'onViewClicked'");
    target.mRlNotice = finder.castView(view, R.id.rl_mine_notice, "field 'mRlNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header and settings rows get a click listener but no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.rl_my_header_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fragment reaches this through ButterKnife.unbind in onDestroyView; clearing the fields
    // drops the fragment's references to the old view hierarchy.
    target.mTvTitleMid = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvJobName = null;
    target.rlMyCard = null;
    target.rlMyShouru = null;
    target.rlMyHelp = null;
    target.mTvCheckNum = null;
    target.rlMyHuanzhe = null;
    target.mTvNotifyNum = null;
    target.mIvCertification = null;
    target.mTvCertification1 = null;
    target.mRlNotice = null;
  }
}
