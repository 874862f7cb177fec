/*
 * Implements IMyCollectionAModel with no state and just an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IMyCollectionAModel;

public class MyCollectionAModelImpl implements IMyCollectionAModel {
    public MyCollectionAModelImpl(){}
}
