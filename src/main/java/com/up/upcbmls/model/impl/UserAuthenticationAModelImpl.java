/*
 * Implements IUserAuthenticationAModel with only a bare no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IUserAuthenticationAModel;

public class UserAuthenticationAModelImpl implements IUserAuthenticationAModel {
    public UserAuthenticationAModelImpl(){}
}
