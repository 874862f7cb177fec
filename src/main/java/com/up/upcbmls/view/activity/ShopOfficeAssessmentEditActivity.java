/*
 * Collects a shop or office valuation request and sends it through the presenter. initEvent wires
 * the click handlers and picks shop or office mode from the "type" intent extra. It also asks the
 * presenter for the area data of the user's city; the reply reaches response(), where code 333
 * builds the two-level area popup. onClick keeps the area choice, the three content tags and the
 * SMS countdown in activity fields, and on submit validates the form in a fixed order before
 * calling saveShopAssess or saveOfficeAssess. A success reply (code 4) shows a dialog that cannot
 * be cancelled, and its close view finishes the activity.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.PopAreasOneAdapter;
import com.up.upcbmls.adapter.PopAreasTwoAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.ReleaseShopDictionaryEntity;
import com.up.upcbmls.presenter.impl.ShopOfficeAssessmentEditAPresenterImpl;
import com.up.upcbmls.presenter.inter.IShopOfficeAssessmentEditAPresenter;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.countdowntimer.MyCountDownTimer;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;
import com.up.upcbmls.view.inter.IShopOfficeAssessmentEditAView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺写字楼评估编辑
 */
public class ShopOfficeAssessmentEditActivity extends BaseActivity implements View.OnClickListener, IShopOfficeAssessmentEditAView {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;//返回键
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;//标题
    @BindView(R.id.tv_s_o_a_e_msg)
    TextView tv_s_o_a_e_msg;//主体布局上方文案
    @BindView(R.id.ll_shop_release_wz)
    LinearLayout ll_shop_release_wz;
    @BindView(R.id.tv_shop_release_wz)
    TextView tv_shop_release_wz;
    @BindView(R.id.ll_fragment_home_lp)
    LinearLayout ll_fragment_home_lp;//楼盘
    @BindView(R.id.et_shop_release_lp)
    EditText et_shop_release_lp;
    @BindView(R.id.et_shop_release_xxdz)
    EditText et_shop_release_xxdz;//详细地址
    @BindView(R.id.et_shop_release_cg_v)
    EditText et_shop_release_cg_v;//面积
    @BindView(R.id.et_shop_release_lxr)
    EditText et_shop_release_lxr;//联系人
    @BindView(R.id.et_shop_release_lxrdh)
    EditText et_shop_release_lxrdh;//联系人电话
    @BindView(R.id.et_shop_release_yzm)
    EditText et_shop_release_yzm;//验证码
    @BindView(R.id.tv_activity_login_verification_code)
    TextView tv_activity_login_verification_code;
    @BindView(R.id.btn_activity_shop_release_next)
    Button btn_activity_shop_release_next;
    @BindView(R.id.tv_s_o_a_e_pgnr_zj)
            //总价
            TextView tv_s_o_a_e_pgnr_zj;
    @BindView(R.id.tv_s_o_a_e_pgnr_yzj)
            //月租金
            TextView tv_s_o_a_e_pgnr_yzj;
    @BindView(R.id.tv_s_o_a_e_pgnr_qt)
            //其他
            TextView tv_s_o_a_e_pgnr_qt;
    /**
     * Root layout that anchors the area popup at the bottom and is passed to Tool.hideKeyboard
     * before the popup opens.
     */
    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;

    private IShopOfficeAssessmentEditAPresenter mIShopOfficeAssessmentEditAPresenter;
    /**
     * Mode switch that stays "shop" unless the intent carries a "type" extra. Only the exact value
     * "office" turns on the building-name check and saveOfficeAssess; any other value behaves as
     * shop.
     */
    private String type = "shop";
    PopupWindow win_wz;
    /**
     * Built only in initBottomData after the 333 reply; win_wz is just its inner PopupWindow,
     * fetched again each time the popup opens.
     */
    CommonPopupWindow window_wz;
    ListView lv_areas_one;
    ListView lv_areas_two;
    PopAreasOneAdapter popAreasOneAdapter;
    PopAreasTwoAdapter popAreasTwoAdapter;
    /**
     * Display names of the chosen first- and second-level areas, used only to build the location
     * label such as "A-B".
     */
    String areasOne = "";
    String areasTwo = "";
    /**
     * Children of the most recently tapped first-level area. The nested second-level listener
     * reads from this list, so it is replaced together with the adapter.
     */
    List<ReleaseShopDictionaryEntity.ShopAreasBean.ChildListBeanX> childListBeanXList = new ArrayList<>();
    /**
     * IDs sent on submit. An empty areasTwoV means no location is chosen and blocks submit at the
     * first check.
     */
    private String areasOneV = "";
    private String areasTwoV = "";
    //评估内容选择
    private boolean isZjSel = true;
    private String pgnrZjV = "";
    private boolean isYzjSel = true;
    private String pgnrYzjV = "";
    private boolean isQtSel = true;
    private String pgnrQtV = "";
    /**
     * Rebuilt on every submit: each selected tag label is appended with a trailing comma, so
     * choosing 总价 and 其他 gives "总价,其他," and choosing none gives "".
     */
    private String pgnrAll = "";

