/*
 * Implements IOrderDzfFModel with an empty constructor and no other members.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IOrderDzfFModel;

public class OrderDzfFModelImpl implements IOrderDzfFModel{
    public OrderDzfFModelImpl(){}
}
