/*
 * Implements the empty ISelectCityListAModelZp; it defines nothing beyond its constructor.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.ISelectCityListAModelZp;

public class SelectCityListAModelImplZp implements ISelectCityListAModelZp {
    public SelectCityListAModelImplZp(){}
}
