/*
 * Base view contract: each screen interface inherits onError with an untyped argument.
 */
package com.bravero.china_r.view.Iview;

/**
 * 表示层接口
 */

public interface IView {

    void onError(Object url);

}
