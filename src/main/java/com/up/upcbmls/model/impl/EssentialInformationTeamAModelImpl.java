/*
 * Implements IEssentialInformationTeamAModel with an empty constructor and no other members at
 * all.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IEssentialInformationTeamAModel;

public class EssentialInformationTeamAModelImpl implements IEssentialInformationTeamAModel{
    public EssentialInformationTeamAModelImpl(){}
}
