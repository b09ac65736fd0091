/*
 * Stand-in, not the real library: replaces com.liaoinstan.springview.container.DefaultHeader,
 * which is not served. Written from this app's callers, which only construct it with a Context and
 * hand it to SpringView.setHeader.
 */
package com.liaoinstan.springview.container;

import android.content.Context;

/**
 * The view shown above the content while it is pulled down.
 */
public class DefaultHeader extends PullStateView {

    public DefaultHeader(Context context) {
        super(context, "下拉刷新", "松开刷新数据", "正在刷新");
    }
}
