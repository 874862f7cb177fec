/*
 * Implements IPdShzFModel; declares only an empty constructor and keeps no state.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IPdShzFModel;

public class PdShzFModelImpl implements IPdShzFModel{
    public PdShzFModelImpl(){}
}
