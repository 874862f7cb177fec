/*
 * Binds a list of ShopListEntity.ListBean rows into a RecyclerView, followed by one footer row
 * that reports paging status. getItemCount adds one slot to the data size and getItemViewType
 * marks the last slot as the footer, so onCreateViewHolder inflates either the shop row layout or
 * the footer layout. Callers drive the footer through changeState and grey out the titles of rows
 * whose ids appear in the map passed to norifyDataSelector; both calls rebind every row. Row
 * clicks and long clicks go to an OnItemClickListener with the position read at click time.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.ShopListEntity;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;
import com.up.upcbmls.view.diy.imageview.CustomRoundAngleImageView;

import java.util.List;
import java.util.Map;

public class RvShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Backing list held by reference from the constructor and never copied here, so the caller
     * must call a notify method after changing it.
     */
    private List<ShopListEntity.ListBean> data;
    private OnItemClickListener onItemClickListener;
    /**
     * Ids of rows whose title is greyed; only key presence is checked, and the Boolean values are
     * never read. It stays null until norifyDataSelector is called, and while it is null titles
     * keep their layout colour.
     */
    private Map<Integer, Boolean> mapIds;
    private List<Integer> mResIds;
    private String type;
    private OnItemChrldListner onItemChrldListner;
   /**
    * When it equals "N", the commission row is hidden on every item; any other value, including
    * null, shows it.
    */
   private String userType;
    /**
     * The raw List is assigned without checks, so its elements must be ShopListEntity.ListBean or
     * the implicit cast in onBindViewHolder throws ClassCastException.
     */
    public RvShopListAdapter(Context context, List data,String userType) {
        this.context = context;
        this.data = data;
        this.userType=userType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Footer states read by onBindViewHolder; INIT_MORE and any other unlisted value fall into the
     * default case, which hides the spinner and blanks the text.
     */
    static final int PULL_LOAD_MORE = 0;
    static final int LOADING_MORE = 1;  // 正在加载中
    static final int NO_MORE = 2; // 加载完毕 无数据
    static final int INIT_MORE = 100;
    /**
     * Starts as LOADING_MORE, so the footer shows the spinner until changeState is first called.
     */
    int footer_state = LOADING_MORE;
    /**
     * View types from getItemViewType; TYPE_FOOTER is given only to the last adapter position.
     */
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;

    /**
     * notifyDataSetChanged invalidates all positions, so this rebinds every row and not just the
     * footer.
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
        // One extra slot for the footer: 10 rows give 11 items, with the footer at position 10
        // because 10 + 1 == 11. An empty list still yields 1 (the footer alone); a null list
        // yields 0, so no footer appears.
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
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_shop_list, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        // getItemViewType only returns TYPE_ITEM or TYPE_FOOTER, so this adapter's own view types
        // never reach this return.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {

            // A non-recyclable holder is kept out of RecyclerView's shared pool, so the listeners
            // and the tag adapter set below stay with this holder and are not reused for another
            // position.
            holder.setIsRecyclable(false);


            // The title colour is set only when a map exists and the row id is non-empty. The id
            // must parse as a decimal int, or Integer.valueOf throws NumberFormatException.
            // Example: id "42" with key 42 in the map gives color_aaaaaa; an id not in the map
            // gives color_333333.
            if(mapIds!=null&&!TextUtils.isEmpty(data.get(position).getId())) {
                if (mapIds.containsKey(Integer.valueOf(data.get(position).getId()))) {
                    ((ItemViewHolder) holder).tv_item_shop_list_title.setTextColor(context.getResources().getColor(R.color.color_aaaaaa));
                } else {
                    ((ItemViewHolder) holder).tv_item_shop_list_title.setTextColor(context.getResources().getColor(R.color.color_333333));
                }
            }

            // The top-left tag shows only when top_status is exactly "1"; null or any other value
            // hides it.
            if ("1".equals(data.get(position).getTop_status())) {
                ((ItemViewHolder) holder).iv_item_shop_list_img_tag_t_l.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).iv_item_shop_list_img_tag_t_l.setVisibility(View.GONE);
            }

            // One drawable serves as both placeholder and error image; DiskCacheStrategy.RESOURCE
            // writes only the decoded resource to disk.
            RequestOptions mRequestOptions = new RequestOptions()
                    .placeholder(R.drawable.img_list_nor)
                    .error(R.drawable.img_list_nor)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            // applyDefaultRequestOptions installs these options as defaults on the RequestManager
            // for this context, and that manager then loads the image into the rounded view.
            Glide.with(context)
                    .applyDefaultRequestOptions(mRequestOptions)
                    .load(data.get(position).getImgs())
                    .into(((ItemViewHolder) holder).iv_item_shop_list_img
                    );

            ((ItemViewHolder) holder).tv_item_shop_list_title.setText(data.get(position).getTitle());
            ((ItemViewHolder) holder).tv_item_shop_list_msg.setText(data.get(position).getName());
            ((ItemViewHolder) holder).tv_item_shop_list_hzyj_v.setText(data.get(position).getCommission());
            // rent_type picks the label text and which value and unit pair is joined: "1" monthly
            // rent, "2" total price, "3" daily rent, "4" average sale price. For example, type "1"
            // with monthly_rent "5000" and unit string u shows "5000" followed by u. Any other
            // type leaves both text views as they were.
            if ("1".equals(data.get(position).getRent_type())) {
                ((ItemViewHolder) holder).tv_item_shop_list_money.setText("月租金：");
                ((ItemViewHolder) holder).tv_item_shop_list_unit.setText(data.get(position).getMonthly_rent()+data.get(position).getMonthly_rent_u());
            } else if ("2".equals(data.get(position).getRent_type())) {
                ((ItemViewHolder) holder).tv_item_shop_list_money.setText("总价：");
                ((ItemViewHolder) holder).tv_item_shop_list_unit.setText(data.get(position).getTotalPrice()+data.get(position).getTotalPrice_u());
            } else if ("3".equals(data.get(position).getRent_type())) {
                ((ItemViewHolder) holder).tv_item_shop_list_money.setText("日租金：");
                ((ItemViewHolder) holder).tv_item_shop_list_unit.setText(data.get(position).getDaily_rent()+data.get(position).getDaily_rent_u());
            }else if ("4".equals(data.get(position).getRent_type())) {
                ((ItemViewHolder) holder).tv_item_shop_list_money.setText("销售均价：");
                ((ItemViewHolder) holder).tv_item_shop_list_unit.setText(data.get(position).getAve_price()+data.get(position).getAve_price_u());
            }

            // A null label list leaves the tag strip's visibility and adapter untouched. An empty
            // list makes it INVISIBLE, so it keeps its space in the layout.
            if (data.get(position).getLabel() != null) {
                if (data.get(position).getLabel().size() == 0) {
                    ((ItemViewHolder) holder).hlv_item_shop_list_tag.setVisibility(View.INVISIBLE);

                } else if (data.get(position).getLabel().size() >= 3) {
                    ((ItemViewHolder) holder).hlv_item_shop_list_tag.setVisibility(View.VISIBLE);


                    // At most three tags are shown: with five labels, subList(0, 3) yields indices
                    // 0, 1 and 2. subList is a view backed by the entity's list, not a copy.
                    List<String> labelList = data.get(position).getLabel().subList(0, 3);
                    ShopTagAdapter mHListViewAdapter = new ShopTagAdapter(context, labelList);
                    ((ItemViewHolder) holder).hlv_item_shop_list_tag.setAdapter(mHListViewAdapter);
                } else {
                    ((ItemViewHolder) holder).hlv_item_shop_list_tag.setVisibility(View.VISIBLE);

                    // One or two labels are passed through unchanged.
                    ShopTagAdapter mHListViewAdapter = new ShopTagAdapter(context, data.get(position).getLabel());
                    ((ItemViewHolder) holder).hlv_item_shop_list_tag.setAdapter(mHListViewAdapter);
                }
            }

            if("N".equals(userType)){

                ((ItemViewHolder) holder).ll_hzyj.setVisibility(View.GONE);
            }else{

                ((ItemViewHolder) holder).ll_hzyj.setVisibility(View.VISIBLE);

            }


            // Listeners are attached only when one is registered; setOnItemClickListener does not
            // notify, so rows already bound get it only when they are bound again.
            if (onItemClickListener != null) {
                // The position is read with getLayoutPosition at click time rather than captured
                // at bind time, so it reflects later inserts or moves.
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
                    // Returning false leaves the long press unconsumed, so the view may still go
                    // on to deliver a normal click.
                    return false;
                });
            }


        } else if (holder instanceof FootViewHolder) {

            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // PULL_LOAD_MORE shows the pull-up prompt without a spinner, LOADING_MORE shows the
            // spinner with a loading message, and NO_MORE shows the end-of-list message. The
            // default branch does not set the text colour.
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
     * Receives the row view and its layout position. Because the footer is last and gets no
     * listeners, the position indexes data directly: position 0 is data.get(0).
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

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    public interface OnItemChrldListner {

        void onCall(View view, int position);
    }

    /**
     * Stores the caller's map by reference, so later changes to it take effect on the next bind,
     * then rebinds all rows to recolour titles. Passing null stops the recolouring but leaves
     * colours already set on views.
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
     * Looks up the shop row's subviews from item_new_shop_list once, so binding avoids repeated
     * findViewById calls; the main image is a CustomRoundAngleImageView.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private CustomRoundAngleImageView iv_item_shop_list_img;
        private ImageView iv_item_shop_list_video;
        private ImageView iv_item_shop_list_img_tag_t_l;
        private ImageView iv_item_shop_list_img_tag_b_r;
        private TextView tv_item_shop_list_title;
        private TextView tv_item_shop_list_msg;
        private TextView tv_item_shop_list_money;
        private TextView tv_item_shop_list_unit;
        private HorizontalListView hlv_item_shop_list_tag;
        private RelativeLayout rl_item_shop_list_shop_show;
        private TextView tv_item_shop_list_hzyj_v;
        private LinearLayout ll_hzyj;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_item_shop_list_img = (CustomRoundAngleImageView) itemView.findViewById(R.id.iv_item_shop_list_img);
            iv_item_shop_list_video = (ImageView) itemView.findViewById(R.id.iv_item_shop_list_video);
            iv_item_shop_list_img_tag_t_l = (ImageView) itemView.findViewById(R.id.iv_item_shop_list_img_tag_t_l);
            iv_item_shop_list_img_tag_b_r = (ImageView) itemView.findViewById(R.id.iv_item_shop_list_img_tag_b_r);
            tv_item_shop_list_title = (TextView) itemView.findViewById(R.id.tv_item_shop_list_title);
            tv_item_shop_list_msg = (TextView) itemView.findViewById(R.id.tv_item_shop_list_msg);
            tv_item_shop_list_money = (TextView) itemView.findViewById(R.id.tv_item_shop_list_money);
            tv_item_shop_list_unit = (TextView) itemView.findViewById(R.id.tv_item_shop_list_unit);
            hlv_item_shop_list_tag = (HorizontalListView) itemView.findViewById(R.id.hlv_item_shop_list_tag);
            rl_item_shop_list_shop_show = (RelativeLayout) itemView.findViewById(R.id.rl_item_shop_list_shop_show);
            tv_item_shop_list_hzyj_v = (TextView) itemView.findViewById(R.id.tv_item_shop_list_hzyj_v);
            ll_hzyj = (LinearLayout) itemView.findViewById(R.id.ll_hzyj);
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
