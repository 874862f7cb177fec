/*
 * Implements ICompantAuthenticationAModel; the class has no fields and just an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ICompantAuthenticationAModel;

public class CompantAuthenticationAModelImpl implements ICompantAuthenticationAModel {
    public CompantAuthenticationAModelImpl(){}
}
