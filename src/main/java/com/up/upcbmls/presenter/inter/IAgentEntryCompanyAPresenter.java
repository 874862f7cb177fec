package com.up.upcbmls.presenter.inter;

public interface IAgentEntryCompanyAPresenter {

    /**
     * Eight String parameters in a fixed order, with userId first; a swapped pair compiles without
     * any warning.
     */
    void identity(String userId, String userName, String companyName, String companyAddres, String businessLicense, String contactPhone, String operationLicense, String processingLicense);

}
