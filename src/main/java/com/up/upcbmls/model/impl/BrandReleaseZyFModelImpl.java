/*
 * Implements IBrandReleaseZyFModel; defines only an empty no-argument constructor and nothing
 * else.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IBrandReleaseZyFModel;

public class BrandReleaseZyFModelImpl implements IBrandReleaseZyFModel {
    public BrandReleaseZyFModelImpl(){}
}
