/*
 * Keeps three observable results for the conversation list screen. Because it is a ViewModel, they
 * outlive a configuration change, and an observer that registers afterwards receives the last
 * value set.
 */
package com.up.upcbmls.util.huanxin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.List;

/**
 * The conversation list's results: conversations deleted, conversations marked read and the
 * conversation rows, each as a Resource.
 */
public class ConversationListViewModel extends ViewModel {
    /**
     * Each field is a private MutableLiveData. The getters below hand it out typed as LiveData, so
     * callers can observe it but cannot set a value through that reference.
     */
    private final MutableLiveData<Resource<Boolean>> deleteObservable = new MutableLiveData<>();
    private final MutableLiveData<Resource<Boolean>> readObservable = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<EaseConversationInfo>>> conversationInfoObservable = new MutableLiveData<>();

    public LiveData<Resource<Boolean>> getDeleteObservable() {
        return deleteObservable;
    }

    public LiveData<Resource<Boolean>> getReadObservable() {
        return readObservable;
    }

    public LiveData<Resource<List<EaseConversationInfo>>> getConversationInfoObservable() {
        return conversationInfoObservable;
    }
}
