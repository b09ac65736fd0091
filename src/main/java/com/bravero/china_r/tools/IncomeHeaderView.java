/*
 * Inflates include_income_header as a header row of a ListView and exposes setters for the total,
 * withdrawn and not-mentioned amounts and for a time label. Only the time icon is clickable. Its
 * taps go to a listener typed as HeaderView.OnMainClickListener, so callers pass HeaderView's
 * interface rather than the one nested here. setHeader swaps visibility between the inflated
 * header and a layout the caller supplies, driven by spring view offsets and touch scrolling, in
 * the same way as HeaderView.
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
import com.bravero.china_r.view.init.MySpringView;

public class IncomeHeaderView implements View.OnClickListener {

    private View viewHeader;
    TextView mTvTotalMoney, mTvWithdrawMoney, mTvNotmentionedMoney;
    private LinearLayout llMain;

    private ImageView mIvTime;
    private Context context;
    private TextView mTvShowTime;
    public interface OnMainClickListener{
        void onItem();
    }
    /**
     * Null until setClickListener runs; onClick ignores taps while it is null.
     */
    public HeaderView.OnMainClickListener clickListener;
    private ListView listView;
    private LinearLayout llData,llTest;

    public IncomeHeaderView(Context context, ListView listView) {
        this.context = context;
        this.listView = listView;

        viewHeader = View.inflate(context, R.layout.include_income_header, null);
        mIvTime = (ImageView) viewHeader.findViewById(R.id.iv_income_time);
        mTvTotalMoney = (TextView) viewHeader.findViewById(R.id.tv_income_total_money);
        mTvWithdrawMoney = (TextView) viewHeader.findViewById(R.id.tv_income_withdraw_money);
        mTvNotmentionedMoney = (TextView) viewHeader.findViewById(R.id.tv_income_notmentioned_money);
        mTvShowTime = (TextView) viewHeader.findViewById(R.id.tv_income_time);
        llMain = (LinearLayout) viewHeader.findViewById(R.id.ll_income_layout);

        // Clicks are taken from the time icon, not from llMain, so taps elsewhere on the header
        // are not forwarded.
        mIvTime.setOnClickListener(this);
        listView.addHeaderView(viewHeader);
    }

    public void setClickListener(HeaderView.OnMainClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public void setDataVibilityOrGone(int i){
        llData.setVisibility(i);
    }
    public void setTestVibilityOrGone(int i){
        llTest.setVisibility(i);
    }
    /**
     * Applies a View visibility constant to the header's own income layout, not to the layout
     * passed to setHeader.
     */
    public void setLlMainVibilityOrGone(int i){
        llMain.setVisibility(i);
    }
    public void setmTvNotmentionedMoney(String notmentionedMoney) {
        mTvNotmentionedMoney.setText(notmentionedMoney);
    }
    public void setmTvWithdrawMoney(String withdrawMoney) {
        mTvWithdrawMoney.setText(withdrawMoney);
    }
    public void setmTvTotalMoney(String totalMoney){
        mTvTotalMoney.setText(totalMoney);
    }
    public void setmTvShowTime(String time){
        mTvShowTime.setText(time);
    }

    /**
     * The llMain parameter shadows the field, so the listeners toggle the caller's layout; the
     * header's own llMain changes only through setLlMainVibilityOrGone. Requires a non-null
     * listView and springView, otherwise no listeners are set.
     */
    public void setHeader(final LinearLayout llMain,MySpringView springView) {
        if (listView != null && springView!=null) {
            springView.setSpringViewScrollListener(new MySpringView.OnSpringViewScrollListener() {
                @Override
                public void onSpringScrollChange(int X, int Y, int oldX, int oldY) {
                    // With X at 0, a negative oldY such as -20 shows the header and hides llMain,
                    // a positive one hides the header and shows llMain, and an oldY of 0 changes
                    // nothing.
                    if (X==0&&oldY<0){
                        viewHeader.setVisibility(View.VISIBLE);
                        llMain.setVisibility(View.GONE);
                    }
                    if (X==0&&oldY>0){
                        viewHeader.setVisibility(View.GONE);
                        llMain.setVisibility(View.VISIBLE);
                    }
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Only SCROLL_STATE_TOUCH_SCROLL hides the header; fling and idle states do
                    // not restore it.
                    if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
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

    @Override
    public void onClick(View v) {
        if (clickListener!=null){
            clickListener.onItem();
        }
    }
}
