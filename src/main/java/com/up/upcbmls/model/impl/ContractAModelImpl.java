/*
 * Implements IContractAModel with an empty constructor as its sole member.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IContractAModel;

public class ContractAModelImpl implements IContractAModel {
    public ContractAModelImpl(){}
}
