/*
 * Implements IFbZhrFModel; declares only an empty constructor and keeps no state.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IFbZhrFModel;

public class FbZhrFModelImpl implements IFbZhrFModel{
    public FbZhrFModelImpl(){}
}
