/*
 * Declares adding a brand user with seven String arguments, plus a no-argument brandReleasedPage
 * call.
 */
package com.up.upcbmls.presenter.inter;

public interface IBrandAddUserAPresenter {

    void addBrandUser(String brandId, String provinceId, String cityId, String mobile, String
            userName, String post, String brandContactsArea);

    void brandReleasedPage();
}
