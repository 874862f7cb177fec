/*
 * Implements IBrowsingTracesAModel with no fields and an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IBrowsingTracesAModel;

public class BrowsingTracesAModelImpl implements IBrowsingTracesAModel{
    public BrowsingTracesAModelImpl(){}
}
