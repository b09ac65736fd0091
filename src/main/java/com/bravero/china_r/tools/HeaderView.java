/*
 * Inflates header_layout as a header row of a patient ListView and exposes setters for its three
 * texts and for the visibility of its data and test rows. Taps on the main layout go to the
 * OnMainClickListener given to setClickListener. Once setHeader is called, spring view offsets and
 * touch scrolling on the list swap visibility between this header and a layout the caller
 * supplies, so after each change only one of the two is shown.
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

public class HeaderView implements View.OnClickListener {

    private View viewHeader;
    private TextView tvHeaderData, tvHeaderTest , tvHeaderQuestion;
    private LinearLayout llMain;
    public interface OnMainClickListener{
        void onItem();
    }
    /**
     * Stays null until setClickListener runs; onClick checks for null, so taps before then do
     * nothing.
     */
    public OnMainClickListener clickListener;
    private ListView lvPatient;
    private LinearLayout llData,llTest;

    public HeaderView(Context context, ListView listView) {

        this.lvPatient=listView;

        viewHeader = View.inflate(context, R.layout.header_layout, null);
        tvHeaderData = (TextView) viewHeader.findViewById(R.id.tv_data_error_header);
        tvHeaderTest = (TextView) viewHeader.findViewById(R.id.tv_test_error_header);
        tvHeaderQuestion = (TextView) viewHeader.findViewById(R.id.tv_question_header);
        llMain = (LinearLayout) viewHeader.findViewById(R.id.ll_header);

        llTest=(LinearLayout) viewHeader.findViewById(R.id.ll_test);
        llData=(LinearLayout) viewHeader.findViewById(R.id.ll_data);

        llMain.setOnClickListener(this);
        listView.addHeaderView(viewHeader);
        setHeaderView(viewHeader);
    }
    private void setHeaderView(View viewHeader) {
        this.viewHeader = viewHeader;
    }
    public void setClickListener(OnMainClickListener clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE; setTestVibilityOrGone
     * does the same for the test row.
     */
    public void setDataVibilityOrGone(int i){
        llData.setVisibility(i);
    }
    public void setTestVibilityOrGone(int i){
        llTest.setVisibility(i);
    }
    public void setTvData(String tvData) {
        tvHeaderData.setText(tvData);
    }
    public void setTvTest(String tvTest) {
        tvHeaderTest.setText(tvTest);
    }
    public void setTvQuestion(String tvQuestion) {
        tvHeaderQuestion.setText(tvQuestion);
    }
    /**
     * The llTest parameter shadows the field, so both listeners toggle the caller's layout rather
     * than the header's own test row. Nothing is registered if the list or springView is null.
     */
    public void setHeader(final LinearLayout llTest,MySpringView springView) {
        if (lvPatient != null && springView!=null) {
            springView.setSpringViewScrollListener(new MySpringView.OnSpringViewScrollListener() {
                @Override
                public void onSpringScrollChange(int X, int Y, int oldX, int oldY) {
                    // Only a zero X acts: a callback of (0, 0, 0, -30) shows the header and hides
                    // llTest, (0, 0, 0, 30) does the reverse, and an oldY of 0 changes neither.
                    if (X==0&&oldY<0){

                        viewHeader.setVisibility(View.VISIBLE);
                        llTest.setVisibility(View.GONE);
                    }
                    if (X==0&&oldY>0){

                        viewHeader.setVisibility(View.GONE);
                        llTest.setVisibility(View.VISIBLE);
                    }
                }
            });
            lvPatient.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Only the start of a finger drag hides the header; flings and idle states
                    // leave it as it is, so it comes back only through the spring callback.
                    if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {

                        viewHeader.setVisibility(View.GONE);
                        llTest.setVisibility(View.VISIBLE);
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
