package com.up.upcbmls.presenter.inter;

public interface IMyWtFyKyListAPresenter {
    /**
     * Five Strings; the new phone comes before oldphone, so order matters.
     */
    void processAllCallOnly(String identity, String phone, String visittype, String remark, String oldphone);

    /**
     * The paging ints come first here, before the three String filters.
     */
    void myAppHomeEntrust(int start, int limit, String appVisitWay, String value, String status);

    void updateTel(String id,String phone);

    void loadMyAppHomeEntrust(int start, int limit, String appVisitWay, String value, String status);
}
