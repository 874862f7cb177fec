/*
 * Implements IShopOfficeAssessmentEditAModel, which declares no methods, so only a constructor
 * exists.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IShopOfficeAssessmentEditAModel;

public class ShopOfficeAssessmentEditAModelImpl implements IShopOfficeAssessmentEditAModel {
    public ShopOfficeAssessmentEditAModelImpl(){}
}
