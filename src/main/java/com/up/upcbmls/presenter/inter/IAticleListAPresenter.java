package com.up.upcbmls.presenter.inter;

public interface IAticleListAPresenter {

    /**
     * Paging arrives as Strings here, not as ints as in most sibling presenters.
     */
    void getAticleList(String categoryId, String pageNum, String pageSize);
    void loadBrandList(String categoryId, String pageNum, String pageSize);

}
