package com.up.upcbmls.presenter.inter;

public interface IBrandErrorAPresenter {
    /**
     * The brand fields follow the same order as the add presenter, but with id in front.
     */
    void updateBrandUser(String id, String brandId, String brandName, String brandLevel, String userName, String
            userPhone, String supportContent, String errorContent);

    void brandReleasedPage();

    void showContactError(String errorContent);
}
