package com.up.upcbmls.presenter.inter;

public interface IMapSeekHouseAPresenter {

    /**
     * All three are Strings, and both methods take cityId, then pageSize, then pageNum.
     */
    void getSaleProjectData(String cityId, String pageSize, String pageNum);
    void getInvestProjectData(String cityId, String pageSize,String pageNum);

}
