/*
 * Implements IFunctionRgQyDetailsAModel with an empty constructor and nothing else.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IFunctionRgQyDetailsAModel;

public class FunctionRgQyDetailsAModelImpl implements IFunctionRgQyDetailsAModel{
    public FunctionRgQyDetailsAModelImpl(){}
}
