/*
 * Implements IQzInfoListAModel; holds no state and only an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IQzInfoListAModel;

public class QzInfoListAModelImpl implements IQzInfoListAModel{
    public QzInfoListAModelImpl(){}
}
