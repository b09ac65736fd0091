/*
 * Shows a dialog with three linked wheels for province, city and area, filled from a list of
 * AreaBean.AreaHospitalBean. The constructor shows the dialog at once. setTimeList must follow to
 * fill the wheels and attach the scroll listeners, and setOnAreaListener must be called to receive
 * the result. The wheel listeners keep the current positions and names in fields. On OK the names
 * are joined and passed to the listener along with the positions, and they are also written to
 * SPUtil preferences, which setData reads to restore the choice next time.
 */
package com.bravero.china_r.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.bean.AreaBean;
import com.bravero.china_r.tools.ToolUtils;
import com.bravero.china_r.utils.SPUtil;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.itheima.wheelpicker.WheelPicker;

import java.util.List;

/**
 * Description:选择地址对话框
 */

public class AddressDialog implements View.OnClickListener {

    private TextView tvCancel, tvOk, tvNoData;
    private WheelPicker picker_province, picker_city, picker_area;
    private LinearLayout llYears;
    private TextView tvTitle;
    private List<String> years;
    private List<String> month;

    private CenterDialog centerDialog;
    private Context context;
    /**
     * Current wheel indices; the listeners change them and OK reports them.
     */
    private int province_position = 0, city_position = 0, area_position = 0;
    /**
     * Names at those indices; a level with no entries keeps an empty string.
     */
    private String province = "", city = "", area = "";
    private OnAreaListener onAreaListener;
    private String AreaName = "";
    private List<AreaBean.AreaHospitalBean> provinceBeanList;
    /**
     * Positions given by the caller, restored only when getArea equals serviceArea.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    private String getArea;
    private String serviceArea;

    public AddressDialog(Activity mContext) {
        context = mContext;
        // These ids are passed to CenterDialog, and the views below are looked up through it.
        int[] layoutIds = new int[]{R.id.tv_job_cancel, R.id.tv_job_ok, R.id.tv_title,
                R.id.picker_province, R.id.picker_city, R.id.picker_area,
                R.id.tv_no_data};

        centerDialog = new CenterDialog(false, mContext,
                R.layout.address_dialog_item, layoutIds);
        centerDialog.setAlpha(1f);
        centerDialog.show();
        tvCancel = (TextView) centerDialog.findViewById(R.id.tv_job_cancel);
        tvOk = (TextView) centerDialog.findViewById(R.id.tv_job_ok);
        tvNoData = (TextView) centerDialog.findViewById(R.id.tv_no_data);
        tvTitle = (TextView) centerDialog.findViewById(R.id.tv_title);
        picker_province = (WheelPicker) centerDialog.findViewById(R.id.picker_province);
        picker_city = (WheelPicker) centerDialog.findViewById(R.id.picker_city);
        picker_area = (WheelPicker) centerDialog.findViewById(R.id.picker_area);

        tvTitle.setText("请选择地区");
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    /**
     * 得到selectView中的数据
     *
     * @param provinceBeanList
     * @param area
     * @param serviceArea
     * @param province_position
     * @param city_position
     * @param area_position
     */
    public void setTimeList(List<AreaBean.AreaHospitalBean> provinceBeanList, String area, String serviceArea, int province_position, int city_position, int area_position) {
        // The caller's positions are kept apart from the live positions; setData decides which set
        // starts the wheels.
        this.provinceBeanList = provinceBeanList;
        this.provinceId = province_position;
        this.cityId = city_position;
        this.areaId = area_position;
        this.getArea = area;
        this.serviceArea = serviceArea;
        // Without this call the wheels stay empty, so all three names stay empty and OK shows the
        // no-data toast.
        setData();
        setListener();
    }

