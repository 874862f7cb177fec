/*
 * Implements the empty IShopNewRentFModel with just a no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IShopNewRentFModel;

public class ShopNewRentFModelImpl implements IShopNewRentFModel {
    public ShopNewRentFModelImpl(){}
}
