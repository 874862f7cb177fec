package com.up.upcbmls.presenter.inter;

public interface IManageSparePartAPresenter {

    /**
     * This takes only orderNo and returns nothing directly.
     */
    void getPicManager(String orderNo);

}
