/*
 * Binds a list of activity sign-up records into a RecyclerView, followed by one footer row whose
 * spinner and text follow a load-more state. Callers pass the backing list at construction. They
 * later call changeState to switch the footer between pull-to-load, loading and no-more, and each
 * call rebinds every row. Item positions index the list directly, and the last position is always
 * the footer. Tapping an item's main layout opens ActivityWebViewActivity with a URL built from
 * that record's id, along with its title, status and id as extras.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.entity.MyActivityEntity;
import com.up.upcbmls.view.activity.ActivityWebViewActivity;

import java.util.List;

public class RvMyActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;
    static final int PULL_LOAD_MORE = 0; //上拉加载
    static final int LOADING_MORE = 1;   //正在加载
    static final int NO_MORE = 2;//没有更多
    static final int INIT_MORE = 100;//初始页面
    /**
     * Read by onBindViewHolder for the footer. It starts as LOADING_MORE, so the spinner shows
     * until a caller reports otherwise. Any value other than the three named states, INIT_MORE
     * included, hides the spinner and clears the text.
     */
    int footer_state = LOADING_MORE;

    private Context context;
    /**
     * Held by reference. Later edits to this list appear only after a notify call such as the one
     * in changeState.
     */
    private List<MyActivityEntity.ActivityAuditLisBean> data;

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The list is stored as given. A null list makes getItemCount return 0, so not even the footer
     * row appears.
     */
    public RvMyActivityAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    /**
     * @param footer_state PULL_LOAD_MORE  上拉加载；LOADING_MORE 正在加载 ；NO_MORE 没有更多数据
     */
    public void changeState(int footer_state) {
        this.footer_state = footer_state;
        // notifyDataSetChanged rebinds all rows, not only the footer.
        notifyDataSetChanged();
    }

    private List<Integer> mResIds;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // One extra slot is kept for the footer. A list of 3 records gives 4 rows: positions 0–2
        // are items and 3 is the footer. An empty list still gives a lone footer.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 4 rows, position 3 matches because 3 + 1 ==
        // 4.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_join_in, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {

            holder.setIsRecyclable(false);

            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            itemHolder.tv_order_title.setText("活动报名");
            // position indexes the list directly, which works because the footer sits after every
            // item.
            itemHolder.tv_order_content.setText(data.get(position).getTitle());
            itemHolder.tv_order_time.setText(data.get(position).getCreate_time());
            itemHolder.tv_order_msg.setText("(" + data.get(position).getType() + ")");

            itemHolder.tv_item_join_in_price.setText(data.get(position).getCost());

            itemHolder.tv_item_join_in_price_msg.setVisibility(View.GONE);

            // equals is called on the returned flag, so each record needs a non-null flag. A flag
            // of "0" or "1" gets appColor; any other value gets order_n.
            if (data.get(position).getFlag().equals("0") || data.get(position).getFlag().equals("1")) {
                itemHolder.tv_order_msg.setTextColor(context.getResources().getColor(R.color.appColor));
            } else {
                itemHolder.tv_order_msg.setTextColor(context.getResources().getColor(R.color.order_n));
            }
            // The listener captures the bind-time position and reads data at that index when
            // clicked, so the list must still hold that record at that index.
            itemHolder.main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, ActivityWebViewActivity.class);
                    // The query string appends the record id and a fixed move=android pair to
                    // Constants.HDBM_URL.
                    intent.putExtra("baseUrl", Constants.HDBM_URL + "?id=" + data.get(position).getId() + "&move=android");
                    intent.putExtra("title", data.get(position).getTitle());
                    intent.putExtra("urlType", "1");
                    intent.putExtra("status", data.get(position).getStatus());
                    intent.putExtra("id", data.get(position).getId());
                    intent.putExtra("showShare", "yes");
                    context.startActivity(intent);
                }
            });


        } else if (holder instanceof FootViewHolder) {

            FootViewHolder footHolder = (FootViewHolder) holder;

            // default is written first but runs only when no case matches. It clears the text
            // without resetting its colour.
            switch (footer_state) {
                default://初始页面等其他状态
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("");
                    break;
                case PULL_LOAD_MORE://上拉加载
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("上拉加载");
                    footHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));

                    break;
                case LOADING_MORE://加载中
                    footHolder.progressBar.setVisibility(View.VISIBLE);
                    footHolder.tv_msg.setText("努力加载中");
                    footHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));

                    break;
                case NO_MORE://没有更多
                    footHolder.progressBar.setVisibility(View.GONE);

                    footHolder.tv_msg.setText("暂无更多内容喽！");
                    // No-more text takes font_gray from resources, while the other two messages
                    // use a fixed ARGB colour.
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));

                    break;

            }
        }


    }

    /**
     * Looks up the row's views once per holder. Its onClick and onLongClick are not registered on
     * any view here; item taps go through the listener set in onBindViewHolder.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener, View.OnLongClickListener {

        TextView tv_order_title;
        TextView tv_order_msg;
        TextView tv_order_content;
        TextView tv_order_time;
        TextView tv_item_join_in_price_msg;
        TextView tv_item_join_in_price;

        LinearLayout main;

        public ItemViewHolder(View view) {
            super(view);

            tv_order_title = (TextView) view.findViewById(R.id.tv_order_title);
            tv_order_msg = (TextView) view.findViewById(R.id.tv_order_msg);

            tv_order_content = (TextView) view.findViewById(R.id.tv_order_content);
            tv_order_time = (TextView) view.findViewById(R.id.tv_order_time);
            tv_item_join_in_price_msg = (TextView) view.findViewById(R.id.tv_item_join_in_price_msg);
            tv_item_join_in_price = (TextView) view.findViewById(R.id.tv_item_join_in_price);

            main = (LinearLayout) view.findViewById(R.id.main);

            view.setTag(view);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }

        @Override
        public boolean onLongClick(View v) {
            v.getId();
            // Returning false leaves the long press unconsumed.
            return false;
        }

    }

    /**
     * Callback contract that receives the row view and its position. The adapter keeps one through
     * setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }


    /**
     * Holds the spinner and message view of the item_foot layout. It is static because it needs no
     * adapter state.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {

        TextView tv_msg;
        ProgressBar progressBar;

        public FootViewHolder(View view) {
            super(view);

            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tv_msg = (TextView) view.findViewById(R.id.tv_msg);


        }
    }
}
