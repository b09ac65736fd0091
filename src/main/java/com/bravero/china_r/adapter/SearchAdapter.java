/*
 * Shows each SearchBean's name as a single text row and reports a tapped name to an optional
 * OnSearchItemListener. The list is passed to the constructor and used directly, so it must be
 * non-null. Rows reuse a holder stored in the view tag.
 */
package com.bravero.china_r.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.bean.SearchBean;

import java.util.List;

public class SearchAdapter extends BaseAdapter {
    private List<SearchBean> been;
    private LayoutInflater inflater;
    private Context context;

    public SearchAdapter(List<SearchBean> been, Context context) {
        this.been = been;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public OnSearchItemListener onSearchItemListener;

    public void setOnSearchItemListener(OnSearchItemListener onSearchItemListener) {
        this.onSearchItemListener = onSearchItemListener;
    }

    @Override
    public int getCount() {
        return been.size();
    }

    @Override
    public Object getItem(int i) {
        return been.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        TitleViewHolders holders;

        if (view == null) {
            view = inflater.inflate(R.layout.search_item, viewGroup, false);
            holders = new TitleViewHolders();
            holders.tvTitle = (TextView) view.findViewById(R.id.tv_history_name);
            view.setTag(holders);
        } else {
            holders = (TitleViewHolders) view.getTag();
        }

        holders.tvTitle.setText(been.get(i).getName());
        // Only the title text is clickable. The name is read from the list when the tap happens,
        // not when the row is bound, so if the list changes in between, the name now at position i
        // is the one reported.
        holders.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSearchItemListener != null) {
                    onSearchItemListener.onItem(been.get(i).getName());
                }
            }
        });
        return view;
    }

    class TitleViewHolders {
        TextView tvTitle;
    }

    /**
     * Receives the tapped row's name exactly as getName returned it, with no trimming or null
     * check.
     */
    public interface OnSearchItemListener {
        void onItem(String name);
    }
}
