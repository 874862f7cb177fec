/*
 * Shows one customer's orders in a RecyclerView with one footer row for load-more status. The
 * count is the list size plus one, and the last position is the footer. Each order row shows the
 * project name, manager and type, picks a progress drawable from the order's end flag, and sets
 * progress from its latest order status. Tapping the row's main view opens
 * GuestSourceListInfoActivity for that order. The ll_g_s_i_yydf view opens EntryVoucherActivity
 * using customer details from the whole entity given to the constructor. changeState sets the
 * footer state and rebinds all rows.
 */
package com.up.upcbmls.adapter;

import android.annotation.SuppressLint;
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
import com.up.upcbmls.entity.GuestSourceInfoListEntity;
import com.up.upcbmls.view.activity.EntryVoucherActivity;
import com.up.upcbmls.view.activity.GuestSourceListInfoActivity;

import java.util.List;

//在所有的RecyclerView的Adapter都要继Adapter 泛型中的ViewHolder为自定义的ViewHolder
public class RvGuestSourceInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_ITEM = 0;//普通Item View
    static final int TYPE_FOOTER = 1;//底部FootView
    static final int PULL_LOAD_MORE = 0;//上拉加载
    static final int LOADING_MORE = 1;//正在加载中
    static final int NO_MORE = 2;//没有更多内容
    static final int INIT_MORE = 100;

    private List<Integer> mResIds;
    private Context context;
    private List<GuestSourceInfoListEntity.CustomerOrdersBean> data;
    /**
     * This is the whole entity behind the list. Only the ll_g_s_i_yydf click handler reads it, for
     * the customer name and mobile and for the order track id, which it takes from the entity's
     * own getCustomerOrders list rather than from data.
     */
    private GuestSourceInfoListEntity guestSourceInfoListEntity;
    /**
     * Starts at LOADING_MORE, so the footer shows the spinner and loading text until changeState
     * sets another state.
     */
    int footer_state = LOADING_MORE;
    private String type;

    /**
     * The order list is stored as passed in, not copied, so the caller's later changes to it show
     * up after a notify call.
     */
    public RvGuestSourceInfoListAdapter(Context context, List<GuestSourceInfoListEntity.CustomerOrdersBean> data, GuestSourceInfoListEntity guestSourceInfoListEntity) {
        this.context = context;
        this.data = data;
        this.guestSourceInfoListEntity = guestSourceInfoListEntity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    //    上拉加载时动态设置FootView文字
    public void changeState(int state) {
        // Stores the new state and rebinds every row through notifyDataSetChanged. Values other
        // than the three named states blank the footer through the default branch.
        footer_state = state;
        notifyDataSetChanged();
    }

    //   由于增加了一个FootView 所以要 +1
    @Override
    public int getItemCount() {
        // INIT_MORE - 99 equals 1, so 5 orders give 6 rows, the last being the footer. An empty
        // list gives only the footer, and null data gives 0 rows.
        return data == null ? 0 : data.size() + INIT_MORE - 99;
    }

    //  根据position返回VIEW_TYPE 来确实加载哪一个布局Item 还是FootView
    @Override
    public int getItemViewType(int position) {
        // The footer is the last position. With a count of 6, position 5 is the footer because 5 +
        // 1 == 6.
        if ((position + 1) == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    // 通过viewType来加载不同布局 如果是ITEM_VIEW 加载item布局item_guest_source_info_list.xml 如果是FOOT_VIEW 加载item_foot.xml
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_guest_source_info_list, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    //  onBindViewHolder是把数据绑定到View上的方法 根据holder的类型 把对应数据分别绑定
    @SuppressLint({"UseCompatLoadingForDrawables", "ResourceType"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RvGuestSourceInfoListAdapter.ItemViewHolder) {
            final RvGuestSourceInfoListAdapter.ItemViewHolder itemHolder = (RvGuestSourceInfoListAdapter.ItemViewHolder) holder;

            // Item holders are bound only at positions below data.size(), so these
            // data.get(position) calls stay in range.
            itemHolder.tv_g_s_i_name_v.setText(data.get(position).getProject_name());
            itemHolder.tv_g_s_i_xmjl_v.setText(data.get(position).getProject_manager());
            itemHolder.tv_g_s_i_xqlx_v.setText(data.get(position).getProject_type_name());

            // getIsEnd() must not be null, because equals is called on it. "0" selects the _yzm
            // drawable, and any other value selects the _red one.
            if (data.get(position).getIsEnd().equals("0")) {
                itemHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.layer_list_progress_drawable_yzm));
            } else {
                itemHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.layer_list_progress_drawable_red));
            }

            // 按最新订单状态设置进度
            switch (data.get(position).getLastOrderStatus()) {
                case "1":
                    itemHolder.progressBar.setProgress(0);
                    itemHolder.ll_g_s_i_yydf.setVisibility(View.GONE);
                    break;
                case "2":
                    itemHolder.progressBar.setProgress(7);
                    itemHolder.ll_g_s_i_yydf.setVisibility(View.GONE);
                    break;
                case "3":
                    itemHolder.progressBar.setProgress(25);
                    itemHolder.ll_g_s_i_yydf.setVisibility(View.GONE);
                    break;
                case "4":
                    itemHolder.progressBar.setProgress(43);
                    itemHolder.ll_g_s_i_yydf.setVisibility(View.GONE);
                    break;
                case "5":
                    itemHolder.progressBar.setProgress(60);
                    itemHolder.ll_g_s_i_yydf.setVisibility(View.GONE);
                    break;
                case "6":
                    itemHolder.progressBar.setProgress(78);
                    itemHolder.ll_g_s_i_yydf.setVisibility(View.GONE);
                    break;
                case "7":
                    itemHolder.progressBar.setProgress(100);
                    itemHolder.ll_g_s_i_yydf.setVisibility(View.GONE);
                    break;
            }

            // This is set on every bind and captures the bind-time position. It indexes the
            // entity's getCustomerOrders() list with that position, so that list must line up with
            // data. It reads get(1) of the order's track list, so that list needs at least two
            // entries.
            itemHolder.ll_g_s_i_yydf.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ObsoleteSdkInt")
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EntryVoucherActivity.class);
                    intent.putExtra("visibility", "yes");
                    intent.putExtra("orderStatus", "预约到访");
                    intent.putExtra("name", guestSourceInfoListEntity.getCustomerDetail().getCustomerName());
                    intent.putExtra("mobile", guestSourceInfoListEntity.getCustomerDetail().getMobile());
                    intent.putExtra("orderTrackId", guestSourceInfoListEntity.getCustomerOrders().get(position).getOrderTrackList().get(1).getOrderTrackId());
                    context.startActivity(intent);
                }
            });
            //2、在这里进行回调接口，给Item的点击事件赋值
            if (onItemClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taken at click time, so the reported position follows inserts and
                        // removals that happened after binding.
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                });

                //为ItemView设置长按监听器
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView, position);
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            }
        } else if (holder instanceof RvGuestSourceInfoListAdapter.FootViewHolder) {
            RvGuestSourceInfoListAdapter.FootViewHolder footHolder = (RvGuestSourceInfoListAdapter.FootViewHolder) holder;
            // Same footer states as set through changeState. The NO_MORE text color comes from a
            // resource, and the others are parsed from a hex string.
            switch (footer_state) {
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
                case NO_MORE://暂无更多内容！
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("暂无更多内容喽！");
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                default://隐藏加载框 显示空
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("");
                    break;
            }
        }
    }

    /**
     * This is an inner class because onClick reads the adapter's context and data.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ProgressBar progressBar;
        LinearLayout ll_g_s_i_xq;
        TextView tv_g_s_i_name_v;
        TextView tv_g_s_i_xmjl_v;
        TextView tv_g_s_i_xqlx_v;
        LinearLayout ll_g_s_i_yydf;

        public ItemViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            ll_g_s_i_xq = itemView.findViewById(R.id.ll_g_s_i_xq);
            tv_g_s_i_name_v = itemView.findViewById(R.id.tv_g_s_i_name_v);
            tv_g_s_i_xmjl_v = itemView.findViewById(R.id.tv_g_s_i_xmjl_v);
            tv_g_s_i_xqlx_v = itemView.findViewById(R.id.tv_g_s_i_xqlx_v);
            ll_g_s_i_yydf = itemView.findViewById(R.id.ll_g_s_i_yydf);

            //给某个控件添加点击、长按事件
            View main = itemView.findViewById(R.id.main);
            // Set once when the holder is created. The whole-row listeners in onBindViewHolder are
            // replaced on every bind instead.
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.main) {
                // Stops data.get(-1) from running while the holder has no adapter position, for
                // example during removal.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(context, GuestSourceListInfoActivity.class);
                // The end flag is passed under the key "type", together with the order number and
                // the project type, all taken from the row at its current adapter position.
                intent.putExtra("type", data.get(getAdapterPosition()).getIsEnd());
                intent.putExtra("orderNo", data.get(getAdapterPosition()).getOrder_no());
                intent.putExtra("projectType", data.get(getAdapterPosition()).getProject_type());
                context.startActivity(intent);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            // Returns false, so the long press on main is passed on rather than consumed.
            return false;
        }
    }

    /**
     * The class is static because it uses no adapter state.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            tv_msg = itemView.findViewById(R.id.tv_msg);
        }
    }


    /**
     * 1、需要在Adapter中声明 OnItemClickListener接口
     */
    public interface OnItemClickListener {
        /*点击*/
        void onItemClick(View view, int position);

        /*长按*/
        void onItemLongClick(View view, int position);
    }

    /**
     * 3、需要自定义的 setOnItemClickListener()
     */

    private OnItemClickListener onItemClickListener;

    /**
     * Must be set before binding. Rows already bound get whole-row listeners only when they are
     * bound again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
