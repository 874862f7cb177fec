/*
 * Binds a list of brand entries into a RecyclerView and adds one footer row after them that
 * reports paging state. getItemCount reserves one slot after the data and getItemViewType marks
 * that last slot as the footer. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills either a brand card from the bean at the same position or the footer from
 * footer_state. Callers move the footer between states through changeState. Row taps reach an
 * optional OnItemClickListener, which must be set before rows are bound.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.BrandListEntity;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;
import com.up.upcbmls.view.diy.imageview.CustomRoundAngleImageView;

import java.util.List;
import java.util.Map;

public class RvBrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * This is the caller's list itself, not a copy, so edits made to it appear only after a notify
     * call such as changeState.
     */
    private List<BrandListEntity.BrandListBean> data;
    private OnItemClickListener onItemClickListener;
    private RvBrandListAdapter.OnItemChrldListner onItemChrldListner;
    private String type;
    private List<Integer> mResIds;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * View type ids that getItemViewType returns and onCreateViewHolder switches on.
     */
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;  //页脚类型
    /**
     * Starts as LOADING_MORE, so the footer shows the spinner and loading text until changeState
     * is first called.
     */
    int footer_state = LOADING_MORE;
    /**
     * Footer states read in onBindViewHolder; INIT_MORE and any other value hide the spinner and
     * clear the text.
     */
    static final int PULL_LOAD_MORE = 0;
    static final int LOADING_MORE = 1;
    static final int NO_MORE = 2;
    static final int INIT_MORE = 100;

    /**
     * 切换页脚状态并刷新
     */
    public void changeState(int state) {
        this.footer_state = state;
        // notifyDataSetChanged rebinds every visible row, not only the footer, so each state
        // change also rebinds all brand cards.
        notifyDataSetChanged();
    }

    /**
     * Elements must be BrandListEntity.BrandListBean, but the raw List is stored without a check,
     * so a wrong element type fails with a ClassCastException only when its row is bound. A null
     * list gives an item count of zero, so not even the footer shows.
     */
    public RvBrandListAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    /**
     * 设置点击监听事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Read at bind time, so rows bound before this call get no click handlers until they are
        // bound again.
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }


    @Override
    public int getItemCount() {
        // One extra slot for the footer. Example: 3 brands give 4 positions, 0 to 2 for brands and
        // 3 for the footer. An empty list still gives 1, so only the footer shows.
        return (data != null) ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 brands, position 3 gives 3 + 1 == 4 and is the footer. Because the footer is
        // always last, item positions index data directly in onBindViewHolder.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                // attachToRoot is false, so the row takes the parent's layout params while
                // RecyclerView does the attaching itself.
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_brand_manager, parent, false);
                return new ItemViewHolder(itemView);
            case TYPE_FOOTER:
                View footerView = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
                return new FootViewHolder(footerView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RvBrandListAdapter.ItemViewHolder) {
            // Marks each brand holder as not recyclable, so RecyclerView does not return it to its
            // pool for reuse.
            holder.setIsRecyclable(false);
            // One drawable serves as both placeholder and error, so an image that is still loading
            // looks the same as one that failed. RESOURCE keeps the decoded image in Glide's disk
            // cache.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_list_nor)
                    .error(R.drawable.img_list_nor)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            String path = data.get(position).getImgs();
            // applyDefaultRequestOptions sets the options as defaults on the request manager for
            // this context, and the load that follows uses them.
            Glide.with(context)
                    .applyDefaultRequestOptions(options)
                    .load(path)
                    .into(((ItemViewHolder) holder).iv_item_shop_list_img);
            // The constant comes first, so a null brand nature falls through to the else branch
            // instead of throwing. Only an exact match chooses the expansion-region label; every
            // other value gets the franchise-region label.
            if ("直营".equals(data.get(position).getBrand_nature())) {
                ((ItemViewHolder) holder).tv_item_brand_manager_qy_k.setText("拓展区域");
            } else {
                ((ItemViewHolder) holder).tv_item_brand_manager_qy_k.setText("加盟区域");
            }
            ((ItemViewHolder) holder).tv_item_brand_manager_name_v.setText(data.get(position).getBrandName());
            ((ItemViewHolder) holder).tv_item_brand_manager_yt_v.setText(data.get(position).getBrandType());
            ((ItemViewHolder) holder).tv_item_brand_manager_qy_v.setText(data.get(position).getRegion());
            // A null or empty position hides the text with INVISIBLE, which keeps its space so the
            // card layout does not shift between rows.
            if (TextUtils.isEmpty(data.get(position).getPosition())) {
                ((ItemViewHolder) holder).tv_item_brand_manager_dj_v.setVisibility(View.INVISIBLE);
            } else {
                ((ItemViewHolder) holder).tv_item_brand_manager_dj_v.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tv_item_brand_manager_dj_v.setText(data.get(position).getPosition());
            }

            if (onItemClickListener != null) {
//设置点击和长按事件
                holder.itemView.setOnClickListener((v) -> {
                    // getLayoutPosition is read at tap time rather than the bound position, so the
                    // index still matches the row if items move after binding.
                    this.onItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                });

                holder.itemView.setOnLongClickListener((v) -> {
                    this.onItemClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning false leaves the long press unconsumed, so the framework treats it
                    // as unhandled.
                    return false;
                });

            }
        } else if (holder instanceof RvBrandListAdapter.FootViewHolder) {
            RvBrandListAdapter.FootViewHolder footViewHolder = (RvBrandListAdapter.FootViewHolder) holder;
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
                case INIT_MORE:
                default:
                    // This branch sets no colour, so the text keeps whatever colour an earlier
                    // state left on this footer view.
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
            }
        }
    }

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }


    /**
     * 定义设置点击监听事件的接口
     */
    public interface OnItemClickListener {
        /**
         * pos is the holder's layout position at the moment of the tap.
         */
        void onItemClick(View view, int pos);

        void onItemLongClick(View view, int pos);
    }

    public interface OnItemChrldListner {
        void onCall(View v, int pos);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private CustomRoundAngleImageView iv_item_shop_list_img;
        private TextView tv_item_brand_manager_name_v, tv_item_brand_manager_yt_v,
                tv_item_brand_manager_qy_v, tv_item_brand_manager_dj_v,
                tv_item_brand_manager_qy_k;
        private RelativeLayout rl_item_shop_list_shop_show;
        private HorizontalListView hlv_item_shop_list_tag;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setTag(itemView);
            this.iv_item_shop_list_img = itemView.findViewById(R.id.iv_item_shop_list_img);
            this.tv_item_brand_manager_name_v = itemView.findViewById(R.id.tv_item_brand_manager_name_v);
            this.tv_item_brand_manager_yt_v = itemView.findViewById(R.id.tv_item_brand_manager_yt_v);
            this.tv_item_brand_manager_qy_v = itemView.findViewById(R.id.tv_item_brand_manager_qy_v);
            this.tv_item_brand_manager_dj_v = itemView.findViewById(R.id.tv_item_brand_manager_dj_v);
            this.tv_item_brand_manager_qy_k = itemView.findViewById(R.id.tv_item_brand_manager_qy_k);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }
            return false;
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            tv_msg = itemView.findViewById(R.id.tv_msg);
        }
    }

    private Map<Integer, Boolean> mapIds;

    /**
     * Replaces the stored map reference and rebinds every row; the map is kept as passed, and null
     * is accepted.
     */
    public void norifyDataSelector(Map<Integer, Boolean> mapids) {
        this.mapIds = mapids;
        this.notifyDataSetChanged();
    }
}
