/*
 * Implements IMsgFModel with only an empty no-argument constructor declared.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IMsgFModel;

public class MsgFModelImpl implements IMsgFModel {
    public MsgFModelImpl(){}
}
