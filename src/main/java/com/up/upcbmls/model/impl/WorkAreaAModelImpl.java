/*
 * Implements IWorkAreaAModel; the class holds just a no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IWorkAreaAModel;

public class WorkAreaAModelImpl implements IWorkAreaAModel {
    public WorkAreaAModelImpl(){}
}
