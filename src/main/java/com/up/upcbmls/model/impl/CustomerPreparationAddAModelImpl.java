/*
 * Implements ICustomerPreparationAddAModel; contains nothing beyond an empty no-argument
 * constructor here.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ICustomerPreparationAddAModel;

public class CustomerPreparationAddAModelImpl implements ICustomerPreparationAddAModel {
    public CustomerPreparationAddAModelImpl(){}
}