    /**
     * Recreated on every accepted code request and bound to the code TextView.
     */
    MyCountDownTimer countDownTimer;
    /**
     * Code category passed unchanged to the presenter's sendsms.
     */
    private String codeType = "2";

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_office_assessment_edit;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_activity_shop_release_next://提交下一步
                // Checks run top to bottom and stop at the first failure, so each tap shows at
                // most one toast. The building name is checked only in office mode.
                if (areasTwoV.length() < 1) {
                    Toast.makeText(mContext, "请选择位置", Toast.LENGTH_SHORT).show();
                } else if (type.equals("office") && et_shop_release_lp.getText().toString().length() < 1) {
                    Toast.makeText(mContext, "请输入楼盘名称", Toast.LENGTH_SHORT).show();
                } else if (et_shop_release_xxdz.getText().toString().length() < 1) {
                    Toast.makeText(mContext, "请输入详细地址", Toast.LENGTH_SHORT).show();
                } else if (et_shop_release_cg_v.getText().toString().length() < 1) {
                    Toast.makeText(mContext, "请输入面积", Toast.LENGTH_SHORT).show();
                } else if (et_shop_release_lxr.getText().toString().length() < 1) {
                    Toast.makeText(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                } else if (et_shop_release_lxrdh.getText().toString().length() < 1) {
                    Toast.makeText(mContext, "请输入联系电话", Toast.LENGTH_SHORT).show();
                } else if (!Tool.isPhoneNum(et_shop_release_lxrdh.getText().toString())) {
                    Toast.makeText(mContext, "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
                } else if (et_shop_release_yzm.getText().toString().length() < 1) {
                    Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (et_shop_release_yzm.getText().toString().length() < 6) {
                    Toast.makeText(mContext, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                } else {
                    // Reset first so that repeated submits, such as a retry after a server error,
                    // don't pile up labels from earlier taps.
                    pgnrAll = "";
                    if (!isZjSel) {
                        pgnrAll = pgnrAll + pgnrZjV + ",";
                    }
                    if (!isYzjSel) {
                        pgnrAll = pgnrAll + pgnrYzjV + ",";
                    }
                    if (!isQtSel) {
                        pgnrAll = pgnrAll + pgnrQtV + ",";
                    }
                    // Both calls share the same leading arguments, and the office call adds the
                    // building name before the content string. Each reads the city id from
                    // Tool.getUserAddress at submit time.
                    if (type.equals("office")) {
                        mIShopOfficeAssessmentEditAPresenter.saveOfficeAssess(areasOneV, areasTwoV,
                                et_shop_release_xxdz.getText().toString(),
                                et_shop_release_cg_v.getText().toString(),
                                et_shop_release_lxr.getText().toString(),
                                et_shop_release_lxrdh.getText().toString(),
                                et_shop_release_yzm.getText().toString(),
                                et_shop_release_lp.getText().toString(),
                                pgnrAll,
                                Tool.getUserAddress(mContext).getCityId()
                        );
                    } else {
                        mIShopOfficeAssessmentEditAPresenter.saveShopAssess(areasOneV, areasTwoV,
                                et_shop_release_xxdz.getText().toString(),
                                et_shop_release_cg_v.getText().toString(),
                                et_shop_release_lxr.getText().toString(),
                                et_shop_release_lxrdh.getText().toString(),
                                et_shop_release_yzm.getText().toString(),
                                pgnrAll,
                                Tool.getUserAddress(mContext).getCityId()
                        );
                    }
                }
                break;
            case R.id.ll_shop_release_wz://选择位置
                openAreasPop();
                break;
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.tv_s_o_a_e_pgnr_zj:
                // A true flag means the tag is currently unselected, so this branch selects it:
                // highlighted background, blue text, and the label stored for submit.
                if (isZjSel) {
                    tv_s_o_a_e_pgnr_zj.setBackground(getResources().getDrawable(R.drawable.shape_item_shop_list_tag_bg));
                    tv_s_o_a_e_pgnr_zj.setTextColor(getResources().getColor(R.color.color_2f7af7));
                    pgnrZjV = "总价";
                    isZjSel = false;
                } else {
                    pgnrZjV = "";
                    tv_s_o_a_e_pgnr_zj.setBackground(getResources().getDrawable(R.drawable.shape_item_shop_list_tag_unsel_bg));
                    tv_s_o_a_e_pgnr_zj.setTextColor(getResources().getColor(R.color.color_333333));
                    isZjSel = true;
                }
                break;
            case R.id.tv_s_o_a_e_pgnr_yzj:
                // Same toggle as the 总价 tag, storing 月租金 while selected.
                if (isYzjSel) {
                    tv_s_o_a_e_pgnr_yzj.setBackground(getResources().getDrawable(R.drawable.shape_item_shop_list_tag_bg));
                    tv_s_o_a_e_pgnr_yzj.setTextColor(getResources().getColor(R.color.color_2f7af7));
                    pgnrYzjV = "月租金";
                    isYzjSel = false;
                } else {
                    tv_s_o_a_e_pgnr_yzj.setBackground(getResources().getDrawable(R.drawable.shape_item_shop_list_tag_unsel_bg));
                    tv_s_o_a_e_pgnr_yzj.setTextColor(getResources().getColor(R.color.color_333333));
                    pgnrYzjV = "";
                    isYzjSel = true;
                }
                break;
            case R.id.tv_s_o_a_e_pgnr_qt:
                // Same toggle again, storing 其他 while selected.
                if (isQtSel) {
                    tv_s_o_a_e_pgnr_qt.setBackground(getResources().getDrawable(R.drawable.shape_item_shop_list_tag_bg));
                    tv_s_o_a_e_pgnr_qt.setTextColor(getResources().getColor(R.color.color_2f7af7));
                    pgnrQtV = "其他";
                    isQtSel = false;
                } else {
                    tv_s_o_a_e_pgnr_qt.setBackground(getResources().getDrawable(R.drawable.shape_item_shop_list_tag_unsel_bg));
                    tv_s_o_a_e_pgnr_qt.setTextColor(getResources().getColor(R.color.color_333333));
                    pgnrQtV = "";
                    isQtSel = true;
                }
                break;
            case R.id.tv_activity_login_verification_code:
                // The phone checks mirror the submit checks; the code is requested only when both
                // pass.
                if (et_shop_release_lxrdh.getText().length() < 1) {
                    Toast.makeText(mContext, "请输入联系电话再获取验证码", Toast.LENGTH_SHORT).show();
                } else {
                    if (!Tool.isPhoneNum(et_shop_release_lxrdh.getText().toString())) {
                        Toast.makeText(mContext, "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
                    } else {
                        // 60000 ms in total with 1000 ms ticks gives a 60-second countdown on the
                        // code TextView. It starts before sendsms is called, so it runs whatever
                        // the request outcome.
                        countDownTimer = new MyCountDownTimer(60000, 1000, tv_activity_login_verification_code);
                        countDownTimer.start();
                        mIShopOfficeAssessmentEditAPresenter.sendsms(et_shop_release_lxrdh.getText().toString(), codeType);
                        // Moves focus to the code field so the user can type the code as soon as
                        // it arrives.
                        et_shop_release_yzm.setFocusable(true);
                        et_shop_release_yzm.setFocusableInTouchMode(true);
                        et_shop_release_yzm.requestFocus();
                    }
                }
                break;
        }
    }

    @Override
    protected void initEvent() {
        tv_s_o_a_e_pgnr_zj.setOnClickListener(this);
        tv_s_o_a_e_pgnr_yzj.setOnClickListener(this);
        tv_s_o_a_e_pgnr_qt.setOnClickListener(this);
        ll_shop_release_wz.setOnClickListener(this);//选择位置
        rl_app_title_return.setOnClickListener(this);//返回
        btn_activity_shop_release_next.setOnClickListener(this);//提交
        tv_activity_login_verification_code.setOnClickListener(this);//验证码
        // Created before findShangBanSearch below uses it; every later presenter call goes through
        // this one instance.
        mIShopOfficeAssessmentEditAPresenter = new ShopOfficeAssessmentEditAPresenterImpl(this);
        // A missing extra keeps the default "shop", and the mode stays fixed for the rest of the
        // activity's life.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        if (type.equals("office")) {
            tv_app_title_title.setText("写字楼评估");
            tv_s_o_a_e_msg.setText("填写您的写字楼信息，随时掌握资产的估值变动。");
        } else {
            tv_app_title_title.setText("商铺评估");
            tv_s_o_a_e_msg.setText("填写您的商铺信息，随时掌握资产的估值变动。");
            // In shop mode the building row is hidden, and its field is never checked or sent.
            ll_fragment_home_lp.setVisibility(View.GONE);
        }
        // The reply arrives in response() with reqCode 333 and builds window_wz. Until then
        // window_wz is null, and openAreasPop does nothing.
        mIShopOfficeAssessmentEditAPresenter.findShangBanSearch(Tool.getUserAddress(mContext).getCityId());
    }

    /**
     * 打开位置选择框
     */
    private void openAreasPop() {
        // The keyboard is hidden even when the popup can't be shown yet.
        Tool.hideKeyboard(ShopOfficeAssessmentEditActivity.this, activity_popup);
        if (window_wz == null) {
            return;
        }
        // Does nothing until initBottomData has run for the 333 response.
        win_wz = window_wz.getPopupWindow();
        win_wz.setAnimationStyle(R.style.animTranslate);
        window_wz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);//显示
        // Dims the activity to 30% opacity behind the popup. The dismiss listener set in
        // initWindow restores alpha 1 and clears the dim flag.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public <T> void response(T object, int reqCode) {
        // Codes not listed here are ignored without any message.
        switch (reqCode) {
            case 2://验证码已发送
                Toast.makeText(mContext, "验证码已通过短信发送，请耐心等待", Toast.LENGTH_SHORT).show();
                break;
            case 4://提交成功
                // Success reply. The dialog takes over closing this screen.
                showDialogReleaseYes("wt");
                break;
            case 333://商铺信息
                // The 333 payload is a JSON string that fastjson maps onto
                // ReleaseShopDictionaryEntity. Only its shop areas are used, to build the location
                // popup.
                ReleaseShopDictionaryEntity releaseShopDictionaryEntity = JSONObject.parseObject(((String) object), ReleaseShopDictionaryEntity.class);
                initBottomData(releaseShopDictionaryEntity.getShopAreas());
                break;
            // Shows the server message and opens the login screen without finishing this activity,
            // so it stays underneath.
            case 202: //登陆信息过期
                Toast.makeText(mContext, "" + object, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 1022:
                Toast.makeText(mContext, (String) object, Toast.LENGTH_SHORT).show();
                break;
            // 102 and 103 are handled like 1022: the payload is shown as a toast and is cast to
            // String.
            case 102:
            case 103:
                Toast.makeText(mContext, (String) object, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 弹窗提示
     */
    private void showDialogReleaseYes(final String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View views = View.inflate(mContext, R.layout.dialog_release_wt, null);
        builder.setView(views);
        AlertDialog dialog = builder.create();
        RelativeLayout rl_dialog_ok = (RelativeLayout) views.findViewById(R.id.rl_dialog_close);
        TextView tv_dialog_title = (TextView) views.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_msg = (TextView) views.findViewById(R.id.tv_dialog_msg);
        Button btn_dialog_just = (Button) views.findViewById(R.id.btn_dialog_just);
        // Only "wt" hides the second button and wires the close view. Because the dialog can't be
        // cancelled by back or outside taps, that close view is the way out, and it also finishes
        // this activity.
        if (type.equals("wt")) {
            btn_dialog_just.setVisibility(View.GONE);
            tv_dialog_msg.setText("我们会尽快安排经纪人联系您~");
            rl_dialog_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public <T> T request(int reqCode) {
        // The view is never asked for data here, so every call returns null.
        return null;
    }

    /**
     * 选择位置弹窗
     */
    private void initBottomData(final List<ReleaseShopDictionaryEntity.ShopAreasBean> shopAreas) {
        //获取屏幕高度
        DisplayMetrics dm = new DisplayMetrics();
        // The popup takes the full width and half the screen height in pixels, e.g. a 1920 px
        // screen gives 960.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int popupHeight = (int) (height * 0.5);
        // initView fills the lists, initEvent binds item taps and initWindow adds the dismiss
        // handling, all as overrides of CommonPopupWindow hooks.
        window_wz = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                // The first area's children fill the right-hand list at start, so shopAreas needs
                // at least one entry or get(0) throws.
                popAreasOneAdapter = new PopAreasOneAdapter(ShopOfficeAssessmentEditActivity.this.mContext, shopAreas);
                lv_areas_one.setAdapter(popAreasOneAdapter);
                popAreasTwoAdapter = new PopAreasTwoAdapter(ShopOfficeAssessmentEditActivity.this.mContext, shopAreas.get(0).getChildList());
                lv_areas_two.setAdapter(popAreasTwoAdapter);
            }

            @Override
            protected void initEvent() {
                // Choosing a first-level area clears the second-level ID and the label, so submit
                // stays blocked until a child is picked. It then swaps in a fresh adapter and a
                // listener bound to that area's children.
                lv_areas_one.setOnItemClickListener((parent, v, position, id) -> {
                    popAreasOneAdapter.setCheckItem(position);
                    areasOne = shopAreas.get(position).getName();//区域名称
                    areasOneV = shopAreas.get(position).getId();
                    areasTwoV = "";
                    tv_shop_release_wz.setText("请选择");
                    childListBeanXList = shopAreas.get(position).getChildList();
                    popAreasTwoAdapter = new PopAreasTwoAdapter(ShopOfficeAssessmentEditActivity.this.mContext, childListBeanXList);
                    lv_areas_two.setAdapter(popAreasTwoAdapter);
                    //加载二级分类
                    lv_areas_two.setOnItemClickListener((parent1, v1, position1, id1) -> {
                        popAreasTwoAdapter.setCheckItem(position1);
                        areasTwo = childListBeanXList.get(position1).getChildName();//二级区域名称
                        areasTwoV = childListBeanXList.get(position1).getChildId();
                        // The label reads "请选择" only when both names are "请选择"; otherwise it is
                        // "first-second", e.g. areas "A" and "B" give "A-B".
                        if (areasOne.equals("请选择") && areasTwo.equals("请选择")) {
                            tv_shop_release_wz.setText("请选择");
                        } else {
                            tv_shop_release_wz.setText(areasOne + "-" + areasTwo);
                        }
                        // Closing here fires the dismiss listener that undoes the background
                        // dimming.
                        window_wz.dismisss();
                    });
                });
                // First second-level listener, in use until any first-level item is tapped. It
                // always reads from shopAreas.get(0), and at position 0 it shows "请选择" yet still
                // stores that child's ID as areasTwoV.
                lv_areas_two.setOnItemClickListener((parent, v, position, id) -> {
                    popAreasTwoAdapter.setCheckItem(position);
                    if (position == 0) {
                        tv_shop_release_wz.setText("请选择");
                    } else {
                        tv_shop_release_wz.setText(shopAreas.get(0).getName() + "-" + shopAreas.get(0).getChildList().get(position).getChildName());
                    }
                    areasOneV = shopAreas.get(0).getId();//区域id
                    areasTwoV = shopAreas.get(0).getChildList().get(position).getChildId();
                    window_wz.dismisss();
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Restores full opacity and clears the dim flag whenever the popup closes, whether
                // from an item tap or any other dismissal.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //恢复页面背景
                        WindowManager.LayoutParams lp = ShopOfficeAssessmentEditActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        ShopOfficeAssessmentEditActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        ShopOfficeAssessmentEditActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

}
