/*
 * Implements IBrandAddUserAModel with an empty constructor and no members besides it.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IBrandAddUserAModel;

public class BrandAddUserAModelImpl implements IBrandAddUserAModel {
    public BrandAddUserAModelImpl(){}
}
