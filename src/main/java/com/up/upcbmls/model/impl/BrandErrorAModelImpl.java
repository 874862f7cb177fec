/*
 * Implements IBrandErrorAModel with only an empty no-argument constructor defined.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IBrandErrorAModel;

public class BrandErrorAModelImpl implements IBrandErrorAModel{
    public BrandErrorAModelImpl(){}
}
