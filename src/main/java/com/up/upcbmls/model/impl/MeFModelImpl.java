/*
 * Implements IMeFModel; holds no state and defines only an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IMeFModel;

public class MeFModelImpl implements IMeFModel {
    public MeFModelImpl(){}
}
