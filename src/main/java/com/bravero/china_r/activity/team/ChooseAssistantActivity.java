/*
 * Lists a doctor's assistants page by page and lets the user pick one to whom a set of patients is
 * bound. initViews binds the views, reads the patient ids and requests page 1 through
 * TeamPresenter, whose replies come back through the ITeamView callbacks. updateAssistantList
 * appends each page to mArrayList, which the adapter shows; the adapter's check callback records
 * assistant_id. The confirm dialog sends assistant_id with the patient ids to bindPatitent, and a
 * successful reply returns RESULT_OK to the caller and finishes. Pull-to-refresh and the refresh
 * text both reset the page, the list and the selection.
 */
package com.bravero.china_r.activity.team;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.adapter.ChooseAssistantAdapter;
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
import com.bravero.china_r.tools.SingleAssistantUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.ITeamView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class ChooseAssistantActivity extends BaseActivity implements ITeamView {


    @Bind(R.id.iv_left)
    RelativeLayout mRlLeft;
    @Bind(R.id.tv_title_mid)
    TextView mTvTitleMid;
    @Bind(R.id.lv_team_list)
    ListView mLvList;
    @Bind(R.id.springview_team)
    SpringView mSpringView;
    @Bind(R.id.btn_choose_sure)
    Button mBtnSure;
    @Bind(R.id.rl_no_data_net)
    RelativeLayout mRlNoDataNoNet;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.tv_no_net)
    TextView mTvNoNet;
    @Bind(R.id.tv_refresh_btn)
    TextView mTvRefresh;

    /**
     * One-based page number, sent as a string; load more increments it and both refresh paths
     * reset it to 1.
     */
    private int page = 1;
    private List<AssistantListsBean.AssistantListBean> mArrayList = new ArrayList<>();
    private ChooseAssistantAdapter mAdapter;
    private ITeamPresenter iTeamPresenter;
    /**
     * Read from the "title" extra and passed unchanged to the bind request.
     */
    private String patient_ids;
    private CustomDialog customDialog;
    /**
     * Null until an item is checked and again after each refresh; the dialog sends whatever value
     * it holds.
     */
    private String assistant_id;

    @Override
    protected int getResId() {
        return R.id.rl_choose_patient;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_patient;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // The layout belongs to the patient-choosing screen, so the title and the button text are
        // replaced here.
        mRlLeft.setVisibility(View.VISIBLE);
        mTvTitleMid.setText("选择助理");
        mBtnSure.setText("确认更改绑定助理");

        patient_ids = getIntent().getStringExtra("title");
        iTeamPresenter = new TeamPresenter(this);
        // The first request is for page 1 with an empty third argument; its result arrives in
        // updateAssistantList.
        iTeamPresenter.assistantList(mContext, getDoctorId(), "", String.valueOf(page));


        customDialog = new CustomDialog(mContext);
    }

    @Override
    protected void setListener() {

        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // updateAssistantList appends to mArrayList, so a refresh must reset the page and
                // clear the list, or rows would repeat. The reloaded rows arrive unchecked, so no
                // assistant is chosen any more.
                page = 1;
                mArrayList.clear();
                mAdapter.notifyDataSetChanged();
                assistant_id = null;
                iTeamPresenter.assistantList(mContext, getDoctorId(), "", String.valueOf(page));
                // The header is collapsed as soon as the request is issued, without waiting for
                // the reply.
                mSpringView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // The page advances before the request, so after page 1 a load more sends "2" and
                // its rows are appended below the existing ones.
                page++;
                iTeamPresenter.assistantList(mContext, getDoctorId(), "", String.valueOf(page));
                mSpringView.onFinishFreshAndLoad();

            }
        });

    }

    @Override
    protected void initContent() {
        mAdapter = new ChooseAssistantAdapter(mContext, mArrayList);
        mLvList.setAdapter(mAdapter);
        //记录选择的助理id
        mAdapter.setCheckListener(new ChooseAssistantAdapter.OnCheckListener() {
            @Override
            public void onItem(int position) {
                // Each check replaces the earlier choice with the id that SingleAssistantUtils
                // reads from the list at the checked position.
                assistant_id = SingleAssistantUtils.getAssistantId(mArrayList, position, mAdapter);
            }
        });


    }

    /**
     * A single handler serves three ids; the view binder attaches the listeners that call it.
     */
    @OnClick({R.id.btn_choose_sure, R.id.tv_refresh_btn, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_choose_sure:
                dialog();
                break;
            case R.id.tv_refresh_btn:
                refresh();
                break;
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }


    }

    /*
     *确认批量绑定患者弹框
     * */
    private void dialog() {
        customDialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
        customDialog.show();
        // The left button only closes the dialog. The right button sends the bind request and
        // leaves the dialog open; the screen closes only once updateBindPatitent reports success.
        customDialog.init(mContext.getResources().getString(R.string.Permissions), "", "取消", "确定", new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                switch (type) {
                    case LEFT:
                        customDialog.dismiss();
                        break;
                    case RIGHT:
                        iTeamPresenter.bindPatitent(mContext, assistant_id, patient_ids);
                        break;
                }
            }
        });
    }

    /**
     * Same reset as pull-to-refresh, used by the refresh text on the empty or offline panel; no
     * spring animation is involved.
     */
    private void refresh() {
        page = 1;
        mArrayList.clear();
        mAdapter.notifyDataSetChanged();
        assistant_id = null;
        iTeamPresenter.assistantList(mContext, getDoctorId(), "", String.valueOf(page));
    }

    /**
     * Shows the empty or offline panel with the offline text hidden; the visibility of the no-data
     * text is left as it was.
     */
    @Override
    public void onError(Object object) {
        mRlNoDataNoNet.setVisibility(View.VISIBLE);
        mTvNoNet.setVisibility(View.GONE);
    }

    /**
     * ITeamView also carries callbacks for other team screens; this activity only handles the
     * assistant list, the bind result and errors, so the rest are empty.
     */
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

    }

    @Override
    public void updateDoctorState(TextView tvState, SuccessBean successBean) {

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
        if (successBean != null) {
            // Success needs both errcode 0 and errmsg "ok"; any other reply only shows a failure
            // toast, and a null reply shows nothing.
            if (successBean.getErrcode() == 0 && successBean.getErrmsg().equals("ok")) {
                ToastUtil.showToast("绑定成功");
                // The caller receives RESULT_OK with "title" set to "success".
                Intent intent = new Intent();
                intent.putExtra("title", "success");
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.showToast("绑定失败");
            }
        }
    }

    @Override
    public void updateUnBindPatitent(SuccessBean successBean) {

    }

    @Override
    public void updateAssistantList(AssistantListsBean assistantListsBean) {
        // A null reply changes nothing, so the panel and the button keep their current state.
        if (assistantListsBean != null) {
            mRlNoDataNoNet.setVisibility(View.GONE);
            mBtnSure.setVisibility(View.VISIBLE);
            if (assistantListsBean.getAssistant_list() != null) {
                // Appending lets pages accumulate, which is why both refresh paths clear the list
                // first.
                mArrayList.addAll(assistantListsBean.getAssistant_list());
                mAdapter.notifyDataSetChanged();
            }
            // A null list and a zero-size list both count as empty.
            boolean empty = assistantListsBean.getAssistant_list() == null || assistantListsBean.getAssistant_list().size() == 0;
            // Only an empty first page is treated as having no assistants; it shows the panel with
            // the no-data text and hides the confirm button.
            if (page == 1 && empty) {
                mRlNoDataNoNet.setVisibility(View.VISIBLE);
                mTvNoData.setVisibility(View.VISIBLE);
                mBtnSure.setVisibility(View.GONE);
            }
            // With pagesum "3", an empty page 4 shows the no-data toast, but an empty page 3 does
            // not, because 3 < 3 is false.
            if (Integer.valueOf(assistantListsBean.getPagesum()) < page && empty) {
                ToastUtil.showToast(getResources().getString(R.string.no_data));
            }
        }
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
