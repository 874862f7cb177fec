package com.up.upcbmls.presenter.inter;

public interface IMsgFPresenter {

    /**
     * readAndDelete takes type before id, while the paging calls take ints.
     */
    void readAndDelete(String type, String id);
    void findMsgList(int pageSize, int pageNum);

    void loadFindMsgList(int pageSize, int pageNum);

}
