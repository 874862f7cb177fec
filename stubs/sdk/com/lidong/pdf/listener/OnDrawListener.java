package com.lidong.pdf.listener;

import android.graphics.Canvas;

/** Stand-in for the PDF view library's OnDrawListener (not served by the registry): draw over a page once it is rendered. */
public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
