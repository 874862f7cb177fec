package com.up.upcbmls.presenter.inter;

public interface ILookShopCountAPresenter {


    void shopCheckedRecords(String equal, String contnet, String type);

    /**
     * shareRecords takes only equal, without content or type.
     */
    void shareRecords(String equal);
}
