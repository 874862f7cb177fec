/*
 * Feeds a RecyclerView with office listing cards built from OfficeListEntity.ListBean, plus one
 * trailing footer row that shows paging state. The last position is always the footer:
 * getItemViewType picks the type from the position, and onCreateViewHolder inflates either the
 * shared listing card layout or the footer layout. onBindViewHolder fills a card from the bean at
 * that position, choosing the price label and value from rent_type, or draws the footer from
 * footer_state. changeState and norifyDataSelector replace adapter state and then rebind every
 * row. Taps go to an optional OnItemClickListener, which must be set before binding.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.OfficeListEntity;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;
import com.up.upcbmls.view.diy.imageview.CustomRoundAngleImageView;

import java.util.List;
import java.util.Map;

public class RvOfficeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, not copied, so beans the caller appends appear after the next notify
     * call. Position size is reserved for the footer.
     */
    private List<OfficeListEntity.ListBean> data;
    private String type;
    private String userType;
    private OnItemClickListener onItemClickListener;
    private OnItemChrldListner onItemChrldListner;
    /**
     * Null until norifyDataSelector supplies it. Only its keys matter; each is compared with a
     * bean's id parsed as an Integer.
     */
    private Map<Integer, Boolean> mapIds;
    private List<Integer> mResIds;
    static final int TYPE_ITEM = 0;       //定义一些常量
    static final int TYPE_FOOTER = 1;

    //上拉加载更多
    static final int PULL_LOAD_MORE = 0;
    //正在加载中
    static final int LOADING_MORE = 1;
    //加载完成已经没有更多数据了
    static final int NO_MORE = 2;
    //加载初始数据
    static final int INIT_MORE = 100;
    /**
     * Initial footer state, so the spinner shows until changeState is first called.
     */
    int footer_state = LOADING_MORE;

    /**
     * The raw List is stored without a check, so it must hold OfficeListEntity.ListBean elements
     * or the cast fails when a card is bound. A null list yields zero rows, footer included.
     */
    public RvOfficeListAdapter(Context context, List data, String userType) {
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
     * Expects PULL_LOAD_MORE, LOADING_MORE or NO_MORE. Other values, INIT_MORE among them, reach
     * the footer's default branch. Every row is rebound, not only the footer.
     */
    public void changeState(int status) {
        this.footer_state = status;
        notifyDataSetChanged();
    }

    //事件回调监听
    public interface OnItemClickListener {
        void onItemClick(View view, int position);//点击
        void onItemLongClick(View view, int position);//长按
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer: 4 beans give 5 rows, with the footer at position 4. An
        // empty list gives a single footer row.
        return data != null ? data.size() + 1 : 0;
    }

    /**
     * Position 3 of 5 rows gives 3+1=4, not 5, so it is a card; position 4 gives 5 and is the
     * footer. Card positions therefore always index inside data.
     */
    @Override
    public int getItemViewType(int position) {
        //最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //进行判断显示类型，来创建返回不同的View
        if (viewType == TYPE_ITEM) {
            // Office cards reuse the shop card layout, so ItemViewHolder looks up the same view
            // ids.
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_shop_list, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View foot_view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(foot_view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Keeps this holder from being put into the recycled pool for another bean. Views a
            // branch below does not touch keep their inflated state.
            holder.setIsRecyclable(false);
            //赋值
            if (mapIds != null && !TextUtils.isEmpty(data.get(position).getId())) {
                // Reached only when a map is set and the bean's id is non-empty; otherwise the
                // title color is left alone. Integer.valueOf needs a decimal integer string: "57"
                // matches key 57 and greys the title, while an id absent from the map gets the
                // dark color.
                if (mapIds.containsKey(Integer.valueOf(data.get(position).getId()))) {
                    ((ItemViewHolder) holder).tv_item_shop_list_title.setTextColor(context.getResources().getColor(R.color.color_aaaaaa));
                } else {
                    ((ItemViewHolder) holder).tv_item_shop_list_title.setTextColor(context.getResources().getColor(R.color.color_333333));
                }
            }

            // A top_status of "1" shows the top-left corner tag; anything else, null included,
            // hides it.
            if ("1".equals(data.get(position).getTop_status())) {
                ((ItemViewHolder) holder).iv_item_shop_list_img_tag_t_l.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).iv_item_shop_list_img_tag_t_l.setVisibility(View.GONE);
            }

            // The same drawable serves as placeholder and error image, so a failed load looks like
            // one still in progress. RESOURCE caches the decoded, transformed image on disk.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.img_list_nor)//占位图
                    .error(R.drawable.img_list_nor)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存
            // applyDefaultRequestOptions updates the defaults of the RequestManager returned by
            // Glide.with, so these options also reach its later loads.
            Glide.with(context)
                    .applyDefaultRequestOptions(requestOptions)
                    .load(data.get(position).getImgs())
                    .into(((ItemViewHolder) holder).iv_item_shop_list_img);
            ((ItemViewHolder) holder).tv_item_shop_list_title.setText(data.get(position).getTitle());
            ((ItemViewHolder) holder).tv_item_shop_list_msg.setText(data.get(position).getName());

            // rent_type chooses label and value: "1" daily rent, "2" total price, "3" monthly rent
            // and "4" average sale price, each value followed by its unit. Any other value, null
            // included, sets neither text, so both keep what the layout inflated, since this
            // holder is not reused.
            if ("1".equals(data.get(position).getRent_type())) {
                ((ItemViewHolder) holder).tv_item_shop_list_money.setText("日租金：");
                ((ItemViewHolder) holder).tv_item_shop_list_unit.setText(data.get(position).getDaily_rent() + data.get(position).getDaily_rent_u());
            } else if ("2".equals(data.get(position).getRent_type())) {
                ((ItemViewHolder) holder).tv_item_shop_list_money.setText("总价：");
                ((ItemViewHolder) holder).tv_item_shop_list_unit.setText(data.get(position).getTotalPrice() + data.get(position).getTotalPrice_u());
            } else if ("3".equals(data.get(position).getRent_type())) {
                ((ItemViewHolder) holder).tv_item_shop_list_money.setText("月租金：");
                ((ItemViewHolder) holder).tv_item_shop_list_unit.setText(data.get(position).getMonthly_rent() + data.get(position).getMonthly_rent_u());
            } else if ("4".equals(data.get(position).getRent_type())) {
                ((ItemViewHolder) holder).tv_item_shop_list_money.setText("销售均价：");
                ((ItemViewHolder) holder).tv_item_shop_list_unit.setText(data.get(position).getAve_price() + data.get(position).getAve_price_u());
            }

            ((ItemViewHolder) holder).tv_item_shop_list_hzyj_v.setText(data.get(position).getCommission());

            // A null label list leaves the tag row untouched.
            if (data.get(position).getLabel() != null) {
                // An empty list hides the row with INVISIBLE, which keeps its space in the card.
                if (data.get(position).getLabel().size() == 0) {
                    ((ItemViewHolder) holder).hlv_item_shop_list_tag.setVisibility(View.INVISIBLE);
                } else if (data.get(position).getLabel().size() >= 3) {
                    ((ItemViewHolder) holder).hlv_item_shop_list_tag.setVisibility(View.VISIBLE);
                    // Caps the tags at three: six labels show indexes 0 to 2. subList returns a
                    // view backed by the bean's list, not a copy.
                    List<String> tagList = data.get(position).getLabel().subList(0, 3);
                    ShopTagAdapter tagAdapter = new ShopTagAdapter(context, tagList);
                    ((ItemViewHolder) holder).hlv_item_shop_list_tag.setAdapter(tagAdapter);
                } else {
                    ((ItemViewHolder) holder).hlv_item_shop_list_tag.setVisibility(View.VISIBLE);
                    // One or two labels go to the tag adapter as they are.
                    ShopTagAdapter tagAdapter = new ShopTagAdapter(context, data.get(position).getLabel());
                    ((ItemViewHolder) holder).hlv_item_shop_list_tag.setAdapter(tagAdapter);
                }
            }

            // Only a userType of exactly "N" hides the commission block; null or any other value
            // shows it.
            if("N".equals(userType)){
                ((ItemViewHolder) holder).ll_hzyj.setVisibility(View.GONE);
            }else{
                ((ItemViewHolder) holder).ll_hzyj.setVisibility(View.VISIBLE);
            }

            //如果设置了回调，则设置点击事件
            if (onItemClickListener != null) {
                // Attached only when a callback exists at bind time, so a listener set later
                // reaches only cards bound after that. The position is read at tap time, so it
                // follows the card's current layout position.
                holder.itemView.setOnClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                });
                holder.itemView.setOnLongClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Not consuming the long press lets a click still be delivered when the finger
                    // lifts.
                    return false;
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;   //Foot
            // Named states set spinner visibility and text together. The default branch, taken for
            // INIT_MORE or unknown values, hides the spinner and empties the text without touching
            // its color.
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("上拉加载");
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;
                case NO_MORE:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("暂无更多内容噢！");
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;
                case LOADING_MORE:
                    footViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footViewHolder.tv_msg.setText("努力加载中");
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
     * Finds each child view of the card once, in the constructor, so binding reads fields instead
     * of searching the view tree.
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

        public ItemViewHolder(View view) {
            super(view);
            iv_item_shop_list_img = (CustomRoundAngleImageView) view.findViewById(R.id.iv_item_shop_list_img);
            iv_item_shop_list_video = (ImageView) view.findViewById(R.id.iv_item_shop_list_video);
            iv_item_shop_list_img_tag_t_l = (ImageView) view.findViewById(R.id.iv_item_shop_list_img_tag_t_l);
            iv_item_shop_list_img_tag_b_r = (ImageView) view.findViewById(R.id.iv_item_shop_list_img_tag_b_r);
            tv_item_shop_list_title = (TextView) view.findViewById(R.id.tv_item_shop_list_title);
            tv_item_shop_list_msg = (TextView) view.findViewById(R.id.tv_item_shop_list_msg);
            tv_item_shop_list_money = (TextView) view.findViewById(R.id.tv_item_shop_list_money);
            tv_item_shop_list_unit = (TextView) view.findViewById(R.id.tv_item_shop_list_unit);
            hlv_item_shop_list_tag = (HorizontalListView) view.findViewById(R.id.hlv_item_shop_list_tag);
            rl_item_shop_list_shop_show = (RelativeLayout) view.findViewById(R.id.rl_item_shop_list_shop_show);

            tv_item_shop_list_hzyj_v = (TextView) view.findViewById(R.id.tv_item_shop_list_hzyj_v);
            ll_hzyj = (LinearLayout) view.findViewById(R.id.ll_hzyj);

            view.setTag(view);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            return false;
        }
    }

    /**
     * Holds the footer's spinner and message; onBindViewHolder resets both from footer_state on
     * each bind.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView tv_msg;
        ProgressBar progressBar;

        public FootViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            tv_msg = itemView.findViewById(R.id.tv_msg);
        }
    }

    public interface OnItemChrldListner {
        void onCall(View view, int position);
    }

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    /**
     * Keeps a reference to the given map, so edits made to it later show at the next rebind. A
     * null map means title colors are no longer set. Every row is then rebound.
     */
    public void norifyDataSelector(Map<Integer, Boolean> ids) {
        this.mapIds = ids;
        notifyDataSetChanged();
    }
}
