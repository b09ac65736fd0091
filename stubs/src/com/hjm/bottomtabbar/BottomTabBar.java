/*
 * Stand-in, not the real library: replaces com.hjm.bottomtabbar.BottomTabBar, which is not served.
 * Written from this app's caller (activity/MainContentActivity and its ViewBinder): init, the
 * styling calls, addTabItem, the divider calls and the tab-change callback.
 */
package com.hjm.bottomtabbar;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical LinearLayout: a content area on top, a divider line, and a row of tabs at the bottom.
 * Each tab names a Fragment class. The first tab added is shown at once; tapping another tab shows
 * its fragment (created and added the first time), hides the others, and calls the
 * OnTabChangeListener. Sizes are in dp, the font size in sp.
 */
public class BottomTabBar extends LinearLayout {

    public interface OnTabChangeListener {
        void onTabChange(int position, String name, View view);
    }

    private static final String TAG_PREFIX = "BottomTabBar:";

    private final FrameLayout mContent;
    private final View mDivider;
    private final LinearLayout mTabRow;
    private final List<Tab> mTabs = new ArrayList<Tab>();

    private FragmentManager mFragmentManager;
    private OnTabChangeListener mListener;
    private int mCurrent = -1;

    private float mImgWidth = 24;
    private float mImgHeight = 24;
    private float mFontSize = 12;
    private float mPaddingTop = 4;
    private float mPaddingMiddle = 2;
    private float mPaddingBottom = 4;
    private int mSelectedColor = Color.parseColor("#333333");
    private int mUnselectedColor = Color.parseColor("#999999");

    private static class Tab {
        String name;
        int selectedIcon;
        int unselectedIcon;
        Class<?> fragmentClass;
        Fragment fragment;
        LinearLayout view;
        ImageView icon;
        TextView text;
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mContent = new FrameLayout(context);
        mContent.setId(View.generateViewId());
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        mDivider = new View(context);
        mDivider.setBackgroundColor(Color.parseColor("#CCCCCC"));
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        mTabRow = new LinearLayout(context);
        mTabRow.setOrientation(HORIZONTAL);
        mTabRow.setBackgroundColor(Color.WHITE);
        addView(mTabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Must come first: the fragments of the tabs are added, shown and hidden through fm.
     */
    public BottomTabBar init(FragmentManager fm) {
        mFragmentManager = fm;
        // Tab fragments restored from an earlier instance of this screen point at a content area
        // that no longer exists, so they are dropped; the tabs make new ones.
        FragmentTransaction ft = null;
        for (Fragment old : fm.getFragments()) {
            if (old != null && old.getTag() != null && old.getTag().startsWith(TAG_PREFIX)) {
                if (ft == null) {
                    ft = fm.beginTransaction();
                }
                ft.remove(old);
            }
        }
        if (ft != null) {
            ft.commit();
        }
        return this;
    }

    public BottomTabBar setImgSize(float width, float height) {
        mImgWidth = width;
        mImgHeight = height;
        restyle();
        return this;
    }

    public BottomTabBar setFontSize(float size) {
        mFontSize = size;
        restyle();
        return this;
    }

    /**
     * Space above the icon, between icon and text, and below the text.
     */
    public BottomTabBar setTabPadding(float top, float middle, float bottom) {
        mPaddingTop = top;
        mPaddingMiddle = middle;
        mPaddingBottom = bottom;
        restyle();
        return this;
    }

    /**
     * Text colours of the chosen tab and of the others.
     */
    public BottomTabBar setChangeColor(int selectedColor, int unselectedColor) {
        mSelectedColor = selectedColor;
        mUnselectedColor = unselectedColor;
        restyle();
        return this;
    }

    /**
     * Adds a tab whose page is a new instance of fragmentClass (it needs a public no-argument
     * constructor). The first tab added is shown at once.
     */
    public BottomTabBar addTabItem(String name, int selectedIcon, int unselectedIcon, Class<?> fragmentClass) {
        if (mFragmentManager == null) {
            throw new IllegalStateException("BottomTabBar: call init(FragmentManager) first");
        }
        final Tab tab = new Tab();
        tab.name = name;
        tab.selectedIcon = selectedIcon;
        tab.unselectedIcon = unselectedIcon;
        tab.fragmentClass = fragmentClass;

        Context context = getContext();
        tab.view = new LinearLayout(context);
        tab.view.setOrientation(VERTICAL);
        tab.view.setGravity(Gravity.CENTER);
        tab.icon = new ImageView(context);
        tab.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tab.view.addView(tab.icon);
        tab.text = new TextView(context);
        tab.text.setText(name);
        tab.text.setGravity(Gravity.CENTER);
        tab.view.addView(tab.text);
        mTabRow.addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        final int index = mTabs.size();
        mTabs.add(tab);
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index != mCurrent) {
                    select(index);
                    if (mListener != null) {
                        mListener.onTabChange(index, tab.name, tab.view);
                    }
                }
            }
        });

        restyle();
        if (mCurrent < 0) {
            select(index);
        }
        return this;
    }

    public BottomTabBar isShowDivider(boolean show) {
        mDivider.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public BottomTabBar setDividerColor(int color) {
        mDivider.setBackgroundColor(color);
        return this;
    }

    public BottomTabBar setOnTabChangeListener(OnTabChangeListener listener) {
        mListener = listener;
        return this;
    }

    private void select(int index) {
        mCurrent = index;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            if (i == index) {
                continue;
            }
            if (tab.fragment != null) {
                ft.hide(tab.fragment);
            }
        }
        Tab tab = mTabs.get(index);
        if (tab.fragment == null) {
            tab.fragment = Fragment.instantiate(getContext(), tab.fragmentClass.getName());
            ft.add(mContent.getId(), tab.fragment, TAG_PREFIX + index);
        } else {
            ft.show(tab.fragment);
        }
        ft.commit();
        restyle();
    }

    private void restyle() {
        for (int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            boolean chosen = i == mCurrent;
            tab.view.setPadding(0, dp(mPaddingTop), 0, dp(mPaddingBottom));
            LayoutParams iconParams = new LayoutParams(dp(mImgWidth), dp(mImgHeight));
            tab.icon.setLayoutParams(iconParams);
            tab.icon.setImageResource(chosen ? tab.selectedIcon : tab.unselectedIcon);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = dp(mPaddingMiddle);
            tab.text.setLayoutParams(textParams);
            tab.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize);
            tab.text.setTextColor(chosen ? mSelectedColor : mUnselectedColor);
            tab.view.setSelected(chosen);
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
