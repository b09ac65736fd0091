/*
 * Stand-in, not the real library: replaces com.itheima.wheelpicker.WheelPicker, which is not
 * served. Written from this app's callers (dialog/AddressDialog, IncomeTimeDialog, WorkYearsDialog
 * and JobTitleDialog): setData, setSelectedItemPosition and setOnItemSelectedListener, plus the
 * View members they use.
 */
package com.itheima.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items. It keeps a list and the current position. Dragging up or down moves
 * the current position one item per item height; a tap above or below the middle moves it one
 * item up or down. When a gesture ends on a new position, the listener is told. Setting the
 * position or the data from code does not call the listener.
 */
public class WheelPicker extends View {

    /** Items drawn above and below the selected one. */
    private static final int HALF_VISIBLE = 2;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final List<Object> mData = new ArrayList<Object>();
    private int mCurrentPosition;
    private OnItemSelectedListener mListener;

    private final Paint mSelectedPaint;
    private final Paint mOtherPaint;
    private final Paint mLinePaint;
    private final int mItemHeight;
    private final int mTouchSlop;

    private float mDownY;
    private int mDownPosition;
    private boolean mDragging;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPaint.setTextSize(textSize);
        mSelectedPaint.setColor(Color.parseColor("#333333"));
        mOtherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOtherPaint.setTextAlign(Paint.Align.CENTER);
        mOtherPaint.setTextSize(textSize * 0.85f);
        mOtherPaint.setColor(Color.parseColor("#AAAAAA"));
        mLinePaint = new Paint();
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        mItemHeight = (int) (textSize * 2.2f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Replaces the items. The current position is kept, or brought back to the last item when the
     * new list is shorter. A position set before any data is applied here.
     */
    public void setData(List<?> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mCurrentPosition = clamp(mCurrentPosition);
        requestLayout();
        invalidate();
    }

    /**
     * Moves the wheel to position, kept within the list when there is one.
     */
    public void setSelectedItemPosition(int position) {
        mCurrentPosition = mData.isEmpty() ? Math.max(0, position) : clamp(position);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int clamp(int position) {
        if (mData.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(mData.size() - 1, position));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < mData.size(); i++) {
            widest = Math.max(widest, mSelectedPaint.measureText(String.valueOf(mData.get(i))));
        }
        int wantWidth = (int) widest + getPaddingLeft() + getPaddingRight() + mItemHeight;
        int wantHeight = mItemHeight * (HALF_VISIBLE * 2 + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(wantWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        float halfItem = mItemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - halfItem, getWidth() - getPaddingRight(),
                centerY - halfItem, mLinePaint);
        canvas.drawLine(getPaddingLeft(), centerY + halfItem, getWidth() - getPaddingRight(),
                centerY + halfItem, mLinePaint);
        if (mData.isEmpty()) {
            return;
        }
        for (int offset = -HALF_VISIBLE; offset <= HALF_VISIBLE; offset++) {
            int index = mCurrentPosition + offset;
            if (index < 0 || index >= mData.size()) {
                continue;
            }
            Paint paint = offset == 0 ? mSelectedPaint : mOtherPaint;
            float baseline = centerY + offset * mItemHeight
                    - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(String.valueOf(mData.get(index)), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownPosition = mCurrentPosition;
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                dragTo(event.getY());
                if (!mDragging) {
                    // A tap: one step toward the side that was touched.
                    float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
                    if (event.getY() < centerY - mItemHeight / 2f) {
                        mCurrentPosition = clamp(mCurrentPosition - 1);
                    } else if (event.getY() > centerY + mItemHeight / 2f) {
                        mCurrentPosition = clamp(mCurrentPosition + 1);
                    }
                    invalidate();
                    performClick();
                }
                finishGesture();
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishGesture();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void dragTo(float y) {
        float dy = y - mDownY;
        if (!mDragging && Math.abs(dy) > mTouchSlop) {
            mDragging = true;
        }
        if (mDragging) {
            // Dragging the wheel up brings later items to the middle.
            int steps = Math.round(-dy / mItemHeight);
            int position = clamp(mDownPosition + steps);
            if (position != mCurrentPosition) {
                mCurrentPosition = position;
                invalidate();
            }
        }
    }

    private void finishGesture() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        mDragging = false;
        if (mCurrentPosition != mDownPosition && mListener != null && !mData.isEmpty()) {
            mListener.onItemSelected(this, mData.get(mCurrentPosition), mCurrentPosition);
        }
        mDownPosition = mCurrentPosition;
    }
}
