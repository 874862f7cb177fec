/*
 * Shows a membership purchase screen: initEvent picks the title and top image from the "hy" extra,
 * asks a presenter for the product list by "type" and the user's city, and wires the back button
 * and three buy buttons. The presenter answers through response with code 1, whose JSON
 * "productList" is parsed and handed to initData to fill the RecyclerView. Each buy button reuses
 * one Intent to GoPayActivity, overwriting the same extras with a fixed amount and order number
 * before starting it.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.SeletProductListAdapter;
import com.up.upcbmls.base.BaseActivity2;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.SeletProductListEntity;
import com.up.upcbmls.presenter.impl.SelectProductListAPresenterImpl;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.ISelectProductListAView;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌会员开通
 */

public class BrandVipBuyActivity extends BaseActivity2 implements View.OnClickListener, ISelectProductListAView {


    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.rl_app_title_share)
    RelativeLayout rl_app_title_share;
    @BindView(R.id.ll_app_title)
    LinearLayout ll_app_title;
    @BindView(R.id.tv_app_title_right_text)
    TextView tv_app_title_right_text;
    @BindView(R.id.iv_app_title_return)
    ImageView iv_app_title_return;
    @BindView(R.id.iv_app_title_fx)
    ImageView iv_app_title_fx;

    @BindView(R.id.btn_brand_vip_buy_one)
    Button btn_brand_vip_buy_one;
    @BindView(R.id.btn_brand_vip_buy_two)
    Button btn_brand_vip_buy_two;
    @BindView(R.id.btn_brand_vip_buy_three)
    Button btn_brand_vip_buy_three;

    /**
     * Created in initEvent and shared by all three buy buttons; every click rewrites the same four
     * extras, so the values sent are those of the button just pressed.
     */
    Intent intentGoPay;
    @BindView(R.id.re_jiage_list)
    RecyclerView re_jiage_list;

    @BindView(R.id.iv_brand_vip_buy_top)
    ImageView iv_brand_vip_buy_top;

    private SeletProductListAdapter seletProductListAdapter;
    /**
     * Replaced wholesale by each code-1 response rather than appended to.
     */
    private List<SeletProductListEntity.ProductListBean> listBeans2 = new ArrayList<>();

    @BindView(R.id.tv_bt_context)
    TextView tv_bt_context;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;

            case R.id.btn_brand_vip_buy_one:
                // Clears the application-wide activity list and puts only this screen in it before
                // the payment screen opens. Example: this button sends orderMoney "1000" and
                // orderNo "1"; the other two send "1800" with "2" and "2400" with "3".
                BaseApplication.list.clear();
                BaseApplication.addActivity(BrandVipBuyActivity.this);
                intentGoPay.putExtra("show", "no");
                intentGoPay.putExtra("source", "product");
                intentGoPay.putExtra("orderMoney", "1000");
                intentGoPay.putExtra("orderNo", "1");
                startActivity(intentGoPay);
                break;
            case R.id.btn_brand_vip_buy_two:
                BaseApplication.list.clear();
                BaseApplication.addActivity(BrandVipBuyActivity.this);
                intentGoPay.putExtra("show", "no");
                intentGoPay.putExtra("source", "product");
                intentGoPay.putExtra("orderMoney", "1800");
                intentGoPay.putExtra("orderNo", "2");
                startActivity(intentGoPay);
                break;
            case R.id.btn_brand_vip_buy_three:
                BaseApplication.list.clear();
                BaseApplication.addActivity(BrandVipBuyActivity.this);
                intentGoPay.putExtra("show", "no");
                intentGoPay.putExtra("source", "product");
                intentGoPay.putExtra("orderMoney", "2400");
                intentGoPay.putExtra("orderNo", "3");
                startActivity(intentGoPay);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_brand_vip_buy;
    }

    @Override
    protected void initEvent() {

        // Only "2" and "1" change the screen; a missing extra gives the third title, while any
        // other value leaves the title as the layout set it and keeps tv_bt_context visible.
        String hy = getIntent().getStringExtra("hy");
        if (hy != null) {
            if (hy.equals("2")) {
                tv_app_title_title.setText("选址会员");
                Glide.with(this).load(R.mipmap.iv_brand_vip_top_one).into(iv_brand_vip_buy_top);
            } else if (hy.equals("1")) {
                tv_app_title_title.setText("推广会员");
                Glide.with(this).load(R.mipmap.iv_brand_vip_top_tghy).into(iv_brand_vip_buy_top);
                tv_bt_context.setVisibility(View.GONE);
            }
        } else {
            tv_app_title_title.setText("品牌会员");
        }


        // Falls back to an empty string when no "type" extra was passed, so the presenter never
        // receives null for it.
        String type = "";
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }

        new SelectProductListAPresenterImpl(this).selectProductList(type, Tool.getUserAddress(mContext).getCityId());
        // Listeners are registered before intentGoPay exists; the buy handlers rely on it being
        // assigned by the end of this method.
        rl_app_title_return.setOnClickListener(this);
        btn_brand_vip_buy_one.setOnClickListener(this);
        btn_brand_vip_buy_two.setOnClickListener(this);
        btn_brand_vip_buy_three.setOnClickListener(this);

        intentGoPay = new Intent(mContext, GoPayActivity.class);
        // Restyles the shared title bar for this screen: transparent background, white title and
        // right text, a different return icon, and the share slot hidden.
        ll_app_title.setBackgroundColor(getResources().getColor(R.color.transparent));
        tv_app_title_right_text.setText("");
        tv_app_title_title.setTextColor(getResources().getColor(R.color.white));
        tv_app_title_right_text.setTextColor(getResources().getColor(R.color.white));
        tv_app_title_title.setTextColor(getResources().getColor(R.color.white));
        iv_app_title_return.setImageResource(R.mipmap.iv_shop_details_return);
        rl_app_title_share.setVisibility(View.GONE);
    }

    /**
     * Only code 1 is handled; data must be the raw JSON string, whose "productList" array is
     * parsed into ProductListBean objects before the list is rebuilt.
     */
    @Override
    public <T> void response(T data, int json) {
        // 查询会员产品列表
        if (json == 1) {
            JSONObject jsonObject = JSONObject.parseObject((String) data);
            listBeans2 = JSONArray.parseArray(jsonObject.getString("productList"), SeletProductListEntity.ProductListBean.class);
            Log.e("---------", listBeans2.size() + "-----------");
            initData(listBeans2);
        }
    }

    /**
     * 初始化数据
     *
     * @param listBeans
     */
    private void initData(List<SeletProductListEntity.ProductListBean> listBeans) {
        // Builds a fresh adapter and layout manager on every call, so a later response replaces
        // the whole list instead of extending it; nested scrolling is turned off so the list does
        // not take part in nested scrolls with its parent.
        re_jiage_list.setHasFixedSize(true);
        re_jiage_list.setNestedScrollingEnabled(false);
        seletProductListAdapter = new SeletProductListAdapter(BrandVipBuyActivity.this, listBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        re_jiage_list.setLayoutManager(layoutManager);
        re_jiage_list.setAdapter(seletProductListAdapter);
    }

    /**
     * Returns null for every code: this screen supplies no data back to the presenter.
     */
    @Override
    public <T> T request(int json) {
        return null;
    }
}
