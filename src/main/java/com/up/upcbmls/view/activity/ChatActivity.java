/*
 * Opens a chat screen for one conversation. actionStart puts a conversation id and a chat type
 * into an Intent, and onCreate reads them back. It then titles the bar with the id, wires a report
 * button that only shows a toast and a back button that finishes, and adds a ChatFragment that
 * carries the same two values. The fragment is added only when there is no saved state.
 */
package com.up.upcbmls.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.up.upcbmls.R;
import com.up.upcbmls.util.GroupHelper;
import com.up.upcbmls.util.StatusBarUtil;
import com.up.upcbmls.util.huanxin.ChatFragment;

public class ChatActivity extends AppCompatActivity {
    /**
     * Holds the same value as historyMsgId once onCreate has run; setDefaultTitle reads it to look
     * up a group, a chat room or a user.
     */
    public String conversationId;
    /**
     * Starts at 1 and is replaced by the "chatType" extra when that extra is present.
     */
    public int chatType = 1;
    private EaseChatFragment easeChatFragment;
    private EaseTitleBar titleBarMessage;
    private String historyMsgId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.color_white));
        titleBarMessage =  findViewById(R.id.title_bar_message);

        //创建聊天fragment
        Intent intent = getIntent();
        historyMsgId = intent.getStringExtra("conversationId");
        conversationId = historyMsgId;
        // The current value 1 is passed as the fallback, so an Intent without "chatType" leaves
        // the type at 1.
        chatType = intent.getIntExtra("chatType", chatType);
        // The title shows the conversation id itself, not a looked-up name.
        titleBarMessage.setTitle(historyMsgId);
        //聊天title右侧功能设置
        titleBarMessage.setRightTitle("举报");
        titleBarMessage.setOnRightClickListener(new EaseTitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                //举报，仅弹出提示
                Toast.makeText(ChatActivity.this,"感谢您对我们产品的使用，我们收到您的举报会第一时间跟您取得联系！",Toast.LENGTH_SHORT).show();
            }
        });
        //back
        titleBarMessage.setOnBackPressListener(new EaseTitleBar.OnBackPressListener() {
            @Override
            public void onBackPress(View view) {
                finish();
            }
        });
        easeChatFragment = new EaseChatFragment();
        ChatFragment chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        // ChatFragment is given the id and type under these keys. The chatType passed is the
        // "chatType" extra, 1 when it is missing.
        bundle.putString("conversationId", historyMsgId);
        bundle.putInt("chatType",chatType);
        chatFragment.setArguments(bundle);
        // When the activity is recreated, savedInstanceState is non-null and the fragment manager
        // restores the fragment tagged "chat" by itself; adding it here again would put a second
        // chat fragment into fl_fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment,chatFragment,"chat").commit();
        }
    }

    /**
     * 启动聊天页面
     */
    public static void actionStart(Context ctx, String conversationId, int chatType) {
        Intent intent = new Intent(ctx, ChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chatType);
        ctx.startActivity(intent);
    }
    private void setDefaultTitle() {
        // A type of 2 takes the group branch and 3 takes the chat-room branch; any other value,
        // including the default 1, falls through to the single-chat branch.
        if (chatType == 2) {
            //聊天类型为群聊
            GroupHelper.getGroupName(conversationId);
        } else if (chatType == 3) {
            //聊天类型为聊天室
            EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(conversationId);
            // getChatRoom gives null for a room that is not known locally, and the method returns
            // before reading the room's name.
            if (room == null) {
                return;
            }
            if (!TextUtils.isEmpty(room.getName())) {
                room.getName();
            }
        } else {
            //单聊：从用户信息提供者获取昵称
            EaseUserProfileProvider provider = EaseIM.getInstance().getUserProvider();
            if (provider != null) {
                EaseUser user = provider.getUser(conversationId);
                if (user != null) {
                    user.getNickname();
                }
            }

        }
    }
}
