/*
 * Implements the empty IRentBuyShopDetailsAModel; only a no-argument constructor is defined.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IRentBuyShopDetailsAModel;

public class RentBuyShopDetailsAModelImpl implements IRentBuyShopDetailsAModel {
    public RentBuyShopDetailsAModelImpl(){}
}
