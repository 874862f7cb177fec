package com.up.upcbmls.presenter.inter;

public interface IRentBuyOfficeBuildAPresenter {

    void findShopRentSearch(String type);

    void findShopSaleSearch(String type);

    void selectShopPage(String acreaCategory, int type, int isTj, String houseType, String company,
            String isPhone, String money, String offerType, String regionName, String leverType,
            String searchcontent);

    void loadShopPage(String acreaCategory, int type, int isTj, String houseType, String company,
            String isPhone, String money, String offerType, String regionName, String leverType,
            String searchcontent);
}
