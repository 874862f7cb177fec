/*
 * Implements IOperationFunctionAModel with an empty constructor as its only member.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IOperationFunctionAModel;

public class OperationFunctionAModelImpl implements IOperationFunctionAModel{
    public OperationFunctionAModelImpl(){}
}
