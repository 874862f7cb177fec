/*
 * Implements IRegisterRetrieveAModel; the body is just an empty constructor, nothing more.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IRegisterRetrieveAModel;

public class RegisterRetrieveAModelImpl implements IRegisterRetrieveAModel{
    public RegisterRetrieveAModelImpl(){}
}
