/*
 * Binds a list of MyReleaseFollowUpEntity.ListBean rows into a RecyclerView and adds one footer
 * row after the data to show the load-more state. Each data row shows an image, a title, a price
 * label picked by rent type and up to three tags. The `type` field then picks one of two bottom
 * sections: "release" shows audit and on/off status plus five follow-up pills, and any other value
 * shows follow-up counters. A row's on/off state comes first from booleanMap and mapUpdates, which
 * the host sets, and otherwise from the row's online status. A partial refresh whose payload is
 * the int 0 or 1 changes only the status text and the switch. Clicks on sub-views go to host
 * listeners with the adapter position and a string code, so the host must register those listeners
 * before any row can be clicked.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.MyReleaseFollowUpEntity;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;
import com.up.upcbmls.view.diy.imageview.CustomRoundAngleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RvReleaseFollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * Held by reference as passed in, not copied. Row positions index it directly, so the footer's
     * position always equals data.size().
     */
    private List<MyReleaseFollowUpEntity.ListBean> data;
    private Map<String, Boolean> map;
    /**
     * Keys are row ids parsed to Integer. A row whose id is a key gets the grey title colour on
     * every bind. Stays null until norifyDataSelector is called, and while it is null title
     * colours are left as inflated.
     */
    private Map<Integer, Boolean> mapIds;
    private List<Integer> mResIds;
    /**
     * "release" selects the publish layout. Any other value, null included, selects the follow-up
     * layout.
     */
    private String type;
    /**
     * The constructor overwrites this default, and bind calls name.equals, so the constructor's
     * name argument must not be null.
     */
    private String name = "";
    private OnItemJustTypeListner onItemJustTypeListner;
    private OnItemJustDetailsListner onItemJustDetailsListner;
    private OnItemChrldListner onItemChrldListner;
    private OnSwitchListner onSwitchListner;
    private OnSwitchListner2 onSwitchListner2;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    static final int TYPE_ITEM = 0;//普通Item View
    static final int TYPE_FOOTER = 1;//上拉加载更多
    /**
     * Footer states read by the footer bind. INIT_MORE (100) has no case of its own, so it falls
     * into the default branch: spinner hidden and text empty.
     */
    static final int PULL_LOAD_MORE = 0;//上拉加载更多
    static final int LOADING_MORE = 1;//正在加载中
    static final int NO_MORE = 2;//没有更多
    static final int INIT_MORE = 100;
    /**
     * Starts as LOADING_MORE, so a new list shows the spinner until changeState is called.
     */
    int footer_state = LOADING_MORE;//上拉加载状态


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores the footer state and then rebinds every row, data rows included, because
     * notifyDataSetChanged is not limited to the footer.
     */
    public void changeState(int state) {
        this.footer_state = state;
        notifyDataSetChanged();
    }


    /**
     * data must be non-null here because initData calls data.size() right away. The raw List is
     * assumed to hold ListBean elements, and any other element type fails when bind reads it.
     */
    public RvReleaseFollowListAdapter(Context context, List data, String type, String name) {
        this.context = context;
        this.data = data;
        this.type = type;
        this.name = name;
        initData();
    }

    /**
     * Runs from the constructor after field initializers, so mapUpdates already holds its empty
     * HashMap. Example: with three rows it becomes {0:false, 1:false, 2:false}.
     */
    private void initData() {
        //遍历data集合，以每项的索引为键、false为值放入map中
        for (int i = 0; i < data.size(); i++) {
            // These defaults matter only for rows whose index is also in booleanMap. Such a row
            // shows the off state until the host puts true for it.
            getMapUpdates().put(i, false);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;

    }

    /**
     * Adds nothing to the base behaviour. Holders are also marked non-recyclable during bind.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer. Example: 10 rows give 11 items with the footer at
        // position 10. A null list gives 0 items, so no footer is shown either.
        return data != null ? data.size() + 1 : 0;
    }

    private Map<Integer, Boolean> mapUpdates = new HashMap<>();

    @Override
    public int getItemViewType(int i) {
        // Only the last position is the footer. With 10 rows, i = 10 gives 10 + 1 == 11 and
        // returns TYPE_FOOTER.
        if (i + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType only ever returns TYPE_ITEM or TYPE_FOOTER, so the final null return is
        // reached only for some other viewType.
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_new_shop_list_r_f, viewGroup, false);
            return new ItemViewHolder(v);
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_foot, viewGroup, false);
            return new FootViewHolder(v);
        }
        return null;
    }

    /**
     * All binding happens in this three-argument version, which RecyclerView calls for both full
     * and payload updates. The two-argument override further down is left empty.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i, List<Object> payloads) {
        // Keeps each bound holder out of the recycle pool. A row's view is therefore never rebound
        // for another position while carrying this row's visibility, colours, icons and click
        // listeners.
        holder.setIsRecyclable(false);
        if (holder instanceof ItemViewHolder) {
            // Runs on full and partial binds alike. Integer.valueOf throws NumberFormatException
            // for a non-numeric id, so ids must be numeric strings whenever mapIds is set.
            if (mapIds != null && !TextUtils.isEmpty(data.get(i).getId())) {
                if (mapIds.containsKey(Integer.valueOf(data.get(i).getId()))) {
                    ((ItemViewHolder) holder).tv_item_shop_list_title.setTextColor(context.getResources().getColor(R.color.color_aaaaaa));
                } else {
                    ((ItemViewHolder) holder).tv_item_shop_list_title.setTextColor(context.getResources().getColor(R.color.color_333333));
                }
            }
            // An empty payload list means a full bind. A non-empty one comes from
            // notifyItemChanged(position, payload) and only updates the on/off status.
            if (payloads.isEmpty()) {

                // The same fallback drawable is shown while loading and when loading fails. The
                // decoded resource is cached on disk.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.img_list_nor)// 加载过程中的图片
                        .error(R.drawable.img_list_nor)// 加载失败的图片
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//支持本地缓存

                // getImgs() is passed straight to Glide, which loads it into the rounded image
                // view.
                Glide.with(context).applyDefaultRequestOptions(options).load(data.get(i).getImgs()).into(((ItemViewHolder) holder).iv_item_shop_list_img);//加载图片
                //底部展示不同数据
                if ("release".equals(type)) {//发布页面
                    ((ItemViewHolder) holder).ll_r_f_gjjl_all.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).ll_r_f_fb_show.setVisibility(View.VISIBLE);

                    ((ItemViewHolder) holder).tv_w_s_time.setVisibility(View.GONE);
                    //隐藏或显示房源不同状态
                    fyfbStyle(holder, i);


                } else {//跟进页面

                    ((ItemViewHolder) holder).ll_r_f_fydt_all.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).ll_r_f_fb_show.setVisibility(View.GONE);

                    ((ItemViewHolder) holder).tv_w_s_time.setVisibility(View.VISIBLE);

                    // Both branches go on to read sumMyFollowList indices 0 to 4, so every row
                    // needs at least five follow-up entries or get() throws.
                    fygjStyle(holder, i);
                }

                //标题
                ((ItemViewHolder) holder).tv_item_shop_list_title.setText(data.get(i).getTitle());
                //发布时间
                ((ItemViewHolder) holder).tv_w_s_time.setText(data.get(i).getCreate_time());
                ((ItemViewHolder) holder).tv_item_shop_list_msg.setText(data.get(i).getName());
                //合作佣金
                ((ItemViewHolder) holder).tv_item_shop_list_hzyj_v.setText(data.get(i).getCommission());
                //租铺类型 1月租金 2总价 3日租金 4销售均价
                if ("1".equals(data.get(i).getRent_type())) {
                    ((ItemViewHolder) holder).tv_item_shop_list_money.setText("月租金：");
                    ((ItemViewHolder) holder).tv_item_shop_list_unit.setText(data.get(i).getMonthly_rent() + data.get(i).getMonthly_rent_u());
                } else if ("2".equals(data.get(i).getRent_type())) {
                    ((ItemViewHolder) holder).tv_item_shop_list_money.setText("总价：");
                    ((ItemViewHolder) holder).tv_item_shop_list_unit.setText(data.get(i).getTotal_price() + data.get(i).getTotalPrice_u());
                } else if ("3".equals(data.get(i).getRent_type())) {
                    ((ItemViewHolder) holder).tv_item_shop_list_money.setText("日租金：");
                    ((ItemViewHolder) holder).tv_item_shop_list_unit.setText(data.get(i).getDaily_rent() + data.get(i).getDaily_rent_u());
                } else if ("4".equals(data.get(i).getRent_type())) {
                    ((ItemViewHolder) holder).tv_item_shop_list_money.setText("销售均价：");
                    ((ItemViewHolder) holder).tv_item_shop_list_unit.setText(data.get(i).getAve_price() + data.get(i).getAve_price_u());
                }
                // A null label list leaves the tag row as inflated. An empty list sets it
                // INVISIBLE, which keeps its space in the layout, unlike GONE.
                if (data.get(i).getLabel() != null) {
                    List<String> labelList;
                    if (data.get(i).getLabel().size() == 0) {
                        ((ItemViewHolder) holder).hlv_item_shop_list_tag.setVisibility(View.INVISIBLE);
                    } else {

                        // Caps the tags at three. Example: five labels show indices 0, 1 and 2.
                        // One or two labels are all shown.
                        if (data.get(i).getLabel().size() >= 3) {
                            ((ItemViewHolder) holder).hlv_item_shop_list_tag.setVisibility(View.VISIBLE);
                            // subList returns a view backed by the row's own label list, not a
                            // copy.
                            labelList = data.get(i).getLabel().subList(0, 3);
                            // A new tag adapter is created on every full bind of the row.
                            ShopTagAdapter stAdapter = new ShopTagAdapter(context, labelList);
                            ((ItemViewHolder) holder).hlv_item_shop_list_tag.setAdapter(stAdapter);
                        } else {
                            ((ItemViewHolder) holder).hlv_item_shop_list_tag.setVisibility(View.VISIBLE);
                            ShopTagAdapter stAdapter = new ShopTagAdapter(context, data.get(i).getLabel());
                            ((ItemViewHolder) holder).hlv_item_shop_list_tag.setAdapter(stAdapter);
                        }
                    }
                }
            } else {
                // Only the first payload is read, and it must be an Integer, because the cast
                // unboxes it. Any other payload type throws ClassCastException.
                int flag = (int) payloads.get(0);
                // 0 sets the off text and unchecks the switch, and 1 sets the on text and checks
                // it. Any other int leaves the row unchanged.
                switch (flag) {
                    case 0:
                        ((ItemViewHolder) holder).tv_r_f_fyzt_v.setText("已下架");
                        ((ItemViewHolder) holder).tool_switch.setChecked(false);
                        break;
                    case 1:
                        ((ItemViewHolder) holder).tv_r_f_fyzt_v.setText("已上架");
                        ((ItemViewHolder) holder).tool_switch.setChecked(true);
                        break;
                }

            }

            // The click listeners are attached at bind time, so onItemClickListener must be set
            // before the rows are first bound, or those rows never get them.
            if (onItemClickListener != null) {

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's layout position at click time instead of capturing i,
                        // so the position stays correct after items shift without a rebind.
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView, pos);
                        // Returning false leaves the long press unconsumed, so on release the
                        // plain click handler can run as well.
                        return false;
                    }
                });
            }
            // Runs after the type branch and on partial binds too, so "zhandui" hides all three
            // bottom sections whatever the type is.
            if (name.equals("zhandui")) {
                ((ItemViewHolder) holder).ll_r_f_gjjl_all.setVisibility(View.GONE);
                ((ItemViewHolder) holder).ll_r_f_fydt_all.setVisibility(View.GONE);
                ((ItemViewHolder) holder).ll_r_f_fb_show.setVisibility(View.GONE);
            }

        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Example: changeState(NO_MORE) hides the spinner and shows the no-more text. Only
            // LOADING_MORE shows the progress bar.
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
                // Covers INIT_MORE and any undefined state. The text colour is not set here and
                // stays as inflated.
                default:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
            }

        }
    }


    //房源跟进
    private void fygjStyle(final RecyclerView.ViewHolder holder, int i) {
        // Index 0 is contacts, 1 visits, 2 subscriptions, 3 signings and 4 commission. Only
        // positive counts overwrite the text, and a zero count keeps the inflated layout text,
        // which is reliable because holders are never recycled.
        if (data.get(i).getSumMyFollowList().get(0).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_shop_lx_count.setText(data.get(i).getSumMyFollowList().get(0).getNumber() + "次");
        }
        // The visit entry is made clickable whatever its count. The click handler then sends
        // "dflb" when the count is above zero and "dflr" when it is zero.
        if (data.get(i).getSumMyFollowList().get(1).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_shop_df_count.setText(data.get(i).getSumMyFollowList().get(1).getNumber() + "次");
            ((ItemViewHolder) holder).tv_r_f_shop_df_count.setTextColor(context.getResources().getColor(R.color.color_333333));
            ((ItemViewHolder) holder).rl_r_f_just_df.setClickable(true);
        } else {
            ((ItemViewHolder) holder).rl_r_f_just_df.setClickable(true);
        }
        // Subscriptions, signings and commission become clickable, darker and get the centre icon
        // only when their count is positive. Otherwise they keep the inflated state.
        if (data.get(i).getSumMyFollowList().get(2).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_shop_rg_count.setText(data.get(i).getSumMyFollowList().get(2).getNumber() + "次");
            ((ItemViewHolder) holder).tv_r_f_shop_rg_count.setTextColor(context.getResources().getColor(R.color.color_333333));
            ((ItemViewHolder) holder).rl_r_f_just_rg.setClickable(true);
            ((ItemViewHolder) holder).iv_r_f_shop_rg_img.setImageResource(R.mipmap.iv_r_f_shop_center);
        }
        if (data.get(i).getSumMyFollowList().get(3).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_shop_qy_count.setText(data.get(i).getSumMyFollowList().get(3).getNumber() + "次");
            ((ItemViewHolder) holder).tv_r_f_shop_qy_count.setTextColor(context.getResources().getColor(R.color.color_333333));
            ((ItemViewHolder) holder).rl_r_f_just_qy.setClickable(true);
            ((ItemViewHolder) holder).iv_r_f_shop_qy_img.setImageResource(R.mipmap.iv_r_f_shop_center);
        }

        if (data.get(i).getSumMyFollowList().get(4).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_shop_jy_count.setText(data.get(i).getSumMyFollowList().get(4).getNumber() + "次");
            ((ItemViewHolder) holder).tv_r_f_shop_jy_count.setTextColor(context.getResources().getColor(R.color.color_333333));
            ((ItemViewHolder) holder).rl_r_f_just_jy.setClickable(true);
            ((ItemViewHolder) holder).iv_r_f_shop_jy_img.setImageResource(R.mipmap.iv_r_f_shop_center);


        }
    }

    //房源发布
    private void fyfbStyle(final RecyclerView.ViewHolder holder, int i) {
        ((ItemViewHolder) holder).ll_r_f_fb_fbsj_all.setVisibility(View.VISIBLE);
        ((ItemViewHolder) holder).tv_r_f_fysj_v.setText(data.get(i).getCreate_time());
        // getAudit_status must be non-null, because equals is called on it. "1" hides status,
        // pills and reject reason. "3" shows only the reject reason, taken from getAudit_remark.
        // Any other value shows the on/off switch section and the pills.
        if(data.get(i).getAudit_status().equals("1")){
            ((ItemViewHolder) holder).rl_r_f_fb_fyzt_all.setVisibility(View.GONE);
            ((ItemViewHolder) holder).ll_r_f_fydt_all.setVisibility(View.GONE);
            ((ItemViewHolder) holder).ll_r_f_fb_jjyy_all.setVisibility(View.GONE);
        }else if(data.get(i).getAudit_status().equals("3")){//拒绝原因
            ((ItemViewHolder) holder).rl_r_f_fb_fyzt_all.setVisibility(View.GONE);
            ((ItemViewHolder) holder).ll_r_f_fydt_all.setVisibility(View.GONE);
            ((ItemViewHolder) holder).ll_r_f_fb_jjyy_all.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).tv_r_f_jjyy_v.setText(data.get(i).getAudit_remark());
        }else{//可显示上下架------上下架状态0表示下线
            ((ItemViewHolder) holder).rl_r_f_fb_fyzt_all.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).ll_r_f_fydt_all.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).ll_r_f_fb_jjyy_all.setVisibility(View.GONE);
            // Resolution order: if booleanMap holds index i, the value comes from mapUpdates[i],
            // and nothing is set when mapUpdates lacks i. If booleanMap lacks i, online_status
            // decides. Example: booleanMap {2:true} and mapUpdates {2:true} show row 2 as on even
            // when its online_status is "0", while row 3 falls back to online_status.
            if (getBooleanMap() != null) {
                if (getBooleanMap().containsKey(i)) {
                    // The logged text includes the booleanMap value for this index, but the
                    // displayed state is taken from mapUpdates, not from that value.
                    Log.e("tool_switch", "tool_switch---------adapter中-------如果map中有这个key" + i + ";;;;;;Value:" + getBooleanMap().get(i));
                    if (getMapUpdates().containsKey(i)) {//判断更新集合中是否含有该条目的上下架状态
                        Log.e("tool_switch", "tool_switch---------adapter中-------如果map中有这个key" + i);
                        // Unboxes the stored Boolean, so a null value for this index throws
                        // NullPointerException. initData's false defaults avoid this for the
                        // original indices.
                        if ((boolean) getMapUpdates().get(i)) {
                            ((ItemViewHolder) holder).tv_r_f_fyzt_v.setText("已上架");
                            ((ItemViewHolder) holder).tool_switch.setChecked(true);
                        } else {
                            ((ItemViewHolder) holder).tv_r_f_fyzt_v.setText("已下架");
                            ((ItemViewHolder) holder).tool_switch.setChecked(false);
                        }

                    }
                } else {
                    Log.e("tool_switch", "tool_switch---------adapter中-------如果map中meimeimei有这个key" + i);
                    // getOnline_status must be non-null. Only "0" counts as off, and any other
                    // value, such as "1", shows on.
                    if (data.get(i).getOnline_status().equals("0")) {
                        //如果online为零表示为下线
                        ((ItemViewHolder) holder).tv_r_f_fyzt_v.setText("已下架");
                        ((ItemViewHolder) holder).tool_switch.setChecked(false);
                    } else {
                        ((ItemViewHolder) holder).tv_r_f_fyzt_v.setText("已上架");
                        ((ItemViewHolder) holder).tool_switch.setChecked(true);
                    }
                }
            } else {
                // Reached only if setBooleanMap(null) was called, because booleanMap starts as an
                // empty HashMap. The rule matches the fallback above.
                if (data.get(i).getOnline_status().equals("0")) {
                    //如果online为零表示为下线
                    ((ItemViewHolder) holder).tv_r_f_fyzt_v.setText("已下架");
                    ((ItemViewHolder) holder).tool_switch.setChecked(false);
                } else {
                    ((ItemViewHolder) holder).tv_r_f_fyzt_v.setText("已上架");
                    ((ItemViewHolder) holder).tool_switch.setChecked(true);
                }
            }

        }
        //底部房源动态信息：0、联系 1、到访 2、认购 3、签约 4、结佣
        ((ItemViewHolder) holder).tv_r_f_fydt_lx.setText("联系" + data.get(i).getSumMyFollowList().get(0).getNumber() + "人");
        // Each pill's text is its label, the count and a unit. A positive count gives the blue
        // background and blue text, and zero gives the grey style. Example: a contact count of 2
        // is drawn blue.
        if (data.get(i).getSumMyFollowList().get(0).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_fydt_lx.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg_blue));
            ((ItemViewHolder) holder).tv_r_f_fydt_lx.setTextColor(context.getResources().getColor(R.color.color_2f7af7));
        } else {
            ((ItemViewHolder) holder).tv_r_f_fydt_lx.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg));
            ((ItemViewHolder) holder).tv_r_f_fydt_lx.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        ((ItemViewHolder) holder).tv_r_f_fydt_df.setText("到访" + data.get(i).getSumMyFollowList().get(1).getNumber() + "人");
        if (data.get(i).getSumMyFollowList().get(1).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_fydt_df.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg_blue));
            ((ItemViewHolder) holder).tv_r_f_fydt_df.setTextColor(context.getResources().getColor(R.color.color_2f7af7));
        } else {
            ((ItemViewHolder) holder).tv_r_f_fydt_df.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg));
            ((ItemViewHolder) holder).tv_r_f_fydt_df.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        ((ItemViewHolder) holder).tv_r_f_fydt_rg.setText("认购" + data.get(i).getSumMyFollowList().get(2).getNumber() + "人");
        if (data.get(i).getSumMyFollowList().get(2).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_fydt_rg.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg_blue));
            ((ItemViewHolder) holder).tv_r_f_fydt_rg.setTextColor(context.getResources().getColor(R.color.color_2f7af7));
        } else {
            ((ItemViewHolder) holder).tv_r_f_fydt_rg.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg));
            ((ItemViewHolder) holder).tv_r_f_fydt_rg.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        ((ItemViewHolder) holder).tv_r_f_fydt_qy.setText("签约" + data.get(i).getSumMyFollowList().get(3).getNumber() + "人");
        if (data.get(i).getSumMyFollowList().get(3).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_fydt_qy.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg_blue));
            ((ItemViewHolder) holder).tv_r_f_fydt_qy.setTextColor(context.getResources().getColor(R.color.color_2f7af7));
        } else {
            ((ItemViewHolder) holder).tv_r_f_fydt_qy.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg));
            ((ItemViewHolder) holder).tv_r_f_fydt_qy.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        ((ItemViewHolder) holder).tv_r_f_fydt_jy.setText("结佣" + data.get(i).getSumMyFollowList().get(4).getNumber() + "人");
        // Index 4 is the last pill read, which is why each row's follow-up list must have at least
        // five entries.
        if (data.get(i).getSumMyFollowList().get(4).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_fydt_jy.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg_blue));
            ((ItemViewHolder) holder).tv_r_f_fydt_jy.setTextColor(context.getResources().getColor(R.color.color_2f7af7));
        } else {
            ((ItemViewHolder) holder).tv_r_f_fydt_jy.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg));
            ((ItemViewHolder) holder).tv_r_f_fydt_jy.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
    }

    /**
     * Declared as an inner, non-static class so onClick can read the adapter's data list and
     * listener fields.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private CustomRoundAngleImageView iv_item_shop_list_img;
        private TextView tv_w_s_time;            //上传时间
        private ImageView iv_item_shop_list_video, iv_item_shop_list_img_tag_t_l, iv_item_shop_list_img_tag_b_r;
        private TextView tv_item_shop_list_title;
        private TextView tv_item_shop_list_msg, tv_item_shop_list_money, tv_item_shop_list_unit;
        private HorizontalListView hlv_item_shop_list_tag;
        private RelativeLayout rl_item_shop_list_shop_show;

        private TextView tv_item_shop_list_hzyj_v;

        private TextView tv_r_f_fydt_lx, tv_r_f_fydt_df, tv_r_f_fydt_rg, tv_r_f_fydt_qy, tv_r_f_fydt_jy;
        private ImageView iv_r_f_shop_lx_img, iv_r_f_shop_df_img, iv_r_f_shop_rg_img, iv_r_f_shop_qy_img, iv_r_f_shop_jy_img;
        private TextView tv_r_f_shop_lx_count, tv_r_f_shop_df_count, tv_r_f_shop_rg_count, tv_r_f_shop_qy_count, tv_r_f_shop_jy_count;
        private LinearLayout ll_r_f_gjjl_all;
        private LinearLayout ll_r_f_fydt_all;
        private RelativeLayout rl_shop_r_f_all;
        private RelativeLayout rl_r_f_just_lx, rl_r_f_just_df, rl_r_f_just_rg, rl_r_f_just_qy, rl_r_f_just_jy;

        private LinearLayout ll_r_f_fb_show;
        private RelativeLayout rl_r_f_fb_fyzt_all;//房源状态
        private LinearLayout ll_r_f_fb_fbsj_all, ll_r_f_fb_jjyy_all;
        private TextView tv_r_f_fyzt_v;//房源状态类型
        public Switch tool_switch;//上下架开关
        private TextView tv_r_f_fysj_v, tv_r_f_jjyy_v;//房源时间，拒绝原因
        private LinearLayout ll_click_all;

        /**
         * Looks up every view once per holder. item_new_shop_list_r_f must contain each id that is
         * given a listener below, or that call throws NullPointerException.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_item_shop_list_img = (CustomRoundAngleImageView) itemView.findViewById(R.id.iv_item_shop_list_img);
            tv_w_s_time = (TextView) itemView.findViewById(R.id.tv_w_s_time);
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


            tv_r_f_fydt_lx = (TextView) itemView.findViewById(R.id.tv_r_f_fydt_lx);
            tv_r_f_fydt_df = (TextView) itemView.findViewById(R.id.tv_r_f_fydt_df);
            tv_r_f_fydt_rg = (TextView) itemView.findViewById(R.id.tv_r_f_fydt_rg);
            tv_r_f_fydt_qy = (TextView) itemView.findViewById(R.id.tv_r_f_fydt_qy);
            tv_r_f_fydt_jy = (TextView) itemView.findViewById(R.id.tv_r_f_fydt_jy);

            iv_r_f_shop_lx_img = (ImageView) itemView.findViewById(R.id.iv_r_f_shop_lx_img);
            iv_r_f_shop_df_img = (ImageView) itemView.findViewById(R.id.iv_r_f_shop_df_img);
            iv_r_f_shop_rg_img = (ImageView) itemView.findViewById(R.id.iv_r_f_shop_rg_img);
            iv_r_f_shop_qy_img = (ImageView) itemView.findViewById(R.id.iv_r_f_shop_qy_img);
            iv_r_f_shop_jy_img = (ImageView) itemView.findViewById(R.id.iv_r_f_shop_jy_img);

            tv_r_f_shop_lx_count = (TextView) itemView.findViewById(R.id.tv_r_f_shop_lx_count);
            tv_r_f_shop_df_count = (TextView) itemView.findViewById(R.id.tv_r_f_shop_df_count);
            tv_r_f_shop_rg_count = (TextView) itemView.findViewById(R.id.tv_r_f_shop_rg_count);
            tv_r_f_shop_qy_count = (TextView) itemView.findViewById(R.id.tv_r_f_shop_qy_count);
            tv_r_f_shop_jy_count = (TextView) itemView.findViewById(R.id.tv_r_f_shop_jy_count);

            ll_r_f_gjjl_all = (LinearLayout) itemView.findViewById(R.id.ll_r_f_gjjl_all);
            ll_r_f_fydt_all = (LinearLayout) itemView.findViewById(R.id.ll_r_f_fydt_all);
            rl_shop_r_f_all = (RelativeLayout) itemView.findViewById(R.id.rl_shop_r_f_all);
            rl_shop_r_f_all = (RelativeLayout) itemView.findViewById(R.id.rl_shop_r_f_all);
            rl_r_f_just_lx = (RelativeLayout) itemView.findViewById(R.id.rl_r_f_just_lx);
            rl_r_f_just_df = (RelativeLayout) itemView.findViewById(R.id.rl_r_f_just_df);
            rl_r_f_just_rg = (RelativeLayout) itemView.findViewById(R.id.rl_r_f_just_rg);
            rl_r_f_just_qy = (RelativeLayout) itemView.findViewById(R.id.rl_r_f_just_qy);
            rl_r_f_just_jy = (RelativeLayout) itemView.findViewById(R.id.rl_r_f_just_jy);

            ll_r_f_fb_show = (LinearLayout) itemView.findViewById(R.id.ll_r_f_fb_show);
            rl_r_f_fb_fyzt_all = (RelativeLayout) itemView.findViewById(R.id.rl_r_f_fb_fyzt_all);
            ll_r_f_fb_fbsj_all = (LinearLayout) itemView.findViewById(R.id.ll_r_f_fb_fbsj_all);
            ll_r_f_fb_jjyy_all = (LinearLayout) itemView.findViewById(R.id.ll_r_f_fb_jjyy_all);
            tv_r_f_fyzt_v = (TextView) itemView.findViewById(R.id.tv_r_f_fyzt_v);
            tool_switch = (Switch) itemView.findViewById(R.id.tool_switch);

            tv_r_f_fysj_v = (TextView) itemView.findViewById(R.id.tv_r_f_fysj_v);
            tv_r_f_jjyy_v = (TextView) itemView.findViewById(R.id.tv_r_f_jjyy_v);
            ll_click_all = (LinearLayout) itemView.findViewById(R.id.ll_click_all);

            // The holder itself handles clicks on these views and tells them apart by view id in
            // onClick.
            rl_shop_r_f_all.setOnClickListener(this);
            rl_r_f_just_df.setOnClickListener(this);
            rl_r_f_just_rg.setOnClickListener(this);
            rl_r_f_just_qy.setOnClickListener(this);
            rl_r_f_just_jy.setOnClickListener(this);
            tv_r_f_fydt_lx.setOnClickListener(this);
            tv_r_f_fydt_df.setOnClickListener(this);
            tv_r_f_fydt_rg.setOnClickListener(this);
            tv_r_f_fydt_qy.setOnClickListener(this);
            tv_r_f_fydt_jy.setOnClickListener(this);
            ll_click_all.setOnClickListener(this);
            // Leaves the switch without a change listener, so setChecked calls during bind fire no
            // callback. The host learns the switch state through the ll_click_all click instead.
            tool_switch.setOnCheckedChangeListener(null);
            itemView.setTag(itemView);
        }

        @Override
        public void onClick(View v) {
            // A click that arrives while the row is being removed or re-laid out has no adapter
            // position. Returning here avoids indexing data with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                case R.id.rl_shop_r_f_all:
                    // Calls the details listener directly, so it must be registered through the
                    // OnItemJustDetailsListner overload before rows can be clicked.
                    onItemJustDetailsListner.onCall(v, getAdapterPosition());
                    break;
                case R.id.ll_click_all:
                    Log.e("tool_switch", "tool_switch----------------:" + tool_switch.isChecked() + "；---getPosition:" + getAdapterPosition());
                    // Sends the switch's checked state as it is at click time. The adapter never
                    // flips it itself, and the row changes only through a rebind or a payload of 0
                    // or 1.
                    onSwitchListner.onCall(v, getAdapterPosition(), tool_switch.isChecked());
                    break;
                case R.id.rl_r_f_just_df://1、到访
                    // Reads visit count index 1 at click time from the current data, so the code
                    // reflects the list as it is when the user clicks.
                    if (data.get(getAdapterPosition()).getSumMyFollowList().get(1).getNumber() > 0) {
                        onItemJustTypeListner.onCall(v, getAdapterPosition(), "dflb");
                    } else {
                        onItemJustTypeListner.onCall(v, getAdapterPosition(), "dflr");
                    }
                    break;
                case R.id.rl_r_f_just_rg://2、认购
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "rglb");
                    break;
                case R.id.rl_r_f_just_qy://3、签约
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "qylb");
                    break;
                case R.id.rl_r_f_just_jy://4、结佣
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "jylb");
                    break;
                // The pills send "fy_" codes, while the follow-up entries above send list codes.
                // Both go through onItemJustTypeListner, which must be set.
                case R.id.tv_r_f_fydt_lx://联系：0
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "fy_lx");
                    break;
                case R.id.tv_r_f_fydt_df://到访：1
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "fy_df");
                    break;
                case R.id.tv_r_f_fydt_rg://认购：2
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "fy_rg");
                    break;
                case R.id.tv_r_f_fydt_qy://签约：3
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "fy_qy");
                    break;
                case R.id.tv_r_f_fydt_jy://结佣：4
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "fy_jy");
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The switch has no cases, so every long click returns false and stays unconsumed.
            switch (v.getId()) {

            }
            return false;
        }
    }

    /**
     * Static because the footer bind needs only its own two views and no adapter state.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;  //加载进度
        TextView tv_msg;
        public FootViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tv_msg= (TextView) view.findViewById(R.id.tv_msg);
        }
    }

    /**
     * 接口回调  点击
     */
    public interface OnItemClickListener {
        /**
         * Receives the layout position read at click time, which for data rows is the index into
         * the data list.
         */
        void onItemClick(View view, int position);

        /**
         * The handler's result is not used, because the adapter's long-click listener always
         * returns false.
         */
        void onItemLongClick(View view, int position);
    }

    /**
     * 接口回调  更多详情：0、联系 1、到访 2、认购 3、签约 4、结佣
     */
    public interface OnItemJustTypeListner {
        /**
         * str is one of "dflb", "dflr", "rglb", "qylb" or "jylb" from the follow-up entries, or
         * "fy_lx", "fy_df", "fy_rg", "fy_qy" or "fy_jy" from the pills.
         */
        void onCall(View v, int position, String str);
    }

    /**
     * 接口回调  列表详情
     */
    public interface OnItemJustDetailsListner {
        void onCall(View v, int position);
    }

    public interface OnItemChrldListner {
        void onCall(View v, int position);
    }

    /**
     * 列表开关限制器
     */
    public interface OnSwitchListner {
        /**
         * isChecked is the switch's state when ll_click_all is clicked, before the host acts on
         * it.
         */
        void onCall(View view, int position, boolean isChecked);

    }
    /**
     * 列表开关限制器
     */
    public interface OnSwitchListner2 {
        void onCall(View view, String position, boolean isChecked);

    }

    /**
     * 接口回调
     * 更多详情：0、联系 1、到访 2、认购 3、签约 4、结佣
     *
     * @param listner
     */
    public void setOnItemChrldListner(OnItemJustTypeListner listner) {
        // There are three overloads with the same name, chosen by the argument's static type. This
        // one takes the three-argument type listener.
        this.onItemJustTypeListner = listner;
    }

    /**
     * 接口回调
     * 列表详情
     *
     * @param listner
     */
    public void setOnItemChrldListner(OnItemJustDetailsListner listner) {
        // A two-argument lambda fits both OnItemJustDetailsListner and OnItemChrldListner. To
        // reach this overload, pass a variable of this type or cast the lambda.
        this.onItemJustDetailsListner = listner;
    }

    public void setOnItemChrldListner(OnItemChrldListner listner) {
        this.onItemChrldListner = listner;
    }

    /**
     * 列表开关限制
     *
     * @param listner
     */
    public void setOnSwitchListner(OnSwitchListner listner) {
        this.onSwitchListner = listner;
    }

    /**
     * 列表开关限制
     *
     * @param listner
     */
    public void setOnSwitchListner2(OnSwitchListner2 listner) {
        this.onSwitchListner2 = listner;
    }

    /**
     * 通过map标记已查看的条目并刷新
     *
     * @param map
     */
    public void norifyDataSelector(Map<Integer, Boolean> map) {
        // Replaces mapIds by reference, then rebinds every row so the title colours reflect the
        // new keys.
        mapIds = map;

        notifyDataSetChanged();
    }

    /**
     * 保存上下架状态map
     *
     * @param map
     */
    public void norifyDataSelector2(Map<String, Boolean> map) {
        // Only stores the map and triggers no refresh.
        this.map = map;
    }

    /**
     * 设置上下架状态更新集合
     *
     * @param mapUpdates
     */
    public void norifyDataSelector3(Map<Integer, Boolean> mapUpdates) {
        // Replaces the map initData seeded, dropping its false defaults, and does not refresh. The
        // host needs a notify call for the change to show.
        this.mapUpdates = mapUpdates;

    }

    public Map<Integer, Boolean> getMapUpdates() {
        return mapUpdates;
    }

    public void setMapUpdates(Map<Integer, Boolean> mapUpdates) {
        // Does the same as norifyDataSelector3: the reference is swapped and no rebind follows.
        this.mapUpdates = mapUpdates;
    }

    /**
     * Empty by default, so every row in the release view takes its state from online_status until
     * the host adds indices here.
     */
    public Map<Integer, Boolean> booleanMap = new HashMap<>();

    public Map<Integer, Boolean> getBooleanMap() {
        return booleanMap;
    }

    public void setBooleanMap(Map<Integer, Boolean> booleanMap) {
        this.booleanMap = booleanMap;
    }

    /**
     * Left empty on purpose. RecyclerView calls the payload version above, which does all the
     * binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


    }


}
