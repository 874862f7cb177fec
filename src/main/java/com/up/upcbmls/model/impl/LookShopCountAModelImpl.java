/*
 * Implements ILookShopCountAModel; the only member is an empty constructor here.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ILookShopCountAModel;

public class LookShopCountAModelImpl implements ILookShopCountAModel {
    public LookShopCountAModelImpl(){}
}
