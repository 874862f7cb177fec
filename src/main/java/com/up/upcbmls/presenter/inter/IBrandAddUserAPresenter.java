package com.up.upcbmls.presenter.inter;

public interface IBrandAddUserAPresenter {

    /**
     * Seven String parameters, so the compiler cannot catch arguments passed in the wrong order.
     */
    void addBrandUser(String brandId, String brandName, String brandLevel, String userName, String
            userPhone, String brandDetail, String remark);

    void brandReleasedPage();
}
