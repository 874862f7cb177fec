/*
 * Implements IAtticleListAModel with only an empty no-argument constructor and no methods.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IAtticleListAModel;

public class ActiicleListAModelImpl implements IAtticleListAModel{
    public ActiicleListAModelImpl(){}
}
