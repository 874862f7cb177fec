/*
 * Feeds a RecyclerView with one row per QzQgListEntity.DataBean in the caller's list plus a
 * trailing footer row that reports paging state. getItemCount reserves the footer slot and
 * getItemViewType puts it last; onBindViewHolder fills item rows from the bean, picks label
 * wording from its types field and shows or hides the commission block by the userType given at
 * construction. Taps on the row's inner layout are forwarded by the holder to the
 * OnItemChrldListner, and whole-row taps to the OnItemClickListener. changeState sets the footer
 * state and norifyDataSelector stores a map; both rebind every row.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.QzQgListEntity;

import java.util.List;
import java.util.Map;

public class RvQzQgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int PULL_LOAD_MORE = 0;//上拉加载更多
    static final int LOADING_MORE = 1;   //正在加载中
    static final int INIT_MORE = 100;

    static final int NO_MORE = 2;  //已经全部加载完毕
    /**
     * Starts as LOADING_MORE, so the footer shows the spinner until changeState is called; a state
     * such as INIT_MORE, which no case matches, blanks the footer.
     */
    int footer_state = LOADING_MORE;//上拉加载状态

    private Context context;

    private List<QzQgListEntity.DataBean> data;
    private List<Integer> mResIds;

    private String userType;
    private Map<Integer, Boolean> mapIds;

    /**
     * userType is read on every item bind; only the exact string "N" hides the commission block,
     * so null or any other value shows it.
     */
    public RvQzQgListAdapter(Context context, List data, String userType) {
        this.context = context;
        this.data = data;
        this.userType = userType;
    }

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * notifyDataSetChanged rebinds all visible rows, not just the footer.
     */
    public void changeState(int state) {
        footer_state = state;
        notifyDataSetChanged();
    }


    private OnItemClickListener onItemClickListener;

    /**
     * 对RecyclerView进行点击事件
     */
    public interface OnItemClickListener {
        //单击事件
        void onItemClick(View view, int position);

        //长按事件
        void onItemLongClick(View view, int position);
    }

    //类型
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer: 3 items give 4 positions, an empty list gives only the
        // footer, and a null list gives 0 rows.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int pos) {
        // With 3 items the count is 4, so position 3 is the footer and positions 0 to 2 are items.
        if (pos + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_work_user_qz_qg, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Item holders are marked not recyclable, so a holder keeps the labels and visibility set
        // here for its own position.
        if (holder instanceof ItemViewHolder) {
            //解决数据重复 重影问题
            holder.setIsRecyclable(false);
            //  这里加载具体的数据
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            //标题
            itemHolder.tv_w_s_title.setText(data.get(position).getTitle());
            //时间
            itemHolder.tv_w_s_time.setText(data.get(position).getCreateTime());
            //期望区域
            itemHolder.tv_w_s_qy.setText(data.get(position).getWant_area());
            //期望面积
            itemHolder.tv_w_s_mj.setText(data.get(position).getWant_pingmi());
            // Only the exact string "1" selects the purchase wording; "2", null or anything else
            // falls to the rent wording, so both label views are set on every bind.
            if ("1".equals(data.get(position).getTypes())){
                //类型key修改   1购房   2求租
                itemHolder.tv_w_s_zj_key.setText("预       算：");
                //面积key修改
                itemHolder.tv_w_s_mj_key.setText("期望面积：");
            }else {
                //类型key修改   1购房   2求租
                itemHolder.tv_w_s_zj_key.setText("租金预算：");
                //面积key修改
                itemHolder.tv_w_s_mj_key.setText("求租面积：");
            }
            //期望租金
            itemHolder.tv_w_s_zj_v.setText(data.get(position).getPrice_yuezu());
            //佣金
            itemHolder.tv_w_s_yj.setText(data.get(position).getCommission());

            // Both branches set the visibility, so a row never keeps a state from an earlier bind.
            if ("N".equals(userType)){
                itemHolder.ll_hzyj.setVisibility(View.GONE);
            }else {
                itemHolder.ll_hzyj.setVisibility(View.VISIBLE);
            }

            // Handlers are attached only if a listener is registered at bind time; rows bound
            // earlier need a rebind to get them.
            if (onItemClickListener != null) {
                //添加点击事件
                holder.itemView.setOnClickListener(view -> {
                    // The position is read at tap time, so it reflects the current layout rather
                    // than the position captured at bind time.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                });
                //添加长按事件
                holder.itemView.setOnLongClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the click handler also
                    // runs when the finger lifts.
                    return false;
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // PULL_LOAD_MORE and NO_MORE hide the spinner with a message, LOADING_MORE shows the
            // spinner with its message, and any other value hides the spinner and empties the
            // text.
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("上拉加载");
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;
                case LOADING_MORE:
                    footHolder.progressBar.setVisibility(View.VISIBLE);
                    footHolder.tv_msg.setText("努力加载中");
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;
                case NO_MORE:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("暂无更多内容喽！");
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;
                default:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("");
                    break;
            }
        }
    }

    /**
     * Finds the row's views once at inflation and registers itself as the click listener of the
     * inner layout.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private LinearLayout ll_item_work_user_all;
        private TextView tv_w_s_title;
        private TextView tv_w_s_time;

        private TextView tv_w_s_qy;
        private TextView tv_w_s_mj_key;
        private TextView tv_w_s_mj;
        private TextView tv_w_s_zj_key;
        private TextView tv_w_s_zj_v;

        private TextView tv_w_s_yj;
        private LinearLayout ll_hzyj;

        public ItemViewHolder(View view) {
            super(view);

            tv_w_s_title = (TextView) view.findViewById(R.id.tv_w_s_title);
            tv_w_s_time = (TextView) view.findViewById(R.id.tv_w_s_time);
            tv_w_s_qy = (TextView) view.findViewById(R.id.tv_w_s_qy);
            tv_w_s_mj_key = (TextView) view.findViewById(R.id.tv_w_s_mj_key);

            tv_w_s_mj = (TextView) view.findViewById(R.id.tv_w_s_mj);
            tv_w_s_zj_key = (TextView) view.findViewById(R.id.tv_w_s_zj_key);
            tv_w_s_zj_v = (TextView) view.findViewById(R.id.tv_w_s_zj_v);
            tv_w_s_yj = (TextView) view.findViewById(R.id.tv_w_s_yj);
            ll_item_work_user_all = (LinearLayout) view.findViewById(R.id.ll_item_work_user_all);
            ll_hzyj = (LinearLayout) view.findViewById(R.id.ll_hzyj);

            // Because the inner layout is clickable, taps inside it are handled by this holder and
            // go to OnItemChrldListner, not to the itemView click handler.
            ll_item_work_user_all.setOnClickListener(this);

            view.setTag(view);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at tap time and can be RecyclerView.NO_POSITION while a
            // data change is pending; the listener is called directly, so it must be set before
            // the first tap.
            if (view.getId() == R.id.ll_item_work_user_all) {
                onItemChrldListner.onCall(view,getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            switch (view.getId()) {
            }
            return false;
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        }
    }

    /**
     * 操作接口
     */
    private OnItemChrldListner onItemChrldListner;

    /**
     * position is the adapter position of the tapped row.
     */
    public interface OnItemChrldListner {
        public void onCall(View view, int position);
    }

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }


    /**
     * Stores the map and triggers a full rebind of every visible row.
     */
    public void norifyDataSelector(Map<Integer, Boolean> mapIds) {
        this.mapIds = mapIds;
        notifyDataSetChanged();
    }
}
