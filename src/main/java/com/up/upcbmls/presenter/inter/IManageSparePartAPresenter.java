package com.up.upcbmls.presenter.inter;

public interface IManageSparePartAPresenter {

    /**
     * This takes only equal and returns nothing directly.
     */
    void getPicManager(String equal);

}
