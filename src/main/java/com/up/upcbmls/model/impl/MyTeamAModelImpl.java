/*
 * Implements IMyTeamAModel with no fields and only an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IMyTeamAModel;

public class MyTeamAModelImpl implements IMyTeamAModel {
    public MyTeamAModelImpl(){}
}
