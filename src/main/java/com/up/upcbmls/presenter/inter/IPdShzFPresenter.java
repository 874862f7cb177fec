package com.up.upcbmls.presenter.inter;

public interface IPdShzFPresenter {

    /**
     * userId comes first, then the paging ints, then two String filters.
     */
    void loadPhotoList(String userId, int pageIndex, int pageSize, String houseClassificationId, String type);

    void getPhotoList(String userId, int pageIndex, int pageSize, String houseClassificationId, String type);
}
