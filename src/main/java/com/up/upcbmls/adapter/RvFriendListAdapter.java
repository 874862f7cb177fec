/*
 * Shows a list of friend records in a RecyclerView with one trailing load-more footer: every
 * position but the last is a record and the last is the footer. Each record row labels the name by
 * user type and shows the creation time and account. changeState rebinds all rows with a new
 * footer state, and norifyDataSelector stores a position-to-boolean map before rebinding. Item
 * click and long-click callbacks reach the caller through OnItemClickListener, registered per row
 * during binding.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.FriendListEntity;

import java.util.List;
import java.util.Map;

public class RvFriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter中有两个Item的type类型，
     * 一个普通Item，一个上拉加载Item
     */
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;
    /**
     * 上拉加载更多
     */
    static final int PULL_LOAD_MORE = 0;
    /**
     * 正在加载中
     */
    static final int LOADING_MORE = 1;
    /**
     * 加载完成已经没有更多数据了
     */
    static final int NO_MORE = 2;
    /**
     * Has no case in onBindViewHolder, so a footer in this state falls to the default branch with
     * the spinner hidden and a blank message.
     */
    static final int INIT_MORE = 100;
    /**
     * Starts at LOADING_MORE, so the footer shows the spinner until changeState sets another
     * state.
     */
    int footer_state = LOADING_MORE;
    private Context context;
    private List<FriendListEntity.DataBean> data;
    private List<Integer> mResIds;

    private Map<Integer, Boolean> mapIds;
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Any int is accepted; notifyDataSetChanged rebinds every row, not just the footer.
     */
    public void changeState(int state) {
        footer_state = state;
        notifyDataSetChanged();
    }

    /**
     * The raw List is stored unchecked; every element must be a FriendListEntity.DataBean, or
     * binding throws ClassCastException when that element is read.
     */
    public RvFriendListAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    //每项回调事件
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);

        void onItemLongClick(View itemView, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    //    recycleview视图复用的时候调用这个方法
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    //返回总item
    @Override
    public int getItemCount() {
        // One extra slot for the footer: 5 friends give 6 items with the footer at position 5. A
        // null list gives 0 items, an empty list 1 item, the footer alone.
        return data != null ? data.size() + 1 : 0;
    }

    //根据pisition判断item是哪一种类型
    @Override
    public int getItemViewType(int position) {
        // Only the last position, where position + 1 equals the item count, is the footer.
        if ((position + 1) == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    //创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //进行判断显示类型，来创建返回不同的View
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_friend_list, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    //动态配置item的信息
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {//动态配置普通列表项
            // RecyclerView will not return this holder to its pool, so rows scrolled off are not
            // reused and new item holders are inflated instead.
            holder.setIsRecyclable(false);
            // Putting the constant first lets a null user type fall through to the plain-user
            // branch instead of throwing. Types "2", "4" and "5" get the broker prefix, "3" the
            // brokerage-company prefix, anything else a fixed label without a name.
            if ("2".equals(data.get(position).getUser_type()) || "4".equals(data.get(position).getUser_type()) || "5".equals(data.get(position).getUser_type())) {
                ((ItemViewHolder) holder).tv_item_my_team_use_name.setText("经纪人：" + data.get(position).getObject_name());
            } else if ("3".equals(data.get(position).getUser_type())) {
                ((ItemViewHolder) holder).tv_item_my_team_use_name.setText("经纪公司：" + data.get(position).getObject_name());
            } else {
                ((ItemViewHolder) holder).tv_item_my_team_use_name.setText("普通用户");
            }
            ((ItemViewHolder) holder).tv_item_my_team_use_time.setText(data.get(position).getCreate_time());
            ((ItemViewHolder) holder).tv_item_my_team_use_phone.setText(data.get(position).getAccount());
            //给每项布置设置监听器
            if (this.onItemClickListener != null) {//触发为每个项布置注册监听器(按函数回调的规范化实现子项的单击功能)
                // Registered only when a listener is set; reports the holder's layout position at
                // click time.
                holder.itemView.setOnClickListener(view -> {
                    onItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                });

                holder.itemView.setOnLongClickListener(view -> {
                    onItemClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning false leaves the long press unconsumed.
                    return false;
                });
            }
        } else if (holder instanceof FootViewHolder) {//对上拉项的配置
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // All three named states use the same text color resource and differ only in spinner
            // visibility and message; INIT_MORE or any other value hides the spinner and blanks
            // the message.
            switch (footer_state) {
                case LOADING_MORE:
                    footViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footViewHolder.tv_msg.setText("努力加载中");
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;
                case NO_MORE:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("暂无更多内容喽！");
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;
                case PULL_LOAD_MORE:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("上拉加载");
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;
                default:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
            }
        }
    }

    //普通列表项的自定义布置类
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView tv_item_my_team_use_name;//姓名
        private TextView tv_item_my_team_use_time;//申请时间
        private TextView tv_item_my_team_use_phone;//电话

        public ItemViewHolder(View view) {
            super(view);
            tv_item_my_team_use_name = (TextView) view.findViewById(R.id.tv_item_my_team_use_name);//姓名
            tv_item_my_team_use_time = (TextView) view.findViewById(R.id.tv_item_my_team_use_time);//申请时间
            tv_item_my_team_use_phone = (TextView) view.findViewById(R.id.tv_item_my_team_use_phone);//电话

            view.setTag(view);
        }

        //单击事件监听器
        @Override
        public void onClick(View itemView) {
            int id = itemView.getId();

        }

        @Override
        public boolean onLongClick(View itemView) {
            int id = itemView.getId();

            return false;
        }
    }

    //上拉加载部分的自定义布置类
    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        }
    }


    private OnItemChrldListner onItemChrldListner;

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    /**
     * Keeps the caller's map by reference and rebinds every row.
     */
    public void norifyDataSelector(Map<Integer, Boolean> mapIds) {
        this.mapIds = mapIds;
        this.notifyDataSetChanged();
    }


    public interface OnItemChrldListner {
        void onCall(View view, int position);
    }


}
