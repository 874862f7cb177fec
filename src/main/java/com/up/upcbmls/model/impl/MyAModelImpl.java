/*
 * Implements IMyAModel with an empty constructor and no other members.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IMyAModel;

public class MyAModelImpl implements IMyAModel{
    public MyAModelImpl(){}
}
