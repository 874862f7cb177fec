/*
 * Implements IWebViewAModel with only a no-argument constructor and no method bodies.
 */
package com.up.upcbmls.model.impl;

import com.up.upcbmls.model.inter.IWebViewAModel;

public class WebViewAModelImpl implements IWebViewAModel {
    public WebViewAModelImpl(){}
}
