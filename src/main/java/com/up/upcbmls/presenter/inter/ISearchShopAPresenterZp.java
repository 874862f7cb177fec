package com.up.upcbmls.presenter.inter;

public interface ISearchShopAPresenterZp {

    /**
     * No paging arguments, and keyword comes first.
     */
    void getShopList(String keyword, String shopType, String sortType, String value);

}
