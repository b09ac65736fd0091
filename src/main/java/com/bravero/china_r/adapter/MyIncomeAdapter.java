/*
 * Shows income records as list rows of type, time and amount. getCount returns 0 when the list is
 * null, so a missing list draws nothing. getView inflates item_my_income against the parent
 * without attaching it, caches the three text views in a ViewHolder tag, and rebinds them on every
 * call so a recycled row never keeps old text.
 */
package com.bravero.china_r.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.bean.DoctorInComeBean;

import java.util.List;

/**
 * 我的收入记录
 */
public class MyIncomeAdapter extends BaseAdapter {
    private List<DoctorInComeBean.RecordBean> mList;
    private Activity activity;
    private LayoutInflater inflater;

    public MyIncomeAdapter(List<DoctorInComeBean.RecordBean> mList, Activity activity) {
        this.mList = mList;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount, this has no null check. Callers stay within 0 to getCount() - 1.
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_my_income, viewGroup, false);
            holder = new ViewHolder();
            holder.tvType = (TextView) view.findViewById(R.id.tv_income_type);
            holder.tvTime = (TextView) view.findViewById(R.id.tv_income_item_time);
            holder.tvAmount = (TextView) view.findViewById(R.id.tv_income_amount);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        DoctorInComeBean.RecordBean bean = mList.get(i);
        holder.tvType.setText(bean.getType());
        holder.tvTime.setText(bean.getTime());
        // The amount is shown with a plus sign and a space in front, so "12.50" becomes "+ 12.50".
        holder.tvAmount.setText("+ " + bean.getAmount());
        return view;
    }

    class ViewHolder {
        TextView tvType, tvTime, tvAmount;
    }
}
