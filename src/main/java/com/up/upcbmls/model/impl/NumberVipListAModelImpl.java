/*
 * Implements INumberVipListAModel; its body is only an empty no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.INumberVipListAModel;

public class NumberVipListAModelImpl implements INumberVipListAModel {
    public NumberVipListAModelImpl(){}
}
