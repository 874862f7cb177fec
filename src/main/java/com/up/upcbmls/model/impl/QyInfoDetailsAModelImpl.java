/*
 * Implements IQyInfoDetailsAModel; no fields or methods beyond an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IQyInfoDetailsAModel;

public class QyInfoDetailsAModelImpl implements IQyInfoDetailsAModel{
    public QyInfoDetailsAModelImpl(){}
}
