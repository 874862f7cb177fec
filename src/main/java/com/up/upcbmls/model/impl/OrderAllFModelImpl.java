/*
 * Implements IOrderAllFModel; its sole member is an empty no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IOrderAllFModel;

public class OrderAllFModelImpl implements IOrderAllFModel{
    public OrderAllFModelImpl(){}
}
