/*
 * Screen for submitting a correction to a brand's contact details. It shows the brand passed in
 * the intent, asks the presenter for picker data and for any contact details entered earlier, and
 * collects name, phone, expansion areas, post and a remark. Presenter results come back through
 * response with a state code. State 1 builds the two bottom-sheet pickers, state 3 may prefill the
 * form, and state 2 confirms the submit and closes the screen. The pickers write into the shared
 * fields brandContactsArea and post, and commitBrand reads those fields together with the text
 * inputs when it submits.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.releasebrand.BrandTzQyAdapter;
import com.up.upcbmls.adapter.releasebrand.BrandZwAdapter;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.BrandDetailsEntity;
import com.up.upcbmls.entity.BrandInitDataEntity;
import com.up.upcbmls.entity.ShowContactErrorEntity;
import com.up.upcbmls.presenter.impl.BrandErrorAPresenterImpl;
import com.up.upcbmls.presenter.inter.IBrandErrorAPresenter;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;
import com.up.upcbmls.view.inter.IBrandErrorAView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the click listener for its own views and as the view side of the presenter, which
 * calls back into response.
 */
public class BrandErrorActivity extends BaseActivity implements View.OnClickListener, IBrandErrorAView {


    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_activity_title;
    @BindView(R.id.iv_item_shop_list_img)
    ImageView iv_item_brand_manager_img;
    @BindView(R.id.iv_item_brand_manager_zd)
    ImageView iv_item_brand_manager_zd;
    @BindView(R.id.tv_item_brand_manager_dj_v)
    TextView tv_item_brand_manager_dj_v;
    @BindView(R.id.tv_item_brand_manager_name_v)
    TextView tv_item_brand_manager_name_v;
    @BindView(R.id.tv_item_brand_manager_yt_v)
    TextView tv_item_brand_manager_yt_v;
    @BindView(R.id.tv_item_brand_manager_qy_v)
    TextView tv_item_brand_manager_qy_v;

    @BindView(R.id.tv_activity_brand_error_size)
    TextView tv_activity_brand_error_size;

    @BindView(R.id.tv_activity_brand_error_qy)
    TextView tv_activity_brand_error_qy;
    @BindView(R.id.tv_activity_brand_error_zw)
    TextView tv_activity_brand_error_zw;

    @BindView(R.id.et_activity_brand_error_name)
    EditText et_activity_brand_error_name;
    @BindView(R.id.et_activity_brand_error_phone)
    EditText et_activity_brand_error_phone;
    @BindView(R.id.et_activity_brand_error_remake)
    EditText et_activity_brand_error_remake;
    @BindView(R.id.btn_activity_brand_error_commit)
    Button btn_activity_brand_error_commit;
    @BindView(R.id.ll_activity_brand_error_3)
    LinearLayout ll_activity_brand_error_3;
    @BindView(R.id.ll_activity_brand_error_4)
    LinearLayout ll_activity_brand_error_4;

    /**
     * Set only when the intent carries a "brandDetailsEntity" extra; otherwise the summary views
     * are not filled.
     */
    BrandDetailsEntity brandDetailsEntity;
    @BindView(R.id.activity_popup)
    View activityPopup;

    /**
     * Popup objects taken from window and window2 each time a picker is opened.
     */
    PopupWindow win;
    PopupWindow win2;
    ListView lv_popup_balance_sqtx_bank_card;
    ListView lv_popup_balance_sqtx_bank_card2;
    TextView tv_popup_yes;
    TextView tv_popup_no;
    /**
     * Both stay null until the presenter answers with state 1, so the open methods must check them
     * before use.
     */
    CommonPopupWindow window;
    CommonPopupWindow window2;
    BrandTzQyAdapter brandTzQyAdapter;
    BrandZwAdapter brandZwAdapter;
    BrandInitDataEntity brandInitDataEntity;

    private IBrandErrorAPresenter mIBrandErrorAPresenter;


