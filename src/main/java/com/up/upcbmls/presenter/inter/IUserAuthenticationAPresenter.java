/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.up.upcbmls.presenter.inter;

public interface IUserAuthenticationAPresenter {
}
