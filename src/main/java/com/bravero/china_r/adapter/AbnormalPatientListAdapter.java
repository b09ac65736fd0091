/*
 * Lists patients, each with an avatar, a name and an update time, and reports a tapped row's
 * patient id to a listener. The list is supplied through setBindList, not the constructor, and
 * getCount reports zero until then. setBindList does not redraw, so the caller has to call
 * notifyDataSetChanged after it. Each row reuses its child views through a CommentHolder kept in
 * the row's tag.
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
import com.bravero.china_r.bean.AbnormalPatientBean;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.view.init.ImageViewPlus;

import java.util.List;

public class AbnormalPatientListAdapter extends BaseAdapter {
	private List<AbnormalPatientBean.PatientListBean> objectList;
	private LayoutInflater inflater;
	private Context context;

	/**
	 * The list starts out null, so nothing is shown until setBindList runs.
	 */
	public AbnormalPatientListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void setBindList(List<AbnormalPatientBean.PatientListBean> objectList) {
		this.objectList = objectList;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both count as zero rows.
		return objectList != null && objectList.size() > 0 ? objectList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return objectList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//把其中一个 item 的 子控件写在一个bean类中
		final CommentHolder ch;
		// A recycled row already carries its holder in its tag, so findViewById runs only when a
		// row is first inflated.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.comment_list_item, parent, false);
			ch = new CommentHolder();
			ch.tvName = (TextView) convertView.findViewById(R.id.tv_doctor_list_name);
			ch.llItem = (LinearLayout) convertView.findViewById(R.id.ll_list_itme);
			ch.tvTime = (TextView) convertView.findViewById(R.id.tv_list_time);
			ch.ivHeader = (ImageViewPlus) convertView.findViewById(R.id.iv_header);
			convertView.setTag(ch);
		} else {
			ch = (CommentHolder) convertView.getTag();
		}

		final AbnormalPatientBean.PatientListBean bean = objectList.get(position);
		// The avatar is a relative path that is appended to the backend address.
		GlideUtils.loadImage(context, CInterface.BASE_URL + bean.getAvatar(), ch.ivHeader);
		ch.tvTime.setText(bean.getUpdate_time());
		ch.tvName.setText(bean.getName());

		// A new listener is set on every bind, so a recycled row reports the patient it shows now,
		// not the one it first held.
		ch.llItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClickListener != null) {
					itemClickListener.onItem(bean.getPatient_id());
				}
			}
		});

		return convertView;
	}

	/**
	 * 把其中一个 item 的 子控件写一个 bean 类中
	 */
	class CommentHolder {
		LinearLayout llItem;
		ImageViewPlus ivHeader;
		TextView tvName, tvTime;
	}

	/**
	 * Optional; taps are ignored while it is null.
	 */
	public OnCommentItemClickListener itemClickListener;

	public void setItemClickListener(OnCommentItemClickListener listener) {
		this.itemClickListener = listener;
	}

	public interface OnCommentItemClickListener {
		void onItem(String patientId);
	}
}
