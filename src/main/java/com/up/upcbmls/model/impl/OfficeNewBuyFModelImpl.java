/*
 * Implements IOfficeNewBuyFModel with an empty constructor and nothing else.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IOfficeNewBuyFModel;

public class OfficeNewBuyFModelImpl implements IOfficeNewBuyFModel{
    public OfficeNewBuyFModelImpl(){}
}
