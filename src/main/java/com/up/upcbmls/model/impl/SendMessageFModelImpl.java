/*
 * Implements ISenderMessageFModel, which declares nothing, so only a constructor exists.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ISenderMessageFModel;

public class SendMessageFModelImpl implements ISenderMessageFModel {
    public SendMessageFModelImpl(){}
}
