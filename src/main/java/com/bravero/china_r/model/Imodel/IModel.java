package com.bravero.china_r.model.Imodel;

/**
 * 业务层接口父层
 */
public interface IModel {
    //回调
    public interface AsyncCallback {
        //成功回调
        public void OnSuccess(Object result);
        //失败回调
        public void OnError(Object error);
    }
}
