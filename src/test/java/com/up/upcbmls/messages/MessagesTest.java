/*
 * Drives the messages screens under Robolectric against the stub server and the chat SDK's client.
 * It covers the messages tab of the main screen, the system-message list with its read, delete and
 * refresh paths, the conversation list and the chat screen. Tests that need chat data first send a
 * text to a peer id made unique with System.nanoTime(), so that conversation exists locally and
 * cannot match one left by another test. Rows are found by forcing a layout on each lookup.
 * Touches, long presses and pull-to-refresh are played on the views directly, with the main looper
 * idled afterwards so queued work runs before the asserts.
 */
package com.up.upcbmls.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.up.upcbmls.AppTestBase;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.UserAddress;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.ChatActivity;
import com.up.upcbmls.view.activity.MainAgentActivity;
import com.up.upcbmls.view.activity.MsgActivity;
import com.up.upcbmls.view.fragment.ConversationListFragment;
import com.up.upcbmls.view.fragment.MsgtagFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The messages tab, system messages, the IM conversation list, IM chat. */
public class MessagesTest extends AppTestBase {

    /**
     * Logs in as user "2", saves a city address, opens the main screen and switches to the
     * messages tab. It returns once the system-message entry is both present and shown, so callers
     * can tap it at once.
     */
    private MainAgentActivity messagesTab() {
        loginAs("2");
        Tool.saveAddress(context, new UserAddress("北京市", "1"));
        MainAgentActivity main = start(MainAgentActivity.class);
        tap(main, R.id.ll_activity_main_bottom_tab_msg);
        waitFor("messages tab", () -> main.findViewById(R.id.xtmsg) != null && main.findViewById(R.id.xtmsg).isShown());
        return main;
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 4000 pixels before each lookup, because a
     * RecyclerView only has view holders for positions it has laid out. A position below that
     * height, or one not yet bound, gives null. Calling it again after the data changes returns
     * the holder as rebound, which is why the read check asks for row 0 anew.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Keeps only the stub server's message rows whose userId equals the given id. A row with no
     * userId gives null from getString, so that row is dropped too.
     */
    private static List<JSONObject> messagesOf(String userId) {
        List<JSONObject> l = StubServer.rows("messages");
        l.removeIf(m -> !userId.equals(m.getString("userId")));
        return l;
    }

    @Test
    public void messagesTabOpensSystemMessages() {
        MainAgentActivity main = messagesTab();
        tap(main, R.id.xtmsg);
        assertEquals(MsgActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void readAndDeleteSystemMessages() {
        loginAs("2");
        MsgActivity a = start(MsgActivity.class);
        RecyclerView list = a.findViewById(R.id.rcv_list);
        waitFor("messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        View first = row(list, 0).itemView;
        String title = ((TextView) first.findViewById(R.id.tv_fragment_msg_title)).getText().toString();
        tap(first.findViewById(R.id.ll_fragment_msg_all));
        waitFor("marked read", () -> {
            // Only the first row with the tapped title decides: its if_see must become "2". The
            // wait goes on while no row has that title.
            for (JSONObject m : messagesOf("2")) if (title.equals(m.getString("title"))) return "2".equals(m.getString("if_see"));
            return false;
        });
        assertEquals(View.INVISIBLE, row(list, 0).itemView.findViewById(R.id.iv_fragment_msg_wd).getVisibility());
        // The title's right text toggles edit mode. While editing it reads the cancel label, and
        // it returns to the edit label once deleting everything empties the list.
        tap(a, R.id.tv_app_title_right_text);
        assertEquals("取消", text(a, R.id.tv_app_title_right_text));
        tap(a, R.id.btn_msg_all_del);
        waitFor("all deleted", () -> messagesOf("2").isEmpty());
        // Both the server rows and the screen's empty view must show the deletion, because the
        // first wait can pass before the list has redrawn.
        waitFor("empty list", () -> a.findViewById(R.id.cl_app_no_data_all).getVisibility() == View.VISIBLE);
        assertEquals("编辑", text(a, R.id.tv_app_title_right_text));
    }

    @Test
    public void longPressOnMessageOnlyOffersDelete() {
        loginAs("2");
        MsgActivity a = start(MsgActivity.class);
        RecyclerView list = a.findViewById(R.id.rcv_list);
        waitFor("messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        View opens = null; // 系统通知 has status "2", so a tap on it opens the message
        // Only the first two rows are scanned, and if both carry that title the later one is used.
        for (int i = 0; i < 2; i++) {
            View r = row(list, i).itemView;
            if ("系统通知".equals(((TextView) r.findViewById(R.id.tv_fragment_msg_title)).getText().toString())) opens = r.findViewById(R.id.ll_fragment_msg_all);
        }
        longPress(opens);
        // A window alpha of exactly 0.3 is taken as the sign that the delete dialog is up; the
        // zero delta demands the exact value.
        assertEquals("the delete dialog dims the screen", 0.3f, a.getWindow().getAttributes().alpha, 0f);
        // Null from nextStarted means no activity was launched, so the long press must not also
        // act as a tap.
        assertNull("the long press also opened the message", nextStarted(a));
    }

    @Test
    public void conversationListOpensChat() {
        String peer = "13800000003-" + System.nanoTime();
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", peer));
        MainAgentActivity main = messagesTab();
        ConversationListFragment conversations = null;
        // The conversation list is a child fragment of a fragment on the main screen, so each
        // top-level fragment's child manager is searched; the last match found wins.
        for (Fragment p : main.getSupportFragmentManager().getFragments()) for (Fragment f : p.getChildFragmentManager().getFragments()) if (f instanceof ConversationListFragment) conversations = (ConversationListFragment) f;
        RecyclerView list = find(conversations.getView(), RecyclerView.class);
        // Idles the main looper so pending work runs before the adapter's count is read.
        idle();
        int position = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The peer id is expected as the text of the first TextView found in each row.
            TextView name = find(row(list, i).itemView, TextView.class);
            if (peer.equals(name.getText().toString())) position = i;
        }
        assertTrue(position >= 0);
        tap(row(list, position).itemView);
        Intent chat = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen must get the peer id in its conversationId extra, the id under which the
        // SDK keeps that conversation.
        assertEquals(peer, chat.getStringExtra("conversationId"));
    }

    @Test
    public void chatSendsMessage() {
        loginAs("2");
        String peer = "13800000004-" + System.nanoTime();
        Intent i = new Intent(context, ChatActivity.class).putExtra("conversationId", peer).putExtra("chatType", 1);
        ChatActivity chat = start(ChatActivity.class, i);
        View root = chat.findViewById(R.id.fl_fragment);
        // The first EditText and the first Button found depth-first inside the chat fragment's
        // container are used as the input field and the send button.
        find(root, EditText.class).setText("请问还在吗");
        tap(find(root, Button.class));
        // With false as the last argument the lookup creates no conversation, so the last message
        // it holds must come from the send.
        EMConversation c = EMClient.getInstance().chatManager().getConversation(peer, null, false);
        assertEquals("请问还在吗", c.getLastMessage().getText());
    }

    /**
     * Searches depth-first in pre-order, starting with v itself, and returns the first view of the
     * given type. Returns null when nothing in the subtree matches.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void conversationDeleteRemovesIt() {
        String peer = "13800000003-" + System.nanoTime();
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", peer));
        MainAgentActivity main = messagesTab();
        // Here the list is found under the tab's container view rather than through the fragment
        // managers.
        RecyclerView list = find(main.findViewById(R.id.container), RecyclerView.class);
        idle();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = row(list, i).itemView;
            // Every row showing the peer id gets a long click, which opens that row's popup menu.
            if (peer.equals(find(r, TextView.class).getText().toString())) r.performLongClick();
        }
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is not shown on a real screen here, so the delete item is passed straight to
        // the listener the screen set on the menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_con_delete));
        idle();
        // The conversation must be gone from the SDK, and no remaining row may still show the peer
        // id.
        assertNull(EMClient.getInstance().chatManager().getConversation(peer, null, false));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) assertNotEquals(peer, find(row(list, i).itemView, TextView.class).getText().toString());
    }

    @Test
    public void messagesTabShowsConversationsAfterItsViewIsRebuilt() {
        MainAgentActivity main = messagesTab();
        Fragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MsgtagFragment) tab = f;
        // Detaching destroys the tab's view and attaching builds a new one. commitNow runs each
        // step at once, so the rebuilt view exists when it is checked.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        idle();
        // Children in the new container show that the conversation list was placed into the
        // rebuilt view.
        assertTrue("conversation list shown", ((ViewGroup) tab.getView().findViewById(R.id.container)).getChildCount() > 0);
    }

    @Test
    public void refreshAfterLongPressDeleteKeepsOtherRows() throws Exception {
        loginAs("2");
        MsgActivity a = start(MsgActivity.class);
        RecyclerView list = a.findViewById(R.id.rcv_list);
        // Exactly three seeded messages for user "2" are expected, so the count after one delete
        // is known to be two.
        waitFor("messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        longPress(row(list, 0).itemView.findViewById(R.id.ll_fragment_msg_all));
        // The long press opens a popup window, not a dialog, so its delete entry is reached
        // through Robolectric's latest popup window.
        tap(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_msg_del_all));
        waitFor("deleted", () -> list.getAdapter().getItemCount() == 2);
        // With the server stopped the refresh must fail. The row left after the delete must stay,
        // and the loading dialog must close.
        StubServer.stop();
        pullToRefresh(a.findViewById(R.id.srl_refresh));
        waitFor("failure message", () -> "系统繁忙~请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("the other message stays", 2, list.getAdapter().getItemCount());
        assertFalse("loading dialog closed", ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Sends a press at (10, 10), then advances the main looper's clock past the long-press timeout
     * so the view's delayed long-click check fires before the release. With a 500 ms timeout, for
     * example, the clock moves 1000 ms. The release reuses the press's down time, so the two
     * events form one gesture.
     */
    private static void longPress(View v) {
        layOutScreen(v);
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 500));
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    /** A pull on the list: the widget calls its listener when its spinner animation (not run here) ends. */
    private static void pullToRefresh(SwipeRefreshLayout spinner) throws Exception {
        // mListener is a private field of the widget and has no getter, so it is read by
        // reflection. If that field name is absent, getDeclaredField throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Marks the spinner as refreshing first, as a real pull would, so the screen's handler
        // finds that state when it ends the refresh.
        spinner.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(spinner)).onRefresh();
        idle();
    }
}
