package com.up.upcbmls.util.huanxin;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;

/**
 * The app's chat screen body: EaseUI's chat fragment, which after each message sent posts
 * "message_change" on the LiveDataBus so that conversation lists reload.
 */
public class ChatFragment extends EaseChatFragment {
    @Override
    protected void onMessageSent(EMMessage message) {
        LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
    }
}
