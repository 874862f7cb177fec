/*
 * Binds ShopListEntityZp.ListBean rows into a RecyclerView with a trailing footer row for paging
 * status, using the same scheme as RvShopListAdapter: the data size plus one item, with the last
 * position as the footer. Row content is filled only for entries whose remark equals the empty
 * string; the bind chooses a corner badge from the entry's type and sets a video marker, price
 * text, a publish time and at most three shop tags. changeState and norifyDataSelector update the
 * footer state or the set of greyed titles, then rebind all rows. Clicks and long clicks go to
 * this class's own OnItemClickListener with the position read at click time.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.ShopListEntityZp;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;

import java.util.List;
import java.util.Map;

public class RvShopListAdapterZp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Backing list held by reference from the constructor; it is never copied here, so the caller
     * must call a notify method after changing it.
     */
    private List<ShopListEntityZp.ListBean> data;
    private OnItemClickListener onItemClickListener;
    /**
     * Ids whose titles are greyed; only key presence is checked, and the Boolean values are never
     * read. While it is null, titles keep their layout colour.
     */
    private Map<Integer, Boolean> mapIds;
    private List<Integer> mResIds;
    private String type;
    /**
     * Typed with RvShopListAdapter's nested interface, not the identically shaped
     * OnItemChrldListner declared below; the two are distinct types, so setOnItemChrldListner
     * accepts only the former.
     */
    private RvShopListAdapter.OnItemChrldListner onItemChrldListner;

    /**
     * The raw List is assigned unchecked, so its elements must be ShopListEntityZp.ListBean or the
     * implicit cast during binding throws ClassCastException. Unlike RvShopListAdapter, it takes
     * no user type.
     */
    public RvShopListAdapterZp(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Footer states read by onBindViewHolder; INIT_MORE and any unlisted value reach the default
     * case, which hides the spinner and clears the text.
     */
    static final int PULL_LOAD_MORE = 0;
    static final int LOADING_MORE = 1;  // 正在加载中
    static final int NO_MORE = 2; // 加载完毕 无数据
    static final int INIT_MORE = 100;
    /**
     * Starts as LOADING_MORE, so the footer shows the spinner until changeState is first called.
     */
    int footer_state = LOADING_MORE;
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;

    /**
     * Stores the footer state; notifyDataSetChanged then rebinds every row, not just the footer.
     */
    public void changeState(int state) {
        footer_state = state;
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
        // One extra slot holds the footer: 4 rows give 5 items, and position 4 is the footer since
        // 4 + 1 == 5. An empty list yields only the footer; a null list yields 0 items and no
        // footer.
        if (data != null) {
            return data.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一项为底部加载提示
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_shop_list_zp, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        // getItemViewType yields only TYPE_ITEM or TYPE_FOOTER, so this adapter's own types never
        // reach this return.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {

            // Keeps this holder out of the shared recycled pool, so its listeners and tag adapter
            // are not carried over to another position.
            holder.setIsRecyclable(false);


            // The title colour changes only when a map is set and the id is non-empty. The id must
            // be a decimal int string, or Integer.valueOf throws NumberFormatException. Example:
            // id "7" with key 7 present gives color_aaaaaa; otherwise it gives color_333333.
            if(mapIds!=null&&!TextUtils.isEmpty(data.get(position).getId())) {
                if (mapIds.containsKey(Integer.valueOf(data.get(position).getId()))) {
                    ((ItemViewHolder) holder).tv_item_shop_list_title.setTextColor(context.getResources().getColor(R.color.color_aaaaaa));
                } else {
                    ((ItemViewHolder) holder).tv_item_shop_list_title.setTextColor(context.getResources().getColor(R.color.color_333333));
                }
            }


            // getRemark() must be non-null because equals is called on it. Only when it equals the
            // empty string does this bind show the shop area and set the badges, image, texts and
            // tags. Otherwise none of those views are touched here.
            if (data.get(position).getRemark().equals("")) {
                ((ItemViewHolder) holder).rl_item_shop_list_shop_show.setVisibility(View.VISIBLE);
                // A null type hides both corner tags.
                if (data.get(position).getType() != null) {
                    // Types "1", "2" and "4" show the top-left tag, each with its own mipmap, and
                    // hide the bottom-right tag. Type "3" shows only the bottom-right tag. Any
                    // other value hides both.
                    if (data.get(position).getType().equals("1")) {
                        ((ItemViewHolder) holder).iv_item_shop_list_img_tag_t_l.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).iv_item_shop_list_img_tag_b_r.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).iv_item_shop_list_img_tag_t_l.setImageResource(R.mipmap.iv_details_xs);
                    } else if (data.get(position).getType().equals("2")) {
                        ((ItemViewHolder) holder).iv_item_shop_list_img_tag_t_l.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).iv_item_shop_list_img_tag_b_r.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).iv_item_shop_list_img_tag_t_l.setImageResource(R.mipmap.iv_details_rm);
                    } else if (data.get(position).getType().equals("3")) {
                        ((ItemViewHolder) holder).iv_item_shop_list_img_tag_t_l.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).iv_item_shop_list_img_tag_b_r.setVisibility(View.VISIBLE);
                    } else if (data.get(position).getType().equals("4")) {
                        ((ItemViewHolder) holder).iv_item_shop_list_img_tag_t_l.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).iv_item_shop_list_img_tag_b_r.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).iv_item_shop_list_img_tag_t_l.setImageResource(R.mipmap.iv_details_jx);
                    } else {
                        ((ItemViewHolder) holder).iv_item_shop_list_img_tag_t_l.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).iv_item_shop_list_img_tag_b_r.setVisibility(View.GONE);
                    }

                } else {
                    ((ItemViewHolder) holder).iv_item_shop_list_img_tag_t_l.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).iv_item_shop_list_img_tag_b_r.setVisibility(View.GONE);
                }


                // DiskCacheStrategy.NONE writes nothing to Glide's disk cache for these images;
                // one image serves as both placeholder and error drawable.
                RequestOptions mRequestOptions = new RequestOptions()
                        .placeholder(R.mipmap.img_list_nor)
                        .error(R.mipmap.img_list_nor)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                // The options apply to this request only, so other requests made through the
                // RequestManager for this context keep their own defaults.
                Glide.with(context)
                        .load(data.get(position).getImg())
                        .apply(mRequestOptions)
                        .into(((ItemViewHolder) holder).iv_item_shop_list_img
                        );

                // The video marker shows only for a non-empty video string; TextUtils.isEmpty
                // treats null as empty. After it, the title and message views both receive the
                // shop name, the money view gets the raw monthly rent with no label, and the time
                // view gets the publish-time prefix before verify_time.
                if (!TextUtils.isEmpty(data.get(position).getVideo())) {
                    ((ItemViewHolder) holder).iv_item_shop_list_video.setVisibility(View.VISIBLE);
                } else {
                    ((ItemViewHolder) holder).iv_item_shop_list_video.setVisibility(View.GONE);
                }
                ((ItemViewHolder) holder).tv_item_shop_list_title.setText(data.get(position).getShopName());
                ((ItemViewHolder) holder).tv_item_shop_list_msg.setText(data.get(position).getShopName());


                ((ItemViewHolder) holder).tv_item_shop_list_money.setText(data.get(position).getMonthlyRent());
                ((ItemViewHolder) holder).tv_item_shop_list_unit.setText(data.get(position).getUnit());
                ((ItemViewHolder) holder).tv_cksp_zpb_time.setText("发布时间："+data.get(position).getVerify_time());
                // A null tag list leaves the strip untouched; an empty list makes it INVISIBLE, so
                // its layout space is kept.
                if (data.get(position).getShopTags() != null) {
                    if (data.get(position).getShopTags().size() == 0) {
                        ((ItemViewHolder) holder).hlv_item_shop_list_tag.setVisibility(View.INVISIBLE);

                    } else if (data.get(position).getShopTags().size() >= 3) {
                        ((ItemViewHolder) holder).hlv_item_shop_list_tag.setVisibility(View.VISIBLE);


                        // Shows at most three tags: with six tags, subList(0, 3) keeps indices 0
                        // to 2 as a view backed by the entity's list.
                        List<String> labelList = data.get(position).getShopTags().subList(0, 3);
                        ShopTagAdapter mHListViewAdapter = new ShopTagAdapter(context, labelList);
                        ((ItemViewHolder) holder).hlv_item_shop_list_tag.setAdapter(mHListViewAdapter);
                    } else {
                        ((ItemViewHolder) holder).hlv_item_shop_list_tag.setVisibility(View.VISIBLE);

                        // One or two tags are passed through as they are.
                        ShopTagAdapter mHListViewAdapter = new ShopTagAdapter(context, data.get(position).getShopTags());
                        ((ItemViewHolder) holder).hlv_item_shop_list_tag.setAdapter(mHListViewAdapter);
                    }
                }
            }


            // Listeners are attached only when one is registered at bind time; setting one later
            // reaches rows only when they are bound again.
            if (onItemClickListener != null) {
                // getLayoutPosition is read when the click happens, so the reported position
                // follows inserts or moves made after binding.
                holder.itemView.setOnClickListener(view -> {
                    // 1.获取最新的点击位置
                    int layoutPosition = holder.getLayoutPosition();
                    // 2.对外暴露点击事件和位置
                    onItemClickListener.onItemClick(holder.itemView, layoutPosition);

                });
                holder.itemView.setOnLongClickListener(view -> {
                    // 1.获取最新的点击位置
                    int layoutPosition = holder.getLayoutPosition();
                    // 2.对外暴露长点击事件和位置
                    onItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // Returning false does not consume the long press, so a normal click may still
                    // follow.
                    return false;
                });
            }


        } else if (holder instanceof FootViewHolder) {

            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // PULL_LOAD_MORE shows the pull-up prompt, LOADING_MORE shows the spinner and a
            // loading message, and NO_MORE shows the end-of-list message. The default branch
            // leaves the text colour unchanged.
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
                default:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
            }

        }
    }

    /**
     * Separate from RvShopListAdapter.OnItemClickListener despite the same methods; callers must
     * implement this type to register here. The position counts data rows only, since the footer
     * gets no listeners.
     */
    public interface OnItemClickListener {
        /**
         * 短点击
         */
        void onItemClick(View view, int position);

        /**
         * 长点击
         */
        void onItemLongClick(View view, int position);
    }

    /**
     * Stores a listener of RvShopListAdapter's nested type; this class's own OnItemChrldListner
     * cannot be passed here.
     */
    public void setOnItemChrldListner(RvShopListAdapter.OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    public interface OnItemChrldListner {

        void onCall(View view, int position);
    }

    /**
     * Stores the caller's map by reference, so later changes appear on the next bind, then rebinds
     * every row to recolour titles.
     */
    public void norifyDataSelector(Map<Integer, Boolean> mapIds) {
        this.mapIds = mapIds;
        notifyDataSetChanged();
    }

    /**
     * Footer row whose spinner and message views are looked up once from item_foot.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            tv_msg = (TextView) itemView.findViewById(R.id.tv_msg);

        }
    }

    /**
     * Caches the item_shop_list_zp subviews once per holder, including the bottom-right tag, the
     * video marker and the publish-time text read during binding.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ImageView iv_item_shop_list_img;
        private ImageView iv_item_shop_list_video;
        private ImageView iv_item_shop_list_img_tag_t_l;
        private ImageView iv_item_shop_list_img_tag_b_r;
        private TextView tv_item_shop_list_title;
        private TextView tv_item_shop_list_msg;
        private TextView tv_item_shop_list_money;
        private TextView tv_item_shop_list_unit;
        private HorizontalListView hlv_item_shop_list_tag;
        private RelativeLayout rl_item_shop_list_shop_show;
        private ImageView iv_item_shop_list_gg;
        private TextView tv_cksp_zpb_time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_item_shop_list_img = (ImageView) itemView.findViewById(R.id.iv_item_shop_list_img);
            iv_item_shop_list_video = (ImageView) itemView.findViewById(R.id.iv_item_shop_list_video);
            iv_item_shop_list_img_tag_t_l = (ImageView) itemView.findViewById(R.id.iv_item_shop_list_img_tag_t_l);
            iv_item_shop_list_img_tag_b_r = (ImageView) itemView.findViewById(R.id.iv_item_shop_list_img_tag_b_r);
            tv_item_shop_list_title = (TextView) itemView.findViewById(R.id.tv_item_shop_list_title);
            tv_item_shop_list_msg = (TextView) itemView.findViewById(R.id.tv_item_shop_list_msg);
            tv_item_shop_list_money = (TextView) itemView.findViewById(R.id.tv_item_shop_list_money);
            tv_item_shop_list_unit = (TextView) itemView.findViewById(R.id.tv_item_shop_list_unit);
            hlv_item_shop_list_tag = (HorizontalListView) itemView.findViewById(R.id.hlv_item_shop_list_tag);
            rl_item_shop_list_shop_show = (RelativeLayout) itemView.findViewById(R.id.rl_item_shop_list_shop_show);
            iv_item_shop_list_gg = (ImageView) itemView.findViewById(R.id.iv_item_shop_list_gg);
            tv_cksp_zpb_time = (TextView) itemView.findViewById(R.id.tv_cksp_zpb_time);
            itemView.setTag(itemView);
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

}
