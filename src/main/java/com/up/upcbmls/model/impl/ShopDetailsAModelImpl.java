/*
 * Implements the empty IShopDetailsAModel; only a no-argument constructor is defined.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IShopDetailsAModel;

public class ShopDetailsAModelImpl implements IShopDetailsAModel {
    public ShopDetailsAModelImpl(){}
}
