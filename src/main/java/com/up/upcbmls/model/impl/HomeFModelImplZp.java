/*
 * Implements IHomeFModelZp with an empty constructor and no other members.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IHomeFModelZp;

public class HomeFModelImplZp implements IHomeFModelZp{
    public HomeFModelImplZp(){}
}
