/*
 * Implements IBrandListAModel with an empty constructor as its only member.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IBrandListAModel;

public class BrandListAModelImpl implements IBrandListAModel{
    public BrandListAModelImpl(){}
}
