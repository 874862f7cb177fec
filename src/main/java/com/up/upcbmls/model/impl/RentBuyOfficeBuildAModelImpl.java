/*
 * Implements IRentBuyOfficeBuildAModel with an empty constructor and no other members.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IRentBuyOfficeBuildAModel;

public class RentBuyOfficeBuildAModelImpl implements IRentBuyOfficeBuildAModel{
    public RentBuyOfficeBuildAModelImpl(){}
}
