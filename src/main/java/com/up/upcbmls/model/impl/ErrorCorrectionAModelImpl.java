/*
 * Implements IErrorCorrectionAModel; no fields, no methods, just an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IErrorCorrectionAModel;

public class ErrorCorrectionAModelImpl implements IErrorCorrectionAModel{
    public ErrorCorrectionAModelImpl(){}
}
