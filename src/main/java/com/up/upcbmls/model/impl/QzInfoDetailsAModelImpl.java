/*
 * Implements IQzInfoDetailsAModel with an empty constructor as its sole member.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IQzInfoDetailsAModel;

public class QzInfoDetailsAModelImpl implements IQzInfoDetailsAModel{
    public QzInfoDetailsAModelImpl(){}
}
