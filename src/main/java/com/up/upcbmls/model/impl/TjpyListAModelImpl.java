/*
 * Implements ITjpyListAModel; the class defines nothing beyond a no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ITjpyListAModel;

public class TjpyListAModelImpl implements ITjpyListAModel {
    public TjpyListAModelImpl(){}
}
