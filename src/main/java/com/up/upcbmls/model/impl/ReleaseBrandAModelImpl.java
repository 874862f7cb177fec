/*
 * Implements IReleaseBrandAModel with no fields and an empty constructor only.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IReleaseBrandAModel;

public class ReleaseBrandAModelImpl implements IReleaseBrandAModel{
    public ReleaseBrandAModelImpl(){}
}
