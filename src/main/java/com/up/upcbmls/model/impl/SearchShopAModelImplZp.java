/*
 * Implements the empty ISearchShopAModelZp with just a no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ISearchShopAModelZp;

public class SearchShopAModelImplZp implements ISearchShopAModelZp {
    public SearchShopAModelImplZp(){}
}
