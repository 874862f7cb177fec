/*
 * Implements ISearchShopAModel, which has no methods, so nothing else is needed.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ISearchShopAModel;

public class SearchShopAModelImpl implements ISearchShopAModel {
    public SearchShopAModelImpl(){}
}
