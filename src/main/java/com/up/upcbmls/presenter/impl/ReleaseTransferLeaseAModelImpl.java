/*
 * Declares an empty class implementing IReleaseTransferLeaseAModel, adding no members of its own.
 */
package com.up.upcbmls.presenter.impl;

import com.up.upcbmls.model.inter.IReleaseTransferLeaseAModel;

public class ReleaseTransferLeaseAModelImpl implements IReleaseTransferLeaseAModel {
}
