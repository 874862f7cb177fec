/*
 * Implements IFbHouseDtOperationListAModel with no state and a single empty constructor declared.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IFbHouseDtOperationListAModel;

public class FbHouseDtOperationListAModelImpl implements IFbHouseDtOperationListAModel{
    public FbHouseDtOperationListAModelImpl(){}
}
