/*
 * Binds each annotated field of PatientPermissionsAdapter.ViewHolder to its child view in an
 * inflated row, and clears them again. bind looks up every id with findRequiredView, which throws
 * with the quoted field description in its message when the id is absent. castView then casts each
 * view to the field's type. unbind sets all ten fields back to null, so the holder no longer
 * references the row's views.
 */
package com.bravero.china_r.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.view.init.ImageViewPlus;

public class PatientPermissionsAdapter$ViewHolder$$ViewBinder<T extends PatientPermissionsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_team_header, "field 'ivTeamHeader'");
        target.ivTeamHeader = finder.castView(view, R.id.iv_team_header, "field 'ivTeamHeader'");
        view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
        target.tvItemName = finder.castView(view, R.id.tv_item_name, "field 'tvItemName'");
        view = finder.findRequiredView(source, R.id.ll_team_name, "field 'llTeamName'");
        target.llTeamName = finder.castView(view, R.id.ll_team_name, "field 'llTeamName'");
        view = finder.findRequiredView(source, R.id.tv_item_age, "field 'tvItemAge'");
        target.tvItemAge = finder.castView(view, R.id.tv_item_age, "field 'tvItemAge'");
        view = finder.findRequiredView(source, R.id.ll_team_year, "field 'llTeamYear'");
        target.llTeamYear = finder.castView(view, R.id.ll_team_year, "field 'llTeamYear'");
        view = finder.findRequiredView(source, R.id.tv_item_time, "field 'tvItemTime'");
        target.tvItemTime = finder.castView(view, R.id.tv_item_time, "field 'tvItemTime'");
        view = finder.findRequiredView(source, R.id.ll_team_huanzhe_num, "field 'llTeamHuanzheNum'");
        target.llTeamHuanzheNum = finder.castView(view, R.id.ll_team_huanzhe_num, "field 'llTeamHuanzheNum'");
        view = finder.findRequiredView(source, R.id.rl_item_layout, "field 'rlItemLayout'");
        target.rlItemLayout = finder.castView(view, R.id.rl_item_layout, "field 'rlItemLayout'");
        // The check box and the clickable layout are stored under the holder names mBoxMore and
        // mRlLayout, which differ from their layout ids.
        view = finder.findRequiredView(source, R.id.box_doctor_more, "field 'mBoxMore'");
        target.mBoxMore = finder.castView(view, R.id.box_doctor_more, "field 'mBoxMore'");
        view = finder.findRequiredView(source, R.id.rl_doctor_details_layout, "field 'mRlLayout'");
        target.mRlLayout = finder.castView(view, R.id.rl_doctor_details_layout, "field 'mRlLayout'");
    }

    @Override
    public void unbind(T target) {
        target.ivTeamHeader = null;
        target.tvItemName = null;
        target.llTeamName = null;
        target.tvItemAge = null;
        target.llTeamYear = null;
        target.tvItemTime = null;
        target.llTeamHuanzheNum = null;
        target.rlItemLayout = null;
        target.mBoxMore = null;
        target.mRlLayout = null;
    }
}
