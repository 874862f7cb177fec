/*
 * Implements IDetailOutFModel with only an empty no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IDetailOutFModel;

public class DetailOutFModelImpl implements IDetailOutFModel {
    public DetailOutFModelImpl(){}
}
