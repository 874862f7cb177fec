/*
 * Implements IMyBusinesSearchAModel; declares only an empty no-argument constructor and nothing
 * else.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IMyBusinesSearchAModel;

public class MyBusinesSearchAModelImpl implements IMyBusinesSearchAModel {
    public MyBusinesSearchAModelImpl(){}
}
