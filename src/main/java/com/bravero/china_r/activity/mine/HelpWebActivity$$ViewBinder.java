/*
 * Binds HelpWebActivity's annotated fields. bind looks up the web view, title text, progress bar
 * and back view by id in source and casts each into the target, and unbind nulls them again. No
 * click handlers are set here; the activity wires the back view itself in setListener.
 */
package com.bravero.china_r.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravero.china_r.R;

public class HelpWebActivity$$ViewBinder<T extends HelpWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the layout lacks the id, so all four ids
        // must exist.
        view = (View) finder.findRequiredView(source, R.id.web_help, "field 'webHelp'");
        target.webHelp = (WebView) finder.castView(view, R.id.web_help, "field 'webHelp'");
        view = (View) finder.findRequiredView(source, R.id.tv_title_mid, "field 'tvTitleMid'");
        target.tvTitleMid = (TextView) finder.castView(view, R.id.tv_title_mid, "field 'tvTitleMid'");
        view = (View) finder.findRequiredView(source, R.id.web_progress, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.web_progress, "field 'progressBar'");
        view = (View) finder.findRequiredView(source, R.id.iv_left, "field 'mRlBack'");
        target.mRlBack = (RelativeLayout) finder.castView(view, R.id.iv_left, "field 'mRlBack'");
    }

    @Override
    public void unbind(T target) {
        target.webHelp = null;
        target.tvTitleMid = null;
        target.progressBar = null;
        target.mRlBack = null;
    }
}
