package com.bravero.china_r.view.Iview;

import com.bravero.china_r.bean.AreaBean;
import com.bravero.china_r.bean.ImageBean;
import com.bravero.china_r.bean.JobTitleBean;

/**
 * 公用页
 */

public interface ICommendView extends IView {
    //上传图片
    void updateImage(ImageBean imageBean, int type);

    //获取地区列表
    void updateGetArea(AreaBean areaBean);

    //获取职称列表
    void updateGetJobTitle(JobTitleBean jobTitleBean);
}
