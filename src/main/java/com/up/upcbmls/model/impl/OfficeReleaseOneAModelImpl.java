/*
 * Implements IOfficeReleaseOneAModel with only an empty no-argument constructor declared.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IOfficeReleaseOneAModel;

public class OfficeReleaseOneAModelImpl implements IOfficeReleaseOneAModel {
    public OfficeReleaseOneAModelImpl(){}
}
