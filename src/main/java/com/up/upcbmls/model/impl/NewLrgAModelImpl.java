/*
 * Implements INewLrgAModel with an empty constructor as its sole member.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.INewLrgAModel;

public class NewLrgAModelImpl implements INewLrgAModel{
    public NewLrgAModelImpl(){}
}
