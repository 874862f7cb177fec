/*
 * Implements IShopReleaseTwoAModel, which has no methods, so no code follows.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IShopReleaseTwoAModel;

public class ShopReleaseTwoAModelImpl implements IShopReleaseTwoAModel {
    public ShopReleaseTwoAModelImpl(){}
}
