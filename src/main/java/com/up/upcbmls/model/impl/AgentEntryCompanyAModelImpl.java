/*
 * Implements IAgentEntryCompanyAModel with no state and only an empty constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IAgentEntryCompanyAModel;

public class AgentEntryCompanyAModelImpl implements IAgentEntryCompanyAModel {
    public AgentEntryCompanyAModelImpl(){}
}
