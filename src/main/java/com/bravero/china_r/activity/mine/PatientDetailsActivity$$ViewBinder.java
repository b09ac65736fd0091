/*
 * Connects the patient details layout to PatientDetailsActivity: bind finds each view by id inside
 * source, casts it to the type of the matching activity field and stores it there, and sends
 * clicks on iv_left, btn_next, tv_pass and tv_post to target.onViewClicked. unbind clears the
 * stored fields again. bind has to run before the activity touches any of these fields, since they
 * stay null until then.
 */
package com.bravero.china_r.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;
import com.bravero.china_r.view.init.ImageViewPlus;

public class PatientDetailsActivity$$ViewBinder<T extends PatientDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and castView throws when the
        // view is not of the field's type; the quoted text names the field or method in that
        // error, so a layout change that drops or retypes a view fails here at bind time rather
        // than on first use.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'mRlLeft' and method 'onViewClicked'");
        target.mRlLeft = finder.castView(view, R.id.iv_left, "field 'mRlLeft'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // Views from here through llSave are only stored; they get no listener.
        view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'mTvTitleMid'");
        target.mTvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'mTvTitleMid'");
        view = finder.findRequiredView(source, R.id.iv_header, "field 'mIvHeader'");
        target.mIvHeader = finder.castView(view, R.id.iv_header, "field 'mIvHeader'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_info_gender, "field 'mTvGender'");
        target.mTvGender = finder.castView(view, R.id.tv_info_gender, "field 'mTvGender'");
        view = finder.findRequiredView(source, R.id.tv_info_shenfen, "field 'mTvShenfen'");
        target.mTvShenfen = finder.castView(view, R.id.tv_info_shenfen, "field 'mTvShenfen'");
        view = finder.findRequiredView(source, R.id.tv_info_zhong, "field 'mTvWeight'");
        target.mTvWeight = finder.castView(view, R.id.tv_info_zhong, "field 'mTvWeight'");
        view = finder.findRequiredView(source, R.id.tv_info_age, "field 'mTvAge'");
        target.mTvAge = finder.castView(view, R.id.tv_info_age, "field 'mTvAge'");
        view = finder.findRequiredView(source, R.id.tv_info_card, "field 'mTvCard'");
        target.mTvCard = finder.castView(view, R.id.tv_info_card, "field 'mTvCard'");
        view = finder.findRequiredView(source, R.id.tv_info_phone, "field 'mTvPhone'");
        target.mTvPhone = finder.castView(view, R.id.tv_info_phone, "field 'mTvPhone'");
        view = finder.findRequiredView(source, R.id.tv_info_adress, "field 'mTvAdress'");
        target.mTvAdress = finder.castView(view, R.id.tv_info_adress, "field 'mTvAdress'");
        view = finder.findRequiredView(source, R.id.ll_patient_details, "field 'llPatientDetails'");
        target.llPatientDetails = finder.castView(view, R.id.ll_patient_details, "field 'llPatientDetails'");
        view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave'");
        target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
        // btnNext is both stored and clickable, because the activity toggles its visibility after
        // an approval as well as reacting to its clicks.
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // tv_pass and tv_post get a listener but no field, so the activity holds no reference to
        // them and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_pass, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_post, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are nulled; the click listeners set in bind stay on the views and
     * still reach target through their captured reference.
     */
    @Override
    public void unbind(T target) {
        target.mRlLeft = null;
        target.mTvTitleMid = null;
        target.mIvHeader = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvGender = null;
        target.mTvShenfen = null;
        target.mTvWeight = null;
        target.mTvAge = null;
        target.mTvCard = null;
        target.mTvPhone = null;
        target.mTvAdress = null;
        target.llPatientDetails = null;
        target.llSave = null;
        target.btnNext = null;
    }
}
