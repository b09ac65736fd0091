package com.bravero.china_r.view.Iview;

import android.widget.TextView;

import com.bravero.china_r.bean.AssistantDoctorDetailsBean;
import com.bravero.china_r.bean.AssistantIndexBean;
import com.bravero.china_r.bean.AssistantListsBean;
import com.bravero.china_r.bean.AssistantsInfoBean;
import com.bravero.china_r.bean.LabelsBean;
import com.bravero.china_r.bean.LabelsInfoBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.bean.TeamIndexBean;

/**
 * 团队派遣
 */

public interface ITeamView extends IView {
    //团队派遣首页
    void updateTeamIndex(TeamIndexBean teamIndexBean);
    //团队长首页获取
     void assistantInstor(AssistantIndexBean assitantInfoBean);
    //获取助理列表
    void updateAssistantList(AssistantListsBean assistantListsBean);
    //新增助理
    void updateAddAssitant(SuccessBean successBean);

    //获取助理资料
    void updateAssitantInfo(AssistantsInfoBean assistantsInfoBean);

    //修改助理资料
    void updateModifyAssitant(SuccessBean successBean);

    //获取医生标签
    void updateDoctorLable(LabelsBean labelsBean);

    //新增标签
    void updateAddDoctorLable(SuccessBean successBean);

    //获取标签资料
    void updateGetLableInfo(LabelsInfoBean labelsInfoBean);

    //修改标签资料
    void updateModifyLable(SuccessBean successBean);

    //助理绑定患者
    void updateBindPatitent(SuccessBean successBean);

    //助理解绑患者
    void updateUnBindPatitent(SuccessBean successBean);

    //删除医生
    void updateDeleteDoctor(SuccessBean successBean);

    //修改医生标签
    void modifyLabel(SuccessBean successBean);

    //更新医生状态
    void updateDoctorState(TextView header, SuccessBean startsBean);

    //助理详情
    void updateAssistantDoctorDetailList(AssistantDoctorDetailsBean assistantsInfoBean);
}
