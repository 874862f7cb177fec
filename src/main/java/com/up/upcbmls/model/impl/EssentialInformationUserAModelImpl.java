/*
 * Implements IEssentialInformationUserAModel; its body is only an empty no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IEssentialInformationUserAModel;

public class EssentialInformationUserAModelImpl implements IEssentialInformationUserAModel{
    public EssentialInformationUserAModelImpl(){}
}
