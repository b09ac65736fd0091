/*
 * Shows assistants as rows with an avatar, a name, a phone number and work experience split into
 * years and months. getView reuses a ButterKnife-bound ViewHolder stored in the row's tag. From a
 * single months count, it then picks which year and month labels to show. The list is held by
 * reference, so the caller's changes appear after notifyDataSetChanged.
 */
package com.bravero.china_r.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.bean.AssistantIndexBean;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.view.init.ImageViewPlus;

import java.util.List;

public class AssistantTeamAdapter extends BaseAdapter {
    private Context mContext;
    private List<AssistantIndexBean.AssistantListBean> list;


    public AssistantTeamAdapter(Context mContext, List<AssistantIndexBean.AssistantListBean> list) {
        this.mContext = mContext;
        this.list = list;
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_assistant_team_list, null);
            holder = new ViewHolder(view);
            // The tag keeps the holder, so recycled rows skip the ButterKnife lookup.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AssistantIndexBean.AssistantListBean bean = list.get(position);
        // The avatar value is a path relative to CInterface.BASE_URL and is joined to it directly.
        GlideUtils.loadImage(mContext, CInterface.BASE_URL + bean.getAvtar(), holder.mIvHeader);
        holder.mTvName.setText(bean.getName());
        holder.mTvPhone.setText(bean.getTelephone());

        // work_years is a count of months
        int year = (int) Math.floor(Integer.valueOf(bean.getWork_years()) / 12);
        // Example: 27 months gives year 2 (27 / 12 in integer division; the floor changes nothing)
        // and month 3; a non-numeric work_years throws NumberFormatException.
        int month = Integer.valueOf(bean.getWork_years()) % 12;

        // Exactly one of the three branches runs, and each sets every visibility it depends on,
        // because a recycled row keeps whatever the previous row hid. Here, less than a year, e.g.
        // 7 months, shows only 7 and the month label.
        if (year == 0 && month != 0) {

            holder.mTvItemYear.setVisibility(View.GONE);
            holder.mTvYear.setVisibility(View.GONE);
            holder.mTvItemMonth.setText(month + "");
            holder.mTvItemMonth.setVisibility(View.VISIBLE);
            holder.mTvMonth.setVisibility(View.VISIBLE);

        }

        // Whole years only, e.g. 24 months, shows only 2 and the year label.
        if (month == 0 && year != 0) {
            holder.mTvItemMonth.setVisibility(View.GONE);
            holder.mTvMonth.setVisibility(View.GONE);
            holder.mTvItemYear.setVisibility(View.VISIBLE);
            holder.mTvYear.setVisibility(View.VISIBLE);
            holder.mTvItemYear.setText(year + "");
        }
        // Both values are nonzero, or both zero (shown as 0年0个月): both parts are shown.
        if ((year == 0) == (month == 0)) {
            holder.mTvItemYear.setText(year + "");
            holder.mTvItemMonth.setText(month + "");
            holder.mTvItemYear.setVisibility(View.VISIBLE);
            holder.mTvYear.setVisibility(View.VISIBLE);
            holder.mTvItemMonth.setVisibility(View.VISIBLE);
            holder.mTvMonth.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * ButterKnife.bind in the constructor fills the fields, so each one is set once, when the row
     * is inflated.
     */
    static class ViewHolder {
        @Bind(R.id.iv_team_header)
        ImageViewPlus mIvHeader;
        @Bind(R.id.tv_item_name)
        TextView mTvName;
        @Bind(R.id.tv_item_job_year)
        TextView mTvItemYear;
        @Bind(R.id.tv_year)
        TextView mTvYear;
        @Bind(R.id.tv_item_job_month)
        TextView mTvItemMonth;
        @Bind(R.id.tv_month)
        TextView mTvMonth;
        @Bind(R.id.tv_assistant_phone)
        TextView mTvPhone;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

}
