/*
 * Implements IEntryVoucherAModel with no members of its own.
 */
package com.up.upcbmls.presenter.impl;

import com.up.upcbmls.model.inter.IEntryVoucherAModel;

public class EntryVoucherAModelImpl implements IEntryVoucherAModel {
}
