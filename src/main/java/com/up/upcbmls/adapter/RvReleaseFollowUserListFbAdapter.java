/*
 * Shows a RecyclerView list of follow-up entries followed by one footer row that reports the
 * load-more state. How each entry row looks depends on the type string given to the constructor.
 * "lx" and "df" show only the phone text. "rg" and "qy" show either a terminated label or an
 * action button, decided by the entry's order status. "jy" shows a settled label. Taps on a whole
 * row go to OnItemClickListener. Taps on child views inside a row go to OnItemJustTypeListner with
 * a string tag, so that listener must be set before any row is tapped. The footer is redrawn from
 * footer_state, which callers change through changeState.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.MyReleaseFollowUpUserFbEntity;

import java.util.List;
import java.util.Map;

public class RvReleaseFollowUserListFbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Stored as the caller passed it. Its size plus one gives the row count, so after the caller
     * changes this list a notify call is needed before the rows match it.
     */
    private List<MyReleaseFollowUpUserFbEntity.ListBean> data;
    private List<Integer> mResIds;
    private OnItemClickListener onItemClickListener;
    private OnItemJustImgListner onItemJustImgListner;
    private OnItemJustTypeListner onItemJustTypeListner;
    private OnItemJustZzListner onItemJustZzListner;
    /**
     * Filled by the setOnItemChrldListner overload that takes an OnItemJustDetailsListner, not by
     * a setter of its own name.
     */
    private OnItemJustDetailsListner onItemJustDetailsListner;
    private OnItemChrldListner onItemChrldListner;

    private Map<Integer, Boolean> mapIds;
    /**
     * Only these two view types are ever returned by getItemViewType, and onCreateViewHolder picks
     * a layout from them.
     */
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;
    //------------------------上拉加载-----------------------------//
    static final int PULL_LOAD_MORE = 0;    // 正在上拉加载更多 (上拉加载)
    static final int LOADING_MORE = 1;      // 正在加载更多（加载中...）
    static final int NO_MORE = 2;           // 加载更多完成，没有更多可加载的了数据(暂无更多内容)
    static final int INIT_MORE = 100;       // 初始化，什么都不做
    /**
     * Starts as LOADING_MORE, so the footer shows a spinner and the loading text until changeState
     * is first called. INIT_MORE and any other value land in the default branch of the footer
     * binding, which hides the bar and blanks the text.
     */
    int footer_state = LOADING_MORE;
    /**
     * Chooses the row variant in onBindViewHolder. A null or unknown value matches none of the
     * bind branches, so the views keep whatever visibility the layout file gives them.
     */
    private String type;

    public String getType() {
        return type;
    }

    /**
     * Does not notify, so rows already on screen keep their old look until they are bound again.
     */
    public void setType(String type) {
        this.type = type;
    }

    //将值类型以成员变量形式存在
    public RvReleaseFollowUserListFbAdapter(Context context, List data, String type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    /**
     * Expects one of the footer constants. Since the footer reads footer_state only while binding,
     * the whole list is rebound here so the new state shows at once.
     */
    public void changeState(int state) {
        this.footer_state = state;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the footer, so 10 entries give 11 rows with the footer at
        // position 10. A null list gives 0 rows, so no footer is shown either.
        return data != null ? data.size() + 1 : 0;
    }

    //多布局。判断positon多布局
    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. With an empty list the count is 1, so position 0
        // is the footer and no entry row is bound.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_opera_list_fb, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }

        // getItemViewType only yields the two types handled above, so this line is never reached.
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RvReleaseFollowUserListFbAdapter.ItemViewHolder) {
            // Stops RecyclerView from reusing this holder for another position, so each bound
            // entry keeps its own holder and its visibility settings.
            holder.setIsRecyclable(false);

            // "lx" and "df" bind the same way: the phone text is shown, while the action block,
            // the status label and the bottom phone area are hidden.
            if ("lx".equals(type)) {
                ((ItemViewHolder) holder).tv_item_opera_list_fb_phone.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).ll_item_opera_list_fb_function_all.setVisibility(View.GONE);
                ((ItemViewHolder) holder).tv_item_opera_list_fb_type.setVisibility(View.GONE);
                ((ItemViewHolder) holder).rl_details_bottom_phone.setVisibility(View.GONE);
            } else if ("df".equals(type)) {
                ((ItemViewHolder) holder).tv_item_opera_list_fb_phone.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).ll_item_opera_list_fb_function_all.setVisibility(View.GONE);
                ((ItemViewHolder) holder).tv_item_opera_list_fb_type.setVisibility(View.GONE);
                ((ItemViewHolder) holder).rl_details_bottom_phone.setVisibility(View.GONE);
            } else if ("rg".equals(type)) {
                ((ItemViewHolder) holder).iv_item_opera_list_fb_jt.setVisibility(View.VISIBLE);

                // In the "rg" list, status "0" shows the "已终止" label with no action block. Any
                // other status shows the action block with its button set to "签约". Both cases keep
                // the bottom phone area visible.
                if ("0".equals(data.get(position).getOrderStatus())) {
                    //订单已终止
                    ((ItemViewHolder) holder).tv_item_opera_list_fb_phone.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).ll_item_opera_list_fb_function_all.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tv_item_opera_list_fb_type.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_item_opera_list_fb_type.setText("已终止");
                    ((ItemViewHolder) holder).rl_details_bottom_phone.setVisibility(View.VISIBLE);
                } else {
                    ((ItemViewHolder) holder).tv_item_opera_list_fb_phone.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).ll_item_opera_list_fb_function_all.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_item_opera_list_fb_type.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).rl_details_bottom_phone.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_item_opera_list_fb_function.setText("签约");
                }
            } else if ("qy".equals(type)) {
                ((ItemViewHolder) holder).iv_item_opera_list_fb_jt.setVisibility(View.VISIBLE);

                // Same split as the "rg" branch, except that a status other than "0" labels the
                // button "结佣". What a tap on that button sends depends on the status again in
                // ItemViewHolder.onClick.
                if ("0".equals(data.get(position).getOrderStatus())) {
                    //订单已终止
                    ((ItemViewHolder) holder).tv_item_opera_list_fb_phone.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).ll_item_opera_list_fb_function_all.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tv_item_opera_list_fb_type.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_item_opera_list_fb_type.setText("已终止");
                    ((ItemViewHolder) holder).rl_details_bottom_phone.setVisibility(View.VISIBLE);
                } else {
                    //订单已签约
                    ((ItemViewHolder) holder).tv_item_opera_list_fb_phone.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).ll_item_opera_list_fb_function_all.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_item_opera_list_fb_type.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).rl_details_bottom_phone.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_item_opera_list_fb_function.setText("结佣");
                }
            } else if ("jy".equals(type)) {
                //订单已结佣
                ((ItemViewHolder) holder).tv_item_opera_list_fb_phone.setVisibility(View.GONE);
                ((ItemViewHolder) holder).ll_item_opera_list_fb_function_all.setVisibility(View.GONE);
                ((ItemViewHolder) holder).tv_item_opera_list_fb_type.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tv_item_opera_list_fb_type.setText("已结佣");
                ((ItemViewHolder) holder).rl_details_bottom_phone.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).iv_item_opera_list_fb_jt.setVisibility(View.GONE);
            }

            ((ItemViewHolder) holder).tv_item_opera_list_fb_time.setText(data.get(position).getCreate_time());
            ((ItemViewHolder) holder).tv_item_opera_list_fb_name.setText(data.get(position).getName());
            ((ItemViewHolder) holder).tv_item_opera_list_fb_company.setText(data.get(position).getCompany());

            // The row listeners are attached only if a click listener was already set when the row
            // was bound. A listener set later reaches on-screen rows only after they are rebound.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // The position is read when the tap happens rather than captured from the bind
                    // argument, so rows inserted or removed after binding do not cause a stale
                    // index to be passed.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, layoutPosition);

                });
                holder.itemView.setOnLongClickListener(v -> {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // Returning true consumes the long press, so onItemClick is not delivered
                    // when the finger lifts.
                    return true;
                });

            }
        } else if (holder instanceof FootViewHolder) {
            // Each footer state sets both the spinner visibility and the message. The color is set
            // again in each named state because the default branch does not set it.
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("上拉加载");
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;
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
                // Covers INIT_MORE and any value that is not a named state. Only the bar and the
                // text are touched here.
                default:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");

            }
        }

    }

    public void setOnItemJustImgListner(OnItemJustImgListner onItemJustImgListner) {
        this.onItemJustImgListner = onItemJustImgListner;
    }

    public void setOnItemJustTypeListner(OnItemJustTypeListner onItemJustTypeListner) {
        this.onItemJustTypeListner = onItemJustTypeListner;
    }

    public void setOnItemJustZzListner(OnItemJustZzListner onItemJustZzListner) {
        this.onItemJustZzListner = onItemJustZzListner;
    }

    /**
     * This overload takes the details listener type and fills onItemJustDetailsListner. A second
     * overload further down takes OnItemChrldListner and fills its own field.
     */
    public void setOnItemChrldListner(OnItemJustDetailsListner onItemJustDetailsListner) {
        this.onItemJustDetailsListner = onItemJustDetailsListner;
    }

    /**
     * Declared as an inner, non-static class so that onClick can read the adapter's data, type and
     * listener fields directly.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private LinearLayout ll_item_opera_list_fb_all;//全部
        private TextView tv_item_opera_list_fb_time;//时间
        private TextView tv_item_opera_list_fb_type;//状态
        private RelativeLayout rl_details_bottom_phone;//电话
        private TextView tv_item_opera_list_fb_name;//姓名
        private TextView tv_item_opera_list_fb_company;//单位
        private RelativeLayout rl_item_opera_list_fb_center_all;//跟进流程跟电话全部
        private LinearLayout ll_item_opera_list_fb_function_all;//跟进流程跟类型全部
        private TextView tv_item_opera_list_fb_zzlc;//跟进流程
        private TextView tv_item_opera_list_fb_function;//签约跟结佣
        private TextView tv_item_opera_list_fb_phone;//电话的
        private ImageView iv_item_opera_list_fb_jt;//箭头

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once per holder. The item layout must provide all of these
            // ids, because click listeners are set on five of them right after the lookups.
            ll_item_opera_list_fb_all = (LinearLayout) itemView.findViewById(R.id.ll_item_opera_list_fb_all);
            tv_item_opera_list_fb_time = (TextView) itemView.findViewById(R.id.tv_item_opera_list_fb_time);
            tv_item_opera_list_fb_type = (TextView) itemView.findViewById(R.id.tv_item_opera_list_fb_type);
            rl_details_bottom_phone = (RelativeLayout) itemView.findViewById(R.id.rl_details_bottom_phone);
            tv_item_opera_list_fb_name = (TextView) itemView.findViewById(R.id.tv_item_opera_list_fb_name);
            tv_item_opera_list_fb_company = (TextView) itemView.findViewById(R.id.tv_item_opera_list_fb_company);
            rl_item_opera_list_fb_center_all = (RelativeLayout) itemView.findViewById(R.id.rl_item_opera_list_fb_center_all);
            ll_item_opera_list_fb_function_all = (LinearLayout) itemView.findViewById(R.id.ll_item_opera_list_fb_function_all);
            tv_item_opera_list_fb_zzlc = (TextView) itemView.findViewById(R.id.tv_item_opera_list_fb_zzlc);
            tv_item_opera_list_fb_function = (TextView) itemView.findViewById(R.id.tv_item_opera_list_fb_function);
            tv_item_opera_list_fb_phone = (TextView) itemView.findViewById(R.id.tv_item_opera_list_fb_phone);
            iv_item_opera_list_fb_jt = (ImageView) itemView.findViewById(R.id.iv_item_opera_list_fb_jt);

            rl_item_opera_list_fb_center_all.setOnClickListener(this);
            tv_item_opera_list_fb_zzlc.setOnClickListener(this);
            tv_item_opera_list_fb_function.setOnClickListener(this);
            rl_details_bottom_phone.setOnClickListener(this);
            tv_item_opera_list_fb_phone.setOnClickListener(this);
            itemView.setTag(itemView);
        }

        @Override
        public void onClick(View v) {
            // The position is NO_POSITION while the holder is detached or an update is pending.
            // Returning here keeps the code below from calling data.get with that value.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                case R.id.rl_details_bottom_phone://电话
                case R.id.tv_item_opera_list_fb_phone://电话
                    // Both phone views report the same "phone" tag, so the listener cannot tell
                    // which of the two was tapped.
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "phone");
                    break;
                case R.id.tv_item_opera_list_fb_zzlc://跟进流程
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "zzlc");
                    break;
                case R.id.tv_item_opera_list_fb_function://签约跟结佣
                    // Only status "4" sends "qy" and only "5" sends "jy". For example, a "rg" row
                    // with status "4" shows "签约" and sends "qy". Any other status sends nothing,
                    // even though the button is visible.
                    if (data.get(getAdapterPosition()).getOrderStatus().equals("4")) {
                        //签约
                        onItemJustTypeListner.onCall(v, getAdapterPosition(), "qy");
                    } else if (data.get(getAdapterPosition()).getOrderStatus().equals("5")) {
                        //结佣
                        onItemJustTypeListner.onCall(v, getAdapterPosition(), "jy");
                    }

                    break;
                case R.id.rl_item_opera_list_fb_center_all:
                    // Center taps open details only for some statuses: "rg" rows send "details_rg"
                    // for status "4" or "0", and "qy" rows send "details_qy" for "5" or "0". In
                    // lists of any other type, center taps send nothing.
                    if (type.equals("rg")) {
                        if (data.get(getAdapterPosition()).getOrderStatus().equals("4") || data.get(getAdapterPosition()).getOrderStatus().equals("0")) {
                            onItemJustTypeListner.onCall(v, getAdapterPosition(), "details_rg");
                        }
                    } else if (type.equals("qy")) {
                        if (data.get(getAdapterPosition()).getOrderStatus().equals("5") || data.get(getAdapterPosition()).getOrderStatus().equals("0")) {
                            onItemJustTypeListner.onCall(v, getAdapterPosition(), "details_qy");
                        }
                    }
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {

            }
            // Returning false leaves the long press unconsumed, so a normal click can still follow
            // it.
            return false;
        }
    }

    //----------------------------------------------底部刷新----------------------------------------------------------------//
    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        /**
         * The footer layout must contain views with the progressBar and tv_msg ids, since binding
         * writes to both for every footer state.
         */
        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            tv_msg = (TextView) itemView.findViewById(R.id.tv_msg);
        }
    }

    /**
     * onItemLongClick consumes the press, as the row listener returns true, so onItemClick does
     * not follow a long press on the same row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

    public interface OnItemJustImgListner {
        void onCall(View view, int position, int payType);
    }

    /**
     * The tags sent are "phone", "zzlc", "qy", "jy", "details_rg" and "details_qy". The position
     * passed is the adapter position read at tap time.
     */
    public interface OnItemJustTypeListner {
        void onCall(View view, int position, String str);
    }

    public interface OnItemJustZzListner {
        void onCall(View view, int position, String str);
    }

    public interface OnItemJustDetailsListner {
        void onCall(View view, int position);
    }

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    public interface OnItemChrldListner {
        void onCall(View view, int position);
    }

    /**
     * Keeps the map as given, not a copy, and rebinds every row, including the footer.
     */
    public void norifyDataSelector(Map<Integer, Boolean> mapIds) {
        this.mapIds = mapIds;
        notifyDataSetChanged();
    }

}
