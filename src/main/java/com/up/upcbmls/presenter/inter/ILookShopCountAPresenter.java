package com.up.upcbmls.presenter.inter;

public interface ILookShopCountAPresenter {


    void shopCheckedRecords(String type, String shopId, String cityId);

    /**
     * shareRecords takes only cityId, without type or shopId.
     */
    void shareRecords(String cityId);
}
