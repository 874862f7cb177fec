/*
 * Implements IAgentEntryAModel; the class body is just a no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IAgentEntryAModel;

public class AgentEntryAModelImpl implements IAgentEntryAModel{
    public AgentEntryAModelImpl(){}
}
