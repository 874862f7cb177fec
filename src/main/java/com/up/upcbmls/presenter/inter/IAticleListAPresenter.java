/*
 * Declares two calls with identical String parameters; pageNum comes before pageSize here.
 */
package com.up.upcbmls.presenter.inter;

public interface IAticleListAPresenter {

    void getAticleList(String pageNum, String pageSize, String cityId);
    void loadBrandList(String pageNum, String pageSize, String cityId);

}