    /**
     * Read in initDataBind, so it keeps this empty default when the brand extra is missing;
     * getStringExtra returns null if the extra itself is absent.
     */
    String brandContactsId = "";//列表页传入的联系人id
    /**
     * These defaults are replaced in initEvent with the province and city from
     * Tool.getUserAddress.
     */
    String provinceId = "110000";//省级id，初始化时取用户当前地址
    String cityId = "110000";//市级id，初始化时取用户当前地址
    String mobile = "";
    String userName = "";
    String post = "";//职务
    /**
     * Example: selected areas (regions_id 3, id 7) and (regions_id 3, id 9) give "3-7;3-9;",
     * keeping the trailing semicolon.
     */
    String brandContactsArea = "";//拓展区域，格式为 regions_id-id; 以分号分隔
    /**
     * Holds the area beans currently ticked in the area picker, in tap order; a bean is added only
     * when its row turns selected, so a row is not added twice.
     */
    List<BrandInitDataEntity.ExpandAreaListBean> expandAreaListBeans = new ArrayList<>();
    LinearLayout ll_top_all2;
    View v_line2;


    @Override
    protected int getLayout() {
        return R.layout.activity_brand_error;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("品牌纠错");
        rl_app_return.setOnClickListener(this);
        //获取当前区域
        cityId = Tool.getUserAddress(this).getCityId();
        provinceId = Tool.getUserAddress(this).getProvinceId();
        ll_activity_brand_error_3.setOnClickListener(this);
        ll_activity_brand_error_4.setOnClickListener(this);
        btn_activity_brand_error_commit.setOnClickListener(this);

        // The presenter must exist before initDataBind runs, because initDataBind calls
        // showContactError on it.
        mIBrandErrorAPresenter = new BrandErrorAPresenterImpl(this);
        // Without the extra, the contact prefill request is never sent, since that call happens
        // inside initDataBind; the init-data request below is always sent.
        if (getIntent().getSerializableExtra("brandDetailsEntity") != null) {
            brandDetailsEntity = (BrandDetailsEntity) getIntent().getSerializableExtra("brandDetailsEntity");
            initDataBind(brandDetailsEntity);
        }
        //纠错初始信息
        mIBrandErrorAPresenter.brandReleasedPage();

    }


