/*
 * Implements IRentBuyShopAModel, which declares no methods, so the class holds no behaviour.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IRentBuyShopAModel;

public class RentBuyShopAModelImpl implements IRentBuyShopAModel {
    public RentBuyShopAModelImpl(){}
}
