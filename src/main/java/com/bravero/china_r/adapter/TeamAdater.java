/*
 * Supplies an AdapterView with one row per assistant from a shared list, and turns row buttons
 * into actions. The row and its permission and edit buttons open other screens, while the delete
 * and enable/disable buttons act only after a confirmation dialog. getView fills a recycled
 * ViewHolder from the row's bean and attaches fresh listeners that capture that bean. Delete and
 * state changes go through one CustomDialog and a TeamPresenter that is given this adapter as its
 * ITeamView. The confirm button calls the presenter, and updateDeleteDoctor or updateDoctorState
 * then read the fields set at click time (position, isFlag, stateBean) and close the dialog.
 */
package com.bravero.china_r.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.activity.team.AddAssistantActivity;
import com.bravero.china_r.activity.team.ChoosePatientActivity;
import com.bravero.china_r.activity.team.DoctorDetailsActivity;
import com.bravero.china_r.bean.AssistantDoctorDetailsBean;
import com.bravero.china_r.bean.AssistantIndexBean;
import com.bravero.china_r.bean.AssistantListsBean;
import com.bravero.china_r.bean.AssistantsInfoBean;
import com.bravero.china_r.bean.LabelsBean;
import com.bravero.china_r.bean.LabelsInfoBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.bean.TeamIndexBean;
import com.bravero.china_r.dialog.CustomDialog;
import com.bravero.china_r.presenter.IPersenter.ITeamPresenter;
import com.bravero.china_r.presenter.impl.TeamPresenter;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.ITeamView;
import com.bravero.china_r.view.init.ImageViewPlus;

import java.util.List;

public class TeamAdater extends BaseAdapter implements ITeamView {

    /**
     * The rows are held by reference and not copied, so the removal in updateDeleteDoctor also
     * shrinks the caller's list.
     */
    private List<TeamIndexBean.AssistantListBean> list;
    private Context mContext;
    private LocalBroadcastManager localBroadcastManager;
    private ITeamPresenter presenter;
    private CustomDialog customDialog;
    /**
     * Row index of the last delete click. updateDeleteDoctor removes this index, so it must still
     * point to the same row when the reply arrives.
     */
    private int position;
    /**
     * True when the last state click asked to disable (it sent "0") and false when it asked to
     * enable (it sent "1"). updateDoctorState uses it to pick the toast text and the button's new
     * look.
     */
    private boolean isFlag = true;
    /**
     * Row of the last state click; updateDoctorState stores the new state in it.
     */
    private TeamIndexBean.AssistantListBean stateBean;

