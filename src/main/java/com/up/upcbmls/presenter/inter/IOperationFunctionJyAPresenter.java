package com.up.upcbmls.presenter.inter;

public interface IOperationFunctionJyAPresenter {

    /**
     * cityId comes before equal; both are Strings.
     */
    void findYjByOrderNo(String cityId, String equal);

}
