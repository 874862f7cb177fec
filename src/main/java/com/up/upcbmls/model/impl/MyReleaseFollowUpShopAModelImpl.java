/*
 * Implements IMyReleaseFollowUpShopAModel with an empty constructor and no methods or state here.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IMyReleaseFollowUpShopAModel;

public class MyReleaseFollowUpShopAModelImpl implements IMyReleaseFollowUpShopAModel{
    public MyReleaseFollowUpShopAModelImpl(){}
}