    public TeamAdater(List<TeamIndexBean.AssistantListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;

        // The dialog and presenter are built once per adapter and shared by all rows. The
        // presenter receives this adapter as its ITeamView.
        customDialog = new CustomDialog(mContext);
        presenter = new TeamPresenter(this);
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
        // Ids are plain positions, so they shift after a delete.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A reused view already carries its holder in its tag, so a ViewHolder is created and
        // bound only when a fresh row is inflated.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_team_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        localBroadcastManager = LocalBroadcastManager.getInstance(viewGroup.getContext());
        final TeamIndexBean.AssistantListBean bean = list.get(i);
        //头像
        GlideUtils.loadImage(mContext, CInterface.BASE_URL + bean.getAvatar(), holder.ivTeamHeader);
        //名字
        holder.tvItemName.setText(bean.getName());

        // work_years holds a count of months as a string, and Integer.valueOf throws
        // NumberFormatException for text that is not a whole number. For example, "30" gives year
        // 30/12 = 2 and month 30%12 = 6, "12" gives 1 and 0, and "5" gives 0 and 5.
        int year = (int) Math.floor(Integer.valueOf(bean.getWork_years()) / 12);
        int month = Integer.valueOf(bean.getWork_years()) % 12;

        // Only the nonzero part is shown: less than a year hides the year views, and whole years
        // hide the month views. Both parts, or none (0年0个月), show all of them.
        if (year == 0 && month != 0) {
            holder.tvItemJobYear.setVisibility(View.GONE);
            holder.mTvYear.setVisibility(View.GONE);
            holder.tvItemJobMonth.setText(month + "");
            holder.tvItemJobMonth.setVisibility(View.VISIBLE);
            holder.mTvMonth.setVisibility(View.VISIBLE);
        }
        if (month == 0 && year != 0) {
            holder.tvItemJobMonth.setVisibility(View.GONE);
            holder.mTvMonth.setVisibility(View.GONE);
            holder.tvItemJobYear.setVisibility(View.VISIBLE);
            holder.mTvYear.setVisibility(View.VISIBLE);
            holder.tvItemJobYear.setText(year + "");
        }

        // The three conditions exclude each other and cover every case, so each bind sets the
        // visibility of all four year and month views. A recycled row may still have views hidden
        // by its previous bean, and this resets them. For example, "30" lands here and shows both
        // numbers, 2 and 6.
        if ((year == 0) == (month == 0)) {
            holder.tvItemJobYear.setText(year + "");
            holder.tvItemJobMonth.setText(month + "");
            holder.tvItemJobYear.setVisibility(View.VISIBLE);
            holder.mTvYear.setVisibility(View.VISIBLE);
            holder.tvItemJobMonth.setVisibility(View.VISIBLE);
            holder.mTvMonth.setVisibility(View.VISIBLE);
        }

        //赋值
        holder.tvItemHuanzheNum.setText(bean.getPatient_number());

        //启用禁用
        if ("0".equals(bean.getAssistant_state())) {                //启用
            // State "0" shows the green 启用 button and "1" the gray 禁用 one. Any other value leaves
            // the text, color and background that a recycled view had before.
            holder.mTvDisabled.setText("启用");
            holder.mTvDisabled.setTextColor(mContext.getResources().getColor(R.color.color_19C35C));
            holder.mTvDisabled.setBackgroundResource(R.drawable.stroke_green_style);
        } else if ("1".equals(bean.getAssistant_state())) {     //禁用
            holder.mTvDisabled.setText("禁用");
            holder.mTvDisabled.setTextColor(mContext.getResources().getColor(R.color.color_666));
            holder.mTvDisabled.setBackgroundResource(R.drawable.stroke_gray_style);
        }

        // Listeners are set again on every bind, so a recycled view acts on its current bean and
        // not on the one it first showed.
        holder.mTvDisabled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stateBean = bean;
                // The choice reads the button's current text, not the bean. Text 禁用 sends state
                // "0", and 启用 sends "1". stateBean and isFlag are set here and read back when the
                // presenter's reply arrives.
                if (holder.mTvDisabled.getText().toString().equals("禁用")) {
                    isFlag = true;
                    setDisable(holder.mTvDisabled, bean.getAssistant_id(), "0", "禁用");
                } else {
                    isFlag = false;
                    setDisable(holder.mTvDisabled, bean.getAssistant_id(), "1", "启用");
                }
            }
        });

        //删除医生
        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked position is stored so that updateDeleteDoctor removes that index on
                // success.
                position = i;
                setDelete(bean.getAssistant_id());
            }
        });

        //条目
        holder.mRlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every screen receives the bean's assistant id. The detail screen gets it under
                // the key "AssistantId", while the permission and edit screens get it under "id"
                // together with a "title" extra.
                mContext.startActivity(new Intent(mContext, DoctorDetailsActivity.class)
                .putExtra("AssistantId", bean.getAssistant_id()));
            }
        });

        //权限
        holder.mTvQuanXian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ChoosePatientActivity.class)
                        .putExtra("title", "分配权限")
                        .putExtra("id", bean.getAssistant_id()));
            }
        });

        holder.mTvEdite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, AddAssistantActivity.class)
                .putExtra("title", "编辑助理信息")
                .putExtra("id", bean.getAssistant_id()));
            }
        });

        return view;
    }

    /**
     * Holds one row's views. The fields are not private because the generated
     * TeamAdater$ViewHolder$$ViewBinder assigns them directly.
     */
    public class ViewHolder {
        @Bind(R.id.iv_team_header)
        ImageViewPlus ivTeamHeader;
        @Bind(R.id.tv_item_name)
        TextView tvItemName;
        @Bind(R.id.ll_team_name)
        LinearLayout llTeamName;
        @Bind(R.id.tv_item_job_year)
        TextView tvItemJobYear;
        @Bind(R.id.tv_item_job_month)
        TextView tvItemJobMonth;
        @Bind(R.id.ll_team_year)
        LinearLayout llTeamYear;
        @Bind(R.id.tv_item_huanzhe_num)
        TextView tvItemHuanzheNum;
        @Bind(R.id.ll_team_huanzhe_num)
        LinearLayout llTeamHuanzheNum;
        @Bind(R.id.rl_item_layout)
        RelativeLayout mRlLayout;
        @Bind(R.id.tv_quanxian)
        TextView mTvQuanXian;
        @Bind(R.id.tv_bianji)
        TextView mTvEdite;
        @Bind(R.id.tv_team_delete)
        TextView mTvDelete;
        @Bind(R.id.tv_disabled)
        TextView mTvDisabled;
        @Bind(R.id.tv_year)
        TextView mTvYear;
        @Bind(R.id.tv_month)
        TextView mTvMonth;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 删除弹窗
     */
    private void setDelete(final String doctor_id) {
        // The left button (取消) only closes the shared dialog. The right button (确定) sends the
        // delete to the presenter, and any other button type does nothing.
        customDialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
        customDialog.show();
        customDialog.init(mContext.getResources().getString(R.string.delete_yisheng), "", "取消", "确定", new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                switch (type) {
                    case LEFT:
                        customDialog.dismiss();
                        break;
                    case RIGHT:
                        presenter.deleteDoctor(mContext, doctor_id);
                        break;
                }
            }
        });
    }

    /**
     * 启用、禁用弹窗
     */
    private void setDisable(final TextView mTvDisabled, final String assistant_id, final String state, String stateText) {
        // Follows the same dialog flow as setDelete, with a prompt built from stateText, for
        // example "确定禁用该助理医生吗？" when disabling. The button's TextView goes to the presenter
        // together with the id and the target state, and updateDoctorState receives a TextView to
        // restyle.
        customDialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
        customDialog.show();
        customDialog.init("确定" + stateText + "该助理医生吗？", "", "取消", "确定", new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                switch (type) {
                    case LEFT:
                        customDialog.dismiss();
                        break;
                    case RIGHT:
                        presenter.doctorState(mContext,mTvDisabled,assistant_id,state);
                        break;
                }
            }
        });
    }

    /**
     * This adapter reacts only to delete and state replies. onError and the other ITeamView
     * callbacks do nothing here.
     */
    @Override
    public void onError(Object e) {

    }

    @Override
    public void updateTeamIndex(TeamIndexBean teamIndexBean) {

    }

    @Override
    public void updateDoctorLable(LabelsBean labelsBean) {

    }

    @Override
    public void updateAddDoctorLable(SuccessBean successBean) {

    }

    @Override
    public void updateGetLableInfo(LabelsInfoBean labelsInfoBean) {

    }

    @Override
    public void updateModifyLable(SuccessBean successBean) {

    }

    @Override
    public void updateDeleteDoctor(SuccessBean successBean) {
        // Success needs both errmsg "ok" and errcode 0, and then the stored position is removed
        // and the list redrawn. Any other non-null reply changes nothing and shows no toast, while
        // null shows the failure toast. The dialog closes in every case.
        if (successBean != null) {
            if ("ok".equals(successBean.getErrmsg()) && 0 == successBean.getErrcode()) {
                ToastUtil.showToast(mContext.getResources().getString(R.string.delete_success));
                list.remove(position);
                notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast(mContext.getResources().getString(R.string.delete_failure));
        }
        customDialog.dismiss();
    }

    @Override
    public void updateDoctorState(TextView mTvDisabled, SuccessBean successBean) {
        if (successBean != null) {
            if ("ok".equals(successBean.getErrmsg()) && 0 == successBean.getErrcode()) {
                // A successful disable flips the button to the green 启用 and a successful enable
                // flips it to the gray 禁用, matching the text check in the click handler. A null
                // result shows no toast at all. The row's bean keeps the new state for rebinding.
                stateBean.setAssistant_state(isFlag ? "0" : "1");
                if (isFlag) {
                    ToastUtil.showToast("禁用成功");

                    mTvDisabled.setText("启用");
                    mTvDisabled.setTextColor(mContext.getResources().getColor(R.color.color_19C35C));
                    mTvDisabled.setBackgroundResource(R.drawable.stroke_green_style);
                } else {
                    ToastUtil.showToast("启用成功");

                    mTvDisabled.setText("禁用");
                    mTvDisabled.setTextColor(mContext.getResources().getColor(R.color.color_666));
                    mTvDisabled.setBackgroundResource(R.drawable.stroke_gray_style);
                }
            } else {
                // A non-null reply that is not ok leaves the bean and the button unchanged, and
                // the toast names the failed action according to isFlag.
                if (isFlag) {
                    ToastUtil.showToast("禁用失败");
                } else {
                    ToastUtil.showToast("启用失败");
                }
            }
        }
        // The dialog is closed here, not in its confirm handler, so it stays up until the reply
        // arrives, whatever that reply is.
        customDialog.dismiss();
    }

    @Override
    public void updateAddAssitant(SuccessBean successBean) {

    }

    @Override
    public void updateModifyAssitant(SuccessBean successBean) {

    }

    @Override
    public void updateAssitantInfo(AssistantsInfoBean assistantsInfoBean) {

    }

    @Override
    public void updateBindPatitent(SuccessBean successBean) {

    }

    @Override
    public void updateUnBindPatitent(SuccessBean successBean) {

    }

    @Override
    public void updateAssistantList(AssistantListsBean assistantListsBean) {

    }

    @Override
    public void updateAssistantDoctorDetailList(AssistantDoctorDetailsBean assistantDoctorDetailsBean) {

    }

    @Override
    public void assistantInstor(AssistantIndexBean indexBean) {

    }

    @Override
    public void modifyLabel(SuccessBean successBean) {

    }
}
