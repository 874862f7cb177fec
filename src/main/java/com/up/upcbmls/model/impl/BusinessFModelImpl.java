/*
 * Implements IBusinessFModel; its only member is an empty no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IBusinessFModel;

public class BusinessFModelImpl implements IBusinessFModel{
    public BusinessFModelImpl(){}

}
