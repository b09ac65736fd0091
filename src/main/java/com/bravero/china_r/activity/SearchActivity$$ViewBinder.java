/*
 * Wires SearchActivity's views through ButterKnife. bind looks up each required view by id in the
 * source, casts it to its field's type and stores it on the target. It also attaches a debounced
 * click listener to the cancel text that calls onViewClicked. unbind clears the same five fields
 * so the activity no longer holds the views.
 */
package com.bravero.china_r.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

public class SearchActivity$$ViewBinder<T extends com.bravero.china_r.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The cancel text is both a field and a click target, so its description names the field
        // and the method, and this same view receives the listener below.
        view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
        target.tvSearchCancel = (TextView) finder.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'");
        // DebouncingOnClickListener ignores repeat clicks that arrive in the same burst, so a
        // quick double tap on cancel calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'editSearch'");
        view = finder.findRequiredView(source, R.id.gv_search, "field 'gvSearch'");
        target.gvSearch = (GridView) finder.castView(view, R.id.gv_search, "field 'gvSearch'");
        // The iv_search_clear id is stored in ivDelete, the name SearchActivity uses for it.
        view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'ivDelete'");
        target.ivDelete = (ImageView) finder.castView(view, R.id.iv_search_clear, "field 'ivDelete'");
        view = finder.findRequiredView(source, R.id.rl_delete, "field 'rlDetele'");
        target.rlDetele = (RelativeLayout) finder.castView(view, R.id.rl_delete, "field 'rlDetele'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any later use of these fields by the activity hits null instead of a view
        // from a destroyed layout.
        target.tvSearchCancel = null;
        target.editSearch = null;
        target.gvSearch = null;
        target.ivDelete = null;
        target.rlDetele = null;
    }
}
