/*
 * Declares adding one user by name and phone, with sex passed as an int.
 */
package com.up.upcbmls.presenter.inter;

public interface ICustomerPreparationAddAPresenter {

    void addUser(String name, String phone, int sex);

}
