/*
 * Presenter contract: an area lookup by city and type and two saves; saveInfoCz takes the fields
 * of saveInfoZhr, in the same order, minus transfee and transfeeFlag.
 */
package com.up.upcbmls.presenter.inter;

public interface IReleaseTransferLeaseAPresenter {

    void getAreas(String cityId, String type);

    void saveInfoZhr(String cityId, String type, String imgs, String areaId, String businessAreaId,
            String address, String area, String monthlyRent, String transfee, String transfeeFlag, String linkMan);

    void saveInfoCz(String cityId, String type, String imgs, String areaId, String businessAreaId,
            String address, String area, String monthlyRent, String linkMan);
}
