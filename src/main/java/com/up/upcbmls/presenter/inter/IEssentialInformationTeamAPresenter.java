/*
 * Declares one no-argument void getUser call for implementations to provide.
 */
package com.up.upcbmls.presenter.inter;

public interface IEssentialInformationTeamAPresenter {

    void getUser();

}
