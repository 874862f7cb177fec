package com.up.upcbmls.presenter.inter;

public interface IQzQgDetailsAPresenter {
    void getEntrustDetails(String value,String cityId);
    /**
     * Five Strings, with cityId second and source last.
     */
    void ephoneCount(String tnSolicitEntrustId, String cityId, String id, String
            tnUserId, String source);

}
