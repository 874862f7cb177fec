/*
 * Implements IBrandDetailsAModel; carries no fields and only an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IBrandDetailsAModel;

public class BrandDetailsAModelImpl implements IBrandDetailsAModel{
    public BrandDetailsAModelImpl(){}
}
