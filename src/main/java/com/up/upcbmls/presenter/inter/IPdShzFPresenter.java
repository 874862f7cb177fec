package com.up.upcbmls.presenter.inter;

public interface IPdShzFPresenter {

    /**
     * cityId comes first, then the paging ints, then two String filters.
     */
    void loadPhotoList(String cityId, int pageSize, int pageNum, String type, String account);

    void getPhotoList(String cityId, int pageSize, int pageNum, String type, String account);
}
