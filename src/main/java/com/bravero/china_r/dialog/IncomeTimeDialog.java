/*
 * Shows a year-and-month picker whose month wheel offers only the months up to the current one,
 * and returns the chosen pair as one string. After construction the caller passes the lists and a
 * preset time to setTimeList, which fills both wheels (setData) and then moves them to the preset
 * (setListener). job_year and job_month hold the current choice: first the first entries, then the
 * preset where it matches, then whatever the user scrolls to.
 */
package com.bravero.china_r.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.TimeUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.itheima.wheelpicker.WheelPicker;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * 选择我主要的收入时间
 */

public class IncomeTimeDialog implements View.OnClickListener {

    private List<String> years;
    private List<String> month;
    private String time;
    private CenterDialog centerDialog;
    private TextView tvCancel, tvNoData, tvOk, tvTitle;
    private WheelPicker picker, picker_year, picker_moth;
    private LinearLayout llYears;
    private String job_year, job_month;
    private String getTime;
    String getYear, getMonth;
    private Date date;
    /**
     * onClick always passes an empty string as this callback's second argument.
     */
    private WorkYearsDialog.OnWorkYearsListener onWorkYearsListener;

    private String nowMonth = "", subMonth;

    public IncomeTimeDialog(Activity activity) {
        centerDialog = new CenterDialog(false, activity, R.layout.dialog_item,
                new int[]{R.id.tv_job_cancel, R.id.tv_job_ok, R.id.tv_title, R.id.picker_dialog,
                        R.id.tv_no_data, R.id.ll_years, R.id.picker_years, R.id.picker_moth});
        centerDialog.show();

        tvCancel = (TextView) centerDialog.findViewById(R.id.tv_job_cancel);
        tvOk = (TextView) centerDialog.findViewById(R.id.tv_job_ok);
        tvNoData = (TextView) centerDialog.findViewById(R.id.tv_no_data);
        tvTitle = (TextView) centerDialog.findViewById(R.id.tv_title);
        picker = (WheelPicker) centerDialog.findViewById(R.id.picker_dialog);

        picker_year = (WheelPicker) centerDialog.findViewById(R.id.picker_years);
        picker_moth = (WheelPicker) centerDialog.findViewById(R.id.picker_moth);

        llYears = (LinearLayout) centerDialog.findViewById(R.id.ll_years);

        // The shared layout holds a single wheel and a year/month row, and this dialog uses only
        // the row.
        picker.setVisibility(View.GONE);
        llYears.setVisibility(View.VISIBLE);

        tvTitle.setText("请选择时间");

        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        // The month limit is read once here, so it is the month at the time the dialog was built.
        date = new Date(System.currentTimeMillis());
        nowMonth = TimeUtils.M_ZH_SDF.format(date);
        // The number of the formatted current month ("12" of "12月"). setData parses it as the
        // upper bound of the month list.
        subMonth = nowMonth.substring(0, 2);

    }

    /**
     * Both lists must be non-null, since setListener iterates them without checks, and getNowTime
     * should parse with YM_ZH_SDF so the wheels can be preset.
     */
    public void setTimeList(List<String> years, List<String> month, String getNowTime) {
        this.years = years;
        this.month = month;
        this.getTime = getNowTime;
        setData();
        setListener();
    }

    public void setData() {
        if (years != null && years.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            picker_year.setData(years);
            job_year = years.get(0);
        }
        if (month != null) {
            // only offer months up to the current one
            month.clear();
            // The caller's list is cleared and refilled in place, so its original entries are
            // discarded. Example: in March subMonth is "03", so "1月" to "3月" are added and
            // job_month starts as "1月".
            for (int i =1;i<=12;i++){
                if (i<=Integer.valueOf(subMonth)){
                    month.add(i+"月");
                }
            }
            picker_moth.setData(month);
            job_month = month.get(0);
        }


    }

    private void setListener() {

        try {
            // If getTime fails to parse, the exception is only printed. date keeps the current
            // time from the constructor and getMonth stays unset, so the month wheel stays at
            // position 0 and the year is matched against the current year.
            date = TimeUtils.YM_ZH_SDF.parse(getTime);
            // Strips a leading zero so the value matches the entries built in setData: "05月" gives
            // tensDigit "0" and getMonth "5月", while "11月" is used as it is.
            String tensDigit = TimeUtils.M_ZH_SDF.format(date).substring(0, 1);
            String unpaddedMonth = TimeUtils.M_ZH_SDF.format(date).substring(1, 3);
            if ("0".equals(tensDigit)) {
                getMonth = unpaddedMonth;
            } else {
                getMonth = TimeUtils.M_ZH_SDF.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int pos = 0;
        // Matching is by whole value. With no hit, position 0 and its value set in setData stay.
        for (int j = 0; j < month.size(); j++) {
            if (month.get(j).equals(getMonth)) {
                job_month = month.get(j).toString();
                pos = j;
            }
        }

        int yearpos = 0;

        // Taken from date, so this is the parsed preset year, or the current year if parsing
        // failed.
        getYear = TimeUtils.Y_ZH_SDF.format(date);

        // If several entries equal getYear, the last one wins. With none, position 0 and
        // years.get(0) from setData stay.
        for (int i = 0; i < years.size(); i++) {
            if (years.get(i).equals(getYear)) {
                job_year = years.get(i).toString();
                yearpos = i;
            }
        }
        picker_year.setSelectedItemPosition(yearpos);
        picker_moth.setSelectedItemPosition(pos);


        // From here on, scrolling either wheel overwrites its half of the choice, indexing into
        // the same lists the wheels show.
        picker_year.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int position) {

                if (null != years && years.size() > 0) {
                    job_year = years.get(position).toString();
                }
            }
        });
        picker_moth.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int position) {

                if (null != month && month.size() > 0) {
                    job_month = month.get(position).toString();
                }
            }
        });
    }


    public void setOnWorkYearsListener(WorkYearsDialog.OnWorkYearsListener onWorkYearsListener) {
        this.onWorkYearsListener = onWorkYearsListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_job_cancel:
                if (centerDialog.isShowing()) {
                    centerDialog.dismiss();
                }

                break;
            case R.id.tv_job_ok:
                // Plain concatenation, year first. Unlike WorkYearsDialog, no zero parts are
                // dropped.
                time = job_year + job_month;

                if (!StringUtils.isEmpty(time)) {
                    if (null != onWorkYearsListener) {
                        onWorkYearsListener.onWorkYears(time, "");
                    }
                } else {
                    ToastUtil.showToast("暂无数据");
                }

                if (centerDialog.isShowing()) {
                    centerDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * One-argument callback type. This dialog reports through WorkYearsDialog.OnWorkYearsListener
     * instead.
     */
    public interface OnWorkYearsListener {
        void onWorkYears(String time);
    }
}
