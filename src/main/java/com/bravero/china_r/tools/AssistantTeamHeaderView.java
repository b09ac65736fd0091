/*
 * Builds a doctor-details header for a ListView and fills it with name, subtitle, avatar and
 * badge. The constructor inflates the layout, hides the count row, the right arrow and the
 * divider, and adds the header to the list, so the setters can be called any time afterwards.
 * setHeader ties the header's visibility to scrolling, swapping it with an outside bar passed in
 * by the caller. A tap on the main layout is forwarded to clickListener.
 */
package com.bravero.china_r.tools;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.view.init.MySpringView;

public class AssistantTeamHeaderView implements View.OnClickListener {

    private View viewHeader;
    private ListView listView;
    private TextView mTvName, mTvAddress;
    private ImageView mIvHeader, mIvBadge, mIvRenZheng;
    private LinearLayout llMain, llTest, llData;
    private View line;
    private LinearLayout mLlLayout;
    private ImageView mIvRight;
    private Context context;

    /**
     * mListView must not be null because the header is added at once. The hidden parts stay
     * hidden, since nothing here shows them again.
     */
    public AssistantTeamHeaderView(Context mContext, ListView mListView) {
        this.listView = mListView;
        this.context = mContext;
        viewHeader = View.inflate(mContext, R.layout.include_doctor_details_header, null);
        mTvName = (TextView) viewHeader.findViewById(R.id.Tv_doctor_name);
        mTvAddress = (TextView) viewHeader.findViewById(R.id.tv_doctor_zhicheng);
        mLlLayout = (LinearLayout) viewHeader.findViewById(R.id.ll_num);
        mIvRight = (ImageView) viewHeader.findViewById(R.id.iv_right);
        line = viewHeader.findViewById(R.id.header_line);
        mIvHeader = (ImageView) viewHeader.findViewById(R.id.iv_doctor_header);
        mIvBadge = (ImageView) viewHeader.findViewById(R.id.iv_details_right);
        mIvRenZheng = (ImageView) viewHeader.findViewById(R.id.iv_renzheng);
        mIvRight.setVisibility(View.GONE);
        mLlLayout.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        llMain = (LinearLayout) viewHeader.findViewById(R.id.doctor_details_layout);
        llMain.setOnClickListener(this);
        //列表的头
        mListView.addHeaderView(viewHeader);
    }

    /**
     * 设置名字
     *
     * @param string
     */
    public void setmTvName(String string) {
        mTvName.setText(string);
    }


    //TextVIew的值
    public void setmTvAddress(String tvTest) {
        mTvAddress.setText(tvTest);
    }

    /**
     * 头像
     *
     * @param string
     */
    public void setmIvHeader(String string) {
        // Appends the argument to CInterface.BASE_URL, so a path relative to that base is
        // expected.
        GlideUtils.loadImage(context, CInterface.BASE_URL + string, mIvHeader);
    }

    /**
     * 荣誉勋章
     *
     * @param isFlag
     */
    public void setRenZheng(String isFlag) {
        // Only the exact text "1" shows the certification icon and badge together; null or any
        // other value hides both.
        if ("1".equals(isFlag)) {
            mIvRenZheng.setVisibility(View.VISIBLE);
            mIvBadge.setVisibility(View.VISIBLE);

        } else {
            mIvRenZheng.setVisibility(View.GONE);
            mIvBadge.setVisibility(View.GONE);
        }
    }


    /**
     * 监听头的滑动，显示隐藏
     *
     * @param llMain
     * @param springView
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
     * Typed with TeamHeaderView's OnMainClickListener, not the interface declared above. There is
     * no setter, so callers assign it directly; while it is null, a tap does nothing.
     */
    public TeamHeaderView.OnMainClickListener clickListener;

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onItem();
        }
    }
}
