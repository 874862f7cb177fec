/*
 * Implements IMyReleaseFollowUpUserAModel; contains nothing beyond an empty no-argument
 * constructor in its body.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IMyReleaseFollowUpUserAModel;

public class MyReleaseFollowUpUserAModelImpl implements IMyReleaseFollowUpUserAModel{
    public MyReleaseFollowUpUserAModelImpl(){}
}
