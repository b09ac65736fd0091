/*
 * Builds a doctor-details header for a ListView showing name, job title, patient count, years and
 * months of work, and an avatar. The constructor inflates the layout, binds its views, makes two
 * areas clickable and adds the header to the list. The year and month setters hide their view for
 * "0". The unit labels are toggled separately through setYearDisplay and setMonthDisplay, so
 * callers must keep each number and its label in step. setHeader swaps the header with an outside
 * bar on scroll, and taps go to the listener set by setClickListener.
 */
package com.bravero.china_r.tools;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.view.init.ImageViewPlus;
import com.bravero.china_r.view.init.MySpringView;

public class DoctorDetailsHeaderView implements View.OnClickListener {

    private View viewHeader;
    private ListView listView;
    private TextView mTvName, mTvPatientNum, mTvJobName, mTvYear, mTvMonth, mTvYearText, mTvMonthText;
    private ImageViewPlus imageViewPlus;
    private LinearLayout llMain;
    private Context context;
    private RelativeLayout mRlLayout;

    public DoctorDetailsHeaderView(Context mContext, ListView mListView) {
        this.context = mContext;
        this.listView = mListView;
        // Same layout resource as AssistantTeamHeaderView's header, but here the count row and
        // other parts keep whatever visibility the layout gives them.
        viewHeader = View.inflate(mContext, R.layout.include_doctor_details_header, null);
        imageViewPlus = (ImageViewPlus) viewHeader.findViewById(R.id.iv_doctor_header);
        mTvName = (TextView) viewHeader.findViewById(R.id.Tv_doctor_name);
        mTvJobName = (TextView) viewHeader.findViewById(R.id.tv_doctor_zhicheng);
        mTvYear = (TextView) viewHeader.findViewById(R.id.tv_team_people_num);
        mTvPatientNum = (TextView) viewHeader.findViewById(R.id.tv_service_huanzhe_num);
        llMain = (LinearLayout) viewHeader.findViewById(R.id.doctor_details_layout);
        mTvMonth = (TextView) viewHeader.findViewById(R.id.tv_doctor_month1);
        mTvYearText = (TextView) viewHeader.findViewById(R.id.tv_year);
        mTvMonthText = (TextView) viewHeader.findViewById(R.id.tv_month);
        mRlLayout = (RelativeLayout) viewHeader.findViewById(R.id.ll_header_layout1);

        // Both the main layout and ll_header_layout1 route to onClick, which does not tell them
        // apart.
        llMain.setOnClickListener(this);
        mRlLayout.setOnClickListener(this);
        //列表头
        listView.addHeaderView(viewHeader);
    }


    public void setClickListener(OnMainClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 名字
     *
     * @param string
     */
    public void setmTvName(String string) {
        mTvName.setText(string);
    }

    //TextVIew的值
    public void setmTvPatientNum(String patientNum) {
        mTvPatientNum.setText(patientNum);
    }

    //TextVIew的值
    public void setmTvJobName(String jobName) {
        mTvJobName.setText(jobName);
    }

    //TextVIew的值
    public void setmTvYear(String jobYear) {
        // Only the exact text "0" hides the number: "0" hides it, while "5" shows 5. Null or an
        // empty string still shows the view, with no text.
        if ("0".equals(jobYear)) {
            mTvYear.setVisibility(View.GONE);
        } else {
            mTvYear.setVisibility(View.VISIBLE);
            mTvYear.setText(jobYear);
        }
    }

    public void setTvMonth(String month) {
        if ("0".equals(month)) {
            mTvMonth.setVisibility(View.GONE);
        } else {
            mTvMonth.setVisibility(View.VISIBLE);
            mTvMonth.setText(month);
        }
    }

    /**
     * Shows or hides only the year unit label; the number itself is handled by setmTvYear, so a
     * caller hiding a zero year calls both.
     */
    public void setYearDisplay(boolean isFlag) {
        if (isFlag) {
            mTvYearText.setVisibility(View.VISIBLE);
        } else {
            mTvYearText.setVisibility(View.GONE);
        }
    }

    public void setMonthDisplay(boolean isFlag) {
        if (isFlag) {
            mTvMonthText.setVisibility(View.VISIBLE);
        } else {
            mTvMonthText.setVisibility(View.GONE);
        }
    }

    /**
     * 头像
     *
     * @param string
     */
    public void setmHeader(String string) {
        // Appends the argument to CInterface.BASE_URL, so a path relative to that base is
        // expected.
        GlideUtils.loadImage(context, CInterface.BASE_URL + string, imageViewPlus);
    }

    /**
     * Same swap as in AssistantTeamHeaderView. Spring scroll at l 0 shows the header when oldt is
     * negative and the caller's bar when it is positive, and a touch scroll on the list shows the
     * bar. Nothing is attached if listView or springView is null. The llMain parameter hides the
     * field of that name.
     */
    public void setHeader(final LinearLayout llMain, MySpringView springView) {
        if (listView != null && springView != null) {
            springView.setSpringViewScrollListener(new MySpringView.OnSpringViewScrollListener() {
                @Override
                public void onSpringScrollChange(int l, int t, int oldl, int oldt) {
                    if (l == 0 && oldt < 0) {
                        viewHeader.setVisibility(View.VISIBLE);
                        llMain.setVisibility(View.GONE);
                    }
                    if (l == 0 && oldt > 0) {
                        viewHeader.setVisibility(View.GONE);
                        llMain.setVisibility(View.VISIBLE);
                    }
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                        viewHeader.setVisibility(View.GONE);
                        llMain.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        }
    }

    public interface OnMainClickListener {
        void onItem();
    }

    /**
     * Public as well as settable through setClickListener; while it is null, taps on either
     * clickable area are ignored.
     */
    public OnMainClickListener clickListener;

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onItem();
        }
    }
}
