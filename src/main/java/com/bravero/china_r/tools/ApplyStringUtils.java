/*
 * Validates form input before it is submitted and reports the first problem as a toast. Every
 * method returns true when the input must not be sent and false when it may, so callers stop on
 * true. The range checks treat each min/max pair as optional. A pair is checked only if one of its
 * fields has text; then both must be filled, parse as integers, and have min not above max.
 */
package com.bravero.china_r.tools;

import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;

public class ApplyStringUtils {

    /**
     * Checks the registration fields in a fixed order and toasts only for the first blank one, so
     * a missing name together with a missing age reports the name. Returns false only when all ten
     * fields are filled.
     */
    public static boolean isEmpty(String job_title, String work_years, String telephone, String name, String sex, String age, String area_first_id, String area_second_id, String area_third_id, String hospital) {
        boolean isFlag = true;
        if (StringUtils.isEmpty(job_title)) {
            ToastUtil.showToast("请选择职称");
            return isFlag;
        } else if (StringUtils.isEmpty(work_years)) {
            ToastUtil.showToast("请选择从业年限");
            return isFlag;
        } else if (StringUtils.isEmpty(telephone)) {
            ToastUtil.showToast("请填写手机号");
            return isFlag;
        } else if (StringUtils.isEmpty(name)) {
            ToastUtil.showToast("请填写姓名");
            return isFlag;
        } else if (StringUtils.isEmpty(sex)) {
            ToastUtil.showToast("请选择性别");
            return isFlag;
        } else if (StringUtils.isEmpty(age)) {
            ToastUtil.showToast("请选择年龄");
            return isFlag;
        } else if (StringUtils.isEmpty(area_first_id)) {
            ToastUtil.showToast("请选择地区");
            return isFlag;
        } else if (StringUtils.isEmpty(area_second_id)) {
            ToastUtil.showToast("请选择地区");
            return isFlag;
        } else if (StringUtils.isEmpty(area_third_id)) {
            ToastUtil.showToast("请选择地区");
            return isFlag;
        } else if (StringUtils.isEmpty(hospital)) {
            ToastUtil.showToast("请选择医院");
            return isFlag;
        }
        return false;
    }

    /**
     * Runs three independent groups in order (blood pressure, ultrafiltration, weight) and stops
     * at the first failure. Blood pressure is one group of four: typing any of the four makes all
     * four required.
     */
    public static boolean XueYaJiIsEmpty(String systolic_min, String systolic_max, String diastolic_min,
                                         String diastolic_max, String ultrafiltration_min, String ultrafiltration_max, String weight_min, String weight_max) {
        boolean isFlag = true;
        if (!StringUtils.isEmpty(systolic_min) || !StringUtils.isEmpty(systolic_max) ||
                !StringUtils.isEmpty(diastolic_min) || !StringUtils.isEmpty(diastolic_max)) {
            if (StringUtils.isEmpty(systolic_min)) {
                ToastUtil.showToast("请输入收缩压");
                return isFlag;
            } else if (StringUtils.isEmpty(systolic_max)) {
                ToastUtil.showToast("请输入收缩压");
                return isFlag;
            } else if (StringUtils.isEmpty(diastolic_min)) {
                ToastUtil.showToast("请输入舒张压");
                return isFlag;
            } else if (StringUtils.isEmpty(diastolic_max)) {
                ToastUtil.showToast("请输入舒张压");
                return isFlag;
            } else if (!StringUtils.isEmpty(systolic_min) && !StringUtils.isEmpty(systolic_max)) {
                // Integer.valueOf throws NumberFormatException for text that is not a whole
                // number, such as "120.5", and nothing here catches it. Equal bounds pass because
                // only min > max fails: 120 and 120 is accepted, while 140 and 90 is rejected.
                int min = Integer.valueOf(systolic_min);
                int max = Integer.valueOf(systolic_max);
                if (min > max) {
                    ToastUtil.showToast("收缩压下限输入错误");
                    return isFlag;
                }
            }
            // Sits outside the else-if chain, so it runs once the systolic pair has passed; by
            // then all four fields are filled.
            if (!StringUtils.isEmpty(diastolic_min) && !StringUtils.isEmpty(diastolic_max)) {
                int min = Integer.valueOf(diastolic_min);
                int max = Integer.valueOf(diastolic_max);
                if (min > max) {
                    ToastUtil.showToast("舒张压下限输入错误");
                    return isFlag;
                }
            }
        }

        // Leaving both ultrafiltration fields blank skips the group; filling only one reports the
        // blank one.
        if (!StringUtils.isEmpty(ultrafiltration_min) || !StringUtils.isEmpty(ultrafiltration_max)) {
            if (StringUtils.isEmpty(ultrafiltration_min)) {
                ToastUtil.showToast("请输入腹透超滤称过低值");
                return isFlag;
            } else if (StringUtils.isEmpty(ultrafiltration_max)) {
                ToastUtil.showToast("请输入腹透超滤称过高值");
                return isFlag;
            } else if (!StringUtils.isEmpty(ultrafiltration_min) && !StringUtils.isEmpty(ultrafiltration_max)) {
                int min = Integer.valueOf(ultrafiltration_min);
                int max = Integer.valueOf(ultrafiltration_max);
                if (min > max) {
                    ToastUtil.showToast("腹透超滤称过低值输入错误");
                    return isFlag;
                }
            }
        }

        if (!StringUtils.isEmpty(weight_min) || !StringUtils.isEmpty(weight_max)) {
            if (StringUtils.isEmpty(weight_min)) {
                ToastUtil.showToast("请输入体重秤过低值");
                return isFlag;
            } else if (StringUtils.isEmpty(weight_max)) {
                ToastUtil.showToast("请输入体重秤过高值");
                return isFlag;
            } else if (!StringUtils.isEmpty(weight_min) && !StringUtils.isEmpty(weight_min)) {
                // Both weight fields are filled at this point; the same integer parse and min >
                // max rule apply as above.
                int min = Integer.valueOf(weight_min);
                int max = Integer.valueOf(weight_max);
                if (min > max) {
                    ToastUtil.showToast("体重秤过低值输入错误");
                    return isFlag;
                }
            }
        }

        return false;
    }

