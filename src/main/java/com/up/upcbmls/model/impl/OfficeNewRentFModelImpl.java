/*
 * Implements IOfficeNewRentFModel; no fields or methods, only an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IOfficeNewRentFModel;

public class OfficeNewRentFModelImpl implements IOfficeNewRentFModel{
    public OfficeNewRentFModelImpl(){}
}
