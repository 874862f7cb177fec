/*
 * Binds a list of order records to a RecyclerView and appends one footer row whose message and
 * spinner reflect a load-more state. Every position but the last is an order row and the last is
 * the footer, so getItemCount, getItemViewType and onCreateViewHolder must agree on that layout.
 * Callers set the footer state through changeState, which rebinds every row. Binding an order row
 * fills its text fields, picks visibility and text color from the order status id, and wires a
 * record-visit button that opens EntryVoucherActivity. Tapping the row's main view opens
 * BusinessManagerDetailsActivity with the order's identifiers.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.BusinessOrderListEntity;
import com.up.upcbmls.view.activity.BusinessManagerDetailsActivity;
import com.up.upcbmls.view.activity.EntryVoucherActivity;

import java.util.List;

public class RvBusinessManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter中有两个Item的type类型，
     * 一个普通Item，一个上拉加载Item
     */
    static final int TYPE_ITEM = 0;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; only
     * these two values are ever produced.
     */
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
     * Has no case of its own in onBindViewHolder, so a footer in this state falls to the default
     * branch: spinner hidden and message blank.
     */
    static final int INIT_MORE = 100;
    /**
     * Read on every footer bind; starting at LOADING_MORE means a new list shows the spinner until
     * changeState sets another state.
     */
    int footer_state = LOADING_MORE;
    private Context context;
    private List<Integer> mResIds;
    /**
     * Kept by reference, not copied; positions 0 to size-1 index straight into it during binding
     * and clicks, so callers that change it must notify the adapter.
     */
    private List<BusinessOrderListEntity.OrderListBean> data;//待管理的数据
    private String managerType = "";

    public RvBusinessManagerAdapter(Context context, List<BusinessOrderListEntity.OrderListBean> data) {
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
     * Any int is accepted, and values other than the three named states show a blank footer.
     * notifyDataSetChanged rebinds all rows, not only the footer.
     */
    public void changeState(int state) {
        footer_state = state;
        notifyDataSetChanged();
    }

    //每项回调事件
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);

        void onItemLongClick(View itemView, int position);
    }

    private RvBusinessManagerAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RvBusinessManagerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //返回总item
    @Override
    public int getItemCount() {
        // One extra slot for the footer: 3 orders give 4 items with the footer at position 3. A
        // null list gives 0 items and no footer, while an empty list still gives 1 item, the
        // footer alone.
        return data != null ? data.size() + 1 : 0;
    }

    //根据pisition判断item是哪一种类型
    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 3 orders, position 3 gives 3 + 1 == 4 and
        // returns TYPE_FOOTER; positions 0 to 2 are order rows.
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
            // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_business_manager_type, parent, false);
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
        // Order rows index data directly with the bound position; the footer's position equals
        // data.size() and never reaches this branch.
        if (holder instanceof RvBusinessManagerAdapter.ItemViewHolder) {//动态配置普通列表项
            ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_name_v.setText(data.get(position).getCustomer_name());
            ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_lxfs_v.setText(data.get(position).getCustomer_mobile());
            ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_bbr_v.setText(data.get(position).getBaobeiren());
            ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_bbsj_v.setText(data.get(position).getCreate_time());
            ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_type.setText(data.get(position).getOrder_status());

            ((ItemViewHolder) holder).tv_item_b_dfbz.setVisibility(View.GONE);
            ((ItemViewHolder) holder).ll_a_cyydfsj.setVisibility(View.GONE);
            // The record-visit button and appointment row were hidden just above so a reused view
            // never keeps them from an earlier order; only status "3" can show them again.
            // Statuses "1" and "2" show the expected-visit row, "3" to "7" hide it; "6" and "7"
            // color the status text with tv_yzm, the others red. An id outside "1" to "7" matches
            // no case, leaving row visibility and text color as the reused view last had them. The
            // id must not be null, since a string switch on null throws NullPointerException.
            switch (data.get(position).getOrder_status_id()) {
                case "1":
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).rl_item_b_m_yjdfsj_all.setVisibility(View.VISIBLE);
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_yjdfsj_v.setText(data.get(position).getAppointment_time());
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                case "2":
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).rl_item_b_m_yjdfsj_all.setVisibility(View.VISIBLE);
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_yjdfsj_v.setText(data.get(position).getAppointment_time());
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                case "5":
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).rl_item_b_m_yjdfsj_all.setVisibility(View.GONE);
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_yjdfsj_v.setText(data.get(position).getAppointment_time());
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                case "6":
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).rl_item_b_m_yjdfsj_all.setVisibility(View.GONE);
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_yjdfsj_v.setText(data.get(position).getAppointment_time());
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.tv_yzm));
                    break;
                case "7":
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).rl_item_b_m_yjdfsj_all.setVisibility(View.GONE);
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_yjdfsj_v.setText(data.get(position).getAppointment_time());
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.tv_yzm));
                    break;
                case "4":
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).rl_item_b_m_yjdfsj_all.setVisibility(View.GONE);
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_yjdfsj_v.setText(data.get(position).getAppointment_time());
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                case "3":
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).rl_item_b_m_yjdfsj_all.setVisibility(View.GONE);
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_yjdfsj_v.setText(data.get(position).getAppointment_time());
                    ((RvBusinessManagerAdapter.ItemViewHolder) holder).tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.red));
                    //根据预约状态显示录到访按钮和预约到访时间
                    if (data.get(position).getAppointStatus() != null) {
                        // A null appointment status leaves the record-visit button and the
                        // appointment row hidden. An empty status hides the button. "0" shows
                        // the button together with the appointment time, and "1" hides both.
                        if (data.get(position).getAppointStatus().equals("")) {
                            ((ItemViewHolder) holder).tv_item_b_dfbz.setVisibility(View.GONE);
                            ((ItemViewHolder) holder).tv_item_b_dfbz.setTextColor(context.getResources().getColor(R.color.white));
                        } else if (data.get(position).getAppointStatus().equals("0")) {
                            ((ItemViewHolder) holder).tv_item_b_dfbz.setVisibility(View.VISIBLE);
                            ((ItemViewHolder) holder).tv_item_b_dfbz.setTextColor(context.getResources().getColor(R.color.white));
                            ((ItemViewHolder) holder).ll_a_cyydfsj.setVisibility(View.VISIBLE);
                            ((ItemViewHolder) holder).tv_item_b_m_yydfsj_v.setText(data.get(position).getAppointTimeStr());
                        } else if (data.get(position).getAppointStatus().equals("1")) {
                            ((ItemViewHolder) holder).tv_item_b_dfbz.setVisibility(View.GONE);
                            ((ItemViewHolder) holder).tv_item_b_dfbz.setTextColor(context.getResources().getColor(R.color.white));
                            ((ItemViewHolder) holder).ll_a_cyydfsj.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
            //录到访确认登访
            ((ItemViewHolder) holder).tv_item_b_dfbz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Built on each click from the position captured when this row was bound, not
                    // from the holder's current position.
                    Intent intent = new Intent(context, EntryVoucherActivity.class);
                    intent.putExtra("pot_id", data.get(position).getPot_id());
                    // Tells EntryVoucherActivity to handle a record-visit entry with status number
                    // "3", matching the only status case that can make this button visible.
                    intent.putExtra("orderStatus", "录到访");
                    intent.putExtra("orderStatusNum", "3");
                    intent.putExtra("name", data.get(position).getCustomer_name());
                    intent.putExtra("phone", data.get(position).getCustomer_mobile());
                    intent.putExtra("orderNo", data.get(position).getOrder_no());
                    context.startActivity(intent);
                }
            });
            //给每项布置设置监听器
            if (onItemClickListener != null) {//触发为每个项布置注册监听器(按函数回调的规范化实现子项的单击功能)
                // Registered only when an external listener is set; it reports the holder's layout
                // position at click time rather than the position captured at bind time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                });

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
        } else if (holder instanceof RvBusinessManagerAdapter.FootViewHolder) {//对上拉项的配置
            RvBusinessManagerAdapter.FootViewHolder footViewHolder = (RvBusinessManagerAdapter.FootViewHolder) holder;
            // Footer spinner and message follow footer_state; for example, after
            // changeState(NO_MORE) the spinner is hidden and the end-of-list message shows in
            // font_gray.
            switch (footer_state) {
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
                case PULL_LOAD_MORE:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("上拉加载");
                    footViewHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                // Reached by INIT_MORE (100) or any unnamed value; the text color is not set here,
                // so it stays as the reused footer view last had it.
                default:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
            }
        }
    }


    //普通列表项的自定义布置类
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * Child views are looked up once per holder so that binding only sets values on them.
         */
        TextView tv_item_b_m_name_v;//姓名
        RelativeLayout rl_item_b_m_yjdfsj_all;//预计到访时间
        TextView tv_item_b_m_lxfs_v;//联系方式
        TextView tv_item_b_m_bbr_v;//报备人
        TextView tv_item_b_m_bbsj_v;//报备时间
        TextView tv_item_b_m_yjdfsj_v;//预计到访时间
        TextView tv_item_b_m_type;//订单状态
        TextView tv_item_b_dfbz;//录到访
        /**
         * Row holding the appointment time, revealed only for status "3" with appointment status
         * "0".
         */
        LinearLayout ll_a_cyydfsj;
        TextView tv_item_b_m_yydfsj_v;//预约到访时间

        public ItemViewHolder(View view) {
            super(view);
            tv_item_b_m_name_v = (TextView) view.findViewById(R.id.tv_item_b_m_name_v);//姓名
            rl_item_b_m_yjdfsj_all = (RelativeLayout) view.findViewById(R.id.rl_item_b_m_yjdfsj_all);
            tv_item_b_m_lxfs_v = (TextView) view.findViewById(R.id.tv_item_b_m_lxfs_v);//联系方式
            tv_item_b_m_bbr_v = (TextView) view.findViewById(R.id.tv_item_b_m_bbr_v);//报备人
            tv_item_b_m_bbsj_v = (TextView) view.findViewById(R.id.tv_item_b_m_bbsj_v);//报备时间
            tv_item_b_m_yjdfsj_v = (TextView) view.findViewById(R.id.tv_item_b_m_yjdfsj_v);//预计到访时间
            tv_item_b_m_type = (TextView) view.findViewById(R.id.tv_item_b_m_type);//订单状态
            tv_item_b_dfbz = (TextView) view.findViewById(R.id.tv_item_b_dfbz);//录到访
            ll_a_cyydfsj = (LinearLayout) view.findViewById(R.id.ll_a_cyydfsj);
            tv_item_b_m_yydfsj_v = (TextView) view.findViewById(R.id.tv_item_b_m_yydfsj_v);//预约到访时间
            // The row layout must contain a view with id main, or the constructor throws when
            // setting listeners on null. The holder itself handles its click and long click,
            // independent of any OnItemClickListener.
            View main = view.findViewById(R.id.main);
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
        }

        //单击事件监听器
        @Override
        public void onClick(View itemView) {
            int id = itemView.getId();
            if (id == R.id.main) {//对项主体的监听
                // NO_POSITION means the row was removed or the data changed before the next
                // layout; the click is dropped rather than indexing data with -1.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The details screen receives the order number, the status id under the key
                // managerType, the project type, period and df_period.
                Intent intent = new Intent(context, BusinessManagerDetailsActivity.class);
                intent.putExtra("orderNo", data.get(getAdapterPosition()).getOrder_no());//单号
                intent.putExtra("managerType", data.get(getAdapterPosition()).getOrder_status_id());//状态
                intent.putExtra("projectType", data.get(getAdapterPosition()).getProject_type());
                intent.putExtra("period", data.get(getAdapterPosition()).getPeriod());
                intent.putExtra("df_period", data.get(getAdapterPosition()).getDf_period());
                context.startActivity(intent);
            }
        }

        //长按事件监听器
        @Override
        public boolean onLongClick(View itemView) {
            int id = itemView.getId();

            // Long presses on the main view do nothing here and are left unconsumed.
            return false;
        }
    }


    //上拉加载部分的自定义布置类
    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View view) {
            super(view);
            // The item_foot layout must contain views with ids progressBar and tv_msg;
            // onBindViewHolder sets both on every footer bind.
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        }
    }
}
