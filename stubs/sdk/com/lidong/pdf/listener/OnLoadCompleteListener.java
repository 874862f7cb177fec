package com.lidong.pdf.listener;

/** Stand-in for the PDF view library's OnLoadCompleteListener (not served by the registry): the document is shown. */
public interface OnLoadCompleteListener {
    void loadComplete(int pagesCount);
}
