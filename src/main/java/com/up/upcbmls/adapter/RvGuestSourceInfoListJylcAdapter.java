/*
 * Shows a scrolling list of guest source records followed by one extra footer row whose look
 * depends on a load-more state. RecyclerView uses getItemCount and getItemViewType to split
 * positions into data rows and the trailing footer. onCreateViewHolder inflates the matching
 * layout and scales it through ScreenAdapterTools. onBindViewHolder then fills a data row from the
 * shared list, or the footer from footer_state. Callers change that state through changeState, and
 * may register an OnItemClickListener to which data rows report taps and long presses.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.GuestSourceInfoListJylcEntitys;

import java.util.List;

public class RvGuestSourceInfoListJylcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    static final int TYPE_ITEM = 0;//子项view 宾客来源信息的展示item
    static final int TYPE_FOOTER = 1;//底部view
    //上拉加载更多状态-默认
    static final int PULL_LOAD_MORE = 0;
    //加载更多状态-正在加载
    static final int LOADING_MORE = 1;
    //加载更多状态-没有加载更多
    static final int NO_MORE = 2;
    //加载更多状态-初始状态 内部使用
    static final int INIT_MORE = 100;

    /**
     * Read only when the footer is bound. It starts as LOADING_MORE, so the footer shows the
     * progress bar until changeState sets another value. INIT_MORE or any unknown value reaches
     * the default branch, which hides the bar and clears the text.
     */
    int footer_state = LOADING_MORE;

    private Context context;
    //适配器的数据
    private List<GuestSourceInfoListJylcEntitys> data;

    private List<Integer> mResIds;
    private OnItemClickListener onItemClickListener;
    private String type;

    /**
     * The list is held by reference, so later changes the caller makes to it show up here once the
     * adapter is notified.
     */
    public RvGuestSourceInfoListJylcAdapter(Context context, List<GuestSourceInfoListJylcEntitys> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * 判断要显示的类型
     *
     * @return
     */
    public String getType() {
        return type;
    }

    /**
     * Only stored here and returned by getType; no code in this adapter reads it.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 改变上拉加载更多的状态
     *
     * @param state
     */
    public void changeState(int state) {
        // notifyDataSetChanged rebinds every visible row, not just the footer, so each call also
        // refills all data rows.
        this.footer_state = state;
        notifyDataSetChanged();
    }

    /**
     * 设置条目点击和长按监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //数据集合大小+1，多出的一项为底部view
    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so not even the footer appears; an empty list gives 1, the
        // footer alone.
        return data != null ? data.size() + 1 : 0;
    }

    /**
     * Only the last position is the footer: with three records the count is 4, so positions 0 to 2
     * are items and position 3 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        //根据位置返回不同的TYPE
        if (position + 1 == getItemCount())
            //最后一个设置为底部
            return TYPE_FOOTER;
        else
            return TYPE_ITEM;
    }


    //创建ViewHolder, 分别为普通类型,底部类型,分别加载不同XML布局文件
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null for a view type other than the two codes, but getItemViewType only produces
        // those two.
        RecyclerView.ViewHolder viewHolder = null;
        //根据 ViewType 加载不同的Item布局
        if (viewType == TYPE_ITEM) {
            //实例化ItemView
            View view = LayoutInflater.from(context).inflate(R.layout.item_guest_source_info_list_jylc, viewGroup, false);
            ScreenAdapterTools.getInstance().loadView(view);
            //创建子项的 ViewHolder
            viewHolder = new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            //实例化FooterView
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, viewGroup, false);
            ScreenAdapterTools.getInstance().loadView(view);
            //创建底部的 ViewHolder
            viewHolder = new FootViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        //数据填充部分
        if (holder instanceof ItemViewHolder) {
            //绑定数据更新view
            ItemViewHolder vh = (ItemViewHolder) holder;
            //根据位置把对应的数据绑定到控件上
            vh.tv_item_time_d.setText(data.get(position).getTimed());
            vh.tv_item_time_y.setText(data.get(position).getTimeY());
            vh.tv_item_type_zt.setText(data.get(position).getWc());
            vh.tv_item_type_msg.setText(data.get(position).getMsg());

            // Only the exact string "true" picks the yes icon; any other text, such as "TRUE",
            // picks the no icon.
            if (data.get(position).getType().equals("true")) {
                vh.iv_item_img.setImageResource(R.mipmap.iv_type_yes);
            } else {
                vh.iv_item_img.setImageResource(R.mipmap.iv_type_no);
            }
            // Both lines are shown first because holders are reused; without this reset, a holder
            // recycled from the first or last row would keep a hidden line.
            vh.v_item_line.setVisibility(View.VISIBLE);
            vh.v_item_line_1.setVisibility(View.VISIBLE);
            if (position == data.size() - 1) {
                //最后一条数据隐藏下方的线条
                vh.v_item_line.setVisibility(View.GONE);
            }
            if (position == 0) {
                //数据的第一条数据的上面的线条隐藏
                vh.v_item_line_1.setVisibility(View.INVISIBLE);
            }
            // With one record, position 0 is both first and last; this replaces the GONE set above
            // with INVISIBLE, so the bottom line keeps its space.
            if (data.size() == 1) {
                vh.v_item_line.setVisibility(View.INVISIBLE);
                vh.v_item_line_1.setVisibility(View.INVISIBLE);
            }
            if (onItemClickListener != null) {
                //当前Item的View被点击的时候
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the tap happens rather than captured at bind
                        // time, so it matches the row's current layout position even if items
                        // moved after binding.
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
                //当前Item的View被长按的时候
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView, pos);
                        // Returning false leaves the long press unconsumed, so Android may still
                        // deliver a normal click when the finger lifts.
                        return false;
                    }
                });
            }

        } else if (holder instanceof FootViewHolder) {
            FootViewHolder vh = (FootViewHolder) holder;
            /*根据上拉加载更多的状态设置底部view*/
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    vh.progressBar.setVisibility(View.GONE);
                    vh.tv_msg.setText("上拉加载");
                    vh.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case LOADING_MORE:
                    vh.progressBar.setVisibility(View.VISIBLE);
                    vh.tv_msg.setText("努力加载中");
                    vh.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case NO_MORE:
                    vh.progressBar.setVisibility(View.GONE);
                    vh.tv_msg.setText("暂无更多内容喽！");
                    vh.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                default:
                    vh.progressBar.setVisibility(View.GONE);
                    vh.tv_msg.setText("");
                    break;
            }
        }
    }

    //item的ViewHolder，findViewById并定义监听事件
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        View v_item_line;
        View v_item_line_1;
        TextView tv_item_type_zt;
        TextView tv_item_type_msg;
        ImageView iv_item_img;
        TextView tv_item_time_y;
        TextView tv_item_time_d;

        /**
         * Each child view is looked up once per holder, so binding does not search the layout
         * again every time the row is reused.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            v_item_line = itemView.findViewById(R.id.v_item_line);
            v_item_line_1 = itemView.findViewById(R.id.v_item_line_1);
            tv_item_type_msg = itemView.findViewById(R.id.tv_item_type_msg);
            tv_item_type_zt = itemView.findViewById(R.id.tv_item_type_zt);
            iv_item_img = itemView.findViewById(R.id.iv_item_img);
            tv_item_time_y = itemView.findViewById(R.id.tv_item_time_y);
            tv_item_time_d = itemView.findViewById(R.id.tv_item_time_d);
            //获取根布局
            View main = itemView.findViewById(R.id.main);
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {

            }
            return false;
        }
    }

    ///////底部的控件赋值
    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        /**
         * The footer's progress bar and message are shown, hidden or retexted in onBindViewHolder
         * according to footer_state.
         */
        public FootViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Only data rows attach these callbacks, so the footer never reports a tap; the position
     * passed is the row's layout position at the moment of the tap.
     */
    public interface OnItemClickListener {
        //监听点击和长按
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
