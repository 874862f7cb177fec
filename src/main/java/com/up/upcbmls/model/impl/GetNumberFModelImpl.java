/*
 * Implements IGetNumberFModel; its only member is an empty no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IGetNumberFModel;

public class GetNumberFModelImpl implements IGetNumberFModel{
    public GetNumberFModelImpl(){}
}
