/*
 * Implements IWantRentBuyAModel; it declares nothing beyond a no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IWantRentBuyAModel;

public class WantRentBuyAModelImpl implements IWantRentBuyAModel {
    public WantRentBuyAModelImpl(){}
}
