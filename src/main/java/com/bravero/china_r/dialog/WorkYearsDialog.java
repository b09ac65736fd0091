/*
 * Shows a two-wheel dialog for picking a year count and a month count, presets it from an earlier
 * value, and reports the choice both as text and as a total number of months. The caller
 * constructs it with a title, then calls setTimeList, which fills both wheels (setData) and
 * applies a preset whose form depends on type (setListener). job_year and job_month hold the
 * current choice. On OK, onClick turns them into text, drops zero parts, and sends the text and
 * the month total to the callback.
 */
package com.bravero.china_r.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.itheima.wheelpicker.WheelPicker;

import java.util.List;

/**
 * 选择工作时间
 */

public class WorkYearsDialog implements View.OnClickListener {

    private List<String> years;
    private List<String> month;
    private String time,dataTime;
    private CenterDialog centerDialog;
    private TextView tvCancel, tvNoData, tvOk, tvTitle;
    private WheelPicker picker, picker_year, picker_moth;
    private LinearLayout llYears;
    private String job_year, job_month;
    private OnWorkYearsListener onWorkYearsListener;
    /**
     * Selects how dataTime is read in setListener. Types 3 and 4 take a year-month pair split on
     * '-', and types 1 and 2 take the joined text or one part of it. Any other value presets
     * nothing.
     */
    private int type;

    public WorkYearsDialog(Activity activity, String title) {
        centerDialog = new CenterDialog(false, activity, R.layout.dialog_item,
                new int[]{R.id.tv_job_cancel, R.id.tv_job_ok, R.id.tv_title, R.id.picker_dialog, R.id.tv_no_data, R.id.ll_years, R.id.picker_years, R.id.picker_moth});
        centerDialog.setAlpha(1.0f);
        centerDialog.show();

        tvCancel = (TextView) centerDialog.findViewById(R.id.tv_job_cancel);
        tvOk = (TextView) centerDialog.findViewById(R.id.tv_job_ok);
        tvNoData = (TextView) centerDialog.findViewById(R.id.tv_no_data);
        tvTitle = (TextView) centerDialog.findViewById(R.id.tv_title);
        picker = (WheelPicker) centerDialog.findViewById(R.id.picker_dialog);

        picker_year = (WheelPicker) centerDialog.findViewById(R.id.picker_years);
        picker_moth = (WheelPicker) centerDialog.findViewById(R.id.picker_moth);

        llYears = (LinearLayout) centerDialog.findViewById(R.id.ll_years);

        picker.setVisibility(View.GONE);
        llYears.setVisibility(View.VISIBLE);

        tvTitle.setText(title);

        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    /**
     * Both lists must be non-null, since every preset branch loops over or indexes them without
     * checks.
     */
    public void setTimeList(List<String> years, List<String> month, String time,int type) {
        this.years = years;
        this.month = month;
        this.dataTime = time;
        this.type = type;
        setData();
        setListener();
    }

    public void setData() {
        // Each wheel starts on its first entry, and so does its value until setListener presets
        // another one.
        if (years != null && years.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            picker_year.setData(years);
            job_year = years.get(0);
        }
        if (month != null && month.size() > 0) {
            picker_moth.setData(month);
            job_month = month.get(0);
        }
    }

    private void setListener() {
        // dataTime must be non-null. A time range without "-" (e.g. empty) presets nothing.
        if (dataTime.contains("-") && (type==3||type==4)) {
            // For "A-B", the year entry equal to "A" and the month entry equal to "B" are
            // selected. A part with no equal entry leaves that wheel on its first entry.
            String[] time = dataTime.split("-");
            for (int i = 0; i < years.size(); i++) {
                    if (years.get(i).equals(time[0])) {
                        job_year = years.get(i).toString();
                        picker_year.setSelectedItemPosition(i);
                    }
            }

            for (int i = 0; i < month.size(); i++) {
                if (month.get(i).equals(time[1])) {
                    job_month = month.get(i).toString();
                    picker_moth.setSelectedItemPosition(i);
                }
            }
        } else if (("请选择".equals(dataTime) || "".equals(dataTime)) && (type==1||type==2)) {
            // A placeholder or empty value selects the first entries, so both lists must be
            // non-empty here.
            job_year = years.get(0).toString();
            picker_moth.setSelectedItemPosition(0);
            picker_year.setSelectedItemPosition(0);
            job_month = month.get(0).toString();
        } else if (!"请选择".equals(dataTime) && (type==1||type==2)) {
            // Each year-month pair is tried against dataTime as joined text, as the year alone, or
            // as the month alone, and with no match the first entries stay. Example with entries
            // like "2年" and "3月": "2年3月" selects both, "2年" selects that year with month index 0,
            // and "3月" selects year index 0 with that month.
            for (int i = 0; i < years.size(); i++) {
                for(int j=0;j<month.size();j++){
                    if ((years.get(i)+month.get(j)).equals(dataTime)) {
                        job_year = years.get(i).toString();
                        picker_moth.setSelectedItemPosition(j);
                        picker_year.setSelectedItemPosition(i);
                        job_month = month.get(j).toString();
                    } else if (years.get(i).equals(dataTime)) {
                        job_year = years.get(i).toString();
                        picker_moth.setSelectedItemPosition(0);
                        picker_year.setSelectedItemPosition(i);
                        job_month = month.get(0).toString();
                    }else if(month.get(j).equals(dataTime)){
                        job_year = years.get(0).toString();
                        picker_moth.setSelectedItemPosition(j);
                        picker_year.setSelectedItemPosition(0);
                        job_month = month.get(j).toString();
                    }
                }
            }

        }

        // Handlers track user scrolling only. For other types, job_year and job_month stay on the
        // first entries until then.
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


    public void setOnWorkYearsListener(OnWorkYearsListener onWorkYearsListener) {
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

                // Zero parts are dropped from the text: "0年" with "3月" gives "3月", "1年" with "0月"
                // gives "1年", "1年" with "3月" gives "1年3月", and "0年0月" stays whole.
                if ("0年".equals(job_year) && !"0月".equals(job_month)) {
                    time = job_month;
                } else if (!"0年".equals(job_year) && "0月".equals(job_month)) {
                    time = job_year;
                } else {
                    time = job_year + job_month;
                }

                if (!StringUtils.isEmpty(time)) {
                    if (null != onWorkYearsListener) {
                        // The all-zero check runs only when a callback is set. Without one, the
                        // dialog just closes.
                        if(time.equals("0年0月")){
                            // keep the dialog open until a non-zero duration is picked
                            ToastUtil.showToast("请至少选一个月");
                            break;
                        }else{
                            // job_year's number times 12 plus job_month's, each taken through
                            // StringUtils.getStringNum. For example, 1 and 3 give 15, passed on as
                            // a string.
                            String month = String.valueOf(Integer.valueOf(StringUtils.getStringNum(job_year))*12 + Integer.valueOf(StringUtils.getStringNum(job_month)));
                            onWorkYearsListener.onWorkYears(time, month);
                        }
                    }
                }

                // Reached in every case except the all-zero pick with a callback set, which breaks
                // out above.
                if (centerDialog.isShowing()) {
                    centerDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * time is the display text built in onClick. monthNum is the month total as a decimal string,
     * or empty when IncomeTimeDialog calls it.
     */
    public interface OnWorkYearsListener {
        void onWorkYears(String time, String monthNum);
    }
}
