/*
 * Lists patients with avatar, name and update time, from a list supplied through setObjectList
 * rather than the constructor. A tap on a row reports that patient's id string to the
 * OnCommentItemClickListener, if one is set.
 */
package com.bravero.china_r.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.bean.PatientIndexBean;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.view.init.ImageViewPlus;

import java.util.List;

public class CommentListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    public OnCommentItemClickListener itemClickListener;
    private List<PatientIndexBean.PatientListBean> objectList;

    /**
     * Replaces the list reference only and does not call notifyDataSetChanged, so the caller does
     * that for a list already on screen to redraw.
     */
    public void setObjectList(List<PatientIndexBean.PatientListBean> objectList) {
        this.objectList = objectList;
    }

    public void setItemClickListener(OnCommentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnCommentItemClickListener {
        void onItem(String patientId);
    }

    public CommentListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the adapter can be attached before
        // setObjectList has been called.
        return objectList != null && objectList.size() > 0 ? objectList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return objectList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        CommentHolder holder;
        // The holder is built once per new row; recycled rows take it back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.comment_list_item, viewGroup, false);
            holder = new CommentHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_doctor_list_name);
            holder.llItem = (LinearLayout) convertView.findViewById(R.id.ll_list_itme);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_list_time);
            holder.ivHeader = (ImageViewPlus) convertView.findViewById(R.id.iv_header);
            convertView.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
        }
        final PatientIndexBean.PatientListBean bean = objectList.get(position);
        // Avatar paths are relative to the server, so the base URL is prefixed.
        GlideUtils.loadImage(context, CInterface.BASE_URL + bean.getAvatar(), holder.ivHeader);
        holder.tvTime.setText(bean.getUpdate_time());
        holder.tvName.setText(bean.getName());
        // The click handler captures this row's bean, so the id reported is that of the patient
        // shown when the row was last bound.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItem(bean.getPatient_id());
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the row's views found by id, so binding a recycled row needs no findViewById.
     */
    class CommentHolder {
        TextView tvName;
        TextView tvTime;
        LinearLayout llItem;
        ImageViewPlus ivHeader;
    }
}
