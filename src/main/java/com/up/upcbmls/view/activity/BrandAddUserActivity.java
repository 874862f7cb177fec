/*
 * Screen for adding a contact person to a brand: it shows the brand name passed in the intent,
 * fills the phone field with the logged-in account, and lets the user pick expansion areas and a
 * post from two bottom popups before submitting. On start it asks the presenter for page data. The
 * presenter answers through response(), and code 1 builds both popups from the same
 * BrandInitDataEntity. Area taps collect beans in expandAreaListBeans, and the confirm button
 * turns them into the brandContactsArea string; a post tap stores its value in post. commitAddUser
 * checks the form and hands those two strings, with the user's province and city ids, to the
 * presenter, whose code 2 answer closes the screen.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.releasebrand.BrandTzQyAdapter;
import com.up.upcbmls.adapter.releasebrand.BrandZwAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.BrandInitDataEntity;
import com.up.upcbmls.presenter.impl.BrandAddUserAPresenterImpl;
import com.up.upcbmls.presenter.inter.IBrandAddUserAPresenter;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;
import com.up.upcbmls.view.inter.IBrandAddUserAView;

import java.util.ArrayList;
import java.util.List;

public class BrandAddUserActivity extends BaseActivity implements View.OnClickListener, IBrandAddUserAView {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_activity_title;
    private IBrandAddUserAPresenter mIBrandAddUserAPresenter;
    private String brandId;
    private String brandName;
    @BindView(R.id.btn_activity_brand_user_add_commit)
    Button btn_activity_brand_user_add_commit;
    @BindView(R.id.tv_activity_brand_user_add_name)
    TextView tv_activity_brand_user_add_name;
    @BindView(R.id.et_activity_brand_user_add_phone)
    TextView et_activity_brand_user_add_phone;
    @BindView(R.id.et_activity_brand_user_add_user_name)
    TextView et_activity_brand_user_add_user_name;
    @BindView(R.id.ll_activity_brand_user_add_qy)
    LinearLayout ll_activity_brand_user_add_qy;
    @BindView(R.id.tv_activity_brand_user_add_qy)
    TextView tv_activity_brand_user_add_qy;
    @BindView(R.id.activity_popup)
    View activityPopup;
    @BindView(R.id.ll_activity_brand_user_add_zw)
    LinearLayout ll_activity_brand_user_add_zw;
    @BindView(R.id.tv_activity_brand_user_add_zw)
    TextView tv_activity_brand_user_add_zw;
    /**
     * window holds the multi-select area popup and window2 the single-pick post popup; win and
     * win2 keep their underlying PopupWindow so the open animation can be set on each show.
     */
    CommonPopupWindow window;
    CommonPopupWindow window2;
    PopupWindow win;
    PopupWindow win2;
    BrandTzQyAdapter brandTzQyAdapter;
    BrandZwAdapter brandZwAdapter;
    ListView lv_popup_balance_sqtx_bank_card;
    TextView tv_popup_yes;
    TextView tv_popup_no;
    String brandDatabaseId = "";
    String mobile = "";
    String userName = "";
    /**
     * post holds the d_value of the chosen post and brandContactsArea the regions_id-id pairs
     * built on area confirm; both are passed to addBrandUser as they stand.
     */
    String post = "";
    String brandContactsArea = "";
    LinearLayout ll_top_all2;
    View v_line2;
    ListView lv_popup_balance_sqtx_bank_card2;
    /**
     * Areas picked in the area popup, in tap order; a second tap on a row removes the first equal
     * bean, and clear empties the list.
     */
    List<BrandInitDataEntity.ExpandAreaListBean> expandAreaListBeans = new ArrayList<BrandInitDataEntity.ExpandAreaListBean>();

    /**
     * Routes taps by view id: back closes the screen, the button submits, and the area and post
     * rows open their popups.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.btn_activity_brand_user_add_commit:
                commitAddUser();
                break;
            case R.id.ll_activity_brand_user_add_qy:
                openPopupWindowBrandTzqy();
                break;
            case R.id.ll_activity_brand_user_add_zw:
                openPopupWindowBrandZw();
                break;
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast: empty phone,
     * empty name, area label still a placeholder, post label still a placeholder, then phone
     * format through Tool.isPhoneNum. The area check compares label text, so either placeholder
     * counts as no selection; confirm and clear both write the second placeholder back.
     */
    private void commitAddUser() {
        if (TextUtils.isEmpty(et_activity_brand_user_add_phone.getText())) {
            Toast.makeText(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(et_activity_brand_user_add_user_name.getText())) {
            Toast.makeText(mContext, "请填写联系人姓名", Toast.LENGTH_SHORT).show();
        } else if (tv_activity_brand_user_add_qy.getText().equals("请选择负责区域")
                || tv_activity_brand_user_add_qy.getText().equals("请选择拓展区域")) {
            Toast.makeText(mContext, "请选择负责区域", Toast.LENGTH_SHORT).show();
        } else if (tv_activity_brand_user_add_zw.getText().equals("请选择职务")) {
            Toast.makeText(mContext, "请选择职务", Toast.LENGTH_SHORT).show();
        } else if (!Tool.isPhoneNum(et_activity_brand_user_add_phone.getText().toString())) {
            Toast.makeText(mContext, "请输入正确的联系人电话", Toast.LENGTH_SHORT).show();
        } else {
            // Only reached when every check passes; Tool.getUserAddress is read once for each id,
            // and post and brandContactsArea come from the popup handlers rather than from the
            // labels.
            mIBrandAddUserAPresenter.addBrandUser(brandId, Tool.getUserAddress(
                    BrandAddUserActivity.this).getProvinceId(), Tool.getUserAddress(
                    BrandAddUserActivity.this).getCityId(), et_activity_brand_user_add_phone.getText().toString(),
                    et_activity_brand_user_add_user_name.getText().toString(), post, brandContactsArea);
        }
    }

    /**
     * Reads brandId and brandName from the intent, creates the presenter with this view as its
     * callback target, and fills the phone field with the stored user's account, which the user
     * may overwrite before submitting.
     */
    @Override
    protected void initEvent() {
        tv_activity_title.setText("增加品牌联系人");
        rl_app_return.setOnClickListener(this);
        btn_activity_brand_user_add_commit.setOnClickListener(this);
        ll_activity_brand_user_add_qy.setOnClickListener(this);
        ll_activity_brand_user_add_zw.setOnClickListener(this);
        brandId = getIntent().getStringExtra("brandId");
        brandName = getIntent().getStringExtra("brandName");
        mIBrandAddUserAPresenter = new BrandAddUserAPresenterImpl(this);
        tv_activity_brand_user_add_name.setText(brandName);
        et_activity_brand_user_add_phone.setText(Tool.getUser(mContext).getData().getAccount());

        // The popups are built only when this request answers with code 1. Until then window and
        // window2 are null, and taps on the area and post rows are ignored.
        mIBrandAddUserAPresenter.brandReleasedPage();
    }

    /**
     * Handles presenter answers by code and casts data to the type that code carries: 1 gives a
     * BrandInitDataEntity for the popups, 102 and 1022 a message string to toast, 2 a result
     * toasted before the screen closes, and 202 a message toasted before LoginAllActivity starts;
     * other codes are ignored.
     */
    @Override
    public <T> void response(T data, int result) {
        switch (result) {
            case 1://拓展区域数据初始化

                initDataBindWin((BrandInitDataEntity) data);
                break;
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 2://增加品牌联系人
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                finish();
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 202:
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
        }
    }

    /**
     * Builds both popups from the same entity; the area popup is built first, though neither
     * depends on the other.
     */
    private <T> void initDataBindWin(BrandInitDataEntity data) {
        initPopupWindowQy(data);
        initPopupWindowZw(data);
    }

    /**
     * Does nothing until the area popup exists, then shows it from the bottom, anchored on
     * activityPopup, and dims the activity window to alpha 0.3; the popup's dismiss listener sets
     * alpha back to 1 and clears the dim flag.
     */
    private void openPopupWindowBrandTzqy() {
        if (window == null) {
            return;
        }
        win = window.getPopupWindow();
        win.setAnimationStyle(R.style.animTranslate);
        window.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Same steps as the area opener, but for the post popup and guarded by window2.
     */
    private void openPopupWindowBrandZw() {
        if (window2 == null) {
            return;
        }
        win2 = window2.getPopupWindow();
        win2.setAnimationStyle(R.style.animTranslate);
        window2.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the area popup as an anonymous CommonPopupWindow whose initView, initEvent and
     * initWindow hooks find the list and buttons, attach the handlers and install the undim
     * listener. The adapter gets the entity's expand area list, and positions in that list are the
     * keys used for selection state.
     */
    public void initPopupWindowQy(final BrandInitDataEntity brandInitDataEntity) {
        //获取窗口管理子类
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The area popup takes half of the screen height, so 1920 px gives 960 px.
        int height = dm.heightPixels;
        window = new CommonPopupWindow(BrandAddUserActivity.this, R.layout.popup_balance_sqtx_bank_card, FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (height * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                tv_popup_yes = (TextView) view.findViewById(R.id.tv_popup_yes);
                tv_popup_no = (TextView) view.findViewById(R.id.tv_popup_no);
                // The cancel view is relabeled to clear, because here it resets the selection
                // instead of only closing.
                tv_popup_no.setText("清空");
                brandTzQyAdapter = new BrandTzQyAdapter((ArrayList<BrandInitDataEntity.ExpandAreaListBean>) brandInitDataEntity.getExpandAreaList(), BrandAddUserActivity.this);
                lv_popup_balance_sqtx_bank_card.setAdapter(brandTzQyAdapter);
            }

            @Override
            protected void initEvent() {
                final List<BrandInitDataEntity.ExpandAreaListBean> carList = new ArrayList<>();
                lv_popup_balance_sqtx_bank_card.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Toggles the tapped row: selection state lives in the static map from
                        // BrandTzQyAdapter.getIsSelected(), keyed by position, and is written only
                        // for keys already in it. A newly selected row turns color_2f7af7 and its
                        // bean is added to expandAreaListBeans; a second tap turns it color_898989
                        // and removes the bean.
                        BrandTzQyAdapter.ViewHolder vHollder = (BrandTzQyAdapter.ViewHolder) view.getTag();
                        if (!BrandTzQyAdapter.getIsSelected().get(position)) {
                            vHollder.tv.setTextColor(BrandAddUserActivity.this.getResources().getColor(R.color.color_2f7af7));
                            if (BrandTzQyAdapter.getIsSelected().containsKey(position)) {
                                BrandTzQyAdapter.getIsSelected().put(position, true);
                            }
                            brandTzQyAdapter.notifyDataSetChanged();
                            expandAreaListBeans.add(brandInitDataEntity.getExpandAreaList().get(position));
                        } else {
                            vHollder.tv.setTextColor(BrandAddUserActivity.this.getResources().getColor(R.color.color_898989));
                            if (BrandTzQyAdapter.getIsSelected().containsKey(position)) {
                                BrandTzQyAdapter.getIsSelected().put(position, false);
                            }
                            brandTzQyAdapter.notifyDataSetChanged();
                            expandAreaListBeans.remove(brandInitDataEntity.getExpandAreaList().get(position));
                        }
                    }
                });
                // Confirm rebuilds both outputs from expandAreaListBeans: names joined by 、 for
                // the label, and one regions_id-id; entry per area for brandContactsArea. For area
                // A (regions_id 3, id 10) and area B (regions_id 5, id 12) the label reads A、B and
                // brandContactsArea becomes 3-10;5-12; with its trailing semicolon kept.
                tv_popup_yes.setOnClickListener((v -> {//确认
                    String areaNames = "";
                    brandContactsArea = "";
                    for (int i = 0; i < expandAreaListBeans.size(); i++) {
                        Log.e("brandError", "选中的信息" + expandAreaListBeans.get(i).getArea_name() + "---");
                        areaNames += expandAreaListBeans.get(i).getArea_name() + "、";
                        brandContactsArea += expandAreaListBeans.get(i).getRegions_id() + "-" + expandAreaListBeans.get(i).getId() + ";";
                    }
                    // With no areas picked the placeholder goes back, and commitAddUser treats
                    // that as no selection.
                    if (areaNames.length() == 0) {
                        tv_activity_brand_user_add_qy.setText("请选择拓展区域");
                    } else {
                        // Drops the final 、 separator, which is one character long.
                        areaNames = areaNames.substring(0, areaNames.length() - 1);
                        tv_activity_brand_user_add_qy.setText(areaNames);
                    }
                    BrandAddUserActivity.this.window.dismisss();
                }));
                // Clear empties the picked list and brandContactsArea, resets the adapter's
                // selection through BrandTzQyAdapter.initIsSelected(), and restores the
                // placeholder label.
                tv_popup_no.setOnClickListener((v -> {//清空
                    expandAreaListBeans.clear();
                    brandContactsArea = "";
                    BrandTzQyAdapter.initIsSelected();
                    tv_activity_brand_user_add_qy.setText("请选择拓展区域");
                    BrandAddUserActivity.this.window.dismisss();
                }));
            }

            @Override
            protected void initWindow() {
                // Calls super.initWindow() before attaching the dismiss listener, which undoes the
                // dimming set by openPopupWindowBrandTzqy whichever way the popup closes.
                super.initWindow();
                PopupWindow popupWindow = getPopupWindow();
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = BrandAddUserActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        BrandAddUserActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        BrandAddUserActivity.this.getWindow().setAttributes(lp);

                    }
                });
            }
        };
    }

    /**
     * Builds the post popup from the same layout with wrap-content height; the top bar and divider
     * are hidden, so there are no confirm or clear buttons and a row tap alone both picks and
     * closes.
     */
    public void initPopupWindowZw(final BrandInitDataEntity brandInitDataEntity) {
        //获取窗口管理子类
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        window2 = new CommonPopupWindow(BrandAddUserActivity.this, R.layout.popup_balance_sqtx_bank_card, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card2 = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                ll_top_all2 = (LinearLayout) view.findViewById(R.id.ll_top_all);
                ll_top_all2.setVisibility(View.GONE);
                v_line2 = (View) view.findViewById(R.id.v_line);
                v_line2.setVisibility(View.GONE);
                brandZwAdapter = new BrandZwAdapter((ArrayList<BrandInitDataEntity.BrandPostListBean>) brandInitDataEntity.getBrandPostList(), BrandAddUserActivity.this);
                lv_popup_balance_sqtx_bank_card2.setAdapter(brandZwAdapter);
            }

            @Override
            protected void initEvent() {
                lv_popup_balance_sqtx_bank_card2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Marks the row in the adapter, shows the post's d_name in the label and
                        // keeps its d_value in post for submission; a later tap replaces both.
                        brandZwAdapter.setCheckItem(position);
                        tv_activity_brand_user_add_zw.setText(brandInitDataEntity.getBrandPostList().get(position).getD_name());
                        post = brandInitDataEntity.getBrandPostList().get(position).getD_value();
                        BrandAddUserActivity.this.window2.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                // Same undim listener as the area popup, paired with openPopupWindowBrandZw.
                super.initWindow();
                PopupWindow popupWindow = getPopupWindow();
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = BrandAddUserActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        BrandAddUserActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        BrandAddUserActivity.this.getWindow().setAttributes(lp);

                    }
                });
            }
        };
    }

    /**
     * Drops references to the selection list, presenter and both popups after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        expandAreaListBeans = null;
        mIBrandAddUserAPresenter = null;
        window = null;
        window2 = null;
    }

    /**
     * Layout id handed to the base class for this screen.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_brand_user_add;
    }

    /**
     * The presenter can ask this view for data by request type; every type gets null here.
     */
    @Override
    public <T> T request(int requestType) {
        return null;
    }
}
