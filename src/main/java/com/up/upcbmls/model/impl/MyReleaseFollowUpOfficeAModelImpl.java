/*
 * Implements IMyReleaseFollowUpOfficeAModel; the class has no fields, only an empty constructor
 * defined.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IMyReleaseFollowUpOfficeAModel;

public class MyReleaseFollowUpOfficeAModelImpl implements IMyReleaseFollowUpOfficeAModel{
    public MyReleaseFollowUpOfficeAModelImpl(){}
}
