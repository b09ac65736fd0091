/*
 * Binds AssistantDetailsBean rows to list items, each showing an avatar, a name and an update
 * time. getView inflates item_doctor_details only when no recycled view is offered. It caches the
 * child views in a ViewHolder stored as the view's tag, and on reuse it reads that holder back
 * instead of searching the views again.
 */
package com.bravero.china_r.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.bean.AssistantDoctorDetailsBean;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.view.init.ImageViewPlus;

import java.util.List;

/**
 * 助理详情中该助理负责的患者列表
 */
public class DoctorDetailsAdapter extends BaseAdapter {

    /**
     * getCount reads this list directly, so it must be non-null. Rows appear in list order.
     */
    private List<AssistantDoctorDetailsBean.AssistantDetailsBean> list;
    private Context mContext;

    public DoctorDetailsAdapter(List<AssistantDoctorDetailsBean.AssistantDetailsBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_doctor_details, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AssistantDoctorDetailsBean.AssistantDetailsBean bean = list.get(position);
        // The avatar value is appended to CInterface.BASE_URL as is, with no separator added.
        // GlideUtils loads the joined string into the header view.
        GlideUtils.loadImage(mContext, CInterface.BASE_URL + bean.getAvatar(), holder.ivHeader);
        holder.tvName.setText(bean.getName());
        holder.tvTime.setText(bean.getUpdate_time());
        return view;
    }

    /**
     * Static, so it keeps no reference to the adapter. One holder is built per inflated row and
     * reused with it.
     */
    static class ViewHolder {
        ImageViewPlus ivHeader;
        TextView tvName;
        TextView tvTime;

        ViewHolder(View view) {
            ivHeader = (ImageViewPlus) view.findViewById(R.id.iv_team_header);
            tvName = (TextView) view.findViewById(R.id.tv_item_name);
            tvTime = (TextView) view.findViewById(R.id.tv_item_time);
        }
    }
}
