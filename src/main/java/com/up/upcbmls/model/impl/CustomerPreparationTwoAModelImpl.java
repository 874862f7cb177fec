/*
 * Implements ICustomerPreparationTwoAModel; declares no methods or fields, only an empty
 * constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ICustomerPreparationTwoAModel;

public class CustomerPreparationTwoAModelImpl implements ICustomerPreparationTwoAModel{
    public CustomerPreparationTwoAModelImpl(){}
}
