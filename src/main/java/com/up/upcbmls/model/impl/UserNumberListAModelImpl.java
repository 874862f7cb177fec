/*
 * Implements IUserNumberListAModel; only a no-argument constructor is declared here.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IUserNumberListAModel;

public class UserNumberListAModelImpl implements IUserNumberListAModel {
    public UserNumberListAModelImpl(){}
}
