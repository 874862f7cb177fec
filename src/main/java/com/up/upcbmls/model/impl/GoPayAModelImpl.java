/*
 * Implements IGoPayAModel with no fields and only an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IGoPayAModel;

public class GoPayAModelImpl implements IGoPayAModel{
    public GoPayAModelImpl(){}
}
