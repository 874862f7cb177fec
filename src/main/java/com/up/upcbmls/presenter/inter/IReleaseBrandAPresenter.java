/*
 * Presenter contract: brandReleasedPage takes no arguments, and brandReleased takes nineteen
 * string fields by position, including numbered contact fields.
 */
package com.up.upcbmls.presenter.inter;

public interface IReleaseBrandAPresenter {

    void brandReleasedPage();

    void brandReleased(String provinceId, String cityId, String brandName, String logo, String brandPositioning,
            String brandBusiness, String brandContactsArea, String mobile1, String userName1, String post1,
            String brandContactsArea1, String mobile2, String boothn, String mpm, String ke, String xx,
            String companyName, String areaLower, String areaUpper);
}
