/*
 * Implements IManageSparePartAModel; declares just an empty constructor, nothing else.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IManageSparePartAModel;

public class ManageSparePartAModelImpl implements IManageSparePartAModel{
    public ManageSparePartAModelImpl(){}
}
