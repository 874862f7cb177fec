package com.hyphenate.easeui.modules.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.base.EaseBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EaseUI's EaseChatFragment (see EaseIM): the messages of the conversation named by
 * the "conversationId" argument ("chatType" 2 a group, 3 a chat room, else one user), own ones on
 * the right, and a box with "发送" that sends a text message through the local IM client, which
 * keeps it in the conversation.
 */
public class EaseChatFragment extends EaseBaseFragment {
    private final List<EMMessage> messages = new ArrayList<>();
    private BaseAdapter adapter;
    private ListView list;
    private String conversationId;
    private EMConversation.EMConversationType type = EMConversation.EMConversationType.Chat;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            conversationId = args.getString("conversationId");
            int chatType = args.getInt("chatType", 1);
            type = chatType == 2 ? EMConversation.EMConversationType.GroupChat
                    : chatType == 3 ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(inflater.getContext());
        list.setDivider(null);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return messages.size();
            }

            @Override
            public Object getItem(int position) {
                return messages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EMMessage m = messages.get(position);
                boolean mine = m.getFrom() != null && m.getFrom().equals(EMClient.getInstance().getCurrentUser());
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setGravity(mine ? Gravity.END : Gravity.START);
                int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad / 2, pad, pad / 2);
                TextView bubble = new TextView(parent.getContext());
                bubble.setText(m.getText());
                bubble.setTextColor(mine ? Color.WHITE : Color.BLACK);
                bubble.setBackgroundColor(mine ? Color.rgb(47, 122, 247) : Color.rgb(235, 235, 235));
                bubble.setPadding(pad, pad, pad, pad);
                row.addView(bubble);
                return row;
            }
        };
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // Only a text box and a send button; EaseUI's own input menu also offers emoji, voice and
        // an extend menu of attachments.
        LinearLayout inputBar = new LinearLayout(inflater.getContext());
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        final EditText input = new EditText(inflater.getContext());
        input.setHint("输入消息");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(inflater.getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (!text.isEmpty() && conversationId != null) {
                    input.setText("");
                    sendTextMessage(text);
                }
            }
        });
        inputBar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refresh();
        return root;
    }

    /** Sends a text message to this conversation and shows it. */
    public void sendTextMessage(String content) {
        EMClient.getInstance().chatManager().getConversation(conversationId, type, true);
        EMMessage message = EMMessage.createTxtSendMessage(content, conversationId);
        EMClient.getInstance().chatManager().sendMessage(message);
        refresh();
        onMessageSent(message);
    }

    /** Called after a message was sent; for subclasses. */
    protected void onMessageSent(EMMessage message) {
    }

    private void refresh() {
        messages.clear();
        EMConversation c = conversationId == null ? null
                : EMClient.getInstance().chatManager().getConversation(conversationId, type, false);
        if (c != null) {
            messages.addAll(c.getAllMessages());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            list.setSelection(Math.max(0, messages.size() - 1));
        }
    }
}
