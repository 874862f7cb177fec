package com.up.upcbmls.presenter.inter;

public interface ICustomerPreparationTwoAPresenter {

    /**
     * priceDesc is a String, so no numeric type check applies to it.
     */
    void projectReported(String tnUserId, String companyId, String tnUserName, String tnUserTel, String areaDesc, String priceDesc, String remark);

}
