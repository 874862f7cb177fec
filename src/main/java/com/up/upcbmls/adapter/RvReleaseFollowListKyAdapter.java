/*
 * Adapter that shows a list of follow-up records with one extra footer row at the end that reports
 * the paging state. getItemCount adds one row to the data size, and getItemViewType marks the last
 * position as the footer. onCreateViewHolder picks the row layout from `string`, and
 * onBindViewHolder fills each row from its ListBean, choosing between the fyfbStyle and fygjStyle
 * counter sections by `type`. Taps are passed to callers through listener interfaces set after
 * construction, and ItemViewHolder turns taps on sub-views into short type codes. How rows look
 * also depends on shared state: mapIds for greyed titles, booleanMap with mapUpdates for switch
 * overrides, and footer_state for the footer.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.MyReleaseFollowUpKyEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RvReleaseFollowListKyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    //上拉加载更多
    static final int PULL_LOAD_MORE = 0;
    //正在加载中
    static final int LOADING_MORE = 1;
    //加载完成已经没有更多数据了
    static final int NO_MORE = 2;
    //初始化条目
    static final int INIT_MORE = 100;


    //普通布局
    static final int TYPE_ITEM = 0;
    //脚布局
    static final int TYPE_FOOTER = 1;
    //上下文
    private Context context;

    //数据源
    private List<MyReleaseFollowUpKyEntity.ListBean> data;

    //当前加载状态，默认为加载中
    int footer_state = LOADING_MORE;

    /**
     * Chooses the item layout in onCreateViewHolder: "1" inflates item_work_user, and any other
     * value inflates item_work_user_one. The constructor overwrites the default, and a null passed
     * there makes string.equals throw when the first item row is created.
     */
    private String string = "0";

    /**
     * Keys are record ids parsed to Integer; only whether a key is present matters, and values are
     * never read. It stays null until norifyDataSelector is called, and while it is null titles
     * keep the colour set by the layout.
     */
    private Map<Integer, Boolean> mapIds;

    /**
     * Keyed by adapter position, and onBindViewHolder only checks containsKey. For a position
     * present here, the switch state comes from mapUpdates instead of the record's status. Nothing
     * in this class adds entries, so callers fill it through the public field or getBooleanMap.
     */
    public Map<Integer, Boolean> booleanMap = new HashMap<>();

    /**
     * Maps a position to the switch state to show, and norifyDataSelector3 replaces the whole map.
     * It is read only for positions also present in booleanMap. A position in booleanMap but
     * missing here leaves the label and switch as the layout had them.
     */
    private Map<Integer, Boolean> mapUpdates = new HashMap<>();


    //构造器
    public RvReleaseFollowListKyAdapter(Context context, List data, String type, String string) {
        this.context = context;
        this.data = data;
        this.type = type;
        this.string = string;
    }

    /**
     * "release" shows the fyfbStyle section and hides the other one; any other value, including
     * null, uses fygjStyle. setType does not rebind, so callers must notify afterwards.
     */
    private String type;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    /**
     * change Loading More State
     *
     * @param state state must be one of
     *              PULL_LOAD_MORE
     *              LOADING_MORE
     *              NO_MORE
     */
    public void changeState(int state) {
        // Rebinds every row, not just the footer. A value outside 0, 1 and 2, such as INIT_MORE
        // (100), reaches the default branch, which hides the progress bar and clears the text.
        this.footer_state = state;
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    //item监听
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);                                 //点击事件
        void onItemLongClick(View view, int pos);                             //长按事件
    }

    //set监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer. For example, 10 records give 11 rows with the footer at
        // position 10. An empty list gives only the footer, and a null list gives no rows at all.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; every earlier position maps to a record at the
        // same index in data.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {

            // "1" and "2" are the only values checked. Any other value falls through to the same
            // layout as "2".
            if (string.equals("1")){
                View view = LayoutInflater.from(context).inflate(R.layout.item_work_user, parent, false);
                return new RvReleaseFollowListKyAdapter.ItemViewHolder(view);
            }else if (string.equals("2")){
                View view = LayoutInflater.from(context).inflate(R.layout.item_work_user_one, parent, false);
                return new RvReleaseFollowListKyAdapter.ItemViewHolder(view);
            }

            View view = LayoutInflater.from(context).inflate(R.layout.item_work_user_one, parent, false);
            return new RvReleaseFollowListKyAdapter.ItemViewHolder(view);


        } else if (viewType == TYPE_FOOTER) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new RvReleaseFollowListKyAdapter.FootViewHolder(view);

        }
        // getItemViewType returns only TYPE_ITEM or TYPE_FOOTER, so this line is not reached
        // through that method.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {

            // A non-recyclable holder is not returned to the shared pool. Because of this, its
            // views are not handed to another record while scrolling, and values that the style
            // methods set only conditionally do not carry over from another record.
            holder.setIsRecyclable(false);

            //已点击条目的标题颜色变换
            if(mapIds != null && !TextUtils.isEmpty(data.get(position).getId())){


                // Integer.valueOf throws NumberFormatException if the id is not a decimal integer.
                // An empty or null id skips the colour change because of the isEmpty check above.
                if(mapIds.containsKey(Integer.valueOf(data.get(position).getId()))){
                    ((ItemViewHolder)holder).tv_item_shop_list_title.setTextColor(context.getResources().getColor(R.color.color_aaaaaa));
                }else{
                    ((ItemViewHolder)holder).tv_item_shop_list_title.setTextColor(context.getResources().getColor(R.color.color_333333));
                }

            }


            // Comparing with the constant first lets a null type fall to the else branch instead
            // of throwing.
            if ("release".equals(type)){
                ((ItemViewHolder)holder).ll_r_f_gjjl_all.setVisibility(View.GONE);
                this.fyfbStyle(holder,position);
            }else{
                ((ItemViewHolder)holder).ll_r_f_fydt_all.setVisibility(View.GONE);
                this.fygjStyle(holder,position);
            }

            ((ItemViewHolder) holder).tv_item_shop_list_title.setText(data.get(position).getRemarks());
            ((ItemViewHolder) holder).tv_item_shop_list_mj_v.setText(data.get(position).getMianJi());
            ((ItemViewHolder) holder).tv_item_shop_list_hzyj_v.setText(data.get(position).getCommission());
            ((ItemViewHolder) holder).tv_item_shop_list_zj_v.setText(data.get(position).getPriceObj());
            ((ItemViewHolder) holder).tv_w_s_time.setText(data.get(position).getCreateTime());

            ((ItemViewHolder) holder).tv_item_shop_list_qy.setText(data.get(position).getAreaId());


            // Only rentType "1" or "2" relabels the area and price keys. Any other value keeps the
            // key text from the layout.
            if ("1".equals(data.get(position).getRentType())){
                ((ItemViewHolder) holder).tv_item_shop_list_mj_key.setText("求租面积：");
                ((ItemViewHolder) holder).tv_item_shop_list_zj_key.setText("预        算：");

            }else if ("2".equals(data.get(position).getRentType())){
                ((ItemViewHolder) holder).tv_item_shop_list_mj_key.setText("期望面积：");
                ((ItemViewHolder) holder).tv_item_shop_list_zj_key.setText("租金预算：");

            }


            if (onItemClickListener != null) {
                // The position is read when the tap happens rather than captured at bind time, so
                // the callback gets the row's current layout position even after items shift.
                holder.itemView.setOnClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                });

                holder.itemView.setOnLongClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the view can still
                    // deliver its normal click afterwards.
                    return false;
                });

            }

            // The override maps are checked first and the record's status is used only as a
            // fallback. With getBooleanMap non-null (its field is initialised) this branch is the
            // usual path, and the outer else runs only if a caller sets booleanMap to null.
            if(getBooleanMap() != null){
                if(getBooleanMap().containsKey(position)){
                    if(getMapUpdates().containsKey(position)){
                        // The Boolean is unboxed here, so a null value stored in mapUpdates for
                        // this position throws.
                        if(getMapUpdates().get(position)){
                            ((ItemViewHolder)holder).tv_r_f_fyzt_v.setText("已上架");
                            ((ItemViewHolder)holder).tool_switch.setChecked(true);
                        }else{
                            ((ItemViewHolder)holder).tv_r_f_fyzt_v.setText("已下架");
                            ((ItemViewHolder)holder).tool_switch.setChecked(false);
                        }
                    }
                }else{
                    // In this fallback only status "0" means off and every other value means on.
                    // The branch below is the opposite: only "1" means on. For example, status "2"
                    // shows as on here and as off there. A null status throws in both branches.
                    if (data.get(position).getStatus().equals("0")){
                        ((ItemViewHolder)holder).tv_r_f_fyzt_v.setText("已下架");
                        ((ItemViewHolder)holder).tool_switch.setChecked(false);
                    }else{
                        ((ItemViewHolder)holder).tv_r_f_fyzt_v.setText("已上架");
                        ((ItemViewHolder)holder).tool_switch.setChecked(true);
                    }
                }
            }else{
                if (data.get(position).getStatus().equals("1")){
                    ((ItemViewHolder)holder).tv_r_f_fyzt_v.setText("已上架");
                    ((ItemViewHolder)holder).tool_switch.setChecked(true);
                }else{
                    ((ItemViewHolder)holder).tv_r_f_fyzt_v.setText("已下架");
                    ((ItemViewHolder)holder).tool_switch.setChecked(false);
                }
            }


            ((ItemViewHolder)holder).ll_click_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured at bind time, and the switch state is read before
                    // any change. A view holds a single click listener, so this listener replaces
                    // the one the ItemViewHolder constructor set on ll_click_all.
                    // setOnSwitchListner must be called before the first tap.
                    onSwitchListner.onCall(view,position,((ItemViewHolder)holder).tool_switch.isChecked());
                }
            });

        } else if (holder instanceof FootViewHolder) {

            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Each state sets the progress bar visibility and the message together, so switching
            // states never leaves the spinner out of step with the text.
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
                    footViewHolder.tv_msg.setText("暂无更多内容嘞！");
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
     * Reads entries 0 through 4 of getSumMyFollowList, so each record needs at least five entries.
     * Entries 0 and 1 show their count as "N次" only when it is above zero; otherwise the layout
     * text stays. Entries 2 to 4 show fixed text and an icon instead of a number. For example,
     * numbers [3,0,1,0,0] give "3次" for entry 0, leave entry 1 as laid out, and mark entry 2 as
     * "已认购" with the icon. Entries 3 and 4 keep their defaults.
     */
    private void fygjStyle(RecyclerView.ViewHolder holder, int position) {

        if (data.get(position).getSumMyFollowList().get(0).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_shop_lx_count.setText(data.get(position).getSumMyFollowList().get(0).getNumber() + "次");

        }

        if (data.get(position).getSumMyFollowList().get(1).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_shop_df_count.setText(data.get(position).getSumMyFollowList().get(1).getNumber() + "次");
            ((ItemViewHolder) holder).tv_r_f_shop_df_count.setTextColor(context.getResources().getColor(R.color.color_333333));
            ((ItemViewHolder) holder).rl_r_f_just_df.setClickable(true);
        }else{
            ((ItemViewHolder) holder).rl_r_f_just_df.setClickable(true);
        }

        if (data.get(position).getSumMyFollowList().get(2).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_shop_rg_count.setText("已认购");
            ((ItemViewHolder) holder).tv_r_f_shop_rg_count.setTextColor(context.getResources().getColor(R.color.color_333333));
            ((ItemViewHolder) holder).rl_r_f_just_rg.setClickable(true);
            ((ItemViewHolder) holder).iv_r_f_shop_rg_img.setImageResource(R.mipmap.iv_r_f_shop_center);
        }
        if (data.get(position).getSumMyFollowList().get(3).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_shop_qy_count.setText("已签约");
            ((ItemViewHolder) holder).tv_r_f_shop_qy_count.setTextColor(context.getResources().getColor(R.color.color_333333));
            ((ItemViewHolder) holder).rl_r_f_just_qy.setClickable(true);
            ((ItemViewHolder) holder).iv_r_f_shop_qy_img.setImageResource(R.mipmap.iv_r_f_shop_center);
        }
        if (data.get(position).getSumMyFollowList().get(4).getNumber() > 0) {
            ((ItemViewHolder) holder).tv_r_f_shop_jy_count.setText("已结佣");
            ((ItemViewHolder) holder).tv_r_f_shop_jy_count.setTextColor(context.getResources().getColor(R.color.color_333333));
            ((ItemViewHolder) holder).rl_r_f_just_jy.setClickable(true);
            ((ItemViewHolder) holder).iv_r_f_shop_jy_img.setImageResource(R.mipmap.iv_r_f_shop_center);
        }


    }

    /**
     * Always writes the entry 0 and entry 1 labels with the raw number, so zero shows as "联系0人".
     * Each of the five chips gets the blue background and text colour when its number is above
     * zero, and the grey style otherwise. The entry 2 text is set only when its number is above
     * zero.
     */
    private void fyfbStyle(RecyclerView.ViewHolder holder,int position) {

        ((ItemViewHolder) holder).tv_r_f_fydt_lx.setText("联系" + data.get(position).getSumMyFollowList().get(0).getNumber() + "人");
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



        if (data.get(position).getSumMyFollowList().get(2).getNumber() > 0) {

            ((ItemViewHolder) holder).tv_r_f_fydt_rg.setText("认购");
            ((ItemViewHolder) holder).tv_r_f_fydt_rg.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg_blue));
            ((ItemViewHolder) holder).tv_r_f_fydt_rg.setTextColor(context.getResources().getColor(R.color.color_2f7af7));
        } else {

            ((ItemViewHolder) holder).tv_r_f_fydt_rg.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg));
            ((ItemViewHolder) holder).tv_r_f_fydt_rg.setTextColor(context.getResources().getColor(R.color.color_999999));

        }

        ((ItemViewHolder) holder).tv_r_f_fydt_qy.setText("签约");
        if (data.get(position).getSumMyFollowList().get(3).getNumber() > 0) {

            ((ItemViewHolder) holder).tv_r_f_fydt_qy.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg_blue));
            ((ItemViewHolder) holder).tv_r_f_fydt_qy.setTextColor(context.getResources().getColor(R.color.color_2f7af7));
        } else {

            ((ItemViewHolder) holder).tv_r_f_fydt_qy.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg));
            ((ItemViewHolder) holder).tv_r_f_fydt_qy.setTextColor(context.getResources().getColor(R.color.color_999999));
        }

        ((ItemViewHolder) holder).tv_r_f_fydt_jy.setText("结佣");
        if (data.get(position).getSumMyFollowList().get(4).getNumber() > 0) {

            ((ItemViewHolder) holder).tv_r_f_fydt_jy.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg_blue));
            ((ItemViewHolder) holder).tv_r_f_fydt_jy.setTextColor(context.getResources().getColor(R.color.color_2f7af7));
        } else {

            ((ItemViewHolder) holder).tv_r_f_fydt_jy.setBackground(context.getResources().getDrawable(R.drawable.shape_tv_work_fydt_bg));
            ((ItemViewHolder) holder).tv_r_f_fydt_jy.setTextColor(context.getResources().getColor(R.color.color_999999));
        }



    }



    /**
     * Looks up every row view by id once. The views it attaches listeners to (the rl_r_f_just_*
     * rows, the fydt chips, ll_click_all and tool_switch) must exist in both item layouts, or the
     * constructor throws on null.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private TextView tv_w_s_time;
        private TextView tv_item_shop_list_title;
        private TextView tv_item_shop_list_qy;
        private TextView tv_item_shop_list_mj_v;
        private TextView tv_item_shop_list_mj_key;
        private TextView tv_item_shop_list_hzyj_v;
        private LinearLayout ll_item_work_user_all;
        private TextView tv_item_shop_list_zj_key;
        private TextView tv_item_shop_list_zj_v;

        private TextView tv_r_f_fydt_lx;
        private TextView tv_r_f_fydt_df;
        private TextView tv_r_f_fydt_rg;
        private TextView tv_r_f_fydt_qy;
        private TextView tv_r_f_fydt_jy;

        private ImageView iv_r_f_shop_lx_img;
        private ImageView iv_r_f_shop_df_img;
        private ImageView iv_r_f_shop_rg_img;
        private ImageView iv_r_f_shop_qy_img;
        private ImageView iv_r_f_shop_jy_img;
        private TextView tv_r_f_shop_lx_count;
        private TextView tv_r_f_shop_df_count;
        private TextView tv_r_f_shop_rg_count;
        private TextView tv_r_f_shop_qy_count;
        private TextView tv_r_f_shop_jy_count;

        private TextView tv_r_f_fyzt_v;

        private LinearLayout ll_r_f_gjjl_all;
        private LinearLayout ll_r_f_fydt_all;

        private RelativeLayout rl_r_f_just_lx;
        private RelativeLayout rl_r_f_just_df;
        private RelativeLayout rl_r_f_just_rg;
        private RelativeLayout rl_r_f_just_qy;
        private RelativeLayout rl_r_f_just_jy;

        public Switch tool_switch;

        private LinearLayout ll_click_all;

        private TextView tv_w_s_jjyy;



        public ItemViewHolder(View itemView) {
            super(itemView);

            tv_w_s_time = (TextView) itemView.findViewById(R.id.tv_w_s_time);
            tv_item_shop_list_title = (TextView) itemView.findViewById(R.id.tv_item_shop_list_title);
            tv_item_shop_list_qy = (TextView) itemView.findViewById(R.id.tv_item_shop_list_qy);
            tv_item_shop_list_mj_v = (TextView) itemView.findViewById(R.id.tv_item_shop_list_mj_v);
            tv_item_shop_list_mj_key = (TextView) itemView.findViewById(R.id.tv_item_shop_list_mj_key);
            tv_item_shop_list_hzyj_v = (TextView) itemView.findViewById(R.id.tv_item_shop_list_hzyj_v);
            ll_item_work_user_all = (LinearLayout) itemView.findViewById(R.id.ll_item_work_user_all);
            tv_item_shop_list_zj_key = (TextView) itemView.findViewById(R.id.tv_item_shop_list_zj_key);
            tv_item_shop_list_zj_v = (TextView) itemView.findViewById(R.id.tv_item_shop_list_zj_v);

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

            tv_r_f_fyzt_v = (TextView) itemView.findViewById(R.id.tv_r_f_fyzt_v);

            ll_r_f_gjjl_all = (LinearLayout) itemView.findViewById(R.id.ll_r_f_gjjl_all);
            ll_r_f_fydt_all = (LinearLayout) itemView.findViewById(R.id.ll_r_f_fydt_all);

            rl_r_f_just_lx = (RelativeLayout) itemView.findViewById(R.id.rl_r_f_just_lx);
            rl_r_f_just_df = (RelativeLayout) itemView.findViewById(R.id.rl_r_f_just_df);
            rl_r_f_just_rg = (RelativeLayout) itemView.findViewById(R.id.rl_r_f_just_rg);
            rl_r_f_just_qy = (RelativeLayout) itemView.findViewById(R.id.rl_r_f_just_qy);
            rl_r_f_just_jy = (RelativeLayout) itemView.findViewById(R.id.rl_r_f_just_jy);

            tool_switch = (Switch) itemView.findViewById(R.id.tool_switch);

            ll_click_all = (LinearLayout) itemView.findViewById(R.id.ll_click_all);
            tv_w_s_jjyy = (TextView) itemView.findViewById(R.id.tv_w_s_jjyy);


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

            // Clearing the checked listener means the setChecked calls in onBindViewHolder raise
            // no callback. Switch changes reach callers only through the ll_click_all tap and
            // OnSwitchListner.
            tool_switch.setOnCheckedChangeListener(null);

            itemView.setTag(itemView);



        }

        @Override
        public void onClick(View v) {
            // After a removal or during a layout pass the holder may have no adapter position.
            // Returning here keeps data.get and the listeners from receiving -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()){

                case R.id.rl_shop_r_f_all:
                    onItemJustDetailsListner.onCall(v,getAdapterPosition());
                    break;

                case R.id.rl_r_f_just_df:
                    // The code depends on the count in entry 1: above zero sends "dflb", zero or
                    // less sends "dflr". The listener receives the code unchanged.
                    if (data.get(getAdapterPosition()).getSumMyFollowList().get(1).getNumber() > 0) {
                        onItemJustTypeListner.onCall(v,getAdapterPosition(),"dflb");
                    }else{
                        onItemJustTypeListner.onCall(v,getAdapterPosition(),"dflr");
                    }
                    break;
                case R.id.rl_r_f_just_rg:
                    onItemJustTypeListner.onCall(v,getAdapterPosition(),"rglb");
                    break;
                case R.id.rl_r_f_just_qy:
                    onItemJustTypeListner.onCall(v,getAdapterPosition(),"qylb");
                    break;
                case R.id.rl_r_f_just_jy:
                    onItemJustTypeListner.onCall(v,getAdapterPosition(),"jylb");
                    break;

                // Each fydt chip sends its own fixed code with the current adapter position. The
                // listener must be set through the OnItemJustTypeListner overload before any tap.
                case R.id.tv_r_f_fydt_lx:
                    onItemJustTypeListner.onCall(v,getAdapterPosition(),"fy_lx");
                    break;
                case R.id.tv_r_f_fydt_df:
                    onItemJustTypeListner.onCall(v,getAdapterPosition(),"fy_df");
                    break;
                case R.id.tv_r_f_fydt_qy:
                    onItemJustTypeListner.onCall(v,getAdapterPosition(),"fy_qy");
                    break;
                case R.id.tv_r_f_fydt_rg:
                    onItemJustTypeListner.onCall(v,getAdapterPosition(),"fy_rg");
                    break;
                case R.id.tv_r_f_fydt_jy:
                    onItemJustTypeListner.onCall(v,getAdapterPosition(),"fy_jy");
                    break;


            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The id is read but not used; returning false leaves the long press unconsumed.
            v.getId();
            return false;
        }

    }

    /**
     * Static because it uses no adapter state. onBindViewHolder updates its two views from
     * footer_state on each bind.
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
     * Registered through the setOnItemChrldListner overload that takes this type. The three
     * overloads share one name, so Java picks by argument type. A lambda is ambiguous between this
     * interface and OnItemChrldListner because both take (View, int), so callers must cast it or
     * pass an instance of the interface.
     */
    public interface OnItemJustDetailsListner{
        void onCall(View view, int pos);
    }

    private OnItemJustDetailsListner onItemJustDetailsListner;

    public void setOnItemChrldListner(OnItemJustDetailsListner onItemJustDetailsListner) {
        this.onItemJustDetailsListner = onItemJustDetailsListner;
    }

    public interface OnItemChrldListner{
        void onCall(View view, int pos);
    }

    private OnItemChrldListner onItemChrldListner;

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    /**
     * Stores the map by reference and rebinds every row, so titles whose id is a key turn grey.
     * Passing null turns off the title colour change on the next bind.
     */
    public void norifyDataSelector(Map<Integer, Boolean> mapIds){
        this.mapIds = mapIds;
        notifyDataSetChanged();
    }

    public interface OnItemJustTypeListner{
        void onCall(View view, int pos, String type);
    }

    private OnItemJustTypeListner onItemJustTypeListner;

    /**
     * The three-argument shape of OnItemJustTypeListner keeps a lambda unambiguous for this
     * overload. ItemViewHolder.onClick calls it with codes such as "fy_lx" or "rglb".
     */
    public void setOnItemChrldListner(OnItemJustTypeListner onItemJustTypeListner) {
        this.onItemJustTypeListner = onItemJustTypeListner;
    }

    public interface OnSwitchListner{
        void onCall(View view, int pos, boolean b);
    }

    private OnSwitchListner onSwitchListner;

    /**
     * Stored listener that the ll_click_all tap calls with the bind-time position and the switch's
     * current checked state.
     */
    public void setOnSwitchListner(OnSwitchListner onSwitchListner) {
        this.onSwitchListner = onSwitchListner;
    }

    public Map<Integer, Boolean> getBooleanMap() {
        return booleanMap;
    }

    /**
     * Replaces the override map without notifying, so callers must call a notify method afterwards
     * to see the change. A null map makes binding throw for any position present in booleanMap.
     */
    public void norifyDataSelector3(Map<Integer, Boolean> map){
        this.mapUpdates = map;
    }

    public Map<Integer, Boolean> getMapUpdates() {
        return mapUpdates;
    }
}
