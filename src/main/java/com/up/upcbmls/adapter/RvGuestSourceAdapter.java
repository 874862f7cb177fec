/*
 * Binds a list of customer entries to a RecyclerView and adds one footer row at the end that shows
 * the load-more state. getItemCount reserves the footer slot, getItemViewType marks the last
 * position as the footer, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills either a customer row or the footer. Callers change footer_state through changeState,
 * which rebinds every row. Tapping a row's main view opens GuestSourceListActivity with that
 * customer's id, and an optional OnItemClickListener also gets taps and long presses on the whole
 * row.
 */
package com.up.upcbmls.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.model.impl.CustomerPreparationEntity;
import com.up.upcbmls.view.activity.GuestSourceListActivity;

import java.util.List;

//在所有的RecyclerView的Adapter都要继Adapter 泛型中的ViewHolder为自定义的ViewHolder
public class RvGuestSourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the only two values getItemViewType returns, and onCreateViewHolder picks a layout
     * from them.
     */
    static final int TYPE_ITEM = 0;//普通Item View
    static final int TYPE_FOOTER = 1;//底部FootView
    /**
     * Footer states read by the switch in onBindViewHolder and set from outside through
     * changeState.
     */
    static final int PULL_LOAD_MORE = 0;//上拉加载
    static final int LOADING_MORE = 1;//正在加载中
    static final int NO_MORE = 2;//没有更多内容
    static final int INIT_MORE = 100;

    private List<Integer> mResIds;
    private Context context;
    /**
     * The list is stored as passed in, not copied, so rows added to it by the caller appear only
     * after a notify call such as the one inside changeState.
     */
    private List<CustomerPreparationEntity.CustomerListBean> data;
    /**
     * Starts as LOADING_MORE, so the footer shows the spinner and loading text until
     * changeState is called.
     */
    int footer_state = LOADING_MORE;
    private String type;

    public RvGuestSourceAdapter(Context context, List<CustomerPreparationEntity.CustomerListBean> data) {
        this.context = context;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    //    上拉加载时动态设置FootView文字
    public void changeState(int state) {
        // notifyDataSetChanged rebinds every visible row, not only the footer. Any state other
        // than the three named ones reaches the default branch and blanks the footer.
        footer_state = state;
        notifyDataSetChanged();
    }

    //   由于增加了一个FootView 所以要 +1
    @Override
    public int getItemCount() {
        // INIT_MORE - 99 is 1, so the count is data.size() + 1. With 3 customers it returns 4:
        // positions 0–2 are rows and 3 is the footer. An empty list gives 1 (footer only), and
        // null data gives 0 (no footer either).
        return data == null ? 0 : data.size() + INIT_MORE - 99;
    }

    //  根据position返回VIEW_TYPE 来确实加载哪一个布局Item 还是FootView
    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With a count of 4, position 3 matches because 3 +
        // 1 == 4.
        if ((position + 1) == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    // 通过viewType来加载不同布局 如果是ITEM_VIEW 加载item布局item_guest_source_list.xml 如果是FOOT_VIEW 加载item_foot.xml
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_guest_source_list, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    //  onBindViewHolder是把数据绑定到View上的方法 根据holder的类型 把对应数据分别绑定
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RvGuestSourceAdapter.ItemViewHolder) {
            final RvGuestSourceAdapter.ItemViewHolder itemHolder = (RvGuestSourceAdapter.ItemViewHolder) holder;
            // An ItemViewHolder is only bound at positions below data.size(), because the last
            // position gets a FootViewHolder, so data.get(position) stays in range.
            itemHolder.tv_g_s_name.setText(data.get(position).getCustomer_name());
            itemHolder.tv_g_s_jy_v.setText(data.get(position).getProjectCount());
            itemHolder.tv_g_s_yj_v.setText(data.get(position).getProjectAmount());
            itemHolder.tv_g_s_sjh.setText(data.get(position).getMobile());
            // The brand text and its container are shown only for a non-empty brand name. The text
            // is set in both branches, so a recycled row does not keep the previous customer's
            // brand.
            if (!TextUtils.isEmpty(data.get(position).getBrand_name())) {
                itemHolder.tv_g_s_pp.setText(data.get(position).getBrand_name());
                itemHolder.tv_g_s_pp.setVisibility(View.VISIBLE);
                itemHolder.ll_g_s_pp.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tv_g_s_pp.setText(data.get(position).getBrand_name());
                itemHolder.tv_g_s_pp.setVisibility(View.GONE);
                itemHolder.ll_g_s_pp.setVisibility(View.GONE);
            }

            //2、在这里进行回调接口，给Item的点击事件赋值
            if (onItemClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not taken from the
                        // bind-time parameter, so it stays correct after rows above it are
                        // inserted or removed.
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
        } else if (holder instanceof RvGuestSourceAdapter.FootViewHolder) {
            RvGuestSourceAdapter.FootViewHolder footHolder = (RvGuestSourceAdapter.FootViewHolder) holder;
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
     * This is an inner class, not a static one, because onClick reads the adapter's context and
     * data.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView tv_g_s_name;
        TextView tv_g_s_pp;
        TextView tv_g_s_jy_v;
        TextView tv_g_s_yj_v;
        TextView tv_g_s_sjh;
        LinearLayout ll_g_s_pp;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_g_s_name = itemView.findViewById(R.id.tv_g_s_name);
            tv_g_s_pp = itemView.findViewById(R.id.tv_g_s_pp);
            tv_g_s_jy_v = itemView.findViewById(R.id.tv_g_s_jy_v);
            tv_g_s_yj_v = itemView.findViewById(R.id.tv_g_s_yj_v);
            tv_g_s_sjh = itemView.findViewById(R.id.tv_g_s_sjh);
            ll_g_s_pp = itemView.findViewById(R.id.ll_g_s_pp);

            //给某个控件添加点击、长按事件
            View main = itemView.findViewById(R.id.main);
            // These listeners are set once per holder when it is created. The whole-row listeners
            // in onBindViewHolder are set again on each bind.
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.main) {
                // getAdapterPosition returns NO_POSITION (-1) while the holder is being removed or
                // its position is pending, and this return stops data.get(-1) from running.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(context, GuestSourceListActivity.class);
                intent.putExtra("customerId", data.get(getAdapterPosition()).getId());
                context.startActivity(intent);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            // Returns false, so the long press on main is not consumed.
            return false;
        }
    }

    /**
     * The class is static because it needs no adapter state, only the footer's two views.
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
     * Set this before rows are bound. Rows bound earlier get no whole-row listeners until they are
     * bound again, because onBindViewHolder checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
