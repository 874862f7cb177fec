/*
 * Implements ICommercialLoansAModel with only an empty no-argument constructor declared.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ICommercialLoansAModel;

public class CommercialLoansAModelImpl implements ICommercialLoansAModel {
    public CommercialLoansAModelImpl(){}
}
