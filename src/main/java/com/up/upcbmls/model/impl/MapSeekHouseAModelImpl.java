/*
 * Implements IMapSeekHouseAModel with an empty constructor as its sole member.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IMapSeekHouseAModel;

public class MapSeekHouseAModelImpl implements IMapSeekHouseAModel{
    public MapSeekHouseAModelImpl(){}
}
