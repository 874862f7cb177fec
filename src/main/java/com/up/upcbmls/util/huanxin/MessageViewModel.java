package com.up.upcbmls.util.huanxin;

import androidx.lifecycle.ViewModel;

/** Gives screens the app's message events. */
public class MessageViewModel extends ViewModel {
    public LiveDataBus getMessageChange() {
        return LiveDataBus.get();
    }
}
