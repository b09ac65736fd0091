/*
 * Declares an empty presenter interface with no methods to implement.
 */
package com.bravero.china_r.presenter.IPersenter;

public interface IPresenter {
}
