/*
 * Implements ISelectCityListAModel, which declares no methods; the class adds only a constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ISelectCityListAModel;

public class SelectCityListAModelImpl implements ISelectCityListAModel {
    public SelectCityListAModelImpl(){}
}
