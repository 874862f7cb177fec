/*
 * Declares one void call taking a projectId String and returning nothing directly.
 */
package com.up.upcbmls.presenter.inter;

public interface IDetailOutFPresenter {
    void detailOut(String projectId);
}
