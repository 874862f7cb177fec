package com.hyphenate.easeui.modules.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.ui.base.EaseBaseFragment;

/**
 * Stand-in for EaseUI's EaseConversationListFragment (see EaseIM): shows an
 * EaseConversationListLayout, reloaded each time the fragment resumes. A tap on a row goes to
 * onItemClick; a long press opens a menu of the app's "action_con_make_top",
 * "action_con_cancel_top" and "action_con_delete" ids (those the app defines), whose choice goes
 * to onMenuItemClick.
 */
public class EaseConversationListFragment extends EaseBaseFragment {
    protected EaseConversationListLayout conversationListLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new EaseConversationListLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initListener();
        initData();
    }

    public void initView(Bundle savedInstanceState) {
        conversationListLayout = (EaseConversationListLayout) getView();
    }

    public void initListener() {
        conversationListLayout.getListAdapter().rowListener = new EaseConversationListAdapter.RowListener() {
            @Override
            public void onClick(View view, int position) {
                if (position >= 0) {
                    onItemClick(view, position);
                }
            }

            @Override
            public void onLongClick(View view, final int position) {
                if (position >= 0) {
                    showMenu(view, position);
                }
            }
        };
    }

    public void initData() {
        conversationListLayout.loadDefaultData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (conversationListLayout != null) {
            conversationListLayout.loadDefaultData();
        }
    }

    private void showMenu(View anchor, final int position) {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        Menu menu = popup.getMenu();
        boolean top = conversationListLayout.getItem(position).isTop();
        add(menu, top ? "action_con_cancel_top" : "action_con_make_top", top ? "取消置顶" : "置顶");
        add(menu, "action_con_delete", "删除");
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return EaseConversationListFragment.this.onMenuItemClick(item, position);
            }
        });
        popup.show();
    }

    private void add(Menu menu, String idName, String title) {
        int id = getResources().getIdentifier(idName, "id", requireContext().getPackageName());
        if (id != 0) {
            menu.add(Menu.NONE, id, Menu.NONE, title);
        }
    }

    /** A menu choice on the row; true when handled. */
    public boolean onMenuItemClick(MenuItem item, int position) {
        return false;
    }

    public void onItemClick(View view, int position) {
    }

    public void notifyItemChange(int position) {
        conversationListLayout.getListAdapter().notifyItemChanged(position);
    }

    public void notifyAllChange() {
        conversationListLayout.getListAdapter().notifyDataSetChanged();
    }
}
