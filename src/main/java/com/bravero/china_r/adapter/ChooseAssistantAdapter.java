/*
 * Lists assistants with avatar, name, patient count, working time split into years and months, and
 * a check box. Each row binds through ViewHolder, whose fields ButterKnife fills, then reads one
 * AssistantListBean. Ticking the box passes the row index to an OnCheckListener, and tapping the
 * row body opens DoctorDetailsActivity for that assistant. The tick shown comes from the bean each
 * time a row is bound, not from the adapter.
 */
package com.bravero.china_r.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.activity.team.DoctorDetailsActivity;
import com.bravero.china_r.bean.AssistantListsBean;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.view.init.ImageViewPlus;

import java.util.List;

public class ChooseAssistantAdapter extends BaseAdapter {

    private Context mContext;
    private List<AssistantListsBean.AssistantListBean> list;
    private int checkedPosition = -1;

    public ChooseAssistantAdapter(Context context, List<AssistantListsBean.AssistantListBean> list) {
        this.mContext = context;
        this.list = list;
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only new rows are inflated and get a holder; a recycled row keeps its holder in the tag.
        if (view == null) {

            view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_assistant, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final AssistantListsBean.AssistantListBean bean = list.get(i);
        // Avatar paths are relative, so the base URL is prefixed before loading.
        GlideUtils.loadImage(mContext, CInterface.BASE_URL + bean.getAvatar(), viewHolder.ivTeamHeader);
        viewHolder.tvItemName.setText(bean.getName());
        viewHolder.tvItemHuanzheNum.setText(bean.getPatient_number());
        // work_years is given in months
        int year = (int)Math.floor(Integer.valueOf(bean.getWork_years()) / 12);
        int month = Integer.valueOf(bean.getWork_years()) %12;
        // Integer division splits the months: 27 gives year 2 and month 3, so both show; 5 gives 0
        // and 5, so only months show; 24 gives 2 and 0, so only years show. Exactly one branch
        // runs, and each sets the visibility of all four time views, so a recycled row never keeps
        // its previous item's layout. A null or non-numeric work_years makes Integer.valueOf throw
        // NumberFormatException.
        if (year==0&&month!=0){
            viewHolder.tvItemTime.setVisibility(View.GONE);
            viewHolder.mTvYear.setVisibility(View.GONE);
            viewHolder.mTvJobMonth.setText(""+month);
            viewHolder.mTvJobMonth.setVisibility(View.VISIBLE);
            viewHolder.mTvMonth.setVisibility(View.VISIBLE);
        }
        if (month==0&&year!=0){
            viewHolder.mTvJobMonth.setVisibility(View.GONE);
            viewHolder.mTvMonth.setVisibility(View.GONE);
            viewHolder.tvItemTime.setVisibility(View.VISIBLE);
            viewHolder.mTvYear.setVisibility(View.VISIBLE);
            viewHolder.tvItemTime.setText(""+year);
        }
        // Both parts are non-zero, or both zero (shown as 0年0个月), so both parts are shown.
        if ((year==0)==(month==0)){
            viewHolder.tvItemTime.setText(""+year);
            viewHolder.mTvJobMonth.setText(""+month);
            viewHolder.tvItemTime.setVisibility(View.VISIBLE);
            viewHolder.mTvYear.setVisibility(View.VISIBLE);
            viewHolder.mTvJobMonth.setVisibility(View.VISIBLE);
            viewHolder.mTvMonth.setVisibility(View.VISIBLE);
        }
        // The box is reset from the bean on every bind, and a click only reports index i; the
        // adapter never writes isChecked, so a tick not saved to the bean reverts the next time
        // the row is bound.
        viewHolder.boxDoctorMore.setChecked(bean.isChecked());
        viewHolder.boxDoctorMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkListener != null) {
                    checkListener.onItem(i);
                }
            }
        });
        viewHolder.mRlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The assistant id goes to the detail screen under the "AssistantId" extra.
                mContext.startActivity(new Intent(mContext, DoctorDetailsActivity.class)
                  .putExtra("AssistantId",bean.getAssistant_id()));
            }
        });

        return view;
    }

    public class ViewHolder {
        @Bind(R.id.box_doctor_more)
        public CheckBox boxDoctorMore;
        @Bind(R.id.iv_team_header)
        ImageViewPlus ivTeamHeader;
        @Bind(R.id.tv_item_name)
        TextView tvItemName;
        @Bind(R.id.ll_team_name)
        LinearLayout llTeamName;
        @Bind(R.id.tv_item_huanzhe_Num)
        TextView tvItemHuanzheNum;
        @Bind(R.id.ll_team_year)
        LinearLayout llTeamYear;
        @Bind(R.id.tv_item_time)
        TextView tvItemTime;
        @Bind(R.id.ll_team_huanzhe_num)
        LinearLayout llTeamHuanzheNum;
        @Bind(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;
        @Bind(R.id.tv_item_job_month)
        TextView mTvJobMonth;
        @Bind(R.id.tv_year)
        TextView mTvYear;
        @Bind(R.id.tv_month)
        TextView mTvMonth;
        @Bind(R.id.rl_choose_assistant)
        RelativeLayout mRlLayout;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Read at click time; while it is null, taps on the check box are ignored.
     */
    private OnCheckListener checkListener;

    public void setCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public interface OnCheckListener {
        void onItem(int position);
    }
}
