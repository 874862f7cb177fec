package com.up.upcbmls.presenter.inter;

public interface IGuestSourceListInfoAPresenter {
    /**
     * orderNo precedes projectType; both are Strings, so a swap still compiles.
     */
    void getProjectOrderTrackList(String orderNo, String projectType);
}
