/*
 * Implements IGoPayAModelZp; the class declares just an empty no-argument constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IGoPayAModelZp;

public class GoPayAModelImplZp implements IGoPayAModelZp{
    public GoPayAModelImplZp(){}
}
