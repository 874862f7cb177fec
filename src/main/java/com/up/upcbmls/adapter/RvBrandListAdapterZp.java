/*
 * Shows brand entries as cards in a RecyclerView with one footer row after them for paging state.
 * It keeps the same position rules as RvBrandListAdapter but uses a different card layout and
 * fields. getItemCount reserves one slot after the data, getItemViewType marks that slot as the
 * footer, and onBindViewHolder fills a card from the bean at the same position or sets the footer
 * from footer_state. Taps on a card's main container go to the holder's own onClick and
 * onLongClick.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.BrandListEntityZp;

import java.util.List;

public class RvBrandListAdapterZp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * This is the caller's list itself, not a copy, so changes to it show only after a notify call
     * such as changeState.
     */
    private List<BrandListEntityZp.BrandListBean> data;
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

    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;  //页脚类型
    /**
     * Starts as LOADING_MORE, so the footer shows the loading state until changeState is first
     * called.
     */
    int footer_state = LOADING_MORE;
    /**
     * Footer states read in onBindViewHolder; INIT_MORE and any unknown value hide the spinner and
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
        // Rebinds every visible row, including all brand cards, not just the footer.
        notifyDataSetChanged();
    }

    /**
     * Elements must be BrandListEntityZp.BrandListBean; the raw List is stored unchecked, so a
     * wrong type fails only when its row is bound. A null list yields zero rows, so no footer
     * either.
     */
    public RvBrandListAdapterZp(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    /**
     * 设置点击监听事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }


    @Override
    public int getItemCount() {
        // One extra slot for the footer. Example: 2 brands give 3 positions, with the footer at 2.
        // An empty list gives 1, the footer alone.
        return (data != null) ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, so item positions 0 to size - 1 line up with data
        // indexes.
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
                // Inflated against the parent without attaching; RecyclerView attaches the row
                // itself.
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_brand, parent, false);
                return new ItemViewHolder(itemView);
            case TYPE_FOOTER:
                View footerView = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
                return new FootViewHolder(footerView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RvBrandListAdapterZp.ItemViewHolder) {
            // Bound brand holders are kept out of RecyclerView's reuse pool.
            holder.setIsRecyclable(false);
            // The same mipmap drawable is used while loading and on failure; RESOURCE caches the
            // decoded image on disk.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.img_list_nor)
                    .error(R.mipmap.img_list_nor)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            String path = data.get(position).getImg();
            // apply attaches the options to this request only, leaving the context's request
            // manager defaults unchanged.
            Glide.with(context)
                    .load(path)
                    .apply(options)
                    .into(((ItemViewHolder) holder).iv_item_brand_img);
            ((ItemViewHolder)holder).tv_item_brand_title_value.setText(data.get(position).getBrandName());
            ((ItemViewHolder)holder).tv_item_brand_qy_value.setText(data.get(position).getRegion());
            ((ItemViewHolder)holder).tv_item_brand_mj_value.setText(data.get(position).getArea());
            ((ItemViewHolder)holder).tv_item_brand_yt_value.setText(data.get(position).getBrandType());

        } else if (holder instanceof RvBrandListAdapterZp.FootViewHolder) {
            RvBrandListAdapterZp.FootViewHolder footViewHolder = (RvBrandListAdapterZp.FootViewHolder) holder;
            // Picks spinner visibility and message text from footer_state.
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
                    // No colour is set here, so the footer keeps the colour from its previous
                    // state.
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
            }
        }
    }

    /**
     * Takes the listener type nested in RvBrandListAdapter, matching the field's type, not the
     * OnItemChrldListner declared in this class.
     */
    public void setOnItemChrldListner(RvBrandListAdapter.OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }


    /**
     * 定义设置点击监听事件的接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);

        void onItemLongClick(View view, int pos);
    }

    public interface OnItemChrldListner {
        void onCall(View v, int pos);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView iv_item_brand_img;
        TextView tv_item_brand_title_value,tv_item_brand_qy_value,tv_item_brand_mj_value,tv_item_brand_yt_value;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setTag(itemView);
            this.iv_item_brand_img = itemView.findViewById(R.id.iv_item_brand_img);
            this.tv_item_brand_title_value=itemView.findViewById(R.id.tv_item_brand_title_value);
            this.tv_item_brand_qy_value=itemView.findViewById(R.id.tv_item_brand_qy_value);
            this.tv_item_brand_mj_value=itemView.findViewById(R.id.tv_item_brand_mj_value);
            this.tv_item_brand_yt_value=itemView.findViewById(R.id.tv_item_brand_yt_value);
            // Click and long click on the main container go to this holder's own onClick and
            // onLongClick, not to the adapter's OnItemClickListener.
            View main = itemView.findViewById(R.id.rl_item_brand_main);
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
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
            // Returning false leaves the long press unconsumed.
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
}
