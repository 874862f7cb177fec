package com.up.upcbmls.presenter.inter;

public interface IMsgFPresenter {

    /**
     * readAndDelete takes equal before type, while the paging calls take ints.
     */
    void readAndDelete(String equal, String type);
    void findMsgList(int pageNum, int pageSize);

    void loadFindMsgList(int pageNum, int pageSize);

}
