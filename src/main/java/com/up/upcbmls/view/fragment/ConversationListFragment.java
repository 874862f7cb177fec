/*
 * Conversation list screen built on EaseUI's conversation list fragment. It adds cancel-top,
 * make-top and delete menu actions for chat conversations, and it opens ChatActivity when a
 * non-system conversation is tapped. initViewModel subscribes to view model results and to named
 * LiveDataBus events, and it reloads the list or rebroadcasts "message_change" when they fire.
 * Resources from the view models are handed to the host BaseActivity to decode.
 */
package com.up.upcbmls.view.fragment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.manager.EaseSystemMsgManager;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseSearchTextView;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.util.huanxin.ConversationListViewModel;
import com.up.upcbmls.util.huanxin.LiveDataBus;
import com.up.upcbmls.util.huanxin.MessageViewModel;
import com.up.upcbmls.util.huanxin.OnResourceParseCallback;
import com.up.upcbmls.util.huanxin.Resource;
import com.up.upcbmls.view.activity.ChatActivity;

import java.util.List;

public class ConversationListFragment extends EaseConversationListFragment {
    /**
     * Supplies the delete, read and conversation-info results observed in initViewModel.
     */
    private ConversationListViewModel mViewModel;
    private EaseSearchTextView tvSearch;

    /**
     * Left empty, and since super is not called, the base class's initData body never runs.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //设置空页面的显示
        conversationListLayout.getListAdapter().setEmptyLayoutId(R.layout.ease_layout_default_no_data);
    }

    /**
     * Only items whose info is an EMConversation get the three custom actions, and they return
     * true to mark the click as handled; any other item or menu id goes to the base class.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item, int position) {
        EaseConversationInfo conversationInfo = conversationListLayout.getItem(position);

        if(conversationInfo.getInfo() instanceof EMConversation) {
            switch (item.getItemId()) {
                case R.id.action_con_cancel_top:
                   conversationListLayout.cancelConversationTop(position,conversationInfo);
                   return true;
                case R.id.action_con_make_top:
                    conversationListLayout.makeConversationTop(position,conversationInfo);
                    return true;
                case R.id.action_con_delete:
                    conversationListLayout.deleteConversation(position,conversationInfo);
                    return true;
            }
        }
        return super.onMenuItemClick(item, position);
    }

    @Override
    public void initListener() {
        super.initListener();
    }
    /**
     * Observers are bound to getViewLifecycleOwner, which throws if no view exists yet, so this
     * may only run after the view is created; they stop with the view.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(ConversationListViewModel.class);
        mViewModel.getDeleteObservable().observe(getViewLifecycleOwner(),response -> parseResource(response, new OnResourceParseCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean data) {
                // After a delete succeeds, other screens are told through "message_change" before
                // this list reloads.
                LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
                conversationListLayout.loadDefaultData();
            }
        }));
        mViewModel.getReadObservable().observe(getViewLifecycleOwner(), response -> parseResource(response, new OnResourceParseCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean data) {
                LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
                conversationListLayout.loadDefaultData();
            }
        }));
        // A successful result replaces the list contents with the returned conversations.
        mViewModel.getConversationInfoObservable().observe(getViewLifecycleOwner(),response -> parseResource(response, new OnResourceParseCallback<List<EaseConversationInfo>>(true) {

            @Override
            public void onSuccess(List<EaseConversationInfo> data) {
                conversationListLayout.setData(data);
            }
        }));
        MessageViewModel messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        LiveDataBus messageChange = messageViewModel.getMessageChange();
        // Each event key is routed to loadList, which decides from the event's type whether to
        // reload.
        messageChange.with("notify_change", EaseEvent.class).observe(getViewLifecycleOwner(),event -> loadList(event));
        messageChange.with("message_change", EaseEvent.class).observe(getViewLifecycleOwner(), event -> loadList(event));
        messageChange.with("group_change", EaseEvent.class).observe(getViewLifecycleOwner(), event -> loadList(event));
        messageChange.with("chat_room_change", EaseEvent.class).observe(getViewLifecycleOwner(), event -> loadList(event));
        messageChange.with("conversation_delete", EaseEvent.class).observe(getViewLifecycleOwner(), event -> loadList(event));
        messageChange.with("conversation_read", EaseEvent.class).observe(getViewLifecycleOwner(), event -> loadList(event));
        messageChange.with("contact_change", EaseEvent.class).observe(getViewLifecycleOwner(), event-> loadList(event));
        messageChange.with("contact_add", EaseEvent.class).observe(getViewLifecycleOwner(),event-> loadList(event));
        messageChange.with("contact_update", EaseEvent.class).observe(getViewLifecycleOwner(),event-> loadList(event));
        // These keys carry a Boolean, and only true triggers a reload.
        messageChange.with("message_call_save", Boolean.class).observe(getViewLifecycleOwner(),aBoolean -> refreshList(aBoolean));
        messageChange.with("message_not_send", Boolean.class).observe(getViewLifecycleOwner(), aBoolean -> refreshList(aBoolean));

    }
    /**
     * Null and false are both ignored.
     */
    private void refreshList(Boolean aBoolean) {
        if(aBoolean == null) {
            return;
        }
        if(aBoolean) {
            conversationListLayout.loadDefaultData();
        }
    }
    /**
     * Reloads for message, notify, group-leave, chat-room-leave, contact-change, group-change and
     * chat-room events; a null event or any other type does nothing.
     */
    private void loadList(EaseEvent event) {
        if(event == null) {
            return;
        }
        if(event.isMessageChange() || (event.isNotifyChange() || event.isGroupLeave() ||
                event.isChatRoomLeave()) || event.isContactChange() || event.type == EaseEvent.TYPE.CHAT_ROOM
                || event.isGroupChange()) {
            conversationListLayout.loadDefaultData();
        }
    }

    /**
     * The host activity decodes the resource; if the host is not a BaseActivity, the callback is
     * never invoked.
     */
    public <T> void parseResource(Resource<T> response, OnResourceParseCallback<T> callback){
        if(mContext instanceof BaseActivity) {
            ((BaseActivity)mContext).parseResource(response,callback);
        }
    }

    /**
     * The base class handles the click first. Only a non-system EMConversation then opens
     * ChatActivity, with its conversation id and a chat type derived from the conversation.
     */
    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        EaseConversationInfo conversationInfo = conversationListLayout.getItem(position);
        Object item = conversationInfo.getInfo();
        if(item instanceof EMConversation) {
            EaseSystemMsgManager instance = EaseSystemMsgManager.getInstance();
            if(!instance.isSystemConversation((EMConversation)item)) {
                String conversationId = ((EMConversation) item).conversationId();
                int chatType = EaseCommonUtils.getChatType((EMConversation) item);
                ChatActivity.actionStart(mContext,conversationId, chatType);
            }
        }
    }

    /**
     * After the base update, "message_change" is posted on the global bus so that other observers
     * can refresh.
     */
    @Override
    public void notifyItemChange(int position) {
        super.notifyItemChange(position);
        LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
    }

    @Override
    public void notifyAllChange() {
        super.notifyAllChange();
    }

}
