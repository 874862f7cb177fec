/*
 * Implements IHomeFModel; no fields or methods, only an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IHomeFModel;

public class HomeFModelImpl implements IHomeFModel {
    public HomeFModelImpl(){}
}
