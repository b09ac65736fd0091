/*
 * Looks up each of the fragment's twelve annotated views in the inflated source by resource id,
 * casts it to the field's declared type and stores it in the matching field of the target. unbind
 * later sets the same twelve fields back to null. bind can only succeed once the layout holding
 * every id is inflated, because each lookup is a required one.
 */
package com.bravero.china_r.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.view.init.MySpringView;

public class ChestAbnormalFragment$$ViewBinder<T extends ChestAbnormalFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The one local is reused for every lookup. Each pair of lines first finds the view and
        // fails with the quoted field description if the id is absent, then casts it to the
        // field's type under the same description.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
        target.llMain = (LinearLayout) finder.castView(view, R.id.ll_main, "field 'llMain'");
        view = (View) finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
        target.llData = (LinearLayout) finder.castView(view, R.id.ll_data, "field 'llData'");
        view = (View) finder.findRequiredView(source, R.id.ll_test, "field 'llTest'");
        target.llTest = (LinearLayout) finder.castView(view, R.id.ll_test, "field 'llTest'");
        view = (View) finder.findRequiredView(source, R.id.tv_data_error, "field 'tvDataError'");
        target.tvDataError = (TextView) finder.castView(view, R.id.tv_data_error, "field 'tvDataError'");
        view = (View) finder.findRequiredView(source, R.id.tv_test_error, "field 'tvTestError'");
        target.tvTestError = (TextView) finder.castView(view, R.id.tv_test_error, "field 'tvTestError'");
        view = (View) finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
        target.tvQuestion = (TextView) finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
        view = (View) finder.findRequiredView(source, R.id.lv_patient, "field 'lvPatient'");
        target.lvPatient = (ListView) finder.castView(view, R.id.lv_patient, "field 'lvPatient'");
        view = (View) finder.findRequiredView(source, R.id.srv_view, "field 'srvView'");
        target.srvView = (MySpringView) finder.castView(view, R.id.srv_view, "field 'srvView'");
        view = (View) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
        target.tvNoData = (TextView) finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
        view = (View) finder.findRequiredView(source, R.id.tv_no_net, "field 'tvNoNet'");
        target.tvNoNet = (TextView) finder.castView(view, R.id.tv_no_net, "field 'tvNoNet'");
        // The field rlNoData is filled from the id rl_no_data_net, and tvRefre below comes from
        // tv_refresh_btn, so here the field names don't follow the ids one to one.
        view = (View) finder.findRequiredView(source, R.id.rl_no_data_net, "field 'rlNoData'");
        target.rlNoData = (RelativeLayout) finder.castView(view, R.id.rl_no_data_net, "field 'rlNoData'");
        view = (View) finder.findRequiredView(source, R.id.tv_refresh_btn, "field 'tvRefre'");
        target.tvRefre = (TextView) finder.castView(view, R.id.tv_refresh_btn, "field 'tvRefre'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to its views. Any code that reads
        // these fields after unbind gets null.
        target.llMain = null;
        target.llData = null;
        target.llTest = null;
        target.tvDataError = null;
        target.tvTestError = null;
        target.tvQuestion = null;
        target.lvPatient = null;
        target.srvView = null;
        target.tvNoData = null;
        target.tvNoNet = null;
        target.rlNoData = null;
        target.tvRefre = null;
    }
}
