/*
 * Stand-in, not the real library: replaces com.daimajia.swipe.SwipeLayout, which is not served.
 * Written from this app's caller (adapter/AssistantLableAdapter), which finds it in each row and
 * calls close().
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * A row that slides open. The last child is the surface; the first child is the bottom view (the
 * action buttons), laid at the right edge behind the surface and as wide as it measures. Swiping
 * the surface to the left uncovers the bottom view; let go past half its width it stays open,
 * otherwise it closes. A tap on an open surface, or close(), covers it again. A tap on a closed
 * row inside a list counts as a click on that list item.
 */
public class SwipeLayout extends FrameLayout {

    private final int mTouchSlop;
    private int mOffset;
    private int mDownOffset;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Slides the surface back over the bottom view.
     */
    public void close() {
        setOffset(0);
    }

    private View getSurfaceView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getOpenWidth() {
        View bottom = getBottomView();
        if (bottom == null) {
            return 0;
        }
        return bottom.getWidth() > 0 ? bottom.getWidth() : bottom.getMeasuredWidth();
    }

    private void setOffset(int offset) {
        View surface = getSurfaceView();
        View bottom = getBottomView();
        if (surface == null) {
            mOffset = 0;
            return;
        }
        mOffset = Math.max(0, Math.min(getOpenWidth(), offset));
        surface.setTranslationX(-mOffset);
        bottom.setVisibility(mOffset > 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOffset(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int width = right - left;
            int height = bottom - top;
            int bottomWidth = bottomView.getMeasuredWidth();
            bottomView.layout(width - getPaddingRight() - bottomWidth, getPaddingTop(),
                    width - getPaddingRight(), height - getPaddingBottom());
        }
        setOffset(mOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getSurfaceView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                // While open, touches on the surface close the row instead of reaching it.
                return mOffset > 0 && ev.getX() < getWidth() - mOffset;
            case MotionEvent.ACTION_MOVE:
                return checkDrag(ev);
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getSurfaceView() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (checkDrag(ev)) {
                    setOffset(mDownOffset - (int) (ev.getX() - mDownX));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    setOffset(mDownOffset - (int) (ev.getX() - mDownX));
                    settle();
                } else if (mDownOffset > 0) {
                    close();
                } else {
                    clickListItem();
                }
                endGesture();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    settle();
                }
                endGesture();
                return true;
            default:
                return true;
        }
    }

    private void startGesture(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDownOffset = mOffset;
        mDragging = false;
    }

    private void endGesture() {
        mDragging = false;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    /** A swipe starts once the finger has moved past the touch slop, more across than down. */
    private boolean checkDrag(MotionEvent ev) {
        if (!mDragging) {
            float dx = ev.getX() - mDownX;
            float dy = ev.getY() - mDownY;
            if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                mDragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return mDragging;
    }

    private void settle() {
        setOffset(mOffset * 2 > getOpenWidth() ? getOpenWidth() : 0);
    }

    /** Hands a plain tap to the list holding this row, as the list's own item click. */
    private void clickListItem() {
        View row = this;
        ViewParent parent = getParent();
        while (parent instanceof View && !(parent instanceof AdapterView)) {
            row = (View) parent;
            parent = parent.getParent();
        }
        if (parent instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) parent;
            int position = list.getPositionForView(row);
            if (position != AdapterView.INVALID_POSITION) {
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        performClick();
    }
}
