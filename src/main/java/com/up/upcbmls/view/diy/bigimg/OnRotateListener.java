/*
 * Package-private callback that reports a rotation angle and its focal point.
 */
package com.up.upcbmls.view.diy.bigimg;

interface OnRotateListener {
    void onRotate(float degrees, float focusX, float focusY);
}
