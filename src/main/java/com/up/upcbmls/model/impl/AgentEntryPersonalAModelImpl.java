/*
 * Implements IAgentEntryPersonalAModel; declares nothing but an empty no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IAgentEntryPersonalAModel;

public class AgentEntryPersonalAModelImpl implements IAgentEntryPersonalAModel{
    public AgentEntryPersonalAModelImpl(){}
}
