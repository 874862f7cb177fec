/*
 * Implements ISignUpAModel with only a no-argument constructor and no methods.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ISignUpAModel;

public class SignUpAModelImpl implements ISignUpAModel {
    public SignUpAModelImpl(){}
}
