/*
 * Callbacks that the personal-center screen implements to receive parsed results for doctor
 * profile, notices, certification, QR code, income, withdrawal, bank card and audit requests. It
 * extends IView, so implementers also handle onError. Read requests deliver a dedicated bean.
 * Write requests such as modify, add, bind or audit deliver only a SuccessBean.
 */
package com.bravero.china_r.view.Iview;

import com.bravero.china_r.bean.CertificationInfoBean;
import com.bravero.china_r.bean.DoctorCodeBean;
import com.bravero.china_r.bean.DoctorInComeBean;
import com.bravero.china_r.bean.DoctorNoticeBean;
import com.bravero.china_r.bean.DoctorsInfoBean;
import com.bravero.china_r.bean.IncomeInfoBean;
import com.bravero.china_r.bean.MyIndexBean;
import com.bravero.china_r.bean.PatientAuditBean;
import com.bravero.china_r.bean.SuccessBean;

/**
 * 个人中心
 */

public interface IAdminView extends IView {
    void updateDoctorInfo(DoctorsInfoBean doctorsInfoBean);//医生个人资料

    void updateDoctorNews(DoctorNoticeBean doctorNoticeBean);//医生通知

    /**
     * Receives only a SuccessBean, like the other write results.
     */
    void updateModifyAssistantDoctor(SuccessBean successBean);

    void updateModifyDoctorInfo(SuccessBean successBean);//修改资料

    void updateLookCertification(CertificationInfoBean certificationInfoBean);//查看身份认证

    void updateAddCertification(SuccessBean successBean);//新增资质认证

    void updateModifyCertification(SuccessBean successBean);//修改资格认证

    void updateDoctorCode(DoctorCodeBean doctorCodeBean);//医生二维码

    void updateDoctorIncome(DoctorInComeBean doctorsInfoBean);//医生收入首页

    void myIndex(MyIndexBean myIndexBean);//后台管理首页接口

    void getMoney(SuccessBean successBean);//跟进提现接口

    void doctorAudit(SuccessBean successBean);//潜在医生审核

    void incomeInfo(IncomeInfoBean incomeInfoBean);//查看收入信息

    void bindCart(SuccessBean successBean);//绑定银行卡接口

    /**
     * Delivers the audit data as a PatientAuditBean. The audit action itself reports back through
     * patientAudit with a SuccessBean.
     */
    void updatePatientAudit(PatientAuditBean patientAuditBean);//后台审核资料

    void patientAudit(SuccessBean successBean);//绑定患者审核
}
