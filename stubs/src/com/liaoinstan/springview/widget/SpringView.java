/*
 * Stand-in, not the real library: replaces com.liaoinstan.springview.widget.SpringView, which is
 * not served. Written from this app's callers (the list screens and fragments, their ViewBinders,
 * and view/init/MySpringView through tools/HeaderView): setHeader, setFooter,
 * setListener(OnFreshListener) and onFinishFreshAndLoad.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Hosts one content view (its child in the layout, usually a list). Dragging down while the
 * content cannot scroll further up pulls the header into view; released past the header's height
 * it stays open and calls onRefresh. Dragging up while the content cannot scroll further down
 * does the same with the footer and onLoadmore. onFinishFreshAndLoad closes it again.
 *
 * The pull moves this view's own scroll position (scrollTo), so a subclass sees every step of it,
 * and the closing, in View.onScrollChanged(x, y, oldX, oldY): y is negative while the header shows
 * and positive while the footer shows.
 */
public class SpringView extends FrameLayout {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /**
     * Implemented by the header and footer views (container.DefaultHeader, DefaultFooter) so that
     * they can show the state of the pull.
     */
    public interface DragHandler {
        /** Being pulled, not far enough to start yet. */
        int STATE_PULL = 0;
        /** Pulled far enough: letting go starts the refresh or load. */
        int STATE_RELEASE = 1;
        /** Refreshing or loading, until onFinishFreshAndLoad. */
        int STATE_BUSY = 2;

        void onDragState(int state);
    }

    private static final float DRAG_RATE = 0.5f;

    private static final int IDLE = 0;
    private static final int DRAG_HEADER = 1;
    private static final int DRAG_FOOTER = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private View mHeader;
    private View mFooter;
    private OnFreshListener mListener;

    private final int mTouchSlop;
    private final int mDefaultSpan;
    private int mMode = IDLE;
    private float mDownX;
    private float mDownY;
    private float mDragStartY;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultSpan = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
    }

    public void setHeader(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        if (header != null) {
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setFooter(View footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        if (footer != null) {
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setListener(OnFreshListener listener) {
        mListener = listener;
    }

    /**
     * Ends a refresh or load: the header or footer closes and pulls are accepted again.
     */
    public void onFinishFreshAndLoad() {
        mMode = IDLE;
        setState(mHeader, DragHandler.STATE_PULL);
        setState(mFooter, DragHandler.STATE_PULL);
        scrollTo(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        // The header sits just above the top edge and the footer just below the bottom edge, out
        // of sight until the view is scrolled.
        if (mHeader != null) {
            mHeader.layout(0, -mHeader.getMeasuredHeight(), width, 0);
        }
        if (mFooter != null) {
            mFooter.layout(0, height, width, height + mFooter.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return tryStartDrag(ev);
            default:
                return isDragging();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Kept so that a drag on a part of the content that takes no touches still pulls.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tryStartDrag(ev)) {
                    dragTo(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isDragging()) {
                    dragTo(ev.getY());
                    release();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (isDragging()) {
                    onFinishFreshAndLoad();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a pull once the finger has moved past the touch slop, mostly vertically, toward an
     * edge the content cannot scroll past. Returns whether a pull is under way.
     */
    private boolean tryStartDrag(MotionEvent ev) {
        if (isDragging()) {
            return true;
        }
        if (mMode != IDLE) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        View content = getContent();
        if (dy > 0 && mHeader != null && (content == null || !content.canScrollVertically(-1))) {
            mMode = DRAG_HEADER;
        } else if (dy < 0 && mFooter != null && (content == null || !content.canScrollVertically(1))) {
            mMode = DRAG_FOOTER;
        } else {
            return false;
        }
        mDragStartY = ev.getY();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private boolean isDragging() {
        return mMode == DRAG_HEADER || mMode == DRAG_FOOTER;
    }

    private void dragTo(float y) {
        float distance = (y - mDragStartY) * DRAG_RATE;
        if (mMode == DRAG_HEADER) {
            int pulled = (int) Math.max(0, distance);
            scrollTo(0, -pulled);
            setState(mHeader, pulled >= span(mHeader) ? DragHandler.STATE_RELEASE : DragHandler.STATE_PULL);
        } else if (mMode == DRAG_FOOTER) {
            int pulled = (int) Math.max(0, -distance);
            scrollTo(0, pulled);
            setState(mFooter, pulled >= span(mFooter) ? DragHandler.STATE_RELEASE : DragHandler.STATE_PULL);
        }
    }

    private void release() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        if (mMode == DRAG_HEADER && -getScrollY() >= span(mHeader)) {
            mMode = REFRESHING;
            scrollTo(0, -span(mHeader));
            setState(mHeader, DragHandler.STATE_BUSY);
            if (mListener != null) {
                mListener.onRefresh();
            }
        } else if (mMode == DRAG_FOOTER && getScrollY() >= span(mFooter)) {
            mMode = LOADING;
            scrollTo(0, span(mFooter));
            setState(mFooter, DragHandler.STATE_BUSY);
            if (mListener != null) {
                mListener.onLoadmore();
            }
        } else {
            onFinishFreshAndLoad();
        }
    }

    /** How far the header or footer must be pulled: its height, or 60dp before it is laid out. */
    private int span(View edge) {
        int height = edge == null ? 0 : edge.getHeight();
        if (height <= 0 && edge != null) {
            height = edge.getMeasuredHeight();
        }
        return height > 0 ? height : mDefaultSpan;
    }

    /** The content is the child that is neither the header nor the footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private static void setState(View edge, int state) {
        if (edge instanceof DragHandler) {
            ((DragHandler) edge).onDragState(state);
        }
    }
}
