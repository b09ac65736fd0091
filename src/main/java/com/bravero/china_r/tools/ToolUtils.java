/*
 * Static helpers that turn bean lists into display strings and ids for pickers. getPatientIds
 * records one row's check state and joins the ids of all checked patients. The area helpers walk a
 * province, city, area and hospital tree through getChild(), where each level's index picks the
 * branch for the next level; two more helpers do the same for a flat label list. Name lists and id
 * lookups take the same indices, so a position chosen from a name list maps to the matching id.
 */
package com.bravero.china_r.tools;

import com.bravero.china_r.bean.AreaBean;
import com.bravero.china_r.bean.LabelsBean;
import com.bravero.china_r.bean.PatientListsBean;

import java.util.ArrayList;
import java.util.List;

public class ToolUtils {

    public static String getPatientIds(List<PatientListsBean.PatientListBean> beanList, int pos, boolean isChecked) {
        // Updates the tapped row before joining, so the result already reflects this tap.
        beanList.get(pos).setCheck(isChecked);
        if (beanList == null) {
            return null;
        }
        boolean first = true;
        StringBuilder result = new StringBuilder();

        // A comma goes before a checked id only when something has already been written, and never
        // before the list's first element. With checks false, true, true and ids 7, 8, 9, the
        // output is "8,9"; with none checked it is an empty string.
        for (PatientListsBean.PatientListBean checkedBean : beanList) {
            if (first) {
                first = false;
            } else {
                if (checkedBean.isCheck() && result.length() > 0)
                    result.append(",");
            }
            if (checkedBean.isCheck())
                result.append(checkedBean.getPatient_id());

        }
        return result.toString();

    }

    public static List<String> getProviceList(List<AreaBean.AreaHospitalBean> areaList) {
        List<String> mProviceList = new ArrayList<>();
        for (int i = 0; i < areaList.size(); i++) {
            mProviceList.add(areaList.get(i).getArea_name());
        }
        return mProviceList;
    }

    public static String getProviceId(List<AreaBean.AreaHospitalBean> areaList, int pro) {

        return areaList.get(pro).getArea_id();
    }

    /**
     * provide is a province index from getProviceList; an index outside the list makes List.get
     * throw IndexOutOfBoundsException.
     */
    public static List<String> getCityList(List<AreaBean.AreaHospitalBean> areaList, int provide) {
        List<String> mCityList = new ArrayList<>();

        for (int i = 0; i < areaList.get(provide).getChild().size(); i++) {
            mCityList.add(areaList.get(provide).getChild().get(i).getArea_name());
        }
        return mCityList;
    }

    public static String getCityId(List<AreaBean.AreaHospitalBean> areaList, int provide, int city) {
        return areaList.get(provide).getChild().get(city).getArea_id();

    }

    public static List<String> getAreaList(List<AreaBean.AreaHospitalBean> areaList, int pro, int city) {
        List<String> mAreaList = new ArrayList<>();
        for (int i = 0; i < areaList.get(pro).getChild().get(city).getChild().size(); i++) {
            mAreaList.add(areaList.get(pro).getChild().get(city).getChild().get(i).getArea_name());
        }
        return mAreaList;
    }

    public static String getAreaId(List<AreaBean.AreaHospitalBean> areaList, int pro, int city, int area) {
        return areaList.get(pro).getChild().get(city).getChild().get(area).getArea_id();

    }

    /**
     * All three indices must come from the earlier name lists for the same selection; the returned
     * names line up by position with getHospitalId.
     */
    public static List<String> getHospitalList(List<AreaBean.AreaHospitalBean> areaList, int pro, int city, int area) {
        List<String> mHospitalList = new ArrayList<>();

        for (int i = 0; i < areaList.get(pro).getChild().get(city).getChild().get(area).getChild().size(); i++) {
            mHospitalList.add(areaList.get(pro).getChild().get(city).getChild().get(area).getChild().get(i).getHospital_name());
        }
        return mHospitalList;
    }

    public static String getHospitalId(List<AreaBean.AreaHospitalBean> areaList, int pro, int city, int area, int position) {
        return
                areaList.get(pro).getChild().get(city).getChild().get(area).getChild().get(position).getHospital_id();

    }

    public static List<String> getLableList(List<LabelsBean.LabelBean> labelList) {
        List<String> lableList = new ArrayList<>();
        for (int i = 0; i < labelList.size(); i++) {
            lableList.add(labelList.get(i).getLabel_name());
        }
        return lableList;
    }

    public static String getLableId(List<LabelsBean.LabelBean> labelList, int pos) {

        return labelList.get(pos).getLabel_id();
    }

}
