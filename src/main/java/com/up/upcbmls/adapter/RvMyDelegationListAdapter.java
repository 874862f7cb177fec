/*
 * Shows a list of MyDelegationEntity.DataBean records in a RecyclerView, followed by one extra
 * footer row that reports the paging state. getItemCount reserves a slot for the footer,
 * getItemViewType marks the last position as the footer, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills either a record row or the footer. The footer's look comes
 * from footer_state, which callers set through changeState; each change rebinds every row. Row
 * taps go to the OnItemClickListener if it was set before binding, and taps on
 * rl_details_bottom_phone go to the OnItemChrldListner.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.MyDelegationEntity;

import java.util.List;
import java.util.Map;

public class RvMyDelegationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type values returned by getItemViewType; only the last position ever gets TYPE_FOOTER.
     */
    static final int TYPE_ITEM = 0;//加载item
    static final int TYPE_FOOTER = 1;//加载页脚
    /**
     * Footer state values stored in footer_state; they share numbers with the view types but are
     * never compared with them.
     */
    static final int PULL_LOAD_MORE = 0;//上拉加载更多
    static final int LOADING_MORE = 1;//正在加载中
    static final int INIT_MORE = 100;//正初始化加载更多
    static final int NO_MORE = 2;//没有更多
    /**
     * Starts as LOADING_MORE, so the footer shows the loading text and spinner until
     * changeState is called.
     */
    int footer_state = LOADING_MORE;

    private Context context;
    /**
     * The caller's list is kept as the same reference, so edits the caller makes to it appear only
     * after a notify call such as changeState.
     */
    private List<MyDelegationEntity.DataBean> data;
    private List<Integer> mResIds;
    private OnItemChrldListner onItemChrldListner;
    private OnItemClickListener onItemClickListener;
    private Map<Integer, Boolean> mapIds;

    public RvMyDelegationListAdapter(Context context, List<MyDelegationEntity.DataBean> data) {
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
        // notifyDataSetChanged rebinds all rows, not only the footer, so calling this often
        // redraws the whole list.
        this.footer_state = state;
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
        // A null list gives zero rows, with no footer either; an empty list gives one row, the
        // footer alone. For example, 10 records give 11 positions: 0 to 9 are records and 10 is
        // the footer.
        return data != null ? (data.size() + 1) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 10 records, getItemCount is 11, so position 10
        // satisfies 10 + 1 == 11.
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
        // The layout is chosen by the view type from getItemViewType, so each holder class always
        // gets its own layout.
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.item_my_delegation, parent, false);
            return new RvMyDelegationListAdapter.ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new RvMyDelegationListAdapter.FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Marks the holder as not recyclable, so RecyclerView will not reuse this row's views
            // for another position while the flag stays false.
            holder.setIsRecyclable(false);
            final ItemViewHolder myHolder = (ItemViewHolder) holder;
            myHolder.tv_w_s_time.setText(data.get(position).getCreate_time());
            myHolder.tv_item_my_delegation_lx.setText(data.get(position).getTypes());
            myHolder.tv_item_my_delegation_qy.setText(data.get(position).getArea_name());
            // TextUtils.isEmpty is true for both null and "", so a missing area value hides the
            // whole area row.
            if (!TextUtils.isEmpty(data.get(position).getMianji())) {
                myHolder.ll_item_my_delegation_mj.setVisibility(View.VISIBLE);
                myHolder.tv_item_my_delegation_mj.setText(data.get(position).getMianji());
            } else {
                myHolder.ll_item_my_delegation_mj.setVisibility(View.GONE);
            }
            // The rzj row shows either the unit price or the daily rent; rizu is checked second,
            // so it wins when both are present. Trace: unit "X", rizu empty gives label "单价：" and
            // the row stays visible; unit empty, rizu "Y" gives label "日租金："; both empty makes the
            // row visible here and then GONE at the rizu check.
            if (!TextUtils.isEmpty(data.get(position).getUnit())) {
                myHolder.ll_item_my_delegation_rzj.setVisibility(View.VISIBLE);
                myHolder.tv_item_my_delegation_rzj_key.setText("单价：");
                myHolder.tv_item_my_delegation_rzj.setText(data.get(position).getUnit());
            } else {
                myHolder.ll_item_my_delegation_rzj.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(data.get(position).getRizu())) {
                myHolder.tv_item_my_delegation_rzj_key.setText("日租金：");
                myHolder.tv_item_my_delegation_rzj.setText(data.get(position).getRizu());
            } else {
                // Reached when rizu is empty: the row stays visible only if the unit price was
                // filled in above.
                myHolder.ll_item_my_delegation_rzj.setVisibility(TextUtils.isEmpty(data.get(position).getUnit()) ? View.GONE : View.VISIBLE);
            }
            if (!TextUtils.isEmpty(data.get(position).getTransfer_fee())) {
                myHolder.ll_item_my_delegation_zrf.setVisibility(View.VISIBLE);
                myHolder.tv_item_my_delegation_zrf.setText(data.get(position).getTransfer_fee());
            } else {
                myHolder.ll_item_my_delegation_zrf.setVisibility(View.GONE);
            }

            // Calling equals on the literal means a null dist_status falls into the else branch
            // and is shown as "已分配". Both branches hide rl_details_bottom_phone.
            if ("审核中".equals(data.get(position).getDist_status())) {
                myHolder.tv_item_my_delegation_type.setText("审核中");
                myHolder.tv_item_my_delegation_type.setTextColor(context.getResources().getColor(R.color.color_f16752));
                myHolder.rl_details_bottom_phone.setVisibility(View.GONE);
            } else {
                myHolder.tv_item_my_delegation_type.setText("已分配");
                myHolder.tv_item_my_delegation_type.setTextColor(context.getResources().getColor(R.color.color_999999));
                myHolder.rl_details_bottom_phone.setVisibility(View.GONE);
            }
            // Click listeners are attached only if a listener was set before this bind; setting
            // one later takes effect once the rows are bound again.
            if (onItemClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnClickListener(view -> {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it matches the row's current layout position.
                    onItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                });

                holder.itemView.setOnLongClickListener(view -> {
                    onItemClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning false leaves the long press unconsumed, so the view can also
                    // deliver a normal click when the finger is lifted.
                    return false;
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // INIT_MORE and any value not listed share the default branch, which hides the spinner
            // and clears the text but keeps the text colour from any earlier bind.
            switch (footer_state) {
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
                // NO_MORE also shows no text here; it differs from the default branch only in
                // resetting the text colour.
                case NO_MORE:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;

            }
        }
    }


    /**
     * Looks up the row's views once in the constructor so binding only sets text and visibility.
     * Of this holder's own listener methods, only onClick is registered, on
     * rl_details_bottom_phone.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView tv_w_s_time, tv_item_my_delegation_type, tv_item_my_delegation_lx, tv_item_my_delegation_qy, tv_item_my_delegation_mj, tv_item_my_delegation_rzj, tv_item_my_delegation_zrf, tv_item_my_delegation_rzj_key;
        private RelativeLayout rl_details_bottom_phone;
        private LinearLayout ll_item_my_delegation_mj, ll_item_my_delegation_rzj, ll_item_my_delegation_zrf;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化组件
            this.rl_details_bottom_phone = itemView.findViewById(R.id.rl_details_bottom_phone);
            this.ll_item_my_delegation_mj = itemView.findViewById(R.id.ll_item_my_delegation_mj);
            this.ll_item_my_delegation_rzj = itemView.findViewById(R.id.ll_item_my_delegation_rzj);
            this.ll_item_my_delegation_zrf = itemView.findViewById(R.id.ll_item_my_delegation_zrf);
            this.tv_w_s_time = itemView.findViewById(R.id.tv_w_s_time);
            this.tv_item_my_delegation_type = itemView.findViewById(R.id.tv_item_my_delegation_type);
            this.tv_item_my_delegation_lx = itemView.findViewById(R.id.tv_item_my_delegation_lx);
            this.tv_item_my_delegation_qy = itemView.findViewById(R.id.tv_item_my_delegation_qy);
            this.tv_item_my_delegation_mj = itemView.findViewById(R.id.tv_item_my_delegation_mj);
            this.tv_item_my_delegation_rzj = itemView.findViewById(R.id.tv_item_my_delegation_rzj);
            this.tv_item_my_delegation_zrf = itemView.findViewById(R.id.tv_item_my_delegation_zrf);
            this.tv_item_my_delegation_rzj_key = itemView.findViewById(R.id.tv_item_my_delegation_rzj_key);


            // 设置点击事件处理监听器
            rl_details_bottom_phone.setOnClickListener(this);
            // The tag holds the row view itself.
            itemView.setTag(itemView);
        }


        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.rl_details_bottom_phone) {
                // Passes the adapter position at the time of the tap; setOnItemChrldListner must
                // have been called before any tap reaches this line.
                onItemChrldListner.onCall(view, this.getAdapterPosition());
            }

        }

        @Override
        public boolean onLongClick(View v) {
            // Reads the id without using it and returns false, so the long press is not consumed.
            v.getId();
            return false;
        }
    }


    /**
     * Static, so it holds no reference to the adapter; it only keeps the spinner and message views
     * of the footer layout.
     */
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
     * Stores the given map and rebinds every row.
     */
    public void norifyDataSelector(Map<Integer, Boolean> mapIds) {
        this.mapIds = mapIds;
        notifyDataSetChanged();
    }

}
