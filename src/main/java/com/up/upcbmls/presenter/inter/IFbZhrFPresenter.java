package com.up.upcbmls.presenter.inter;

public interface IFbZhrFPresenter {
    /**
     * Parameter types are mixed: cityId is a String, pageSize an int, pageNum an int, type a String.
     */
    void loadZhrListData(String cityId, int pageSize, int pageNum, String type);

    void getZhrListData(String cityId, int pageSize, int pageNum, String type);
    void delZhrShop(String type, String shopId);
}
