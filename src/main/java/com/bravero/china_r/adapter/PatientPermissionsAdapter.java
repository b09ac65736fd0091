/*
 * Lists patients with avatar, name, age and sick time; each row has a visible check box and a
 * tappable area that opens PatientInfoActivity. The list is given in the constructor and read
 * directly, so it must not be null. Row views come from the ButterKnife-annotated ViewHolder,
 * built once per inflated row and kept in the view tag. Check changes go to an optional
 * OnCheckListener as position and state. A tap starts the detail screen with the patient id under
 * the extra key "patient_id".
 */
package com.bravero.china_r.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.activity.PatientInfoActivity;
import com.bravero.china_r.bean.PatientListsBean;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.view.init.ImageViewPlus;

import java.util.ArrayList;
import java.util.List;

public class PatientPermissionsAdapter extends BaseAdapter {

    private List<String> patientList = new ArrayList<>();
    private Context mContext;
    List<PatientListsBean.PatientListBean> list;

    /**
     * Keeps the caller's list reference, so edits to it appear in the rows after
     * notifyDataSetChanged.
     */
    public PatientPermissionsAdapter(List<PatientListsBean.PatientListBean> list, Context mContext) {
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
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_doctor_details, null);
            // The holder's constructor binds all its fields at once, so a layout missing any bound
            // id fails when the first row is inflated.
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final PatientListsBean.PatientListBean bean = list.get(i);
        GlideUtils.loadImage(mContext, CInterface.BASE_URL + bean.getAvatar(), holder.ivTeamHeader);
        holder.tvItemName.setText(bean.getName());
        holder.tvItemAge.setText(bean.getAge());
        holder.tvItemTime.setText(bean.getSick_time());

        // Set visible on every bind, not only when the row is first inflated.
        holder.mBoxMore.setVisibility(View.VISIBLE);
        // The listener is swapped before setChecked, so a state change caused by reuse is reported
        // for position i and not for the row this view showed earlier; without a check listener
        // the change is ignored.
        holder.mBoxMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (checkListener != null)
                    checkListener.onItem(i, b);
            }
        });
        // The checked state comes only from the bean, and this class never writes it back, so a
        // tick persists across scrolling only if the listener updates the bean.
        holder.mBoxMore.setChecked(bean.isCheck());

        holder.mRlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is used both to load images and to start the detail screen; the id
                // comes from the bean captured when the row was bound.
                mContext.startActivity(new Intent(mContext, PatientInfoActivity.class).putExtra("patient_id", bean.getPatient_id()));
            }
        });
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.iv_team_header)
        ImageViewPlus ivTeamHeader;
        @Bind(R.id.tv_item_name)
        TextView tvItemName;
        @Bind(R.id.ll_team_name)
        LinearLayout llTeamName;
        @Bind(R.id.tv_item_age)
        TextView tvItemAge;
        @Bind(R.id.ll_team_year)
        LinearLayout llTeamYear;
        @Bind(R.id.tv_item_time)
        TextView tvItemTime;
        @Bind(R.id.ll_team_huanzhe_num)
        LinearLayout llTeamHuanzheNum;
        @Bind(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;
        @Bind(R.id.box_doctor_more)
        CheckBox mBoxMore;
        @Bind(R.id.rl_doctor_details_layout)
        RelativeLayout mRlLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * pos is the index into the list passed to the constructor, and b is the new checked state.
     */
    public interface OnCheckListener {
        void onItem(int pos, boolean b);
    }

    public OnCheckListener checkListener;

    public void setCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }
}
