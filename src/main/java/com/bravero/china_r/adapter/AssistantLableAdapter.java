/*
 * Shows a doctor's labels in swipeable rows whose revealed actions edit or delete a label. Edit
 * closes the row and opens AddLabelActivity with the label's name and id. Delete first asks for
 * confirmation in a CustomDialog. It then posts the label id as JSON and, on a successful reply,
 * removes the row from the shared list and redraws. The dialog field holds the latest confirmation
 * dialog, which deleteLable dismisses after sending the request.
 */
package com.bravero.china_r.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.bravero.china_r.R;
import com.bravero.china_r.activity.team.AddLabelActivity;
import com.bravero.china_r.bean.DeleteLabel;
import com.bravero.china_r.bean.LabelsBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.dialog.CustomDialog;
import com.bravero.china_r.http.RequestCallBack;
import com.bravero.china_r.manager.RequestManager;
import com.bravero.china_r.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.Call;

public class AssistantLableAdapter extends BaseSwipeAdapter {
    /**
     * Replaced on every delete tap; inside the click callback, the parameter named dialog shadows
     * this field.
     */
    private CustomDialog dialog;
    /**
     * The caller's own list instance; a successful delete removes from it, so the caller's
     * reference sees the removal too.
     */
    private List<LabelsBean.LabelBean> list;
    private Context mContext;


    public AssistantLableAdapter(List<LabelsBean.LabelBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        // Needs a non-null list; there is no null guard here, unlike a plain count check.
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
    public int getSwipeLayoutResourceId(int position) {
        // Id of the SwipeLayout inside each row layout; BaseSwipeAdapter uses it to open and close
        // rows.
        return R.id.swipeLayout_label;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // Only inflates the row; fillValues binds the data each time a row is shown, whether the
        // view is new or reused.
        return LayoutInflater.from(mContext).inflate(R.layout.itme_assistant_label_list, parent, false);
    }

    @Override
    public void fillValues(final int position, View convertView) {
        TextView tvAssistantDoctorName = (TextView) convertView.findViewById(R.id.tv_assistant_doctor_name);
        final SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipeLayout_label);
        TextView mTvEdit = (TextView) convertView.findViewById(R.id.tv_edit);
        TextView mTvDelete = (TextView) convertView.findViewById(R.id.life_del);
        // Listeners are set on every bind, so a reused row acts on its current label and position.
        final LabelsBean.LabelBean bean = list.get(position);
        tvAssistantDoctorName.setText(bean.getLabel_name());

        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDelDialog(position, swipeLayout, bean);

            }
        });

        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swipeLayout.close();
                // Passes the current name and id along with the "LABLEEDIT" marker, so
                // AddLabelActivity receives the label being edited.
                mContext.startActivity(new Intent(mContext, AddLabelActivity.class)
                        .putExtra("LABLEEDIT", "lable")
                        .putExtra("content", bean.getLabel_name())
                        .putExtra("labelid", bean.getLabel_id()));

            }
        });

    }


    private void showDelDialog(final int position, final SwipeLayout swipeLayout, final LabelsBean.LabelBean bean) {

        dialog = new CustomDialog(mContext);
        dialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
        dialog.show();
        // The left button only dismisses the dialog; the right button sends the delete request.
        dialog.init("您确定要删除这条标签吗？", "", "取消", "确定", new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                switch (type) {
                    case LEFT:
                        dialog.dismiss();
                        break;
                    case RIGHT:
                        deleteLable(bean, position, swipeLayout);
                        break;
                }
            }
        });

    }

    private void deleteLable(LabelsBean.LabelBean bean, final int pos, final SwipeLayout swipeLayout) {
        DeleteLabel deleteLabel = new DeleteLabel();
        deleteLabel.setLabel_id(bean.getLabel_id());
        // The request body is the JSON form of a DeleteLabel that carries only the label id.
        String json = new Gson().toJson(deleteLabel);
        RequestManager.postDeleteLabel(json, new RequestCallBack(mContext, true) {
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean successBean = new Gson().fromJson(response, SuccessBean.class);
                // Success needs errcode 0 and errmsg exactly "ok"; any other reply leaves the list
                // and the open row unchanged.
                if (successBean.getErrcode() == 0 && successBean.getErrmsg().equals("ok")) {
                    // pos is the position captured when the row was bound and the delete was
                    // tapped, so this removes that index.
                    list.remove(pos);
                    notifyDataSetChanged();
                    ToastUtil.showToast("删除成功");
                    swipeLayout.close();
                }
            }
        });
        // Runs whatever the reply turns out to be, so the confirmation dialog is closed on this
        // path either way.
        dialog.dismiss();
    }
}