    /**
     * 数据绑定
     *
     * @param brandDetailsEntity
     */
    private void initDataBind(BrandDetailsEntity brandDetailsEntity) {

        // The same drawable is shown while the image loads and when loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_list_nor)
                .error(R.drawable.img_list_nor)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        String listImg = "";
        // Falls back to Constants.DEFAULT_PHOTO when the brand has no images; otherwise the first
        // image is shown.
        listImg = brandDetailsEntity.getEntity().getImgsList().size() == 0 ? Constants.DEFAULT_PHOTO : brandDetailsEntity.getEntity().getImgsList().get(0);
        Glide.with(this)
                .load(listImg)
                .apply(options)
                .into(iv_item_brand_manager_img);//加载图片
        // The zd icon in the summary row is always hidden on this screen.
        iv_item_brand_manager_zd.setVisibility(View.GONE);
        tv_item_brand_manager_dj_v.setText(brandDetailsEntity.getEntity().getPosition());
        tv_item_brand_manager_name_v.setText(brandDetailsEntity.getEntity().getBrandName());
        tv_item_brand_manager_yt_v.setText(brandDetailsEntity.getEntity().getBrandType());
        tv_item_brand_manager_qy_v.setText(brandDetailsEntity.getEntity().getRegion());


        //接收列表页面联系人id
        brandContactsId = getIntent().getStringExtra("brandContactsId");
        //是否显示之前填写的联系人信息


        mIBrandErrorAPresenter.showContactError(brandContactsId);

        // Keeps the remark counter in step with the text; typing 12 characters shows "12/30". The
        // listener only updates the label and does not limit the input.
        et_activity_brand_error_remake.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() != 0) {
                    tv_activity_brand_error_size.setText(s.length() + "/30");
                } else {
                    tv_activity_brand_error_size.setText("0/30");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public <T> T request(int state) {
        return null;
    }


    /**
     * 弹出拓展区域筛选
     */
    private void openPopupWindowBrandTzqy() {
        // Hides the keyboard before the sheet covers the inputs.
        Tool.hideKeyboard(mContext, activityPopup);
        // window is built only in initPopupWindowQy, which runs after the presenter answers with
        // state 1, so until the init data has arrived the tap is ignored.
        if (window == null) {
            return;
        }
        win = window.getPopupWindow();
        win.setAnimationStyle(R.style.animTranslate);
        // The sheet is anchored to the bottom edge of activityPopup.
        this.window.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        // Dims the activity to 30% opacity behind the sheet; the dismiss listener set up in
        // initPopupWindowQy restores it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    /**
     * 展示职务
     */
    private void openPopupWindowBrandZw() {
        Tool.hideKeyboard(mContext, activityPopup);
        // Same rule as the area picker: taps are ignored until the presenter has delivered state
        // 1.
        if (window2 == null) {
            return;
        }
        win2 = window2.getPopupWindow();
        win2.setAnimationStyle(R.style.animTranslate);
        this.window2.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id. The two picker rows open their sheets, and the button runs
        // validation before submitting.
        switch (v.getId()) {
            case R.id.rl_app_title_return: //返回
                finish();
                break;
            case R.id.ll_activity_brand_error_3://品牌拓展区域筛选
                openPopupWindowBrandTzqy();
                break;
            case R.id.ll_activity_brand_error_4://品牌负责人职位选择
                openPopupWindowBrandZw();
                break;
            case R.id.btn_activity_brand_error_commit://纠错提交
                commitBrand();
                break;
        }
    }

    /**
     * 拓展区域筛选弹窗
     *
     * @param brandInitDataEntity
     */
    public void initPopupWindowQy(BrandInitDataEntity brandInitDataEntity) {
        // Reads the screen size so the area sheet can use half of the screen height; on a
        // 1920-pixel-high display that gives 960 pixels.
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int Height = dm.heightPixels;
        window = new CommonPopupWindow(this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT, (int) (Height * 0.5)) {

            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card = view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                tv_popup_yes = view.findViewById(R.id.tv_popup_yes);//确认
                tv_popup_no = view.findViewById(R.id.tv_popup_no);//取消/清空
                tv_popup_no.setText("清空");

                //初始化brand拓展区域
                brandTzQyAdapter = new BrandTzQyAdapter((ArrayList<BrandInitDataEntity.ExpandAreaListBean>) brandInitDataEntity.getExpandAreaList(), BrandErrorActivity.this);
                lv_popup_balance_sqtx_bank_card.setAdapter(brandTzQyAdapter);

            }

            @Override
            protected void initEvent() {
                List<String> selectQy = new ArrayList<>();
                lv_popup_balance_sqtx_bank_card.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Each row's ViewHolder is stored as its view tag, which lets the row's
                        // text colour change right away.
                        BrandTzQyAdapter.ViewHolder viewHolder = (BrandTzQyAdapter.ViewHolder) view.getTag();
                        // Selection state lives in a static map on BrandTzQyAdapter, keyed by row
                        // position. An unselected row turns blue, is marked true and has its bean
                        // added to expandAreaListBeans; a selected row turns grey, is marked false
                        // and has its bean removed.
                        if (BrandTzQyAdapter.getIsSelected().get(position) == false) {
                            viewHolder.tv.setTextColor(BrandErrorActivity.this.getResources().getColor(R.color.color_2f7af7));
                            // The map is written only for positions it already contains.
                            if (BrandTzQyAdapter.getIsSelected().containsKey(position)) {
                                BrandTzQyAdapter.getIsSelected().put(position, true);
                            }
                            brandTzQyAdapter.notifyDataSetChanged();
                            expandAreaListBeans.add(brandInitDataEntity.getExpandAreaList().get(position));
                        } else {
                            viewHolder.tv.setTextColor(BrandErrorActivity.this.getResources().getColor(R.color.color_898989));
                            if (BrandTzQyAdapter.getIsSelected().containsKey(position)) {
                                BrandTzQyAdapter.getIsSelected().put(position, false);
                            }
                            brandTzQyAdapter.notifyDataSetChanged();
                            // Removes the bean by object equality with the same list entry that
                            // was added.
                            expandAreaListBeans.remove(brandInitDataEntity.getExpandAreaList().get(position));
                        }
                    }
                });


                //确定
                tv_popup_yes.setOnClickListener(v -> {
                    //封装拓展区域
                    String area_name = "";
                    // Both strings are rebuilt from the list on every confirm, so pressing confirm
                    // twice does not append the areas again.
                    brandContactsArea = "";
                    for (int i = 0; i < expandAreaListBeans.size(); i++) {
                        Log.e("brandError", "选中的信息" + expandAreaListBeans.get(i).getArea_name() + "---");
                        area_name = area_name + expandAreaListBeans.get(i).getArea_name() + "、";
                        brandContactsArea = brandContactsArea + expandAreaListBeans.get(i).getRegions_id() + "-" + expandAreaListBeans.get(i).getId() + ";";
                    }
                    // Example: areas A and B build "A、B、", and the trailing 、 is cut to show
                    // "A、B". With nothing selected, the placeholder goes back, and commitBrand
                    // rejects it.
                    if (area_name.length()==0) {
                        tv_activity_brand_error_qy.setText("请选择拓展区域");
                    }else {
                        //截取最后一位顿号
                        tv_activity_brand_error_qy.setText(area_name.substring(0, area_name.length() - 1));
                    }

                    // Dismissing the sheet runs the onDismiss listener, which restores the window
                    // opacity.
                    BrandErrorActivity.this.window.dismisss();
                });
                //清空
                tv_popup_no.setOnClickListener(v -> {
                    // Resets the list, the encoded string, the adapter's static selection map and
                    // the label together, so the display and the submitted value stay in
                    // agreement.
                    expandAreaListBeans.clear();;
                    brandContactsArea = "" ;
                    BrandTzQyAdapter.initIsSelected();
                    tv_activity_brand_error_qy.setText("请选择拓展区域");
                    BrandErrorActivity.this.window.dismisss();
                });

            }

