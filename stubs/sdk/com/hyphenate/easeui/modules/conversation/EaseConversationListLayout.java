package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for EaseUI's EaseConversationListLayout (see EaseIM): the list of the local IM
 * client's conversations, pinned ones first, then the latest message first. A conversation is
 * pinned by setting its ext field to "top".
 */
public class EaseConversationListLayout extends FrameLayout {
    private static final String TOP = "top";
    private final EaseConversationListAdapter adapter = new EaseConversationListAdapter();

    public EaseConversationListLayout(Context context) {
        this(context, null);
    }

    public EaseConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public EaseConversationListAdapter getListAdapter() {
        return adapter;
    }

    public EaseConversationInfo getItem(int position) {
        return adapter.getData().get(position);
    }

    /** Reloads the rows from the IM client's conversations. */
    public void loadDefaultData() {
        List<EaseConversationInfo> infos = new ArrayList<>();
        for (EMConversation c : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EaseConversationInfo info = new EaseConversationInfo();
            info.setInfo(c);
            info.setTop(TOP.equals(c.getExtField()));
            EMMessage last = c.getLastMessage();
            info.setTimestamp(last == null ? 0 : last.getMsgTime());
            infos.add(info);
        }
        setData(infos);
    }

    /** Shows the given rows, pinned ones first, then the latest first. */
    public void setData(List<EaseConversationInfo> data) {
        List<EaseConversationInfo> sorted = new ArrayList<>(data == null ? new ArrayList<EaseConversationInfo>() : data);
        Collections.sort(sorted, new Comparator<EaseConversationInfo>() {
            @Override
            public int compare(EaseConversationInfo a, EaseConversationInfo b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getTimestamp(), a.getTimestamp());
            }
        });
        adapter.setData(sorted);
    }

    public void makeConversationTop(int position, EaseConversationInfo info) {
        setTop(info, true);
    }

    public void cancelConversationTop(int position, EaseConversationInfo info) {
        setTop(info, false);
    }

    /** Deletes the conversation from the IM client and its row from the list. */
    public void deleteConversation(int position, EaseConversationInfo info) {
        if (info.getInfo() instanceof EMConversation) {
            EMClient.getInstance().chatManager().deleteConversation(((EMConversation) info.getInfo()).conversationId(), true);
        }
        List<EaseConversationInfo> rest = new ArrayList<>(adapter.getData());
        rest.remove(info);
        setData(rest);
    }

    private void setTop(EaseConversationInfo info, boolean top) {
        info.setTop(top);
        if (info.getInfo() instanceof EMConversation) {
            ((EMConversation) info.getInfo()).setExtField(top ? TOP : "");
        }
        setData(new ArrayList<>(adapter.getData()));
    }
}
