package com.up.upcbmls.presenter.inter;

public interface IAgentEntryPersonalAPresenter {

    /**
     * userName comes before userId here, the reverse of the company variant.
     */
    void identity(String userName, String userId, String idNum);

}
