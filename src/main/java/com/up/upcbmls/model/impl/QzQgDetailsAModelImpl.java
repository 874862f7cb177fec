/*
 * Implements IQzQgDetailsAModel with only an empty no-argument constructor declared.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IQzQgDetailsAModel;

public class QzQgDetailsAModelImpl implements IQzQgDetailsAModel{
    public QzQgDetailsAModelImpl(){}
}
