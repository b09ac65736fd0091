/*
 * Stand-in, not the real library: the part that DefaultHeader and DefaultFooter, stand-ins for
 * com.liaoinstan.springview.container's classes of those names, share.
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
 * A line of text telling the state of the pull, and a spinner while busy.
 */
abstract class PullStateView extends LinearLayout implements SpringView.DragHandler {

    private final ProgressBar mProgress;
    private final TextView mText;
    private final String mPull;
    private final String mRelease;
    private final String mBusy;

    PullStateView(Context context, String pull, String release, String busy) {
        super(context);
        mPull = pull;
        mRelease = release;
        mBusy = busy;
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
                mText.setText(mRelease);
                mProgress.setVisibility(View.GONE);
                break;
            case STATE_BUSY:
                mText.setText(mBusy);
                mProgress.setVisibility(View.VISIBLE);
                break;
            default:
                mText.setText(mPull);
                mProgress.setVisibility(View.GONE);
                break;
        }
    }
}
