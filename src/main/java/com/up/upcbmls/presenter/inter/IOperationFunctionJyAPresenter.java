package com.up.upcbmls.presenter.inter;

public interface IOperationFunctionJyAPresenter {

    /**
     * orderNO comes before cityId; both are Strings.
     */
    void findYjByOrderNo(String orderNO, String cityId);

}
