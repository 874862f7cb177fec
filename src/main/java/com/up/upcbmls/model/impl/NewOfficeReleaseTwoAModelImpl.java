/*
 * Implements INewOfficeReleaseTwoAModel; only an empty no-argument constructor is defined here.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.INewOfficeReleaseTwoAModel;

public class NewOfficeReleaseTwoAModelImpl implements INewOfficeReleaseTwoAModel {
    public NewOfficeReleaseTwoAModelImpl(){}
}
