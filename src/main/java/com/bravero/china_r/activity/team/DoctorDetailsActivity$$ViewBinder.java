/*
 * Wires DoctorDetailsActivity's views into its fields and sends three of their clicks to its
 * handler. bind looks up each layout id in source, casts the view to the field's declared type and
 * stores it on the target. The back button, the right title text and the header layout each get a
 * click listener that forwards to target.onViewClicked, whose switch on the view id picks the
 * action. unbind sets the same seventeen fields back to null. bind must run before any bound field
 * is read, and the ids here must match the activity's @Bind and @OnClick annotations.
 */
package com.bravero.china_r.activity.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;
import com.bravero.china_r.view.init.MySpringView;

/**
 * The type bound lets the binder serve subclasses of the activity too, because it only touches the
 * package-visible fields and the public onViewClicked.
 */
public class DoctorDetailsActivity$$ViewBinder<T extends DoctorDetailsActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws instead of returning null when the id is absent from the layout,
        // so a renamed id fails at bind time rather than later at the first use of the field.
        view = (View) finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = (RelativeLayout) finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_title_mid, "field 'mTvTitleMid'");
        target.mTvTitleMid = (TextView) finder.castView(view, R.id.tv_title_mid, "field 'mTvTitleMid'");

        view = (View) finder.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
        target.mTvTitleRight = (TextView) finder.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.lv_doctordetails_list, "field 'mLvList'");
        target.mLvList = (ListView) finder.castView(view, R.id.lv_doctordetails_list, "field 'mLvList'");

        // Views with no click handler skip the shared view variable and are found and cast in one
        // expression.
        target.springviewDoctorDetails = (MySpringView) finder.castView(finder.findRequiredView(
                source, R.id.springview_doctor_details, "field 'springviewDoctorDetails'"), R.id.springview_doctor_details, "field 'springviewDoctorDetails'");

        view = (View) finder.findRequiredView(source, R.id.ll_header_layout1, "field 'mRlHeaderLayout' and method 'onViewClicked'");
        target.mRlHeaderLayout = (RelativeLayout) finder.castView(view, R.id.ll_header_layout1, "field 'mRlHeaderLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        target.ivDoctorHeader = (ImageView) finder.castView(finder.findRequiredView(
                source, R.id.iv_doctor_header, "field 'ivDoctorHeader'"), R.id.iv_doctor_header, "field 'ivDoctorHeader'");

        target.TvDoctorName = (TextView) finder.castView(finder.findRequiredView(
                source, R.id.Tv_doctor_name, "field 'TvDoctorName'"), R.id.Tv_doctor_name, "field 'TvDoctorName'");
        target.tvTeamPeopleNum = (TextView) finder.castView(finder.findRequiredView(
                source, R.id.tv_team_people_num, "field 'tvTeamPeopleNum'"), R.id.tv_team_people_num, "field 'tvTeamPeopleNum'");

        target.tvServiceHuanzheNum = (TextView) finder.castView(finder.findRequiredView(
                source, R.id.tv_service_huanzhe_num, "field 'tvServiceHuanzheNum'"), R.id.tv_service_huanzhe_num, "field 'tvServiceHuanzheNum'");

        target.mTvJobName = (TextView) finder.castView(finder.findRequiredView(
                source, R.id.tv_doctor_zhicheng, "field 'mTvJobName'"), R.id.tv_doctor_zhicheng, "field 'mTvJobName'");

        target.mLllayout = (LinearLayout) finder.castView(finder.findRequiredView(
                source, R.id.ll_num, "field 'mLllayout'"), R.id.ll_num, "field 'mLllayout'");

        target.mLlMain = (LinearLayout) finder.castView(finder.findRequiredView(
                source, R.id.doctor_details_layout, "field 'mLlMain'"), R.id.doctor_details_layout, "field 'mLlMain'");
        // There is no castView here because the field is declared as a plain View, so no type
        // check is needed.
        target.line = (View) finder.findRequiredView(source, R.id.header_line, "field 'line'");
        target.mTvMonth = (TextView) finder.castView(finder.findRequiredView(
                source, R.id.tv_doctor_month1, "field 'mTvMonth'"), R.id.tv_doctor_month1, "field 'mTvMonth'");

        target.mTvTitleMonth = (TextView) finder.castView(finder.findRequiredView(
                source, R.id.tv_month, "field 'mTvTitleMonth'"), R.id.tv_month, "field 'mTvTitleMonth'");
        target.mTvTitleYear = (TextView) finder.castView(finder.findRequiredView(
                source, R.id.tv_year, "field 'mTvTitleYear'"), R.id.tv_year, "field 'mTvTitleYear'");
    }

    /**
     * Only the fields are cleared; the click listeners set in bind are not removed from the views.
     */
    @Override
    public void unbind(T target) {
        target.mIvLeft = null;
        target.mTvTitleMid = null;
        target.mTvTitleRight = null;
        target.mLvList = null;
        target.springviewDoctorDetails = null;
        target.mRlHeaderLayout = null;
        target.ivDoctorHeader = null;
        target.TvDoctorName = null;
        target.tvTeamPeopleNum = null;
        target.tvServiceHuanzheNum = null;
        target.mTvJobName = null;
        target.mLllayout = null;
        target.mLlMain = null;
        target.line = null;
        target.mTvMonth = null;
        target.mTvTitleMonth = null;
        target.mTvTitleYear = null;
    }

}
