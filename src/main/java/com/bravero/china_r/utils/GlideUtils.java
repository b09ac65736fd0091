/*
 * Static helpers that load an image from a URL into an ImageView through Glide. All three follow
 * the same chain: placeholder, error image, one transformation, full disk caching. They differ
 * only in the transformation class and the fallback drawable. Each call is independent and shares
 * no state.
 */
package com.bravero.china_r.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravero.china_r.R;
import com.bravero.china_r.view.glideview.GlideCircleTransform;
import com.bravero.china_r.view.glideview.GlideRoundTransform;

public class GlideUtils {

    /**
     * 加载圆形头像图片
     * @param context 上下文
     * @param url 网址
     * @param imageview 图片
     */
    public static void loadImage( Context context,String url, ImageView imageview){
        // The same ic_no_header drawable shows while loading and on failure. Glide.with(context)
        // ties the request to that context's lifecycle, and DiskCacheStrategy.ALL caches both the
        // original download and the transformed result.
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_no_header)
                .error(R.mipmap.ic_no_header)
                .transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageview);
    }

    /**
     * 加载圆角图片
     * @param context 上下文
     * @param url 网址
     * @param imageview 图片
     */
    public static void loadRound( Context context,String url, ImageView imageview){
        // Uses GlideRoundTransform with the general ic_no_picture fallback, for non-avatar
        // pictures.
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_no_picture)
                .error(R.mipmap.ic_no_picture)
                .transform(new GlideRoundTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageview);
    }

    /**
     * 加载圆角头像图片
     * @param context 上下文
     * @param url 网址
     * @param imageview 图片
     */
    public static void loadRoundHeader( Context context,String url, ImageView imageview){
        // Matches loadRound except for the fallback, which is the header drawable, for avatars
        // that should not be circular.
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_no_header)
                .error(R.mipmap.ic_no_header)
                .transform(new GlideRoundTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageview);
    }
}
