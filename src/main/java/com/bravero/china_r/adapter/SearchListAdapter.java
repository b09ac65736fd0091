/*
 * Shows patient search results as rows of avatar, name and update time in the shared
 * comment_list_item layout. Results arrive through setBindList, and a null or empty list yields no
 * rows. getView reuses rows through a CommentHolder kept in the view tag. It also wires a row tap
 * to the optional item-click listener with that row's patient id.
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
import com.bravero.china_r.bean.PatientListsBean;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.view.init.ImageViewPlus;

import java.util.List;

/**
 * @Description: 查询医生患者列表
 */
public class SearchListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PatientListsBean.PatientListBean> objectList;
    public OnCommentItemClickListener itemClickListener;

    public SearchListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Holds the reference only; the list view updates after notifyDataSetChanged.
     */
    public void setBindList(List<PatientListsBean.PatientListBean> objectList) {
        this.objectList = objectList;
    }

    public void setItemClickListener(OnCommentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // Returns 0 for a null or empty list. The other methods index the list without checks and
        // depend on positions staying below this count.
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
        final PatientListsBean.PatientListBean bean;
        CommentHolder holder;
        // On first use of a row view, the layout is inflated with the parent so its layout params
        // apply, but it is not attached, and the children are cached in the tag.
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

        // The avatar path is appended to the server address with no separator added, so the path
        // must start with "/".
        GlideUtils.loadImage(context, CInterface.BASE_URL + bean.getAvatar(), holder.ivHeader);

        holder.tvTime.setText(bean.getUpdate_time());
        holder.tvName.setText(bean.getName());
        // Replaced on each bind, so a reused row reports the patient it now displays. The id comes
        // from the final bean captured here, and a null listener makes the tap a no-op.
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

    /**
     * patient_id is passed on exactly as the bean returned it, with no check for null.
     */
    public interface OnCommentItemClickListener {
        void onItem(String patient_id);
    }

}
