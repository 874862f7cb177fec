/*
 * Implements IAddPicAModel with an empty constructor and no fields or methods.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IAddPicAModel;

public class AddPicAModelImpl implements IAddPicAModel {
    public AddPicAModelImpl(){}
}
