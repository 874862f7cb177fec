/*
 * Implements IHomeShopNewFModel; declares nothing but an empty no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IHomeShopNewFModel;

public class HomeShopNewFModelImpl implements IHomeShopNewFModel{
    public HomeShopNewFModelImpl(){}
}
