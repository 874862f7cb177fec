/*
 * Implements ICustomerPreparationOneAModel with no state and only an empty constructor defined.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ICustomerPreparationOneAModel;

public class CustomerPreparationOneAModelImpl implements ICustomerPreparationOneAModel{
    public CustomerPreparationOneAModelImpl(){}
}
