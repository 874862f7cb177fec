/*
 * Implements IActivityHdbmFModel; holds no state and declares only an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IActivityHdbmFModel;

public class ActivityHdbmFModelImpl implements IActivityHdbmFModel{
    public ActivityHdbmFModelImpl(){}
}
