/*
 * Implements IBusinessManagerAModel with an empty constructor and no other members.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IBusinessManagerAModel;

public class BusinessManagerAModelImpl implements IBusinessManagerAModel{
    public BusinessManagerAModelImpl(){}
}
