/*
 * Stand-in, not the real library: replaces com.daimajia.swipe.adapters.BaseSwipeAdapter, which is
 * not served. Written from this app's caller (adapter/AssistantLableAdapter), which implements
 * getSwipeLayoutResourceId, generateView and fillValues.
 */
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A list adapter whose rows hold a SwipeLayout. New rows come from generateView and every row is
 * filled by fillValues. A row reused for another position is closed first, so an open row does
 * not reappear open for a different item.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {

    private final Map<View, Integer> mBoundPositions = new WeakHashMap<View, Integer>();

    /**
     * The id of the SwipeLayout inside the row for position.
     */
    public abstract int getSwipeLayoutResourceId(int position);

    /**
     * Creates a new row view; it is filled afterwards by fillValues.
     */
    public abstract View generateView(int position, ViewGroup parent);

    /**
     * Binds the item at position to the row view.
     */
    public abstract void fillValues(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = generateView(position, parent);
        }
        View swipe = view.findViewById(getSwipeLayoutResourceId(position));
        if (swipe instanceof SwipeLayout) {
            Integer before = mBoundPositions.get(swipe);
            if (before != null && before.intValue() != position) {
                ((SwipeLayout) swipe).close();
            }
            mBoundPositions.put(swipe, position);
        }
        fillValues(position, view);
        return view;
    }
}
