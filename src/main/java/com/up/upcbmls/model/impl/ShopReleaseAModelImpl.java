/*
 * Implements the method-free IShopReleaseAModel; the class adds nothing but a constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IShopReleaseAModel;

public class ShopReleaseAModelImpl implements IShopReleaseAModel {
    public ShopReleaseAModelImpl(){}
}
