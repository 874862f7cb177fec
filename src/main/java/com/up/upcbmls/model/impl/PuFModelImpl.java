/*
 * Implements IPuFModel with only an empty no-argument constructor and nothing else.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IPuFModel;

public class PuFModelImpl implements IPuFModel{
    public PuFModelImpl(){}
}
