package com.up.upcbmls.presenter.inter;

public interface IEssentialInformationUserAPresenter {

    void getUser();

    /**
     * deleteUser needs both id and tnCompanyUser, and both are Strings.
     */
    void deleteUser(String id, String tnCompanyUser);

}
