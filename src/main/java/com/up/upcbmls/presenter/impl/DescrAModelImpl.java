/*
 * Implements IDescrAModel with no members; DescrAPresentrlmpl creates one as its model.
 */
package com.up.upcbmls.presenter.impl;

import com.up.upcbmls.model.inter.IDescrAModel;

public class DescrAModelImpl implements IDescrAModel {
}
