/*
 * Implements IGuestSourceListAModel; holds no state and only an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IGuestSourceListAModel;

public class GuestSourceListAModelImpl implements IGuestSourceListAModel{
    public GuestSourceListAModelImpl(){}
}
