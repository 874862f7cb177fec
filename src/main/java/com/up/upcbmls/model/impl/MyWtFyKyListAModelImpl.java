/*
 * Implements IMyWtFyKyListAModel; declares just an empty constructor and keeps no state.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IMyWtFyKyListAModel;

public class MyWtFyKyListAModelImpl implements IMyWtFyKyListAModel {
    public MyWtFyKyListAModelImpl(){}
}
