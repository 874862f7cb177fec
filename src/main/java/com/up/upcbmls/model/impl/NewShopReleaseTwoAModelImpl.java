/*
 * Implements INewShopReleaseTwoAModel with no state and just an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.INewShopReleaseTwoAModel;

public class NewShopReleaseTwoAModelImpl implements INewShopReleaseTwoAModel {
    public NewShopReleaseTwoAModelImpl(){}
}
