/*
 * Declares area and business lookup by city, entity lookup by id, a data commit, and opened-city
 * listing.
 */
package com.up.upcbmls.presenter.inter;

public interface IWorkAreaAPresenter {
    void findAreaBusinessList(String cityId);

    void findEntityById(String id);

    void commitData(String id, String cityId, String areaId, String businessId, String wyType);

    void getOpenedCityList();
}
