/*
 * Model class with no members, created by the stop-transaction presenter's constructor.
 */
package com.up.upcbmls.presenter.impl;

import com.up.upcbmls.model.inter.IStopTransactionAModel;

public class StopTransactionAModelImpl implements IStopTransactionAModel {
}
