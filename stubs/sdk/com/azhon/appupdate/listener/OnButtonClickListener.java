package com.azhon.appupdate.listener;

/** Stand-in for AppUpdate's OnButtonClickListener (not served by the registry): a button of the update dialog. */
public interface OnButtonClickListener {
    int UPDATE = 0;
    int CANCEL = 1;

    void onButtonClick(int id);
}