    /**
     * The ultrafiltration group of XueYaJiIsEmpty on its own, with the same messages and rules.
     */
    public static boolean FuTouIsEmpty(String ultrafiltration_min, String ultrafiltration_max) {
        boolean isFlag = true;
        if (!StringUtils.isEmpty(ultrafiltration_min) || !StringUtils.isEmpty(ultrafiltration_max)) {
            if (StringUtils.isEmpty(ultrafiltration_min)) {
                ToastUtil.showToast("请输入腹透超滤称过低值");
                return isFlag;
            } else if (StringUtils.isEmpty(ultrafiltration_max)) {
                ToastUtil.showToast("请输入腹透超滤称过高值");
                return isFlag;
            } else if (!StringUtils.isEmpty(ultrafiltration_min) && !StringUtils.isEmpty(ultrafiltration_max)) {
                int min = Integer.valueOf(ultrafiltration_min);
                int max = Integer.valueOf(ultrafiltration_max);
                if (min > max) {
                    ToastUtil.showToast("腹透超滤称过低值输入错误");
                    return isFlag;
                }
            }
        }
        return false;
    }

    /**
     * The weight group of XueYaJiIsEmpty on its own, with the same messages and rules.
     */
    public static boolean WeightIsEmpty(String weight_min, String weight_max) {
        boolean isFlag = true;
        if (!StringUtils.isEmpty(weight_min) || !StringUtils.isEmpty(weight_max)) {
            if (StringUtils.isEmpty(weight_min)) {
                ToastUtil.showToast("请输入体重秤过低值");
                return isFlag;
            } else if (StringUtils.isEmpty(weight_max)) {
                ToastUtil.showToast("请输入体重秤过高值");
                return isFlag;
            } else if (!StringUtils.isEmpty(weight_min) && !StringUtils.isEmpty(weight_min)) {
                int min = Integer.valueOf(weight_min);
                int max = Integer.valueOf(weight_max);
                if (min > max) {
                    ToastUtil.showToast("体重秤过低值输入错误");
                    return isFlag;
                }
            }
        }
        return false;
    }

    /**
     * Unlike the other checks, this one rejects only a wholly empty form. It returns true, with a
     * toast, when all eight fields are blank, and false as soon as any one has text, without
     * looking at ranges.
     */
    public static boolean ParameterSettingsisEmpty(String systolic_min, String systolic_max, String diastolic_min,
                                                   String diastolic_max, String ultrafiltration_min, String ultrafiltration_max, String weight_min, String weight_max) {
        boolean isFlag = false;
        if (StringUtils.isEmpty(systolic_min) && StringUtils.isEmpty(systolic_max) && StringUtils.isEmpty(diastolic_min)
                && StringUtils.isEmpty(diastolic_max) && StringUtils.isEmpty(ultrafiltration_min) && StringUtils.isEmpty(ultrafiltration_max)
                && StringUtils.isEmpty(weight_min) && StringUtils.isEmpty(weight_max)) {
            isFlag = true;
            ToastUtil.showToast("请输入参数设置");
        }

        return isFlag;
    }
}
