package com.up.upcbmls.presenter.inter;

public interface IBrandReleaseZyFPresenter {
    /**
     * status is a String here, not an int as in the activity presenter.
     */
    void findMyPublishBrand(String status,String content);

}
