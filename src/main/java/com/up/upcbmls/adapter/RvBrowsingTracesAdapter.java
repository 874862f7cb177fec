/*
 * Lists browsing-trace records in a RecyclerView, one row per record, followed by one footer row
 * for paging state. getItemCount adds a slot after the data and getItemViewType marks that slot as
 * the footer. onCreateViewHolder inflates a row or footer layout and passes it through
 * ScreenAdapterTools before wrapping it in a holder. onBindViewHolder writes the name and phone,
 * the view count and the last view time into a row, or styles the footer from footer_state, which
 * changeState updates. Taps on rows reach an OnItemClickListener if it is set before binding.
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

import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.BrowsingTracesEntity;

import java.util.List;

public class RvBrowsingTracesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * This is the caller's list, held by reference, so additions show after a notify call such as
     * changeState.
     */
    private List<BrowsingTracesEntity.ListBean> data;
    private OnItemClickListener onItemClickListener;
    private String managerType="";
    private String type;
    private List<Integer> mResIds;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;  //页脚类型
    /**
     * Starts at LOADING_MORE, so the footer shows its spinner until changeState is called.
     */
    int footer_state = LOADING_MORE;
    static final int PULL_LOAD_MORE = 0;
    static final int LOADING_MORE = 1;
    static final int NO_MORE = 2;
    static final int INIT_MORE = 100;

    /**
     * 切换页脚状态并刷新
     */
    public void changeState(int state) {
        this.footer_state = state;
        // notifyDataSetChanged rebinds all visible rows, not only the footer.
        notifyDataSetChanged();
    }

    public RvBrowsingTracesAdapter(Context context, List<BrowsingTracesEntity.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * 设置点击监听事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Checked during binding, so rows bound earlier get handlers only on their next bind.
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        // One slot for the footer: 4 records give 5 positions with the footer at 4, and an empty
        // list gives just the footer. A null list gives zero.
        return (data != null) ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position, so record positions index data directly.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_browsing_traces, parent, false);
                // Each inflated view goes through ScreenAdapterTools before its holder is built,
                // for both layouts.
                ScreenAdapterTools.getInstance().loadView(itemView);
                return new ItemViewHolder(itemView);
            case TYPE_FOOTER:
                View footerView = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
                ScreenAdapterTools.getInstance().loadView(footerView);
                return new RvBrowsingTracesAdapter.FootViewHolder(footerView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // String concatenation turns a null user name, phone or time into the text "null".
        // Example: a count of 5 gives the count label with 5 placed between its two parts.
        if (holder instanceof RvBrowsingTracesAdapter.ItemViewHolder) {
            ((RvBrowsingTracesAdapter.ItemViewHolder) holder).tv_item_browsing_traces_name_phone.setText(data.get(position).getUserName() + " " +
                    data.get(position).getPhone());
            ((RvBrowsingTracesAdapter.ItemViewHolder) holder).tv_item_browsing_traces_count.setText("共查看"+data.get(position).getNumber()+"次");
            ((RvBrowsingTracesAdapter.ItemViewHolder) holder).tv_item_browsing_traces_name_last_time.setText("最后一次查看时间："+data.get(position).getUpdateTime());

            if (onItemClickListener != null) {
//设置点击和长按事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at tap time, so it follows the row if items were
                        // inserted or removed after binding.
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView, position);
                        // Returning false leaves the long press unconsumed, so the framework
                        // treats it as unhandled.
                        return false;
                    }
                });

            }
        } else if (holder instanceof RvBrowsingTracesAdapter.FootViewHolder) {
            RvBrowsingTracesAdapter.FootViewHolder footViewHolder = (RvBrowsingTracesAdapter.FootViewHolder) holder;
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("上拉加载");
                    // The colour is parsed from the hex string on each bind; only NO_MORE takes
                    // its colour from a resource.
                    footViewHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case LOADING_MORE:
                    footViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footViewHolder.tv_msg.setText("努力加载中");
                    footViewHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case NO_MORE:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("暂无更多内容喽！");
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                case INIT_MORE:
                default:
                    // No colour is set in this branch, so the footer keeps the colour of its
                    // previous state.
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
            }
        }
    }


    /**
     * 定义设置点击监听事件的接口
     */
    public interface OnItemClickListener {
        /**
         * pos is the holder's layout position when the tap happens.
         */
        void onItemClick(View view, int pos);

        void onItemLongClick(View view, int pos);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView tv_item_browsing_traces_name_phone, tv_item_browsing_traces_count, tv_item_browsing_traces_name_last_time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.tv_item_browsing_traces_name_phone = itemView.findViewById(R.id.tv_item_browsing_traces_name_phone);
            this.tv_item_browsing_traces_count = itemView.findViewById(R.id.tv_item_browsing_traces_count);
            this.tv_item_browsing_traces_name_last_time = itemView.findViewById(R.id.tv_item_browsing_traces_name_last_time);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }
            return false;
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            tv_msg = itemView.findViewById(R.id.tv_msg);
        }
    }
}
