/*
 * Declares detail, phone and VIP calls; isZhrVip takes cityId before equal.
 */
package com.up.upcbmls.presenter.inter;

public interface IQzInfoDetailsAPresenter {

    void selectSolicitDetail(String value);
    void selectPhone(String tnSolicitEntrustId, String cityId);
    void isZhrVip(String cityId, String equal);

}
