package com.up.upcbmls.presenter.inter;

public interface IRentBuyShopAPresenter {

    void findShopRentSearch(String type);

    void findShopSaleSearch(String type);

    void selectShopPage(String keyword, int rentMax, int location, String bestNew, String houseType,
            String priceMax, String daikanStatus, String orderBy, String pageIndex, String areaMax,
            String afterOrdering);

    void loadShopPage(String keyword, int rentMax, int location, String bestNew, String houseType,
            String priceMax, String daikanStatus, String orderBy, String pageIndex, String areaMax,
            String afterOrdering);
}
