/*
 * Implements IMyFbAModel with only an empty no-argument constructor declared.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IMyFbAModel;

public class MyFbAModelImpl implements IMyFbAModel{
    public MyFbAModelImpl(){}
}
