/*
 * Implements ILoginAModel; its body contains only an empty no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ILoginAModel;

public class LoginAModelImpl implements ILoginAModel{
    public LoginAModelImpl(){}
}
