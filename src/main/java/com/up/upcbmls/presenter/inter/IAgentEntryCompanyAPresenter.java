package com.up.upcbmls.presenter.inter;

public interface IAgentEntryCompanyAPresenter {

    /**
     * Eight String parameters in a fixed order, with userType first; a swapped pair compiles without
     * any warning.
     */
    void identity(String userType, String corporateCity, String corporateName, String corporateImg, String phone, String corporateNames, String accountName, String cityId);

}
