/*
 * Shows patients waiting for review as rows of avatar, name and update time. getCount treats a
 * null list as empty. getView inflates item_patient_check only when no recycled view is given and
 * stores the header and text views in a ViewHolder tag. Every call rebinds all three from the bean
 * at that position, so reused rows show the right patient.
 */
package com.bravero.china_r.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.bean.PatientAuditBean;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.view.init.ImageViewPlus;

import java.util.List;

/**
 * 患者审核列表
 */
public class PatientCheckAdapter extends BaseAdapter {
    private List<PatientAuditBean.PatientListBean> mList;
    private Context context;
    private LayoutInflater inflater;

    public PatientCheckAdapter(List<PatientAuditBean.PatientListBean> mList, Context context) {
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
        // The row id equals the position, so it changes when rows move.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_patient_check, viewGroup, false);
            holder = new ViewHolder();
            holder.ivHeader = (ImageViewPlus) view.findViewById(R.id.iv_check_header);
            holder.tvName = (TextView) view.findViewById(R.id.tv_check_name);
            holder.tvTime = (TextView) view.findViewById(R.id.tv_check_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PatientAuditBean.PatientListBean bean = mList.get(i);
        // The avatar is joined straight onto CInterface.BASE_URL with nothing added between them.
        // GlideUtils then loads that URL into the ImageViewPlus.
        GlideUtils.loadImage(context, CInterface.BASE_URL + bean.getAvatar(), holder.ivHeader);
        holder.tvName.setText(bean.getName());
        holder.tvTime.setText(bean.getUpdate_time());
        return view;
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to its adapter.
     */
    class ViewHolder {
        ImageViewPlus ivHeader;
        TextView tvName, tvTime;
    }
}
