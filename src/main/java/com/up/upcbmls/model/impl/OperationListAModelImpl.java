/*
 * Implements IOperationListAModel with no fields and only an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IOperationListAModel;

public class OperationListAModelImpl implements IOperationListAModel{
    public OperationListAModelImpl(){}
}
