/*
 * Feeds a RecyclerView with one row per ReleaseBrandEntity.BrandListBean in the caller's list plus
 * a trailing footer row for paging state. Each item row shows the brand name, time and a status
 * label whose text comes from the bean and whose style, and whether a reason line shows, depend on
 * the isError code. getItemCount reserves the footer slot, getItemViewType puts it last, and the
 * footer text is chosen from footer_state, which changeState updates before rebinding every row.
 * Whole-row taps and long presses go to the OnItemClickListener.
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
import com.up.upcbmls.entity.ReleaseBrandEntity;

import java.util.List;
import java.util.Map;

public class RvReleaseBrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int PULL_LOAD_MORE = 0;//上拉加载更多
    static final int LOADING_MORE = 1;   //正在加载中
    static final int INIT_MORE = 100;

    static final int NO_MORE = 2;  //已经全部加载完毕
    /**
     * Starts as LOADING_MORE, so the footer shows the spinner until changeState is called; an
     * unmatched state such as INIT_MORE blanks it.
     */
    int footer_state = LOADING_MORE;//上拉加载状态

    private Context context;

    private List<ReleaseBrandEntity.BrandListBean> data;
    private List<Integer> mResIds;

    private Map<Integer, Boolean> mapIds;

    /**
     * Keeps the caller's list reference rather than a copy, so rows change by editing that list
     * and then calling a notify method here.
     */
    public RvReleaseBrandListAdapter(Context context, List data) {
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
     * notifyDataSetChanged rebinds every visible row, not only the footer.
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
        // Adds one slot for the footer: 4 brands give 5 positions, an empty list gives the footer
        // alone, and a null list gives 0 rows.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int pos) {
        // With 4 brands the count is 5, so position 4 is the footer and positions 0 to 3 are
        // brands.
        if (pos + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_release_brand, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Item holders are marked not recyclable, so the style set below stays with its own
        // position.
        if (holder instanceof ItemViewHolder) {
            //解决数据重复 重影问题
            holder.setIsRecyclable(false);
            //  这里加载具体的数据
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            //品牌名称
            itemHolder.tv_item_release_brand_name_v.setText(data.get(position).getBrandName());
            //申请时间
            itemHolder.tv_item_release_brand_time_v.setText(data.get(position).getCreate_time());
            // The label text always comes from the bean, whatever the code; only its background,
            // colour and the reason line depend on isError below.
            itemHolder.tv_item_release_brand_type.setText(data.get(position).getIsErrorText());
            //申诉原因
            if ("2".equals(data.get(position).getIsError())) {
                // Code "2": the reason line is hidden and the label gets its own background and
                // colour.
                itemHolder.tv_item_release_brand_error_v.setVisibility(View.GONE);
                itemHolder.tv_item_release_brand_type.setBackgroundResource(R.drawable.shape_release_brand_type_shcg_bg);
                itemHolder.tv_item_release_brand_type.setTextColor(context.getResources().getColor(R.color.color_20bc30));
            } else if ("3".equals(data.get(position).getIsError())) {
                // Code "3" is the only case that shows the reason line, filled from getReasons.
                itemHolder.tv_item_release_brand_error_v.setVisibility(View.VISIBLE);
                itemHolder.tv_item_release_brand_error_v.setText(data.get(position).getReasons());
                itemHolder.tv_item_release_brand_type.setBackgroundResource(R.drawable.shape_release_brand_type_shsb_bg);
                itemHolder.tv_item_release_brand_type.setTextColor(context.getResources().getColor(R.color.color_f16752));
            } else {
                // Any other code, including null, hides the reason line and uses the third style;
                // every branch sets visibility, background and colour, so nothing carries over
                // from an earlier bind.
                itemHolder.tv_item_release_brand_error_v.setVisibility(View.GONE);
                itemHolder.tv_item_release_brand_type.setBackgroundResource(R.drawable.shape_release_brand_type_shz_bg);
                itemHolder.tv_item_release_brand_type.setTextColor(context.getResources().getColor(R.color.color_2f7af7));
            }

            // Handlers are attached only if a listener is registered at bind time; a listener set
            // later reaches rows already shown only after a rebind.
            if (onItemClickListener != null) {
                //添加点击事件
                holder.itemView.setOnClickListener(view -> {
                    // The position is read at tap time, so it follows any layout change since
                    // binding.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                });
                //添加长按事件
                holder.itemView.setOnLongClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so the click listener does not
                    // also run when the finger lifts.
                    return true;
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // PULL_LOAD_MORE and NO_MORE hide the spinner with a message, LOADING_MORE shows the
            // spinner with its message, and any other value, such as INIT_MORE, hides the spinner
            // and empties the text.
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
     * Finds the four text views once at inflation, so onBindViewHolder only sets their values and
     * styles.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {


        private TextView tv_item_release_brand_name_v;
        private TextView tv_item_release_brand_time_v;
        private TextView tv_item_release_brand_error_v;
        private TextView tv_item_release_brand_type;

        public ItemViewHolder(View view) {
            super(view);
            tv_item_release_brand_name_v = (TextView) view.findViewById(R.id.tv_item_release_brand_name_v);
            tv_item_release_brand_time_v = (TextView) view.findViewById(R.id.tv_item_release_brand_time_v);
            tv_item_release_brand_error_v = (TextView) view.findViewById(R.id.tv_item_release_brand_error_v);
            tv_item_release_brand_type = (TextView) view.findViewById(R.id.tv_item_release_brand_type);

            view.setTag(view);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
            }
        }

        @Override
        public boolean onLongClick(View view) {
            switch (view.getId()) {
            }
            return false;
        }
    }

    /**
     * Whether the spinner or only the message shows is decided in onBindViewHolder from
     * footer_state.
     */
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
