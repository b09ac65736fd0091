/*
 * Shows a single-wheel picker whose title is chosen by a tag, presets the wheel to a given value,
 * and reports the chosen entry and its index. The caller constructs it, registers a callback, then
 * calls setList, which fills the wheel (setData) and applies the preset (setListener). jobTitle
 * and num hold the current choice and are updated by the preset and by scrolling. OK passes them
 * to the callback when jobTitle is non-empty, and the dialog closes in either case.
 */
package com.bravero.china_r.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.itheima.wheelpicker.WheelPicker;

import java.util.List;

/**
 * 选择职称
 */

public class JobTitleDialog implements View.OnClickListener {
    /**
     * Tag values for the constructor's title switch, each mapping to one prompt.
     */
    public static final String JOB_TITLE="JOB";
    public static final String AGE="AGE";
    public static final String HOSPITAL="HOSPITAL";
    public static final String SEX="SEX";
    public static final String LABLE="LABLE";
    private List<String> list;
    private String value;
    /**
     * Starts empty, so OK shows the no-data toast until a preset or a scroll sets it.
     */
    private String jobTitle = "";
    private int num = 0;
    private CenterDialog centerDialog;
    private TextView tvCancel, tvNoData, tvOk, tvTitle;
    private WheelPicker picker;
    public  OnSelectJobTitleListener jobTitleListener;
    private boolean isFlag = false;

    /**
     * tag must be non-null, because a switch on a null String throws NullPointerException. A tag
     * that matches no constant leaves the title from the layout.
     */
    public JobTitleDialog(Activity activity,String tag) {
        centerDialog = new CenterDialog(false, activity, R.layout.dialog_item,
                new int[]{R.id.tv_job_cancel, R.id.tv_job_ok, R.id.tv_title, R.id.picker_dialog,
                        R.id.tv_no_data});
        centerDialog.setAlpha(1.0f);
        centerDialog.show();

        tvCancel = (TextView) centerDialog.findViewById(R.id.tv_job_cancel);
        tvOk = (TextView) centerDialog.findViewById(R.id.tv_job_ok);
        tvNoData = (TextView) centerDialog.findViewById(R.id.tv_no_data);
        tvTitle = (TextView) centerDialog.findViewById(R.id.tv_title);
        picker = (WheelPicker) centerDialog.findViewById(R.id.picker_dialog);

        switch (tag){
            case JOB_TITLE:
                tvTitle.setText("请选择职称");
                break;
            case AGE:
                tvTitle.setText("请选择年龄");
                break;
            case HOSPITAL:
                tvTitle.setText("请选择医院");
                break;
            case SEX:
                tvTitle.setText("请选择性别");
                break;
            case LABLE:
                tvTitle.setText("请选择标签");
                break;
        }


        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

    }

    private void setListener() {
        if (list != null) {
            // A placeholder or empty value selects the first entry, which needs a non-empty list.
            if ("请选择".equals(value)||"".equals(value)){
                jobTitle = list.get(0).toString();
                picker.setSelectedItemPosition(0);
            }else {
                // Picks the entry equal to value. With isFlag true and no entry equal to value,
                // index 0 is picked. With isFlag false and no match, jobTitle stays empty and OK
                // shows the no-data toast.
                for (int i = 0; i < list.size(); i++) {
                    // If the list holds value more than once, the last match sets jobTitle and
                    // num.
                    if (list.get(i).equals(value)) {
                        jobTitle = list.get(i).toString();
                        picker.setSelectedItemPosition(i);
                        num = i;
                    }else if(!list.contains(value) && isFlag){
                        jobTitle = list.get(0).toString();
                        picker.setSelectedItemPosition(0);
                        num = 0;
                    }
                }
            }

        }
        // Scrolling replaces the preset with the entry and index under the wheel.
        picker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int position) {
                if (null != list && list.size() > 0) {
                    jobTitle = list.get(position).toString();
                    num = position;
                }
            }
        });
    }



    /**
     * value is the text to preset, and isFlag decides whether an unmatched value falls back to the
     * first entry.
     */
    public void setList(List<String> list,String value,boolean isFlag) {
        this.list = list;
        this.value = value;
        this.isFlag = isFlag;
        setData();
        setListener();
    }

    public void setData() {
        // A null or empty list keeps the no-data text visible and leaves the wheel unfilled.
        if (list != null && list.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            picker.setData(list);
        }

    }

    public void setJobTitleListener(OnSelectJobTitleListener jobTitleListener) {
        this.jobTitleListener = jobTitleListener;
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

                // num is the index of jobTitle in the list, taken from the preset or the last
                // scroll.
                if (!StringUtils.isEmpty(jobTitle)) {
                    if (null != jobTitleListener) {
                        jobTitleListener.onJobTitle(jobTitle, num);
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

    public interface OnSelectJobTitleListener {
        void onJobTitle(String name, int position);
    }
}
