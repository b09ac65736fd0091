/*
 * Keeps the logged-in user's data as one JSON string in preferences under "login" and reads single
 * fields back by parsing that string into a LoginBean with Gson. Each accessor reads and parses
 * the stored string again on every call, so setLoginBean must already have saved valid JSON before
 * any of them is used.
 */
package com.bravero.china_r.tools;

import android.content.Context;

import com.bravero.china_r.bean.LoginBean;
import com.bravero.china_r.utils.SPUtil;
import com.google.gson.Gson;

public class LoginInfo {

    public static void setLoginBean(Context context,String value){
        SPUtil.put(context, "login",value);
    }

    public static LoginBean getLoginBean(Context context){

        // The cast assumes the value under "login" was stored as a String, as setLoginBean does.
        String loginBean= (String) SPUtil.get(context,"login","");
        return new Gson().fromJson(loginBean,LoginBean.class);
    }

    public static String doctorName(Context context){
        return getLoginBean(context)
                .getName();
    }

    public static String  doctorId(Context context){
            return getLoginBean(context)
                    .getDoctor_id();
    }
    public static String  isLeader(Context context){
            return getLoginBean(context)
                    .getIs_leader();
    }
    public static String  jobId(Context context){
        return getLoginBean(context)
                .getJob_id();
    }
    public static String  isCertification(Context context){
        return getLoginBean(context)
                .getIs_certification();
    }

    public static String  hospitalId(Context context){
            return getLoginBean(context)
                    .getHospital_id();
    }

    public static void setIsBankCard(Context mContext,String type){
        SPUtil.put(mContext, "isbankCard", type);
    }
    /**
     * Returns an empty string when setIsBankCard has never been called.
     */
    public static String getIsBankCard(Context mContext){
        return (String) SPUtil.get(mContext,"isbankCard","");
    }
}
