/*
 * Implements IBusinessmanagerDshFModel; holds no state and only an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IBusinessmanagerDshFModel;

public class BusinessmanagerDshFModelImpl implements IBusinessmanagerDshFModel{
    public BusinessmanagerDshFModelImpl(){}
}
