/*
 * Implements ISelectProductListAModel, an interface with no methods, so no code follows.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ISelectProductListAModel;

public class SelectProductListAModelImpl implements ISelectProductListAModel {
    public SelectProductListAModelImpl(){}
}
