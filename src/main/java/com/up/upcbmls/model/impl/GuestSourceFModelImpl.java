/*
 * Implements IGuestSourceFModel with an empty constructor as its only member.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IGuestSourceFModel;

public class GuestSourceFModelImpl implements IGuestSourceFModel{
    public GuestSourceFModelImpl(){}
}
