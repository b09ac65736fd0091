/*
 * Shows a read-only list of assistants: avatar, name, patient count and working time split into
 * years and months. It reads the same AssistantListBean entries as ChooseAssistantAdapter but has
 * no check box or click handling. The holder's fields are filled by ButterKnife through the
 * matching ViewBinder.
 */
package com.bravero.china_r.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.bean.AssistantListsBean;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.view.init.ImageViewPlus;

import java.util.List;

public class DoctorListAdapter extends BaseAdapter {
    private List<AssistantListsBean.AssistantListBean> list;
    private Context mContext;

    /**
     * Keeps the caller's list rather than a copy, so getCount and getView see it as it stands at
     * each call.
     */
    public DoctorListAdapter(List<AssistantListsBean.AssistantListBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // New rows get a holder stored in the tag; recycled rows reuse it.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_doctor_list, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        AssistantListsBean.AssistantListBean bean = list.get(i);
        // Avatar paths are relative, so the base URL is prefixed before loading.
        GlideUtils.loadImage(mContext, CInterface.BASE_URL + bean.getAvatar(), viewHolder.mIvHeader);
        viewHolder.mTvName.setText(bean.getName());
        viewHolder.mTvHuanzheNum.setText(bean.getPatient_number());
        // work_years is given in months
        int year = (int) Math.floor(Integer.valueOf(bean.getWork_years()) / 12);
        int month = Integer.valueOf(bean.getWork_years()) % 12;
        // With work_years of 14, year is 1 and month is 2, so the last branch shows both; 9 shows
        // only months and 36 only years. Exactly one branch runs, and each sets all four time
        // views' visibility, so a recycled row can't keep a previous row's layout. A null or
        // non-numeric value makes Integer.valueOf throw NumberFormatException.
        if (year == 0 && month != 0) {
            viewHolder.mTvJobYear.setVisibility(View.GONE);
            viewHolder.mTvYear.setVisibility(View.GONE);
            viewHolder.mTvItemJobMonth.setText("" + month);
            viewHolder.mTvItemJobMonth.setVisibility(View.VISIBLE);
            viewHolder.mTvMonth.setVisibility(View.VISIBLE);
        }
        if (month == 0 && year != 0) {
            viewHolder.mTvItemJobMonth.setVisibility(View.GONE);
            viewHolder.mTvMonth.setVisibility(View.GONE);
            viewHolder.mTvJobYear.setVisibility(View.VISIBLE);
            viewHolder.mTvYear.setVisibility(View.VISIBLE);
            viewHolder.mTvJobYear.setText("" + year);
        }
        // Both parts are non-zero, or both zero (shown as 0年0个月), so both parts are shown.
        if ((year == 0) == (month == 0)) {
            viewHolder.mTvJobYear.setText("" + year);
            viewHolder.mTvItemJobMonth.setText("" + month);
            viewHolder.mTvJobYear.setVisibility(View.VISIBLE);
            viewHolder.mTvYear.setVisibility(View.VISIBLE);
            viewHolder.mTvItemJobMonth.setVisibility(View.VISIBLE);
            viewHolder.mTvMonth.setVisibility(View.VISIBLE);
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.iv_team_header)
        ImageViewPlus mIvHeader;
        @Bind(R.id.tv_item_name)
        TextView mTvName;
        @Bind(R.id.tv_item_job_year)
        TextView mTvJobYear;
        @Bind(R.id.tv_item_job_month)
        TextView mTvItemJobMonth;
        @Bind(R.id.tv_item_huanzhe_num)
        TextView mTvHuanzheNum;
        @Bind(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;
        @Bind(R.id.tv_year)
        TextView mTvYear;
        @Bind(R.id.tv_month)
        TextView mTvMonth;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
