package com.up.upcbmls.presenter.inter;

public interface IEssentialInformationUserAPresenter {

    void getUser();

    /**
     * deleteUser needs both id and cityId, and both are Strings.
     */
    void deleteUser(String id, String cityId);

}
