/*
 * Implements IGuestSourceListInfoAModel with only an empty no-argument constructor declared.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IGuestSourceListInfoAModel;

public class GuestSourceListInfoAModelImpl implements IGuestSourceListInfoAModel{
    public GuestSourceListInfoAModelImpl(){}
}
