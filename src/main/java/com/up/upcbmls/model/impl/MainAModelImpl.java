/*
 * Implements IMainAModel with only an empty no-argument constructor and no state.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IMainAModel;

public class MainAModelImpl implements IMainAModel {
    public MainAModelImpl(){}
}
