/*
 * Connects the fragment's view fields to the views in its inflated layout and later releases them.
 * bind looks up each layout id inside source through the finder, casts the view to the field's
 * declared type and assigns it straight to the target's field. This direct assignment is why those
 * fields in the fragment are package-visible rather than private. unbind sets the same 23 fields
 * back to null, so bind and unbind must list the same fields.
 */
package com.bravero.china_r.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.view.init.ImageViewPlus;
import com.bravero.china_r.view.init.MySpringView;

/**
 * T is bounded by AssistantTeamFragment, so the binder also accepts subclasses of the fragment and
 * can reach their inherited package-visible fields.
 */
public class AssistantTeamFragment$$ViewBinder<T extends com.bravero.china_r.fragment.AssistantTeamFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each found view lives in it only until it
    // is cast and stored.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, so
    // binding stops at the first missing view and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'mTvTitleMid'");
    target.mTvTitleMid = (TextView) finder.castView(view, R.id.tv_title_mid, "field 'mTvTitleMid'");
    view = finder.findRequiredView(source, R.id.lv_assistantteam_list, "field 'mLvList'");
    target.mLvList = (ListView) finder.castView(view, R.id.lv_assistantteam_list, "field 'mLvList'");
    view = finder.findRequiredView(source, R.id.springview_assistant_team, "field 'mSpringView'");
    target.mSpringView = (MySpringView) finder.castView(view, R.id.springview_assistant_team, "field 'mSpringView'");
    view = finder.findRequiredView(source, R.id.iv_doctor_header, "field 'mIvHeader'");
    target.mIvHeader = (ImageViewPlus) finder.castView(view, R.id.iv_doctor_header, "field 'mIvHeader'");
    view = finder.findRequiredView(source, R.id.Tv_doctor_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.Tv_doctor_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_renzheng, "field 'mIvRenZheng'");
    target.mIvRenZheng = (ImageView) finder.castView(view, R.id.iv_renzheng, "field 'mIvRenZheng'");
    view = finder.findRequiredView(source, R.id.tv_doctor_zhicheng, "field 'mTvJobTitle'");
    target.mTvJobTitle = (TextView) finder.castView(view, R.id.tv_doctor_zhicheng, "field 'mTvJobTitle'");
    view = finder.findRequiredView(source, R.id.ll_num, "field 'llNum'");
    target.llNum = (LinearLayout) finder.castView(view, R.id.ll_num, "field 'llNum'");
    // headerLine is declared as a plain View, so the found view is stored without going through
    // castView.
    view = finder.findRequiredView(source, R.id.header_line, "field 'headerLine'");
    target.headerLine = view;
    view = finder.findRequiredView(source, R.id.iv_details_right, "field 'mIvGold'");
    target.mIvGold = (ImageView) finder.castView(view, R.id.iv_details_right, "field 'mIvGold'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.doctor_details_layout, "field 'mLlHeader'");
    target.mLlHeader = (LinearLayout) finder.castView(view, R.id.doctor_details_layout, "field 'mLlHeader'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.rl_no_data_net, "field 'mRlNoData'");
    target.mRlNoData = (RelativeLayout) finder.castView(view, R.id.rl_no_data_net, "field 'mRlNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = (TextView) finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_net, "field 'mTvNoNet'");
    target.mTvNoNet = (TextView) finder.castView(view, R.id.tv_no_net, "field 'mTvNoNet'");
    view = finder.findRequiredView(source, R.id.tv_refresh_btn, "field 'mTvRefreshBtn'");
    target.mTvRefreshBtn = (TextView) finder.castView(view, R.id.tv_refresh_btn, "field 'mTvRefreshBtn'");
    view = finder.findRequiredView(source, R.id.framelayout_team, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) finder.castView(view, R.id.framelayout_team, "field 'frameLayout'");
    // This view and the ones bound after it make up the no-data panel, which the fragment fills
    // with the leader's details.
    view = finder.findRequiredView(source, R.id.iv_assistant_header, "field 'mIvDoctorHeader'");
    target.mIvDoctorHeader = (ImageViewPlus) finder.castView(view, R.id.iv_assistant_header, "field 'mIvDoctorHeader'");
    view = finder.findRequiredView(source, R.id.iv_details_yellow_right, "field 'mIvYellow'");
    target.mIvYellow = (ImageView) finder.castView(view, R.id.iv_details_yellow_right, "field 'mIvYellow'");
    view = finder.findRequiredView(source, R.id.iv_renzheng_icon, "field 'mIvNoDataRenZheng'");
    target.mIvNoDataRenZheng = (ImageView) finder.castView(view, R.id.iv_renzheng_icon, "field 'mIvNoDataRenZheng'");
    view = finder.findRequiredView(source, R.id.Tv_doctor_name_zhuzhi, "field 'mTvNoDataName'");
    target.mTvNoDataName = (TextView) finder.castView(view, R.id.Tv_doctor_name_zhuzhi, "field 'mTvNoDataName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_job, "field 'mTvNoDataYiYuan'");
    target.mTvNoDataYiYuan = (TextView) finder.castView(view, R.id.tv_doctor_job, "field 'mTvNoDataYiYuan'");
  }

  @Override
  public void unbind(T target) {
    // Called through ButterKnife.unbind in the fragment's onDestroyView; clearing every field
    // drops the fragment's references to the destroyed view hierarchy.
    target.mTvTitleMid = null;
    target.mLvList = null;
    target.mSpringView = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mIvRenZheng = null;
    target.mTvJobTitle = null;
    target.llNum = null;
    target.headerLine = null;
    target.mIvGold = null;
    target.mIvRight = null;
    target.mLlHeader = null;
    target.mLlNoData = null;
    target.mRlNoData = null;
    target.mTvNoData = null;
    target.mTvNoNet = null;
    target.mTvRefreshBtn = null;
    target.frameLayout = null;
    target.mIvDoctorHeader = null;
    target.mIvYellow = null;
    target.mIvNoDataRenZheng = null;
    target.mTvNoDataName = null;
    target.mTvNoDataYiYuan = null;
  }
}
