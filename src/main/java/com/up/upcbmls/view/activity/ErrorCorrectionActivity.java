/*
 * Screen where a user reports an error about one shop. On start, when the intent carries a shopId,
 * the presenter fetches that shop, and response code 1 parses the JSON and fills the shop card.
 * The five reason buttons act as a single-choice group that stores the choice in clickType. Submit
 * sends the shopId, city, reason, description and account to the presenter. Response code 2 then
 * shows a reward dialog whose button closes the screen. clickType and shopId are the state shared
 * between these steps.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.ShopTagAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.ShopListEntityZp;
import com.up.upcbmls.presenter.impl.ErrorCorrectionAPresenterImpl;
import com.up.upcbmls.presenter.inter.IErrorCorrectionAPresenter;
import com.up.upcbmls.util.TextColorHelper;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;
import com.up.upcbmls.view.inter.IErrorCorrectionAView;

import java.util.List;

/**
 * 店铺/信息纠错页
 */
public class ErrorCorrectionActivity extends BaseActivity implements View.OnClickListener, IErrorCorrectionAView {

    /**
     * These fields are filled from the layout by ErrorCorrectionActivity_ViewBinding and are null
     * again after it unbinds.
     */
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.iv_item_shop_list_img)
    ImageView iv_item_shop_list_img;
    @BindView(R.id.iv_item_shop_list_img_tag_t_l)
    ImageView iv_item_shop_list_img_tag_t_l;
    @BindView(R.id.iv_item_shop_list_img_tag_b_r)
    ImageView iv_item_shop_list_img_tag_b_r;
    @BindView(R.id.tv_item_shop_list_title)
    TextView tv_item_shop_list_title;
    @BindView(R.id.tv_item_shop_list_msg)
    TextView tv_item_shop_list_msg;
    @BindView(R.id.tv_item_shop_list_money)
    TextView tv_item_shop_list_money;
    @BindView(R.id.tv_item_shop_list_unit)
    TextView tv_item_shop_list_unit;
    @BindView(R.id.hlv_item_shop_list_tag)
    HorizontalListView hlv_item_shop_list_tag;
    @BindView(R.id.btn_error_1)
    Button btn_error_1;
    @BindView(R.id.btn_error_2)
    Button btn_error_2;
    @BindView(R.id.btn_error_3)
    Button btn_error_3;
    @BindView(R.id.btn_error_4)
    Button btn_error_4;
    @BindView(R.id.btn_error_5)
    Button btn_error_5;
    @BindView(R.id.btn_activity_error_correction)
    Button btn_activity_error_correction;
    @BindView(R.id.et_activity_error_content)
    EditText et_activity_error_content;

    /**
     * Stays "no" until a reason button is pressed, and commitErrorCorrectionInfo refuses to submit
     * while it is "no"; the buttons store "0" to "4" in order.
     */
    private String clickType = "no";//点击纠错理由类型
    private IErrorCorrectionAPresenter mIErrorCorrectionAPresenter;

    /**
     * Set only in initEvent, and only when the intent extra is non-empty.
     */
    private String shopId;//店铺ID
    /**
     * Holds the shop parsed from response code 1, whose fields fill the card.
     */
    ShopListEntityZp.ListBean shopListBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_error_correction;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs the onResume and onPause calls paired, so each lifecycle
        // method forwards to MobclickAgent after the super call.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        // Only the return area, the five reason buttons and the submit button get this listener in
        // initEvent, so other ids never reach this switch.
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();

                break;
            case R.id.btn_error_1:
                // All five buttons are reset before one is highlighted, so only one looks
                // selected; pressing btn_error_3 after btn_error_1 leaves only button 3 blue and
                // clickType "2".
                defaultStyle();
                updateStyle(btn_error_1);
                clickType = "0";

                break;
            case R.id.btn_error_2:
                defaultStyle();
                updateStyle(btn_error_2);
                clickType = "1";

                break;
            case R.id.btn_error_3:
                defaultStyle();
                updateStyle(btn_error_3);
                clickType = "2";

                break;
            case R.id.btn_error_4:
                defaultStyle();
                updateStyle(btn_error_4);
                clickType = "3";

                break;
            case R.id.btn_error_5:
                defaultStyle();
                updateStyle(btn_error_5);
                clickType = "4";

                break;
            case R.id.btn_activity_error_correction:
                commitErrorCorrectionInfo();

                break;
        }
    }

    /**
     * 提交信息到服务器
     */
    private void commitErrorCorrectionInfo() {
        // Only the reason is required; an empty description text still passes through to the
        // presenter.
        if (clickType.equals("no")) {
            Toast.makeText(mContext, "请选择纠错理由~", Toast.LENGTH_SHORT).show();
        } else {
            // The city id and the account are read from the stored user data at submit time, not
            // when the screen opened.
            mIErrorCorrectionAPresenter.submitCorrectionInfo(shopId,//店铺ID
                    Tool.getUserAddressZp(ErrorCorrectionActivity.this).getCityId(),//城市ID
                    clickType,//纠错原因
                    et_activity_error_content.getText().toString(),//详细描述
                    Tool.getUser(ErrorCorrectionActivity.this).getData().getAccount()//登录账号
            );
        }
    }

    /**
     * 默认按钮样式
     */
    private void defaultStyle() {
        // Gray text and gray background form the unselected look shared by all five buttons.
        btn_error_1.setTextColor(getResources().getColor(R.color.color_898989));
        btn_error_2.setTextColor(getResources().getColor(R.color.color_898989));
        btn_error_3.setTextColor(getResources().getColor(R.color.color_898989));
        btn_error_4.setTextColor(getResources().getColor(R.color.color_898989));
        btn_error_5.setTextColor(getResources().getColor(R.color.color_898989));

        btn_error_1.setBackgroundResource(R.drawable.shape_activity_error_correction_btn_gray);
        btn_error_2.setBackgroundResource(R.drawable.shape_activity_error_correction_btn_gray);
        btn_error_3.setBackgroundResource(R.drawable.shape_activity_error_correction_btn_gray);
        btn_error_4.setBackgroundResource(R.drawable.shape_activity_error_correction_btn_gray);
        btn_error_5.setBackgroundResource(R.drawable.shape_activity_error_correction_btn_gray);
    }

    /**
     * 点击后改变状态
     */
    private void updateStyle(Button view) {
        // White text on the blue shape marks the one chosen reason.
        view.setTextColor(getResources().getColor(R.color.color_white));
        view.setBackgroundResource(R.drawable.shape_activity_error_correction_btn_blue);
    }

    /**
     * 提交成功后弹出奖励提示dialog
     */
    private void showDialogYes() {
        // The dialog view is inflated by hand, so its text and button are found with findViewById
        // on that view.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        final View view = View.inflate(mContext, R.layout.dialog_activity_error_correction, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tv_dialog_shop_details_msg2 = (TextView) view.findViewById(R.id.tv_dialog_shop_details_msg2);//提示文字
        TextView tv_dialog_shop_details_commit = (TextView) view.findViewById(R.id.tv_dialog_shop_details_commit);//确认按钮

        // The word in keywords also occurs in the message text passed beside it.
        String[] keywords = {"看铺次数"};
        tv_dialog_shop_details_msg2.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_64abff), " 您将获得看铺次数奖励", keywords));
        // Confirming both dismisses the dialog and finishes the activity, so one tap leaves the
        // screen.
        tv_dialog_shop_details_commit.setOnClickListener((View v1) -> {
            dialog.dismiss();
            finish();
        });

        //设置点击外部不能取消
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        // The presenter must exist before the shop fetch below and before any submit click.
        mIErrorCorrectionAPresenter = new ErrorCorrectionAPresenterImpl(this);

        tv_app_title_title.setText("我要纠错");
        // Both corner tags start hidden; initDataViewBind shows at most one of them once data
        // arrives.
        iv_item_shop_list_img_tag_t_l.setVisibility(View.GONE);
        iv_item_shop_list_img_tag_b_r.setVisibility(View.GONE);

        btn_error_1.setOnClickListener(this);
        btn_error_2.setOnClickListener(this);
        btn_error_3.setOnClickListener(this);
        btn_error_4.setOnClickListener(this);
        btn_error_5.setOnClickListener(this);
        btn_activity_error_correction.setOnClickListener(this);

        // With no shopId extra, no fetch is made and the card keeps its layout defaults.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("shopId"))) {
            shopId = getIntent().getStringExtra("shopId");
            mIErrorCorrectionAPresenter.getCorrectionInfo(Tool.getUserAddressZp(mContext).getCityId(), shopId);//城市ID//店铺ID
        }
    }


    @Override
    public <T> void response(T data, int requestCode) {
        // Code 1 loads the shop, 2 means the submit succeeded, 102 and 1022 show the message as a
        // toast, and 202 shows it and opens LoginActivity; other codes are ignored.
        switch (requestCode) {
            case 1:
                //店铺信息实体类
                shopListBean = JSONObject.parseObject((String) data, ShopListEntityZp.ListBean.class);
                // The parsed bean is also kept in the shopListBean field.
                initDataViewBind(shopListBean);

                break;
            case 2:
                // The reward dialog is shown only after the presenter reports success with code 2.
                showDialogYes();

                break;
            case 102:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();

                break;
            case 202:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                //重新登录
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();

                break;
        }
    }

    @Override
    public <T> T request(int requestCode) {
        // The screen supplies no data when the presenter asks.
        return null;
    }

    /**
     * view数据绑定
     */
    private void initDataViewBind(ShopListEntityZp.ListBean shopListBean) {
        // equals is called on the type, so the server value must not be null.
        String type = shopListBean.getType();    //店铺的类型
        // Types 1, 2 and 4 show the top-left tag with different images, type 3 shows only the
        // bottom-right tag, and any other value hides both.
        if (type.equals("1")) {
            iv_item_shop_list_img_tag_t_l.setVisibility(View.VISIBLE);
            iv_item_shop_list_img_tag_b_r.setVisibility(View.GONE);

            iv_item_shop_list_img_tag_t_l.setImageResource(R.mipmap.iv_details_xs);
        } else if (type.equals("2")) {
            iv_item_shop_list_img_tag_t_l.setVisibility(View.VISIBLE);
            iv_item_shop_list_img_tag_b_r.setVisibility(View.GONE);

            iv_item_shop_list_img_tag_t_l.setImageResource(R.mipmap.iv_details_rm);
        } else if (type.equals("3")) {
            iv_item_shop_list_img_tag_t_l.setVisibility(View.GONE);
            iv_item_shop_list_img_tag_b_r.setVisibility(View.VISIBLE);
        } else if (type.equals("4")) {
            iv_item_shop_list_img_tag_t_l.setVisibility(View.VISIBLE);
            iv_item_shop_list_img_tag_b_r.setVisibility(View.GONE);

            iv_item_shop_list_img_tag_t_l.setImageResource(R.mipmap.iv_details_jx);
        } else {
            iv_item_shop_list_img_tag_t_l.setVisibility(View.GONE);
            iv_item_shop_list_img_tag_b_r.setVisibility(View.GONE);
        }

        // RESOURCE caches only the decoded final image; the list placeholder covers both loading
        // and failure.
        final RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.img_list_nor)     //加载成功之前占位图
                .error(R.mipmap.img_list_nor)           //加载错误之后的错误图
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);     //只缓存最终的图片
        // applyDefaultRequestOptions applies these options to this Glide request manager before
        // the image address is loaded.
        Glide.with(mContext).applyDefaultRequestOptions(myOptions).load(shopListBean.getImgs()).into(iv_item_shop_list_img);
        tv_item_shop_list_title.setText(shopListBean.getTitle());
        tv_item_shop_list_msg.setText(shopListBean.getShopName());
        tv_item_shop_list_money.setText(shopListBean.getMonthlyRent());
        tv_item_shop_list_unit.setText(shopListBean.getUnit());

        // A null tag list leaves the tag row without an adapter.
        if (shopListBean.getShopTags() != null) {
            // At most three tags are shown: five tags give the first three via subList, two tags
            // are passed whole.
            if (shopListBean.getShopTags().size() >= 3) {
                List<String> asList = shopListBean.getShopTags().subList(0, 3);
                ShopTagAdapter shopTagAdapter = new ShopTagAdapter(mContext, asList);
                hlv_item_shop_list_tag.setAdapter(shopTagAdapter);
            } else {
                ShopTagAdapter shopTagAdapter = new ShopTagAdapter(mContext, shopListBean.getShopTags());
                hlv_item_shop_list_tag.setAdapter(shopTagAdapter);
            }
        }
    }
}
