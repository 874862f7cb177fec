package com.hyphenate.easeui.modules.conversation;

import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EaseUI's EaseConversationListAdapter (see EaseIM): a row per conversation (name,
 * last message, time; pinned rows tinted), or the empty layout when there are none.
 */
public class EaseConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int EMPTY = 0;
    private static final int ROW = 1;

    interface RowListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    private final List<EaseConversationInfo> data = new ArrayList<>();
    private int emptyLayoutId;
    RowListener rowListener;

    public void setEmptyLayoutId(int emptyLayoutId) {
        this.emptyLayoutId = emptyLayoutId;
        notifyDataSetChanged();
    }

    void setData(List<EaseConversationInfo> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    List<EaseConversationInfo> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        return data.isEmpty() ? EMPTY : ROW;
    }

    @Override
    public int getItemCount() {
        return data.isEmpty() ? (emptyLayoutId != 0 ? 1 : 0) : data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY) {
            View empty = LayoutInflater.from(parent.getContext()).inflate(emptyLayoutId, parent, false);
            return new RecyclerView.ViewHolder(empty) {
            };
        }
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(parent.getContext());
        name.setTextColor(Color.BLACK);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView last = new TextView(parent.getContext());
        last.setTextColor(Color.GRAY);
        last.setSingleLine(true);
        row.addView(name);
        row.addView(last);
        return new Row(row, name, last);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof Row)) {
            return;
        }
        Row row = (Row) holder;
        EaseConversationInfo info = data.get(position);
        Object item = info.getInfo();
        if (item instanceof EMConversation) {
            EMConversation c = (EMConversation) item;
            // The row names the conversation by its raw id and shows neither avatar nor unread
            // count, where EaseUI's row shows both and takes nicknames from the user profile
            // provider.
            row.name.setText(c.conversationId());
            EMMessage m = c.getLastMessage();
            row.last.setText(m == null ? "" : m.getText() + "  "
                    + DateFormat.format("MM-dd HH:mm", m.getMsgTime()));
        }
        row.itemView.setBackgroundColor(info.isTop() ? Color.rgb(240, 240, 240) : Color.WHITE);
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rowListener != null) {
                    rowListener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
        row.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (rowListener != null) {
                    rowListener.onLongClick(v, holder.getAdapterPosition());
                }
                return true;
            }
        });
    }

    static class Row extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView last;

        Row(View itemView, TextView name, TextView last) {
            super(itemView);
            this.name = name;
            this.last = last;
        }
    }
}
