package com.up.upcbmls.presenter.inter;

public interface ICustomerPreparationTwoAPresenter {

    /**
     * cityId is a String, so no numeric type check applies to it.
     */
    void projectReported(String projectId, String customerId, String appointmentTime, String brandName, String description, String cityId, String pt);

}
