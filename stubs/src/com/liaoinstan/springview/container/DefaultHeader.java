/*
 * Stand-in, not the real library: replaces com.liaoinstan.springview.container.DefaultHeader,
 * which is not served. Written from this app's callers, which only construct it with a Context and
 * hand it to SpringView.setHeader.
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

/**
 * The view shown above the content while it is pulled down: a line of text telling the state of
 * the pull, and a spinner while refreshing.
 */
public class DefaultHeader extends LinearLayout implements SpringView.DragHandler {

    private final ProgressBar mProgress;
    private final TextView mText;

    public DefaultHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        setMinimumHeight(height);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());

        mProgress = new ProgressBar(context);
        mProgress.setVisibility(View.GONE);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = size / 2;
        addView(mProgress, progressParams);

        mText = new TextView(context);
        mText.setTextColor(Color.parseColor("#777777"));
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onDragState(STATE_PULL);
    }

    @Override
    public void onDragState(int state) {
        switch (state) {
            case STATE_RELEASE:
                mText.setText("松开刷新数据");
                mProgress.setVisibility(View.GONE);
                break;
            case STATE_BUSY:
                mText.setText("正在刷新");
                mProgress.setVisibility(View.VISIBLE);
                break;
            default:
                mText.setText("下拉刷新");
                mProgress.setVisibility(View.GONE);
                break;
        }
    }
}
