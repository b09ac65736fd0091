/*
 * Shows a list of patient rows, each with an avatar, name, update time and a visible check box,
 * backed by a list handed in through setBindList. getView inflates or reuses a row, keeps its
 * child views in a CommentHolder stored as the view's tag, then fills them from the bean at that
 * position. A tap on the row passes the patient id to the item-click listener. Each check-box
 * change passes the row position and new state to the check listener. Both listeners are optional
 * and are skipped when null.
 */
package com.bravero.china_r.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.bean.PatientListsBean;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.view.init.ImageViewPlus;

import java.util.List;

/**
 * @Description: 患者列表Adapter
 */
public class PatientBackListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PatientListsBean.PatientListBean> objectList;
    public OnCommentItemClickListener itemClickListener;
    public OnCheckListener checkListener;

    public PatientBackListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference, so later edits to that same list show on the next redraw;
     * the list view redraws only after notifyDataSetChanged.
     */
    public void setBindList(List<PatientListsBean.PatientListBean> objectList) {
        this.objectList = objectList;
    }

    public void setItemClickListener(OnCommentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 rows, so the adapter can be attached before
        // any data arrives.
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final PatientListsBean.PatientListBean bean;
        CommentHolder holder;
        // A recycled row already carries its holder as a tag, so the child lookups and
        // setVisibility run only once per inflated row.
        if (view == null) {
            view = inflater.inflate(R.layout.comment_list_item, viewGroup, false);
            holder = new CommentHolder();

            holder.tvName = (TextView) view.findViewById(R.id.tv_doctor_list_name);
            holder.llItem = (LinearLayout) view.findViewById(R.id.ll_list_itme);
            holder.tvTime = (TextView) view.findViewById(R.id.tv_list_time);
            holder.ivHeader = (ImageViewPlus) view.findViewById(R.id.iv_header);
            holder.checkBox = (CheckBox) view.findViewById(R.id.cb_check);
            // The shared layout's check box is made visible here, once per inflated view; recycled
            // rows keep that state.
            holder.checkBox.setVisibility(View.VISIBLE);

            view.setTag(holder);
        } else {
            holder = (CommentHolder) view.getTag();
        }
        bean = objectList.get(i);

        // The avatar URL is BASE_URL plus the bean's path joined by plain concatenation, so any
        // separator must already be in one of the two parts; a null path ends the URL in the text
        // "null".
        GlideUtils.loadImage(context, CInterface.BASE_URL + bean.getAvatar(), holder.ivHeader);

        holder.tvTime.setText(bean.getUpdate_time());
        holder.tvName.setText(bean.getName());
        // A new listener is set on each bind, so a recycled row reports the id of the bean it now
        // shows, taken from the final local bean.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItem(bean.getPatient_id());
                }
            }
        });

        // The listener is replaced before setChecked below; in the other order a recycled box
        // would fire the previous row's listener, reporting the old position with this row's
        // state.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (checkListener != null) {
                    checkListener.onItem(i, b);
                }
            }
        });
        // If the stored state differs from the recycled box, this fires the listener just set with
        // position i and the bean's own value. The adapter never writes checks back to the bean,
        // so a user's tick survives scrolling only if the check listener updates isCheck.
        holder.checkBox.setChecked(bean.isCheck());

        return view;
    }

    class CommentHolder {
        TextView tvName, tvTime;
        ImageViewPlus ivHeader;
        LinearLayout llItem;
        CheckBox checkBox;
    }

    public interface OnCommentItemClickListener {
        void onItem(String patient_id);
    }

    public interface OnCheckListener {
        /**
         * postion is the index into the list given to setBindList, and b is the new checked state.
         */
        void onItem(int postion, boolean b);
    }


}
