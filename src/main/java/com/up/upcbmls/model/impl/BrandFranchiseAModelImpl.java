/*
 * Implements IBrandFranchiseAModel; no state, no methods, just an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IBrandFranchiseAModel;

public class BrandFranchiseAModelImpl implements IBrandFranchiseAModel{
    public BrandFranchiseAModelImpl(){}
}
