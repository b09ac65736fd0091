/*
 * Shows patients from a BindPatientBean list as rows of avatar, name and update time, with no
 * check box. getView reuses rows through a CommentHolder kept in the view tag and fills them from
 * the bean at that position. It also wires a row tap to the optional item-click listener with that
 * patient's id. The list comes in through setBindList, and a null list counts as empty.
 */
package com.bravero.china_r.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.bean.BindPatientBean;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.view.init.ImageViewPlus;

import java.util.List;

public class PatientListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<BindPatientBean.PatientListBean> objectList;
    public OnCommentItemClickListener itemClickListener;

    public PatientListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the reference only; the list view shows the new data after notifyDataSetChanged.
     */
    public void setBindList(List<BindPatientBean.PatientListBean> objectList) {
        this.objectList = objectList;
    }

    @Override
    public int getCount() {
        // Zero rows for a null or empty list. getItem and getView index the list directly and rely
        // on ListView asking only for positions below this count.
        return objectList != null && objectList.size() > 0 ? objectList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return objectList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final BindPatientBean.PatientListBean bean;
        CommentHolder holder;
        // Child views are looked up only when a row is first inflated; reused rows get them back
        // from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.comment_list_item, viewGroup, false);
            holder = new CommentHolder();

            holder.tvName = (TextView) view.findViewById(R.id.tv_doctor_list_name);
            holder.llItem = (LinearLayout) view.findViewById(R.id.ll_list_itme);
            holder.tvTime = (TextView) view.findViewById(R.id.tv_list_time);
            holder.ivHeader = (ImageViewPlus) view.findViewById(R.id.iv_header);

            view.setTag(holder);
        } else {
            holder = (CommentHolder) view.getTag();
        }
        bean = objectList.get(i);

        // The base address and avatar path are joined by plain concatenation; no separator is
        // added between them.
        GlideUtils.loadImage(context, CInterface.BASE_URL + bean.getAvatar(), holder.ivHeader);

        holder.tvTime.setText(bean.getUpdate_time());
        holder.tvName.setText(bean.getName());
        // Rebinding replaces the listener, so a reused row reports the patient it now shows; with
        // no listener set, the tap does nothing.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItem(bean.getPatient_id());
                }
            }
        });
        return view;
    }

    class CommentHolder {
        TextView tvName, tvTime;
        ImageViewPlus ivHeader;
        LinearLayout llItem;
    }

    public interface OnCommentItemClickListener {
        void onItem(String patient_id);
    }

    public void setItemClickListener(OnCommentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
