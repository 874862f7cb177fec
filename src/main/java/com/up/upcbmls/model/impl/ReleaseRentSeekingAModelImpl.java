/*
 * Implements IReleaseRentSeekingAModel; declares only an empty no-argument constructor and no
 * state.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IReleaseRentSeekingAModel;

public class ReleaseRentSeekingAModelImpl implements IReleaseRentSeekingAModel{
    public ReleaseRentSeekingAModelImpl(){}
}