            @Override
            protected void initWindow() {
                // The super call runs before getPopupWindow is used, and the dismiss listener is
                // attached to that popup.
                super.initWindow();
                PopupWindow pop = getPopupWindow();
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Sets the activity back to full opacity and clears the dim flag added
                        // when the sheet opened. This runs on every dismiss, including the confirm
                        // and clear buttons.
                        WindowManager.LayoutParams params = BrandErrorActivity.this.getWindow().getAttributes();
                        params.alpha = 1.0f;
                        BrandErrorActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        BrandErrorActivity.this.getWindow().setAttributes(params);
                    }
                });
            }
        };
    }

    /**
     * 职务筛选弹窗
     *
     * @param brandInitDataEntity
     */
    public void initPopupWindowZw(BrandInitDataEntity brandInitDataEntity) {

        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int Height = dm.heightPixels;

        // The post sheet wraps its content, and its header row and divider are hidden, because a
        // single tap both picks a post and closes the sheet.
        window2 = new CommonPopupWindow(this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card2 = view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                ll_top_all2 = view.findViewById(R.id.ll_top_all);
                ll_top_all2.setVisibility(View.GONE);
                v_line2 = view.findViewById(R.id.v_line);
                v_line2.setVisibility(View.GONE);
                //初始化职务
                brandZwAdapter = new BrandZwAdapter((ArrayList<BrandInitDataEntity.BrandPostListBean>) brandInitDataEntity.getBrandPostList(), BrandErrorActivity.this);
                lv_popup_balance_sqtx_bank_card2.setAdapter(brandZwAdapter);

            }

            @Override
            protected void initEvent() {
                lv_popup_balance_sqtx_bank_card2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //选中
                        brandZwAdapter.setCheckItem(position);
                        //显示职务名称并记录职务值
                        post = "";
                        tv_activity_brand_error_zw.setText(brandInitDataEntity.getBrandPostList().get(position).getD_name());
                        post = brandInitDataEntity.getBrandPostList().get(position).getD_value();
                        //   消失
                        BrandErrorActivity.this.window2.dismisss();
                    }
                });

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow pop = getPopupWindow();
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = BrandErrorActivity.this.getWindow().getAttributes();
                        params.alpha = 1.0f;
                        BrandErrorActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        BrandErrorActivity.this.getWindow().setAttributes(params);
                    }
                });
            }
        };
    }

    @Override
    public <T> void response(T object, int state) {
        // Callback from the presenter. The state decides how object is cast: 3 is a
        // ShowContactErrorEntity, 1 is a BrandInitDataEntity, and 102 and 1022 are Strings.
        switch (state) {
            case 3://显示之前填写的联系人信息
                isShowContact((ShowContactErrorEntity) object);
                break;
            case 2://上传纠错信息
                // Success message from the presenter; the screen then closes.
                Toast.makeText(mContext, "" + object, Toast.LENGTH_SHORT).show();
                finish();
                break;
            case 1://纠错页面
                initDataBindWin((BrandInitDataEntity) object);
                break;
            // The user is sent to the login screen, and this screen stays on the back stack.
            case 202: //未登录
                Toast.makeText(mContext, "" + object, Toast.LENGTH_SHORT).show();
                //未登录跳转至登陆页
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 102:
                Toast.makeText(mContext, (String) object, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                Toast.makeText(mContext, (String) object, Toast.LENGTH_SHORT).show();
                break;

        }
    }

    /**
     * 数据填充  显示之前填写的联系人信息
     *
     * @param showContactEntity
     */
    private void isShowContact(ShowContactErrorEntity showContactEntity) {
        // Prefills only when the flag equals the string "true"; otherwise the form is left
        // unchanged.
        if (showContactEntity.getEntity().getFlag().equals("true")) {
            //填充数据
            brandContactsArea = showContactEntity.getEntity().getBrandContactsArea();
            post = showContactEntity.getEntity().getPost();
            tv_activity_brand_error_qy.setText(showContactEntity.getEntity().getBrandContactsArea_text());//负责区域
            et_activity_brand_error_name.setText(showContactEntity.getEntity().getUser_name());
            et_activity_brand_error_phone.setText(showContactEntity.getEntity().getMobile());
            tv_activity_brand_error_zw.setText(showContactEntity.getEntity().getPost_text());

        }
    }

    /**
     * Both pickers are built from the same init data, and until this runs their open methods
     * return early.
     */
    private <T> void initDataBindWin(BrandInitDataEntity brandInitDataEntity) {
        initPopupWindowQy(brandInitDataEntity);
        initPopupWindowZw(brandInitDataEntity);
    }

    /**
     * 纠错提交校验
     */
    private void commitBrand() {
        // Checks run in order, and the first failure shows a toast and stops the submit. Name and
        // phone are checked only for emptiness.
        if (TextUtils.isEmpty(et_activity_brand_error_name.getText())) {
            Toast.makeText(mContext, "请输入负责人姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(et_activity_brand_error_phone.getText())) {
            Toast.makeText(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
        } else if (tv_activity_brand_error_qy.getText().equals("请选择负责区域")
                || tv_activity_brand_error_qy.getText().equals("请选择拓展区域")) {
            Toast.makeText(mContext, "请选择负责区域", Toast.LENGTH_SHORT).show();
        } else if (tv_activity_brand_error_zw.getText().equals("请选择职务")) {
            Toast.makeText(mContext, "请选择职务", Toast.LENGTH_SHORT).show();
        } else {
            //提交
            mIBrandErrorAPresenter.updateBrandUser(brandContactsId, provinceId, cityId, et_activity_brand_error_phone.getText().toString(), et_activity_brand_error_name.getText().toString(), post, brandContactsArea, et_activity_brand_error_remake.getText().toString());
        }
    }


}
