/*
 * Inflates include_top_header, which shows team and patient counts, and adds it as a header row of
 * a ListView. Taps on its main layout reach clickListener, which has no setter and is assigned
 * directly as a public field. setHeader swaps visibility between this header and a layout the
 * caller supplies, in response to spring view offsets and touch scrolling on the list.
 */
package com.bravero.china_r.tools;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.view.init.MySpringView;

public class TeamHeaderView implements View.OnClickListener {

    private View viewHeader;
    private TextView mTvTeamNum, mTvPatientNum;
    private LinearLayout llMain;

    public interface OnMainClickListener{
        void onItem();
    }
    /**
     * Assigned directly by callers; onClick skips the call while it is null.
     */
    public OnMainClickListener clickListener;
    private ListView listView;
    private LinearLayout llData,llTest;

    public TeamHeaderView(Context context, ListView listView) {
        this.listView = listView;

        viewHeader = View.inflate(context, R.layout.include_top_header, null);
        mTvTeamNum = (TextView) viewHeader.findViewById(R.id.tv_team_people_num);
        mTvPatientNum = (TextView) viewHeader.findViewById(R.id.tv_service_huanzhe_num);
        llMain = (LinearLayout) viewHeader.findViewById(R.id.ll_top_header);
        llMain.setOnClickListener(this);
        listView.addHeaderView(viewHeader);
    }

    public void setmTvTeamNum(String teamNum) {
        mTvTeamNum.setText(teamNum);
    }
    public void setmTvPatientNum(String patientNum) {
        mTvPatientNum.setText(patientNum);
    }

    /**
     * llMain1 is the caller's layout, separate from the header's own llMain. Nothing is registered
     * if the list or springView is null.
     */
    public void setHeader(final LinearLayout llMain1,MySpringView springView) {
        if (listView != null && springView!=null) {
            springView.setSpringViewScrollListener(new MySpringView.OnSpringViewScrollListener() {
                @Override
                public void onSpringScrollChange(int X, int Y, int oldX, int oldY) {
                    // For X at 0, an oldY of -15 shows the header and hides llMain1, an oldY of 15
                    // does the reverse, and 0 changes neither.
                    if (X==0&&oldY<0){
                        viewHeader.setVisibility(View.VISIBLE);
                        llMain1.setVisibility(View.GONE);
                    }
                    if (X==0&&oldY>0){
                        viewHeader.setVisibility(View.GONE);
                        llMain1.setVisibility(View.VISIBLE);
                    }
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Starting a finger drag hides the header; only the spring callback brings it
                    // back.
                    if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                        viewHeader.setVisibility(View.GONE);
                        llMain1.setVisibility(View.VISIBLE);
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
