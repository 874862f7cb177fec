/*
 * Shows a list of team members in a RecyclerView, followed by one footer row that reports the
 * paging state set through changeState. The row and footer split works as in the delegation list:
 * the count is the list size plus one, and the last position is the footer. Each member row shows
 * the account name, two spaces and the account, plus the creation time. Taps on a row go to the
 * OnItemClickListener, and taps on the tv_item_my_team_use_del view go to
 * OnItemChrldListner.onCall with that row's adapter position.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.MyTeamListEntity;

import java.util.List;
import java.util.Map;

public class RvMyTeamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_ITEM = 0;//加载item
    static final int TYPE_FOOTER = 1;//加载页脚
    static final int PULL_LOAD_MORE = 0;//上拉加载更多
    static final int LOADING_MORE = 1;//正在加载中
    static final int INIT_MORE = 100;//正初始化加载更多
    static final int NO_MORE = 2;//没有更多
    /**
     * Starts as LOADING_MORE, so the footer shows loading until changeState is called.
     */
    int footer_state = LOADING_MORE;

    private Context context;
    private List<MyTeamListEntity.DataBean> data;
    private List<Integer> mResIds;
    private OnItemChrldListner onItemChrldListner;
    private OnItemClickListener onItemClickListener;
    private Map<Integer, Boolean> mapIds;

    /**
     * Takes a raw List and stores it in the typed field, so each element is cast to
     * MyTeamListEntity.DataBean only when onBindViewHolder reads it.
     */
    public RvMyTeamListAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 上拉加载状态改变
     */
    public void changeState(int state) {
        this.footer_state = state;
        // Rebinds every row, not only the footer, so the new state shows at once.
        notifyDataSetChanged();
    }

    /**
     * item监听回调
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);

        void onItemLongClick(View view, int postion);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all; an empty list gives only the footer.
        return data != null ? (data.size() + 1) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // True only for the last position: with 5 members, getItemCount is 6 and position 5 is the
        // footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = null;
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.item_my_team_user, parent, false);
            return new RvMyTeamListAdapter.ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new RvMyTeamListAdapter.FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Keeps this holder from being reused for another position while the flag is false.
            holder.setIsRecyclable(false);
            final ItemViewHolder myHolder = (ItemViewHolder) holder;
            // Joins name and account with two spaces; a null value shows as the text "null"
            // because of string concatenation.
            myHolder.tv_item_my_team_use_name.setText(data.get(position).getAccount_name() + "  " + data.get(position).getAccount());
            myHolder.tv_item_my_team_use_time.setText(data.get(position).getCreateTime());


            // Listeners are attached only if a listener was already set when this row was bound.
            if (onItemClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnClickListener(view -> {
                    onItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                });

                holder.itemView.setOnLongClickListener(view -> {
                    onItemClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning false leaves the long press unconsumed, so a normal click may also
                    // follow on release.
                    return false;
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            switch (footer_state) {
                // INIT_MORE and unknown states hide the spinner and clear the text without
                // changing its colour.
                case INIT_MORE:
                default:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
                case LOADING_MORE:
                    footViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footViewHolder.tv_msg.setText("努力加载中");
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;
                case PULL_LOAD_MORE:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("上拉加载");
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;
                case NO_MORE:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    // Unlike the delegation list, the NO_MORE state here shows an end-of-list
                    // message.
                    footViewHolder.tv_msg.setText("暂无更多内容喽！");
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;

            }
        }
    }


    /**
     * Finds the row's views once; only the del view gets this holder as its click listener.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView tv_item_my_team_use_name, tv_item_my_team_use_time,tv_item_my_team_use_del;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化组件
            this.tv_item_my_team_use_name = itemView.findViewById(R.id.tv_item_my_team_use_name);
            this.tv_item_my_team_use_time = itemView.findViewById(R.id.tv_item_my_team_use_time);
            this.tv_item_my_team_use_del = itemView.findViewById(R.id.tv_item_my_team_use_del);
            // 设置点击事件处理监听器
            tv_item_my_team_use_del.setOnClickListener(this);
            itemView.setTag(itemView);
        }


        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_item_my_team_use_del) {
                // Uses the adapter position at tap time; setOnItemChrldListner must be called
                // before the first tap on the del view.
                onItemChrldListner.onCall(v, this.getAdapterPosition());
            }

        }

        @Override
        public boolean onLongClick(View v) {
            // Reads the id without using it and returns false, leaving the long press unconsumed.
            v.getId();
            return false;
        }
    }


    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            this.progressBar = itemView.findViewById(R.id.progressBar);
            this.tv_msg = itemView.findViewById(R.id.tv_msg);
        }
    }


    public interface OnItemChrldListner {
        void onCall(View v, int position);
    }

    public void setOnItemChrldListner(OnItemChrldListner listner) {
        this.onItemChrldListner = listner;
    }


    /**
     * Stores the given map and rebinds all rows.
     */
    public void norifyDataSelector(Map<Integer, Boolean> mapIds) {
        this.mapIds = mapIds;
        notifyDataSetChanged();
    }

}
