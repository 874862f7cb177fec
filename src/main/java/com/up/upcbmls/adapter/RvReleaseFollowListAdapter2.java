/*
 * Shows a paged list of entries in a RecyclerView, followed by one footer row that reports the
 * load-more state. All binding happens in the payload overload of onBindViewHolder. For a full
 * bind, the type field picks between two layouts: "release" rows go through fyfbStyle, and every
 * other row goes through fygjStyle. A non-empty int payload updates only the online-status text
 * and the switch. Taps on inner views reach ItemViewHolder.onClick, which forwards the adapter
 * position, and sometimes a string code, to whichever listener interface the host registered. Two
 * caller-supplied maps change binding: mapIds greys titles, and map keeps listed entries' status
 * from being rewritten.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.MyReleaseFollowUpEntity;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;
import com.up.upcbmls.view.diy.imageview.CustomRoundAngleImageView;

import java.util.List;
import java.util.Map;

public class RvReleaseFollowListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for an entry row; getItemViewType returns this for every position except the last.
     */
    final static int TYPE_ITEM = 0;

    /**
     * View type for the single trailing footer row.
     */
    final static int TYPE_FOOTER = 1;
    final static int INIT_MORE = 100;
    private Context context;
    private List<MyReleaseFollowUpEntity.ListBean> data;
    private List<Integer> mResIds;
    private String type;
    /**
     * Numeric ids whose titles are drawn in the grey colour. Only the presence of a key matters;
     * the Boolean values are never read. Null means no row is recoloured.
     */
    private Map<Integer, Boolean> mapIds;

    private OnItemClickListener onItemClickListener;
    private OnItemJustDetailsListner onItemJustDetailsListner;
    private OnItemJustTypeListner onItemJustTypeListner;
    private OnItemChrldListner onItemChrldListner;
    private OnSwitchListner onSwitchListner;

    /**
     * String ids whose status text and switch are left untouched during a full bind in fyfbStyle.
     * Null means every row's status is set from online_status.
     */
    private Map<String, Boolean> map;
    private OnSwitchListner2 onSwitchListner2;

    public RvReleaseFollowListAdapter2(Context context, List<MyReleaseFollowUpEntity.ListBean> data, String type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    /**
     * Returns the mode string that onBindViewHolder compares with "release".
     */
    public String getType() {
        return type;
    }

    /**
     * Changes the mode used by later binds. Rows already on screen keep their layout until they
     * are rebound.
     */
    public void setType(String type) {
        this.type = type;
    }

    static final int PULL_LOAD_MORE = 0;
    static final int LOADING_MORE = 1;

    static final int NO_MORE = 2;
    /**
     * Starts as LOADING_MORE, so the footer shows the progress bar until changeState is called.
     */
    int footer_state = LOADING_MORE;

    /**
     * Takes PULL_LOAD_MORE, LOADING_MORE or NO_MORE. Any other value falls to the default branch
     * and blanks the footer. notifyDataSetChanged rebinds every row, not only the footer.
     */
    public void changeState(int state) {
        footer_state = state;
        notifyDataSetChanged();
    }

    //添加监听,并定义接口
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row. For example, 10 entries give 11 rows, and an empty list gives
        // 1 row holding only the footer. A null list gives 0 rows, so no footer is shown either.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. With 10 entries getItemCount is 11, so position 10
        // gives 10 + 1 == 11 and returns TYPE_FOOTER, while positions 0 to 9 are items.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Inflates the entry layout or the footer layout to match getItemViewType. getItemViewType
     * only yields these two values, so the trailing null return is not reached.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_new_shop_list_r_f, parent, false);
            return new ItemViewHolder(v);
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(v);
        }
        return null;
    }


    /**
     * RecyclerView calls the three-argument overload below, and all binding is done there.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Full bind when payloads is empty, partial bind otherwise. Item positions index directly into
     * data, because the footer is always last. The click listeners at the end are reattached on
     * every bind, partial ones included.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Keeps this holder out of the recycled pool. Several branches set text, colour or
        // visibility only under some conditions; fygjStyle, for example, writes counts only when
        // they are above zero. Without this, those values could remain on a holder reused for
        // another entry.
        holder.setIsRecyclable(false);
        if (holder instanceof ItemViewHolder) {
            if (mapIds != null) {
                // Entries with an empty id skip the colour change. Non-empty ids are parsed with
                // Integer.valueOf, so they must be decimal integer text to be looked up in mapIds.
                if (TextUtils.isEmpty(data.get(position).getId())) {
                } else {
                    if (mapIds.containsKey(Integer.valueOf(data.get(position).getId()))) {
                        ((ItemViewHolder) holder).tv_item_shop_list_title.setTextColor(context.getResources().getColor(R.color.color_aaaaaa));
                    } else {
                        ((ItemViewHolder) holder).tv_item_shop_list_title.setTextColor(context.getResources().getColor(R.color.color_333333));
                    }
                }
            }
            // A non-empty list only comes from notifyItemChanged(position, payload), and takes the
            // short path in the else branch.
            if (payloads.isEmpty()) {
                // One drawable serves as both placeholder and error image.
                // DiskCacheStrategy.RESOURCE caches the decoded, transformed image on disk rather
                // than the source data.
                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.img_list_nor)
                        .error(R.drawable.img_list_nor)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(context)
                        .applyDefaultRequestOptions(requestOptions)
                        .load(data.get(position).getImgs())
                        .into(((ItemViewHolder) holder).iv_item_shop_list_img);
                // In "release" mode the follow-up record block is hidden and fyfbStyle decides the
                // rest. In any other mode the dynamics and publish blocks are hidden, the time is
                // shown, and fygjStyle fills the per-stage counts.
                if ("release".equals(type)) {
                    ((ItemViewHolder) holder).ll_r_f_gjjl_all.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).ll_r_f_fb_show.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_w_s_time.setVisibility(View.GONE);
                    fyfbStyle(holder, position);
                } else {
                    ((ItemViewHolder) holder).ll_r_f_fydt_all.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).ll_r_f_fb_show.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tv_w_s_time.setVisibility(View.VISIBLE);
                    fygjStyle(holder, position);
                }
                ((ItemViewHolder) holder).tv_item_shop_list_title.setText(data.get(position).getTitle());
                ((ItemViewHolder) holder).tv_w_s_time.setText(data.get(position).getCreate_time());
                ((ItemViewHolder) holder).tv_item_shop_list_msg.setText(data.get(position).getName());
                ((ItemViewHolder) holder).tv_item_shop_list_hzyj_v.setText(data.get(position).getCommission());
                // rent_type picks the price label and the value to show, which is the number
                // followed by its unit string. "1" is monthly rent, "2" total price, "3" daily
                // rent, and "4" average sale price. Any other value leaves both text views as
                // inflated.
                if ("1".equals(data.get(position).getRent_type())) {
                    ((ItemViewHolder) holder).tv_item_shop_list_money.setText("月租金：");
                    ((ItemViewHolder) holder).tv_item_shop_list_unit.setText(data.get(position).getMonthly_rent() + data.get(position).getMonthly_rent_u());
                } else if ("2".equals(data.get(position).getRent_type())) {
                    ((ItemViewHolder) holder).tv_item_shop_list_money.setText("总价：");
                    ((ItemViewHolder) holder).tv_item_shop_list_unit.setText(data.get(position).getTotal_price() + data.get(position).getTotalPrice_u());
                } else if ("3".equals(data.get(position).getRent_type())) {
                    ((ItemViewHolder) holder).tv_item_shop_list_money.setText("日租金：");
                    ((ItemViewHolder) holder).tv_item_shop_list_unit.setText(data.get(position).getDaily_rent() + data.get(position).getDaily_rent_u());
                } else if ("4".equals(data.get(position).getRent_type())) {
                    ((ItemViewHolder) holder).tv_item_shop_list_money.setText("销售均价：");
                    ((ItemViewHolder) holder).tv_item_shop_list_unit.setText(data.get(position).getAve_price() + data.get(position).getAve_price_u());
                }
                // A null label list leaves the tag strip untouched. An empty list hides it with
                // INVISIBLE, so it still takes its space. Three or more labels show only the first
                // three; for example, five labels give subList(0, 3). One or two labels are shown
                // as they are.
                if (data.get(position).getLabel() != null) {
                    if (data.get(position).getLabel().size() == 0) {
                        ((ItemViewHolder) holder).hlv_item_shop_list_tag.setVisibility(View.INVISIBLE);

                    } else if (data.get(position).getLabel().size() >= 3) {
                        ((ItemViewHolder) holder).hlv_item_shop_list_tag.setVisibility(View.VISIBLE);
                        // subList is a view backed by the entry's own label list, not a copy.
                        List<String> list = data.get(position).getLabel().subList(0, 3);
                        ShopTagAdapter adapter = new ShopTagAdapter(context, list);
                        ((ItemViewHolder) holder).hlv_item_shop_list_tag.setAdapter(adapter);

                    } else {
                        ((ItemViewHolder) holder).hlv_item_shop_list_tag.setVisibility(View.VISIBLE);
                        ShopTagAdapter adapter = new ShopTagAdapter(context, data.get(position).getLabel());
                        ((ItemViewHolder) holder).hlv_item_shop_list_tag.setAdapter(adapter);
                    }
                }
            } else {
                // Only the first payload is read, and it must be an Integer or the cast throws. 0
                // shows the entry as offline with the switch off, and 1 as online with the switch
                // on. Other values change nothing.
                switch ((int) payloads.get(0)) {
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

            // Row click handlers are attached only if a listener was registered before this bind.
            // Each handler reads getLayoutPosition when the tap happens, so it reports the row's
            // current position rather than the one it was bound at.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener((view) -> {
                    onItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                });
                holder.itemView.setOnLongClickListener((view) -> {
                    onItemClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning false leaves the long press unconsumed, so a normal click can
                    // still follow.
                    return false;
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // footer_state comes from changeState. Each known state sets both the progress bar
            // visibility and the footer message.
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
     * Fills the per-stage counts for non-"release" rows. getSumMyFollowList must hold at least
     * five entries, indexes 0 to 4, matching the lx, df, rg, qy and jy views. A count is written
     * only when it is above zero; for example, a number of 3 becomes "3次".
     */
    private void fygjStyle(RecyclerView.ViewHolder holder, int position) {
        if (data.get(position).getSumMyFollowList().get(0).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_shop_lx_count.setText(data.get(position).getSumMyFollowList().get(0).getNumber() + "次");
        }
        // rl_r_f_just_df ends up clickable in both branches. Only the count text and its colour
        // depend on the number.
        if (data.get(position).getSumMyFollowList().get(1).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_shop_df_count.setText(data.get(position).getSumMyFollowList().get(1).getNumber() + "次");
            ((ItemViewHolder) holder).tv_r_f_shop_df_count.setTextColor(context.getResources().getColor(R.color.color_333333));
            ((ItemViewHolder) holder).rl_r_f_just_df.setClickable(true);
        } else {
            ((ItemViewHolder) holder).rl_r_f_just_df.setClickable(true);
        }
        // Indexes 2, 3 and 4 also swap in the iv_r_f_shop_center icon and make their row
        // clickable, but only when the count is above zero.
        if (data.get(position).getSumMyFollowList().get(2).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_shop_rg_count.setText(data.get(position).getSumMyFollowList().get(2).getNumber() + "次");
            ((ItemViewHolder) holder).tv_r_f_shop_rg_count.setTextColor(context.getResources().getColor(R.color.color_333333));
            ((ItemViewHolder) holder).rl_r_f_just_rg.setClickable(true);
            ((ItemViewHolder) holder).iv_r_f_shop_rg_img.setImageResource(R.mipmap.iv_r_f_shop_center);
        }
        if (data.get(position).getSumMyFollowList().get(3).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_shop_qy_count.setText(data.get(position).getSumMyFollowList().get(3).getNumber() + "次");
            ((ItemViewHolder) holder).tv_r_f_shop_qy_count.setTextColor(context.getResources().getColor(R.color.color_333333));
            ((ItemViewHolder) holder).rl_r_f_just_qy.setClickable(true);
            ((ItemViewHolder) holder).iv_r_f_shop_qy_img.setImageResource(R.mipmap.iv_r_f_shop_center);
        }
        if (data.get(position).getSumMyFollowList().get(4).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_shop_jy_count.setText(data.get(position).getSumMyFollowList().get(4).getNumber() + "次");
            ((ItemViewHolder) holder).tv_r_f_shop_jy_count.setTextColor(context.getResources().getColor(R.color.color_333333));
            ((ItemViewHolder) holder).rl_r_f_just_jy.setClickable(true);
            ((ItemViewHolder) holder).iv_r_f_shop_jy_img.setImageResource(R.mipmap.iv_r_f_shop_center);
        }
    }

    /**
     * Fills the publish-mode section. audit_status and online_status must be non-null, since
     * equals is called on them directly.
     */
    private void fyfbStyle(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).ll_r_f_fb_fbsj_all.setVisibility(View.VISIBLE);
        ((ItemViewHolder) holder).tv_r_f_fysj_v.setText(data.get(position).getCreate_time());
        // audit_status "1" hides the status, dynamics and remark blocks. "3" shows only the remark
        // block, filled with audit_remark. Any other value shows the status switch and the
        // dynamics counts.
        if (data.get(position).getAudit_status().equals("1")) {
            ((ItemViewHolder) holder).rl_r_f_fb_fyzt_all.setVisibility(View.GONE);
            ((ItemViewHolder) holder).ll_r_f_fydt_all.setVisibility(View.GONE);
            ((ItemViewHolder) holder).ll_r_f_fb_jjyy_all.setVisibility(View.GONE);
        } else if (data.get(position).getAudit_status().equals("3")) {
            ((ItemViewHolder) holder).rl_r_f_fb_fyzt_all.setVisibility(View.GONE);
            ((ItemViewHolder) holder).ll_r_f_fydt_all.setVisibility(View.GONE);
            ((ItemViewHolder) holder).ll_r_f_fb_jjyy_all.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).tv_r_f_jjyy_v.setText(data.get(position).getAudit_remark());
        } else {
            ((ItemViewHolder) holder).rl_r_f_fb_fyzt_all.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).ll_r_f_fydt_all.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).ll_r_f_fb_jjyy_all.setVisibility(View.GONE);
            // When map is set, an entry whose id is a key keeps its current status text and switch
            // state. Only entries not in map are set from online_status. online_status "0" means
            // offline; any other value means online.
            if (map != null) {
                if (!map.containsKey(data.get(position).getId())) {
                    if (data.get(position).getOnline_status().equals("0")) {
                        ((ItemViewHolder) holder).tv_r_f_fyzt_v.setText("已下架");
                        ((ItemViewHolder) holder).tool_switch.setChecked(false);
                    } else {
                        ((ItemViewHolder) holder).tv_r_f_fyzt_v.setText("已上架");
                        ((ItemViewHolder) holder).tool_switch.setChecked(true);
                    }
                }
            } else {
                // With no map supplied, the status is always taken from online_status.
                if (data.get(position).getOnline_status().equals("0")) {
                    ((ItemViewHolder) holder).tv_r_f_fyzt_v.setText("已下架");
                    ((ItemViewHolder) holder).tool_switch.setChecked(false);
                } else {
                    ((ItemViewHolder) holder).tv_r_f_fyzt_v.setText("已上架");
                    ((ItemViewHolder) holder).tool_switch.setChecked(true);
                }
            }
        }
        ((ItemViewHolder) holder).tv_r_f_fydt_lx.setText("联系" + data.get(position).getSumMyFollowList().get(0).getNumber() + "人");
        // Each of the five dynamics labels shows its count followed by "人". A count above zero
        // gets the blue background and colour; zero gets the grey ones. For example, a count of 0
        // at index 0 shows "联系0人" in grey. Indexes 0 to 4 map to lx, df, rg, qy and jy.
        if (data.get(position).getSumMyFollowList().get(0).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_fydt_lx.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg_blue));
            ((ItemViewHolder) holder).tv_r_f_fydt_lx.setTextColor(context.getResources().getColor(R.color.color_2f7af7));
        } else {
            ((ItemViewHolder) holder).tv_r_f_fydt_lx.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg));
            ((ItemViewHolder) holder).tv_r_f_fydt_lx.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        ((ItemViewHolder) holder).tv_r_f_fydt_df.setText("到访" + data.get(position).getSumMyFollowList().get(1).getNumber() + "人");
        if (data.get(position).getSumMyFollowList().get(1).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_fydt_df.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg_blue));
            ((ItemViewHolder) holder).tv_r_f_fydt_df.setTextColor(context.getResources().getColor(R.color.color_2f7af7));
        } else {
            ((ItemViewHolder) holder).tv_r_f_fydt_df.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg));
            ((ItemViewHolder) holder).tv_r_f_fydt_df.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        ((ItemViewHolder) holder).tv_r_f_fydt_rg.setText("认购" + data.get(position).getSumMyFollowList().get(2).getNumber() + "人");
        if (data.get(position).getSumMyFollowList().get(2).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_fydt_rg.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg_blue));
            ((ItemViewHolder) holder).tv_r_f_fydt_rg.setTextColor(context.getResources().getColor(R.color.color_2f7af7));
        } else {
            ((ItemViewHolder) holder).tv_r_f_fydt_rg.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg));
            ((ItemViewHolder) holder).tv_r_f_fydt_rg.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        ((ItemViewHolder) holder).tv_r_f_fydt_qy.setText("签约" + data.get(position).getSumMyFollowList().get(3).getNumber() + "人");
        if (data.get(position).getSumMyFollowList().get(3).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_fydt_qy.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg_blue));
            ((ItemViewHolder) holder).tv_r_f_fydt_qy.setTextColor(context.getResources().getColor(R.color.color_2f7af7));
        } else {
            ((ItemViewHolder) holder).tv_r_f_fydt_qy.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg));
            ((ItemViewHolder) holder).tv_r_f_fydt_qy.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        ((ItemViewHolder) holder).tv_r_f_fydt_jy.setText("结佣" + data.get(position).getSumMyFollowList().get(4).getNumber() + "人");
        if (data.get(position).getSumMyFollowList().get(4).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_fydt_jy.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg_blue));
            ((ItemViewHolder) holder).tv_r_f_fydt_jy.setTextColor(context.getResources().getColor(R.color.color_2f7af7));
        } else {
            ((ItemViewHolder) holder).tv_r_f_fydt_jy.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg));
            ((ItemViewHolder) holder).tv_r_f_fydt_jy.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
    }

    /**
     * Looks up every view of the entry layout once. It also acts as the click listener for the
     * inner views registered in its constructor, so the host gets position-based callbacks.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, CompoundButton.OnCheckedChangeListener {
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
        private TextView tv_r_f_fydt_lx, tv_r_f_fydt_df, tv_r_f_fydt_rg, tv_r_f_fydt_qy, tv_r_f_fydt_jy;
        private ImageView iv_r_f_shop_lx_img, iv_r_f_shop_df_img, iv_r_f_shop_rg_img, iv_r_f_shop_qy_img, iv_r_f_shop_jy_img;
        private TextView tv_r_f_shop_lx_count, tv_r_f_shop_df_count, tv_r_f_shop_rg_count, tv_r_f_shop_qy_count, tv_r_f_shop_jy_count;
        private LinearLayout ll_r_f_gjjl_all;
        private LinearLayout ll_r_f_fydt_all;
        private RelativeLayout rl_shop_r_f_all;
        private RelativeLayout rl_r_f_just_lx, rl_r_f_just_df, rl_r_f_just_rg, rl_r_f_just_qy, rl_r_f_just_jy;
        private LinearLayout ll_r_f_fb_show;
        private RelativeLayout rl_r_f_fb_fyzt_all;
        private LinearLayout ll_r_f_fb_fbsj_all,
                ll_r_f_fb_jjyy_all;
        private TextView tv_r_f_fyzt_v;
        public Switch tool_switch;
        private TextView tv_r_f_fysj_v;
        private TextView tv_r_f_jjyy_v;
        private LinearLayout ll_click_all;
        private TextView tv_w_s_time;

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
            // rl_shop_r_f_all is looked up a second time with the same id. The result is the same
            // view.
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
            // Each tap on these views is sent to onClick below, which tells them apart by view id.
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
            // With no checked-change listener registered on the switch, the setChecked calls made
            // during binding fire no callback. Switch taps are reported through ll_click_all
            // instead.
            tool_switch.setOnCheckedChangeListener(null);
            // The row view stores itself as its own tag.
            itemView.setTag(itemView);
        }

        //处理点击事件
        @Override
        public void onClick(View v) {
            // Positions come from getAdapterPosition; a tap while it is RecyclerView.NO_POSITION (-1)
            // is ignored. Every listener used here must be set before its row can be clicked.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Each case passes the adapter position on to a host listener. For the dynamics and
            // stage views it also passes a fixed string code that tells the host which view was
            // tapped.
            switch (v.getId()) {
                case R.id.rl_shop_r_f_all:
                    onItemJustDetailsListner.onCall(v, getAdapterPosition());
                    break;
                case R.id.rl_r_f_just_df:
                    // The df row sends "dflb" when its count at index 1 is above zero, and "dflr"
                    // otherwise. This check reads the current data, not the text drawn at bind
                    // time.
                    if (data.get(getAdapterPosition()).getSumMyFollowList().get(1).getNumber() > 0) {
                        onItemJustTypeListner.onCall(v, getAdapterPosition(), "dflb");
                    } else {
                        onItemJustTypeListner.onCall(v, getAdapterPosition(), "dflr");
                    }
                    break;
                case R.id.rl_r_f_just_jy:
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "jylb");
                    break;
                case R.id.rl_r_f_just_qy:
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "qylb");
                    break;
                case R.id.rl_r_f_just_rg:
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "rglb");
                    break;
                case R.id.tv_r_f_fydt_lx:
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "fy_lx");
                    break;
                case R.id.tv_r_f_fydt_df:
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "fy_df");
                    break;
                case R.id.tv_r_f_fydt_rg:
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "fy_rg");
                    break;
                case R.id.tv_r_f_fydt_qy:
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "fy_qy");
                    break;
                case R.id.tv_r_f_fydt_jy:
                    onItemJustTypeListner.onCall(v, getAdapterPosition(), "fy_jy");
                    break;
                case R.id.ll_click_all:
                    Log.e("tool_switch", "tool_switch----------------:" + tool_switch.isChecked());
                    // Sends the switch's checked state as read when ll_click_all is tapped. The
                    // adapter does not toggle the switch itself; the host can do so through a
                    // payload update.
                    onSwitchListner.onCall(v, getAdapterPosition(), tool_switch.isChecked());
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returns false, so a long press is never consumed here.
            v.getId();
            return false;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            // Forwards a checked change to onSwitchListner together with the current adapter
            // position.
            onSwitchListner.onCall(buttonView, getAdapterPosition(), isChecked);
        }
    }

    /**
     * Holds the footer's progress bar and message view, which onBindViewHolder sets from
     * footer_state.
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
     * Row-level callbacks attached in onBindViewHolder. The position passed is the layout position
     * at the moment of the tap.
     */
    public interface OnItemClickListener {
        //长按点击
        void onItemLongClick(View view, int position);

        //单击事件
        void onItemClick(View view, int position);
    }

    /**
     * Three setOnItemChrldListner overloads are chosen by argument type. A two-argument lambda
     * matches both OnItemJustDetailsListner and OnItemChrldListner, so it needs a cast to pick
     * one.
     */
    public void setOnItemChrldListner(OnItemJustTypeListner onItemJustTypeListner) {
        this.onItemJustTypeListner = onItemJustTypeListner;

    }

    /**
     * Receives the tapped row's position and the string code chosen in onClick, such as "dflb" or
     * "fy_lx".
     */
    public interface OnItemJustTypeListner {
        void onCall(View view, int position, String type);
    }

    /**
     * Stores the listener that onClick calls when rl_shop_r_f_all is tapped.
     */
    public void setOnItemChrldListner(OnItemJustDetailsListner onItemJustDetailsListner) {
        this.onItemJustDetailsListner = onItemJustDetailsListner;

    }

    public interface OnItemJustDetailsListner {
        void onCall(View view, int position);
    }

    /**
     * Stores an OnItemChrldListner in its own field.
     */
    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;

    }

    public interface OnItemChrldListner {
        void onCall(View view, int position);
    }

    /**
     * Stores the listener used by both the ll_click_all tap and onCheckedChanged.
     */
    public void setOnSwitchListner(OnSwitchListner onSwitchListner) {
        this.onSwitchListner = onSwitchListner;

    }

    public interface OnSwitchListner {
        void onCall(View view, int position, boolean isOpen);
    }

    /**
     * Stores the second switch listener, which reports a string key instead of a position.
     */
    public void setOnSwitchListner2(OnSwitchListner2 onSwitchListner2) {
        this.onSwitchListner2 = onSwitchListner2;

    }

    public interface OnSwitchListner2 {
        void onCall(View view, String fykey, boolean isOpen);
    }

    /**
     * Replaces the grey-title id set and rebinds every row, so the new colours appear at once.
     * Keys must be the Integer form of entry ids.
     */
    public void norifyDataSelector(Map<Integer, Boolean> map) {
        this.mapIds = map;
        notifyDataSetChanged();
    }

    /**
     * Sets the String-keyed map read by fyfbStyle. Unlike norifyDataSelector it does not notify,
     * so the map only takes effect on the next bind.
     */
    public void norifyDataSelector2(Map<String, Boolean> map) {
        this.map = map;
    }
}
