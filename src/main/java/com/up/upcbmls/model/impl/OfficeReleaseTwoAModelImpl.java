/*
 * Implements IOfficeReleaseTwoAModel; declares nothing but an empty constructor and no state.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IOfficeReleaseTwoAModel;

public class OfficeReleaseTwoAModelImpl implements IOfficeReleaseTwoAModel {
    public OfficeReleaseTwoAModelImpl(){}
}
