/*
 * Implements IOperationFunctionJyAModel; holds no state, just an empty no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IOperationFunctionJyAModel;

public class OperationFunctionJyAModelImpl implements IOperationFunctionJyAModel{
    public OperationFunctionJyAModelImpl(){}
}
