/*
 * Stand-in, not the real library: replaces com.liaoinstan.springview.container.DefaultFooter,
 * which is not served. Written from this app's callers, which only construct it with a Context and
 * hand it to SpringView.setFooter.
 */
package com.liaoinstan.springview.container;

import android.content.Context;

/**
 * The view shown below the content while it is pulled up at its end.
 */
public class DefaultFooter extends PullStateView {

    public DefaultFooter(Context context) {
        super(context, "上拉加载更多", "松开加载更多", "正在加载");
    }
}
