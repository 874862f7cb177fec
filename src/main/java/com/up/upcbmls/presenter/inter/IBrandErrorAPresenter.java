package com.up.upcbmls.presenter.inter;

public interface IBrandErrorAPresenter {
    /**
     * The brand fields follow the same order as the add presenter, but with brandContactsId in front.
     */
    void updateBrandUser(String brandContactsId, String provinceId, String cityId, String mobile, String userName, String
            post, String brandContactsArea, String remake);

    void brandReleasedPage();

    void showContactError(String brandContactsId);
}
