/*
 * Implements IShopNewBuyFModel, which declares no methods, so no behaviour follows.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IShopNewBuyFModel;

public class ShopNewBuyFModelImpl implements IShopNewBuyFModel {
    public ShopNewBuyFModelImpl(){}
}
