/*
 * Implements IShootingShopsAModel, which has no methods, so the class is empty.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IShootingShopsAModel;

public class ShootingShopsAModelImpl implements IShootingShopsAModel {
    public ShootingShopsAModelImpl(){}
}
