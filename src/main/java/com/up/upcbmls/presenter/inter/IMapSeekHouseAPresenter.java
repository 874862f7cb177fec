package com.up.upcbmls.presenter.inter;

public interface IMapSeekHouseAPresenter {

    /**
     * Coordinates are Strings, and both methods take lat before lng, then cityId.
     */
    void getSaleProjectData(String userCurrentLat, String userCurrentLng, String cityId);
    void getInvestProjectData(String userCurrentLat, String userCurrentLng,String cityId);

}
