/*
 * Implements IUserReleaseBuyAModel with a no-argument constructor and no methods.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IUserReleaseBuyAModel;

public class UserReleaseBuyAModelImpl implements IUserReleaseBuyAModel {
    public UserReleaseBuyAModelImpl(){}
}
