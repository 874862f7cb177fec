package com.up.upcbmls.presenter.inter;

public interface IRentBuyOfficeDetailsAPresenter {


    /**
     * These have the same method signatures as the shop details presenter.
     */
    void getShopDetails(String value, String cityId);

    void phoneCount(String tnShopId, String cityId, String id, String tnUserId, String source);

}
