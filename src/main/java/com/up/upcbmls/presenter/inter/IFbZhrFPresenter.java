package com.up.upcbmls.presenter.inter;

public interface IFbZhrFPresenter {
    /**
     * Parameter types are mixed: lat is a String, lng an int, pageNum an int, pageSize a String.
     */
    void loadZhrListData(String lat, int lng, int pageNum, String pageSize);

    void getZhrListData(String lat, int lng, int pageNum, String pageSize);
    void delZhrShop(String brandShopId, String userId);
}
