package com.up.upcbmls.presenter.inter;

public interface IGuestSourceListInfoAPresenter {
    /**
     * projectId precedes companyId; both are Strings, so a swap still compiles.
     */
    void getProjectOrderTrackList(String projectId, String companyId);
}
