package com.up.upcbmls.presenter.inter;

public interface ISearchShopAPresenterZp {

    /**
     * Paging arrives as Strings after cityId, and search comes last.
     */
    void getShopList(String cityId, String pageSize, String pageNum, String search);

}
