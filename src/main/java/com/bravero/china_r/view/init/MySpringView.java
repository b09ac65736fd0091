/*
 * SpringView subclass that passes each scroll-offset change to one optional listener after the
 * parent has handled it, so callers can follow a pull as it happens.
 */
package com.bravero.china_r.view.init;

import android.content.Context;
import android.util.AttributeSet;

import com.liaoinstan.springview.widget.SpringView;

/**
 * SpringView that reports every change of its pull offset (oldY negative: header shown,
 * positive: footer shown).
 */
public class MySpringView extends SpringView {

    public interface OnSpringViewScrollListener {
        void onSpringScrollChange(int X, int Y, int oldX, int oldY);
    }

    /**
     * Only one listener is kept: setting another replaces it, and setting null stops the
     * callbacks.
     */
    private OnSpringViewScrollListener scrollListener;

    public MySpringView(Context context) {
        super(context);
    }

    public MySpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpringViewScrollListener(OnSpringViewScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent runs first, so its own scroll handling is finished before the listener sees
        // the new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onSpringScrollChange(l, t, oldl, oldt);
        }
    }
}
