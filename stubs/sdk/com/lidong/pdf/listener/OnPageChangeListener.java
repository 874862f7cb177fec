package com.lidong.pdf.listener;

/** Stand-in for the PDF view library's OnPageChangeListener (not served by the registry): the page in view changed (1-based). */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
