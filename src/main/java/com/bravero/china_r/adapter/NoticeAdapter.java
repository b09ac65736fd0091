/*
 * Lists notices as rows of content text and time. getCount treats a null list as empty. getView
 * inflates item_notice with the parent used for layout params only and keeps the two text views in
 * a ViewHolder tag. It refills them from the notice at that position on every call, so a recycled
 * row never shows an earlier notice.
 */
package com.bravero.china_r.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.bean.DoctorNoticeBean;

import java.util.List;

/**
 * 我的通知列表
 */
public class NoticeAdapter extends BaseAdapter {
    private List<DoctorNoticeBean.NoticeBean> mList;
    private Context context;
    private LayoutInflater inflater;

    public NoticeAdapter(List<DoctorNoticeBean.NoticeBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it is not stable across changes to the list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_notice, viewGroup, false);
            holder = new ViewHolder();
            holder.tvContent = (TextView) view.findViewById(R.id.tv_notice_content);
            holder.tvTime = (TextView) view.findViewById(R.id.tv_notice_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        DoctorNoticeBean.NoticeBean bean = mList.get(i);
        // Only content and time are shown. The bean's patient, apply, audit and address fields are
        // not used by this adapter.
        holder.tvContent.setText(bean.getContent());
        holder.tvTime.setText(bean.getTime());
        return view;
    }

    class ViewHolder {
        TextView tvContent, tvTime;
    }
}
