/*
 * Presenter contract: an area lookup by city and type, and a save of twelve strings with ranges
 * given as lower and upper pairs.
 */
package com.up.upcbmls.presenter.inter;

public interface IReleaseRentSeekingAPresenter {

    void getAreasAll(String cityId, String type);

    void saveData(String cityId, String type, String parentManageType, String sonManageType, String areaLower,
            String areaUpper, String monthlyRentLower, String monthlyRentUpper, String areaId, String businessAreaId, String shopType,
            String linkMan);
}
