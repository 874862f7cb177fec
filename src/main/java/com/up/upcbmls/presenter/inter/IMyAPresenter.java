package com.up.upcbmls.presenter.inter;

public interface IMyAPresenter {

    /**
     * Both methods take only the paging ints, with no filter.
     */
    void selectCollectList(int pageNum, int pageSize);
    void loadDataList(int pageNum, int pageSize);

}
