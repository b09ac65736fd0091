/*
 * Connects the fragment's layout views to the fields of a TeamFragment and removes them again.
 * bind looks up each view by resource id in source, casts it to the field's declared type and
 * stores it on target. It also attaches click listeners to three of the views, and each listener
 * forwards to onViewClicked. unbind clears every field that bind set, so bind must run before the
 * fragment touches any of them.
 */
package com.bravero.china_r.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

public class TeamFragment$$ViewBinder<T extends TeamFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener is set on the view just found and
        // cast, before the next lookup replaces it.
        View view;
        // findRequiredView fails at once if the id is absent from source, and the quoted text
        // names the field in that error, so a layout without one of these ids cannot bind partly.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onViewClicked'");
        target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
        // This is a debounced listener from ButterKnife, so a fast second tap is dropped instead
        // of calling onViewClicked twice.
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
        view = finder.findRequiredView(source, R.id.iv_title_search, "field 'ivTitleSearch'");
        target.ivTitleSearch = finder.castView(view, R.id.iv_title_search, "field 'ivTitleSearch'");
        view = finder.findRequiredView(source, R.id.tv_team_people_num, "field 'tvTeamPeopleNum'");
        target.tvTeamPeopleNum = finder.castView(view, R.id.tv_team_people_num, "field 'tvTeamPeopleNum'");
        view = finder.findRequiredView(source, R.id.tv_service_huanzhe_num, "field 'tvServiceHuanzheNum'");
        target.tvServiceHuanzheNum = finder.castView(view, R.id.tv_service_huanzhe_num, "field 'tvServiceHuanzheNum'");
        view = finder.findRequiredView(source, R.id.lv_team_list, "field 'lvTeamList'");
        target.lvTeamList = finder.castView(view, R.id.lv_team_list, "field 'lvTeamList'");
        // castView turns the found view into the field's type, here MySpringView; if the layout
        // holds another type, the cast fails with the field named.
        view = finder.findRequiredView(source, R.id.springview_team, "field 'mSpringView'");
        target.mSpringView = finder.castView(view, R.id.springview_team, "field 'mSpringView'");
        view = finder.findRequiredView(source, R.id.rl_no_data_net, "field 'mRlNoDataNoNet'");
        target.mRlNoDataNoNet = finder.castView(view, R.id.rl_no_data_net, "field 'mRlNoDataNoNet'");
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
        // mLlMain is set last; setListener later hands it to the header view.
        view = finder.findRequiredView(source, R.id.ll_top_header, "field 'mLlMain'");
        target.mLlMain = finder.castView(view, R.id.ll_top_header, "field 'mLlMain'");}

    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.tvTitleLeft = null;
        target.tvTitleMid = null;
        target.tvTitleRight = null;
        target.ivTitleSearch = null;
        target.tvTeamPeopleNum = null;
        target.tvServiceHuanzheNum = null;
        target.lvTeamList = null;
        target.mSpringView = null;
        target.mRlNoDataNoNet = null;
        target.mTvNoData = null;
        target.mTvNoNet = null;
        target.mTvRefresh = null;
        target.mLlMain = null;
    }
}
