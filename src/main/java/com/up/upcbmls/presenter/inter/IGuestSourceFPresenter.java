package com.up.upcbmls.presenter.inter;

public interface IGuestSourceFPresenter {

    void getUserList(String cityId);

    /**
     * The search takes one String, and cityId is not passed to it.
     */
    void getSearchUserList(String string);

}
