/*
 * Implements IRentBuyOfficeDetailsAModel; its only member is an empty no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IRentBuyOfficeDetailsAModel;

public class RentBuyOfficeDetailsAModelImpl implements IRentBuyOfficeDetailsAModel{
    public RentBuyOfficeDetailsAModelImpl(){}
}
