package com.up.upcbmls.presenter.inter;

public interface IAgentEntryPersonalAPresenter {

    /**
     * userType comes first here, as in the company variant, and cityId last.
     */
    void identity(String userType, String accountName, String cityId);

}
