package com.up.upcbmls.base;

/**
 * The same screen template as BaseActivity (getLayout(), initEvent(), mContext), for the screens
 * that were written against this name.
 */
public abstract class BaseActivity2Zp extends BaseActivity {
}
