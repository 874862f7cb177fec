/*
 * Implements the method-free ISettingAModel with a bare no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ISettingAModel;

public class SettingAModelImpl implements ISettingAModel {
    public SettingAModelImpl(){}
}
