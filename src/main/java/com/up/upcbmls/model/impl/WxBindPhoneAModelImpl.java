package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IWxBindPhoneAModel;

/**
 * Implements IWxBindPhoneAModel with only a no-argument constructor and no methods.
 */
public class WxBindPhoneAModelImpl implements IWxBindPhoneAModel {
    public WxBindPhoneAModelImpl(){}
}
