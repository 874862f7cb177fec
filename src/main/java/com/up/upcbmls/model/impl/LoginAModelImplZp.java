/*
 * Implements ILoginAModelZp with an empty constructor and no fields or methods.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ILoginAModelZp;

public class LoginAModelImplZp implements ILoginAModelZp{
    public LoginAModelImplZp(){}
}
