/*
 * Implements ILineEntrustZhaoFModel with no state and an empty constructor only.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ILineEntrustZhaoFModel;

public class LineEntrustZhaoFModelImpl implements ILineEntrustZhaoFModel{
    public LineEntrustZhaoFModelImpl(){}
}
