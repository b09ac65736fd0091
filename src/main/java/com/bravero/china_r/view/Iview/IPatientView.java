package com.bravero.china_r.view.Iview;

import com.bravero.china_r.bean.AbnormalPatientBean;
import com.bravero.china_r.bean.BindPatientBean;
import com.bravero.china_r.bean.DoctorsRecommendBean;
import com.bravero.china_r.bean.LabelsBean;
import com.bravero.china_r.bean.LabelsInfoBean;
import com.bravero.china_r.bean.PatientDetailsBean;
import com.bravero.china_r.bean.PatientIndexBean;
import com.bravero.china_r.bean.PatientListsBean;
import com.bravero.china_r.bean.PatientParam;
import com.bravero.china_r.bean.RecommendsInfoBean;
import com.bravero.china_r.bean.SuccessBean;

/**
 * 患者
 */

public interface IPatientView extends IView {
    //患者列表
    void updatePatientList(PatientListsBean patientListsBean);

    //患者回收站列表
    void patientBackList(PatientListsBean patientListsBean);

    //获取患者首页
    void updateGetPatientIndex(PatientIndexBean patientIndexBean);

    //绑定患者
    void updateBindPatient(BindPatientBean bindPatientBean);

    //患者详情
    void updatePatientInfo(PatientDetailsBean patientDetailsBean);

    //修改患者标签
    void updateModifyLable(SuccessBean successBean);

    //新增患者标签
    void updateAddPatientLable(SuccessBean successBean);

    //获取患者标签
    void updatePatientLable(LabelsBean labelsBean);

    //医生推荐列表
    void updateDoctorRecommend(DoctorsRecommendBean doctorsRecommend);

    //医生推荐资料
    void updateDoctorRecommendInfo(RecommendsInfoBean recommendsInfoBean);

    //新增推荐
    void updateAddRecommend(SuccessBean successBean);

    //修改推荐
    void updateModifyRecommend(SuccessBean successBean);

    //患者添加标签
    void patientAddLabel(SuccessBean successBean);

    //问卷参数配置
    void updatePatientParam(PatientParam patientParam);

    //修改问卷参数配置
    void updateModifyPatientParam(SuccessBean successBean);

    //获取标签资料
    void updateGetLableInfo(LabelsInfoBean labelsInfoBean);

    //在线建议
    void webAddAdavice(SuccessBean successBean);

    //获取异常患者列表
    void abnormalPatient(AbnormalPatientBean abnormalPatientBean);
}
