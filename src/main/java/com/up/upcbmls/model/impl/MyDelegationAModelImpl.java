/*
 * Implements IMyDelegationAModel; its only member is an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IMyDelegationAModel;

public class MyDelegationAModelImpl implements IMyDelegationAModel {
    public MyDelegationAModelImpl(){}
}
