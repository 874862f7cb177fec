/*
 * Empty model implementing IYeTaiFModel; its constructor only calls super.
 */
package com.up.upcbmls.presenter.impl;

import com.up.upcbmls.model.inter.IYeTaiFModel;

public class YeTaiFModelImpl implements IYeTaiFModel {
    public YeTaiFModelImpl() {
        super();
    }
}