    /**
     * 设置数据
     */
    public void setData() {
        AreaName = (String) SPUtil.get(context, "AreaName", "");
        // Three cases. If the two strings match, the caller's positions are used. An empty
        // serviceArea starts every wheel at index 0. Otherwise the positions saved by the last OK
        // are read back. Example: getArea "A" and serviceArea "" give 0, 0, 0.
        if (getArea.equals(serviceArea)) {//判断名字是否让接收到的一样
            //一样的话 点击之前选中获取的地区
            province_position = provinceId;
            city_position = cityId;
            area_position = areaId;

        } else {
            if ("".equals(serviceArea)) {
                province_position = 0;
                city_position = 0;
                area_position = 0;
            } else {
                // These keys are the same ones onClick writes, so the last confirmed choice comes
                // back.
                province_position = (int) SPUtil.get(context, "provinceId", 0);
                city_position = (int) SPUtil.get(context, "city", 0);
                area_position = (int) SPUtil.get(context, "area", 0);
            }

        }

        // Each wheel gets a name and a list only when its list is non-empty. With no provinces,
        // the no-data label stays visible and the city and area wheels stay empty too.
        if (provinceBeanList != null && provinceBeanList.size() > 0) {
            // province_position must be in range for the province list, or get throws
            // IndexOutOfBoundsException.
            picker_province.setSelectedItemPosition(province_position);
            province = ToolUtils.getProviceList(provinceBeanList).get(province_position);
            picker_province.setData(ToolUtils.getProviceList(provinceBeanList));
            tvNoData.setVisibility(View.GONE);// 隐藏掉暂无数据
        } else {
            return;
        }

        // The city list depends on the chosen province, so the saved city index is read against
        // that province.
        if (ToolUtils.getCityList(provinceBeanList, province_position).size() > 0) {
            picker_city.setSelectedItemPosition(city_position);
            city = ToolUtils.getCityList(provinceBeanList, province_position).get(city_position);
            picker_city.setData(ToolUtils.getCityList(provinceBeanList, province_position));
        }

        // The area list depends on both the province and city indices.
        if (ToolUtils.getAreaList(provinceBeanList, province_position, city_position).size() > 0) {
            picker_area.setSelectedItemPosition(area_position);
            area = ToolUtils.getAreaList(provinceBeanList, province_position, city_position).get(area_position);
            picker_area.setData(ToolUtils.getAreaList(provinceBeanList, province_position, city_position));
        }
    }

    private void setListener() {
        //滚轴滑动监听事件
        picker_province.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {

                // Changing province resets city and area to the first entry, because the old
                // indices may not exist in the new lists. A province without cities or areas
                // leaves those names empty.
                province_position = position;
                city_position = 0;
                area_position = 0;
                // The name comes from the newly selected index of the province list.
                province = ToolUtils.getProviceList(provinceBeanList).get(position);
                city = "";
                area = "";
                if (ToolUtils.getCityList(provinceBeanList, position).size() > 0) {

                    picker_city.setSelectedItemPosition(0);
                    picker_city.setData(ToolUtils.getCityList(provinceBeanList, position));
                    // province_position has just been set to position, so this reads the same list
                    // that was given to the wheel above.
                    city = ToolUtils.getCityList(provinceBeanList, province_position).get(0);
                }
                // The city check comes first so the area list is only asked for city 0 when the
                // province has at least one city.
                if (ToolUtils.getCityList(provinceBeanList, position).size() > 0
                        && ToolUtils.getAreaList(provinceBeanList, position, 0).size() > 0) {
                    picker_area.setSelectedItemPosition(0);
                    picker_area.setData(ToolUtils.getAreaList(provinceBeanList, position, 0));
                    area = ToolUtils.getAreaList(provinceBeanList, province_position, 0).get(0);
                }


            }
        });
        picker_city.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Changing city keeps the province and resets area to the first entry of that
                // city's list, or to none when the city has no areas.
                city_position = position;
                area_position = 0;
                city = ToolUtils.getCityList(provinceBeanList, province_position).get(position);
                area = "";
                if (ToolUtils.getAreaList(provinceBeanList, province_position, city_position).size() > 0) {
                    picker_area.setSelectedItemPosition(0);
                    picker_area.setData(ToolUtils.getAreaList(provinceBeanList, province_position, city_position));
                    area = ToolUtils.getAreaList(provinceBeanList, province_position, city_position).get(0);
                }

            }
        });

        picker_area.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                area_position = position;
                // The area name is read with the current province and city indices, which the
                // other two listeners keep up to date.
                area = ToolUtils.getAreaList(provinceBeanList, province_position, city_position).get(position);
            }
        });
    }

    public void setOnAreaListener(OnAreaListener onAreaListener) {
        this.onAreaListener = onAreaListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_job_ok:
                // The result is empty only when every level is empty. Example: "A" + "B" + ""
                // gives "AB", which counts as a valid pick.
                if (!StringUtils.isEmpty(province + city + area)) {
                    if (onAreaListener != null) {
                        // Preferences are written only when a listener is set; without one, OK
                        // just closes the dialog.
                        onAreaListener.onAreaName(province + city + area, province_position, city_position, area_position);
                        SPUtil.put(context, "AreaName", province + city + area);
                        SPUtil.put(context, "provinceId", province_position);
                        SPUtil.put(context, "city", city_position);
                        SPUtil.put(context, "area", area_position);
                    }
                } else {
                    ToastUtil.showToast("暂无数据");
                }
                // The dialog closes after OK whether or not a result was sent.
                if (centerDialog.isShowing()) {
                    centerDialog.dismiss();
                }
                break;
            case R.id.tv_job_cancel:
                if (centerDialog.isShowing()) {
                    centerDialog.dismiss();
                }
                break;

        }

    }

    /**
     * Callback for the confirmed pick; timeName receives the joined area name and the three ints
     * are the wheel indices.
     */
    public interface OnAreaListener {

        void onAreaName(String timeName, int position, int city, int area);
    }

}
