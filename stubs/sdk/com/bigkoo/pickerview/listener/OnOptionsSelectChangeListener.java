package com.bigkoo.pickerview.listener;

/** Stand-in for Android-PickerView's OnOptionsSelectChangeListener (not served by the registry): the wheel moved. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
