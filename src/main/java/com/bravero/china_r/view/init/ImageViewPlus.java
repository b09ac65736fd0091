/*
 * ImageView that clips its drawing to the largest circle centred in the view, so a rectangular
 * picture shows as a round avatar.
 */
package com.bravero.china_r.view.init;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片裁成控件内切圆。
 */
public class ImageViewPlus extends ImageView {

    /**
     * Reused on every draw, so no new path is allocated per frame.
     */
    private final Path clipPath = new Path();

    public ImageViewPlus(Context context) {
        super(context);
    }

    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            clipPath.reset();
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
            // save and restore limit the clip to the image drawing. Before layout, when the size
            // is zero, the view draws without clipping.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
