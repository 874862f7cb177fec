/*
 * Base for paged RecyclerView lists. It appends one footer row after the data, hands item rows to
 * the subclass through createItemHolder and bindItem, and draws the footer from footer_state. The
 * screen calls changeState as loading starts and ends, which redraws every row. Row type depends
 * on position alone, so the footer is always the last position and item positions map straight
 * onto indexes of data.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;

import java.util.List;

/**
 * A list whose last row is the load-more footer, whose look follows changeState:
 * 0 pull to load, 1 loading, 2 nothing more. The subclass makes and binds the item rows.
 */
public abstract class RvLoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;
    static final int PULL_LOAD_MORE = 0;
    static final int LOADING_MORE = 1;
    static final int NO_MORE = 2;
    /**
     * Starts in the loading state, so a freshly shown list shows the spinner until changeState is
     * called.
     */
    int footer_state = LOADING_MORE;

    protected Context context;
    protected List<T> data;
    private final int itemLayout;

    protected RvLoadMoreAdapter(Context context, List<T> data, int itemLayout) {
        this.context = context;
        this.data = data;
        this.itemLayout = itemLayout;
    }

    /** The holder of an item row, on a view inflated from the item layout. */
    protected abstract RecyclerView.ViewHolder createItemHolder(View view);

    /** Binds the item row at position (holder: one made by createItemHolder). */
    protected abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    /**
     * notifyDataSetChanged rebinds all rows, not just the footer. Any int is accepted, and values
     * other than 0, 1 and 2 fall through to the blank footer in onBindViewHolder.
     */
    public void changeState(int footer_state) {
        this.footer_state = footer_state;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer. A null list gives 0 rows, so not even the footer shows.
        // With 3 items the count is 4.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 3 items, position 3 gives 3 + 1 == 4 and is
        // TYPE_FOOTER, while positions 0 to 2 are items.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return createItemHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
        }
        return new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's class rather than the view type. Item holders go to bindItem
        // with the adapter position, which is also their index in data.
        if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("上拉加载");
                    footHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case LOADING_MORE:
                    footHolder.progressBar.setVisibility(View.VISIBLE);
                    footHolder.tv_msg.setText("努力加载中");
                    footHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case NO_MORE:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("暂无更多内容喽！");
                    // Only the no-more text takes its colour from resources; the other states use
                    // a fixed dark colour.
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                default:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("");
                    break;
            }
        } else {
            bindItem(holder, position);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView tv_msg;
        ProgressBar progressBar;

        FootViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        }
    }
}
