/*
 * Android screen for the second step of publishing a commercial property for rent or sale. It
 * collects four photo groups, a commission, a billing period in days, a description, nearby
 * facilities and contact details, then uploads the photos to OSS object storage and passes every
 * field to the presenter. The rent or sale mode comes from the "type" extra and the first-step
 * data from the "shopEntity" extra. On submit, commitInfo validates the form and commitNetData
 * opens an OSS client; the imageUpload methods then chain the groups as shop photos, location
 * photos, group 4 if it has photos, group 3 if it has photos, and the last finished group calls
 * releaseBrandNetData. The presenter answers through response(), which closes the loading dialog
 * and shows the result, and also reports the user type and verification status that decide whether
 * the authentication button appears.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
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

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lidong.photopicker.ImageCaptureManager;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.GridAdapter;
import com.up.upcbmls.adapter.PopDayAdapter;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.ShopEditOneEntity;
import com.up.upcbmls.entity.UserAppRoveEntity;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.presenter.impl.NewShopReleaseTwoAPresenterImpl;
import com.up.upcbmls.presenter.inter.INewShopReleaseTwoAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.OssService;
import com.up.upcbmls.util.PermissionsUtils;
import com.up.upcbmls.util.TextColorHelper;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;
import com.up.upcbmls.view.inter.INewShopReleaseTwoAView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * Acts as the click listener for every tappable view it registers in initEvent, and as the view
 * its presenter reports back to through response().
 */
public class NewShopReleaseTwoActivity extends BaseActivity implements View.OnClickListener, INewShopReleaseTwoAView {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;

    @BindView(R.id.btn_activity_shop_release_commit)
    Button btn_activity_shop_release_commit;

    @BindView(R.id.tv_shop_release_hzyj_rent_left_unit)
    TextView tv_shop_release_hzyj_rent_left_unit;

    @BindView(R.id.tv_shop_release_hzyj_rent_right_unit)
    TextView tv_shop_release_hzyj_rent_right_unit;

    @BindView(R.id.et_shop_release_hzyj_rent_hzyj)
    EditText et_shop_release_hzyj_rent_hzyj;//租金的合作佣金

    @BindView(R.id.et_shop_release_hzyj_buy_hzyj)
    EditText et_shop_release_hzyj_buy_hzyj;//售价的合作佣金

    /**
     * Starts non-focusable because percentage mode is the default. Only the fixed-amount option in
     * onClick makes it editable, and both percentage options clear it again.
     */
    @BindView(R.id.et_shop_release_hzyj_rent_hzyj_rent_hzyj_num)
    EditText et_shop_release_hzyj_rent_hzyj_rent_hzyj_num;//固定数额的合作佣金

    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    EditText et_shop_release_two_hzyj;

    /**
     * Created in onCreate. submitShopNew and selectApproveStatus go through it, and their results
     * come back as codes in response().
     */
    private INewShopReleaseTwoAPresenter mINewShopReleaseTwoAPresenter;

    /**
     * Taken from the "shopEntity" extra. releaseBrandNetData reads most submitted fields from it,
     * so it must be set before a submit reaches that method.
     */
    private ShopEditOneEntity shopEditOneEntity;

    /**
     * Stays "rent" unless the "type" extra supplies a value. "buy" switches to the sale layout,
     * and commitInfo uses it to pick which percentage field to read.
     */
    private String shopType = "rent";

    /**
     * Sent to the server as the listing type: "1" for sale, "0" for rent, set once in initEvent.
     */
    private String rentType = "0";

    @BindView(R.id.ll_release_two_hzyj_buy_all)
    LinearLayout ll_release_two_hzyj_buy_all;

    @BindView(R.id.ll_release_two_hzyj_rent_all)
    LinearLayout ll_release_two_hzyj_rent_all;

    @BindView(R.id.mgv_list_sp)
    MyGridView mgv_list_sp;
    /**
     * Shop photo paths from the picker, with the "000000" add tile kept as the last entry once
     * initPicker has run. A size of 1 therefore means no photos, and commitInfo requires at least
     * 2.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();
    private GridAdapter gridAdapter;//商铺照片

    @BindView(R.id.mgv_list_fcz)
    MyGridView mgv_list_fcz;
    /**
     * Location photo group, built like imagePaths; commitInfo also requires at least one real
     * photo here.
     */
    private ArrayList<String> imagePaths2 = new ArrayList<String>();
    private GridAdapter gridAdapter2;//位置图

    @BindView(R.id.mgv_list_wts)
    MyGridView mgv_list_wts;
    /**
     * Third photo group. It is optional and, when it has photos, is always the last group uploaded
     * before the data is submitted.
     */
    private ArrayList<String> imagePaths3 = new ArrayList<String>();
    private GridAdapter gridAdapter3;

    @BindView(R.id.mgv_list_pmt)
    MyGridView mqv_list_pmt;
    /**
     * Fourth photo group. It is optional and is uploaded right after group 2 when it has photos.
     */
    private ArrayList<String> imagePaths4 = new ArrayList<String>();
    private GridAdapter gridAdapter4;


    /**
     * Copies of each group's paths with the add tile removed, filled just before that group's
     * uploads start. The index passed to imageUpload points into these lists.
     */
    List<String> uploadPaths = new ArrayList<>();
    List<String> uploadPaths2 = new ArrayList<>();
    List<String> uploadPaths3 = new ArrayList<>();
    List<String> uploadPaths4 = new ArrayList<>();


    /**
     * OSS result URLs, one appended as each upload starts. Their order follows the uploadPaths
     * order rather than the order in which uploads finish.
     */
    List<String> dataImgUrl = new ArrayList<>();
    List<String> dataImgUrl2 = new ArrayList<>();
    List<String> dataImgUrl3 = new ArrayList<>();
    List<String> dataImgUrl4 = new ArrayList<>();

    /**
     * Loading dialog made fresh in commitInfo for each submit; progress callbacks show or dismiss
     * it and response() closes it.
     */
    Dialog dialog;

    /**
     * Set when an upload of the current submit fails. When true, progress callbacks dismiss the
     * loading dialog instead of showing it.
     */
    public boolean isYes = false;

    /**
     * Comma-joined URLs of each group, built when the group finishes. A group that is skipped
     * keeps "" and is sent as an empty string.
     */
    String allPhotoAll = "";
    String allPhotoAll2 = "";
    String allPhotoAll3 = "";
    String allPhotoAll4 = "";

    /**
     * Made new in commitNetData for each submit. Every upload and every progress callback
     * registration across all four groups goes through this one instance.
     */
    OssService ossService;

    @BindView(R.id.et_activity_shop_release_two_lxr)
    EditText et_activity_shop_release_two_lxr;

    @BindView(R.id.et_activity_shop_release_two_lxrdh)
    EditText et_activity_shop_release_two_lxrdh;

    @BindView(R.id.et_shop_release_two_spjs)
    EditText et_shop_release_two_spjs;

    @BindView(R.id.et_shop_release_two_zbpb)
    EditText et_shop_release_two_zbpb;

    /**
     * Picker request codes (10, 101, 103, 104) and preview codes (20, 202, 203, 204).
     * onActivityResult routes results to a group by these values alone, so all eight must stay
     * distinct.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_CAMERA_CODE_2 = 101;
    private static final int REQUEST_CAMERA_CODE_3 = 103;
    private static final int REQUEST_CAMERA_CODE_4 = 104;
    private static final int REQUEST_PREVIEW_CODE = 20;
    private static final int REQUEST_PREVIEW_CODE_2 = 202;
    private static final int REQUEST_PREVIEW_CODE_3 = 203;
    private static final int REQUEST_PREVIEW_CODE_4 = 204;
    private ImageCaptureManager captureManager; // 相机拍照处理类

    /**
     * Count of progress callbacks that reported exactly 100 for each group. commitNetData resets
     * all four; a group is complete when its count equals its uploadPaths size.
     */
    int uploadSize = 0;
    int uploadSize2 = 0;
    int uploadSize3 = 0;
    int uploadSize4 = 0;

    /**
     * Selected billing period in days, sent as v_yjzq. The default "7" matches the first entry in
     * dayList, so the period is set even if the popup is never opened.
     */
    private String v_jysj = "7";

    @BindView(R.id.tv_shop_release_jysj_day)
    TextView tv_shop_release_jysj_day;

    /**
     * Adapter for the day popup's visible list; setCheckItem marks the row picked last.
     */
    PopDayAdapter popZzAdapter;
    PopupWindow win_zz;
    /**
     * Built once in initDayDataBind and shown by openZzPop; win_zz is its underlying PopupWindow,
     * fetched again on each open.
     */
    CommonPopupWindow window_zz;

    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;

    @BindView(R.id.ll_shop_release_jysj_tc)
    LinearLayout ll_shop_release_jysj_tc;

    /**
     * Both lists come from the pop_arease layout. Only the first is filled; the second is hidden
     * in initView.
     */
    ListView lv_areas_one_zz;
    ListView lv_areas_two_zz;

    /**
     * Day options 7, 15, 30, 45 and 60, added in initEvent before the popup adapter is given this
     * same list.
     */
    private List<String> dayList = new ArrayList<>();

    @BindView(R.id.iv_release_two_hzyj_buy_sel)
    ImageView iv_release_two_hzyj_buy_sel;

    @BindView(R.id.iv_release_two_hzyj_rent_sel)
    ImageView iv_release_two_hzyj_rent_sel;

    @BindView(R.id.iv_release_two_hzyj_num_sel)
    ImageView iv_release_two_hzyj_num_sel;

    @BindView(R.id.rl_release_two_hzyj_buy_sel)
    RelativeLayout rl_release_two_hzyj_buy_sel;

    @BindView(R.id.rl_release_two_hzyj_rent_sel)
    RelativeLayout rl_release_two_hzyj_rent_sel;

    @BindView(R.id.rl_release_two_hzyj_num_sel)
    RelativeLayout rl_release_two_hzyj_num_sel;

    /**
     * Stays "" until response 9000 sets it. btn_release_two_ht only navigates for "2", "3" or "5",
     * so taps before that answer do nothing.
     */
    private String userTypes = "";

    /**
     * Commission text sent as v_yj. Each option tap clears it, and commitInfo reassigns it from
     * the active field before validating.
     */
    String hzyjStr = "";

    /**
     * true for a percentage commission (rent or sale field), false for a fixed amount; onClick
     * sets it and commitInfo reads it.
     */
    boolean hzyjType = true;

    /**
     * Sent with the listing: commitInfo sets "1" for a percentage commission and "2" for a fixed
     * amount.
     */
    String commissionType = "1";

    @BindView(R.id.ll_shop_release_two_fcz_all)
    LinearLayout ll_shop_release_two_fcz_all;

    @BindView(R.id.tv_shop_release_spjs_key)
    TextView tv_shop_release_spjs_key;

    @BindView(R.id.tv_shop_release_spzp_key)
    TextView tv_shop_release_spzp_key;

    @BindView(R.id.tv_shop_release_msg_key)
    TextView tv_shop_release_msg_key;

    /**
     * Authentication entry button. Response 9001 hides it when the sign flag is "1" and shows it
     * otherwise.
     */
    @BindView(R.id.btn_release_two_ht)
    Button btn_release_two_ht;

    @Override
    protected int getLayout() {
        return R.layout.activity_new_shop_release_two;
    }

    /**
     * Runs the permission check first, because the four photo grids are only set up once
     * PermissionsUtils reports that every permission was granted.
     */
    @Override
    protected void initEvent() {
        getpermission();//获取多种权限
        rl_app_title_return.setOnClickListener(this);
        ll_shop_release_jysj_tc.setOnClickListener(this);
        btn_activity_shop_release_commit.setOnClickListener(this);
        rl_release_two_hzyj_buy_sel.setOnClickListener(this);
        rl_release_two_hzyj_rent_sel.setOnClickListener(this);
        rl_release_two_hzyj_num_sel.setOnClickListener(this);

        // Percentage mode is active at start (hzyjType true), so the fixed-amount field cannot
        // take input until its option is tapped.
        et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusable(false);
        et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusableInTouchMode(false);

        btn_release_two_ht.setOnClickListener(this);

        // The extra is optional; without it the screen stays in rent mode.
        if (getIntent().getStringExtra("type") != null) {
            shopType = getIntent().getStringExtra("type");
        }
        // Only the exact value "buy" selects sale mode; any other value shows the rent commission
        // row and sends type "0".
        if (shopType.equals("buy")) {
            rentType = "1";//1表示出售，0表示出租
            tv_app_title_title.setText("商业新盘出售");
            ll_release_two_hzyj_buy_all.setVisibility(View.VISIBLE);
            ll_release_two_hzyj_rent_all.setVisibility(View.GONE);
        } else {
            rentType = "0";//1表示出售，0表示出租
            tv_app_title_title.setText("商业新盘出租");
            ll_release_two_hzyj_buy_all.setVisibility(View.GONE);
            ll_release_two_hzyj_rent_all.setVisibility(View.VISIBLE);
        }
        // The entity is only read here, and releaseBrandNetData later dereferences it without a
        // null check.
        if (getIntent().getSerializableExtra("shopEntity") != null) {
            shopEditOneEntity = ((ShopEditOneEntity) getIntent().getSerializableExtra("shopEntity"));
            Log.e("duixiang", "传递过来的对象不为空，商铺的详细地址为：" + shopEditOneEntity.getV_xxdz());
        }
        initListener();

        // The list is filled before initDayDataBind so the popup adapter, which receives this same
        // list, shows all five options.
        dayList.add("7");
        dayList.add("15");
        dayList.add("30");
        dayList.add("45");
        dayList.add("60");
        initDayDataBind(dayList);
        // Intents are created once and reused. The release-list intent gets its extras only when
        // the success dialog's cancel button is pressed.
        intentCompantAuthentication = new Intent(mContext, CompantAuthenticationActivity.class);
        intentUserAuthenticationGr = new Intent(mContext, UserAuthenticationActivity.class);
        intentMyReleaseAllActivity = new Intent(mContext, MyReleaseHouseAllActivity.class);
    }

    /**
     * Builds the day popup once. Its height is 30% of the screen height, e.g. a 2400 px screen
     * gives (int)(2400 * 0.3) = 720 px, and the cast truncates any fraction.
     */
    private void initDayDataBind(List<String> dayList) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenHeights = dm.heightPixels;
        window_zz = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeights * 0.3)) {
            @Override
            protected void initView() {
                final View inflateView = getContentView();
                lv_areas_one_zz = ((ListView) inflateView.findViewById(R.id.lv_item_double_list_1));
                lv_areas_two_zz = ((ListView) inflateView.findViewById(R.id.lv_item_double_list_2));
                // The popup layout holds two lists; hiding the second leaves a single column of
                // day options.
                lv_areas_two_zz.setVisibility(View.GONE);
                popZzAdapter = new PopDayAdapter(NewShopReleaseTwoActivity.this.mContext, dayList);
                lv_areas_one_zz.setAdapter(popZzAdapter);
            }

            @Override
            protected void initEvent() {
                // A tap records the day in v_jysj, shows it as the number plus "天" on the form,
                // marks the row, and closes the popup.
                lv_areas_one_zz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popZzAdapter.setCheckItem(position);
                        v_jysj = dayList.get(position);
                        tv_shop_release_jysj_day.setText(dayList.get(position) + "天");
                        window_zz.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                // The base window setup runs first, then the dismiss listener is attached to the
                // same PopupWindow.
                super.initWindow();
                // 监听是否消失
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    // Runs on every dismissal, whether from a list tap or from closing the popup
                    // another way, and undoes the dimming that openZzPop applies.
                    @Override
                    public void onDismiss() {
                        //在dismiss中恢复透明度
                        WindowManager.LayoutParams params = NewShopReleaseTwoActivity.this.getWindow().getAttributes();
                        // Restoring alpha 1 and clearing FLAG_DIM_BEHIND returns the screen to
                        // full brightness.
                        params.alpha = 1f;
                        NewShopReleaseTwoActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        NewShopReleaseTwoActivity.this.getWindow().setAttributes(params);
                    }
                });
            }
        };
    }

    /**
     * Closes the soft keyboard, slides the popup in from the bottom, and dims the activity window
     * to alpha 0.3 until the dismiss listener restores it.
     */
    private void openZzPop() {
        Tool.hideKeyboard(NewShopReleaseTwoActivity.this, activity_popup);
        win_zz = window_zz.getPopupWindow();
        win_zz.setAnimationStyle(R.style.animTranslate);
        window_zz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The 0.3 alpha together with FLAG_DIM_BEHIND darkens the form behind the popup.
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    /**
     * Asks for location, phone state, storage and camera together; PermissionsUtils reports the
     * outcome through permissionsResult.
     */
    private void getpermission() {

        String[] permission = {
                Manifest.permission.ACCESS_FINE_LOCATION,// 定位权限
                Manifest.permission.READ_PHONE_STATE, // 手机信息
                Manifest.permission.WRITE_EXTERNAL_STORAGE, // 存储卡
                Manifest.permission.CAMERA
        };
        // This is a static flag on PermissionsUtils, so it is set before every check rather than
        // once.
        PermissionsUtils.showSystemSetting = true;//是否支持显示跳转到设置界面
        PermissionsUtils.getInstance().chekPermissions(NewShopReleaseTwoActivity.this, permission, permissionsResult);
    }

    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        // Called once every requested permission is granted; only then are the four photo grids
        // given their add tile and adapter.
        @Override
        public void passPermissons() {
            // 权限申请成功时调用
            initPicker();
            initPicker2();
            initPicker3();
            initPicker4();
        }

        // Any refusal shows a toast and closes the screen, so the form is never used without the
        // grids set up.
        @Override
        public void forbitPermissons() {
            // 权限申请失败时调用
            Toast.makeText(mContext, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created after super.onCreate and holds this activity as its view for
        // response() callbacks.
        mINewShopReleaseTwoAPresenter = new NewShopReleaseTwoAPresenterImpl(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so PermissionsUtils can decide and call permissionsResult.
        PermissionsUtils.getInstance().onRequestPermissionsResult(NewShopReleaseTwoActivity.this, requestCode, permissions, grantResults);
    }

    //商铺照片选择器
    private void initPicker() {
        // Shop photo grid setup. A separate storage request with code 1 is made if write storage
        // is still missing.
        String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, perms, 1); // 请求权限
        }

        // Width in pixels divided by dots per inch gives the screen width in whole inches, used as
        // the column count. For example 1080 / 440 = 2, which is raised to the minimum of 3; 1600
        // / 320 = 5.
        int numColumns = getResources().getDisplayMetrics().widthPixels
                / getResources().getDisplayMetrics().densityDpi;
        if (numColumns < 3) { // 至少显示3列
            numColumns = 3;
        }
        mgv_list_sp.setNumColumns(numColumns); // 列数通过 widthPixels
        // 和 densityDpi 来计算，确保在各个手机上看到一致的效果
        mgv_list_sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // The add tile always sits last, so the positions of real photos match their indexes
            // in imagePaths and can be passed straight to the preview.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("000000".equals((String) parent.getItemAtPosition(position))) {

                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    // Caps the picker at 8 photos for this group.
                    intent.setMaxTotal(8); // 最多选择照片数量
                    // The list passed still contains the add tile; loadAdpater removes it if it
                    // comes back in the result.
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {

                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }

            }
        });
        // The add tile goes in before the adapter is built, so an empty group shows a single tile
        // that opens the picker.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(mContext, imagePaths);
        mgv_list_sp.setAdapter(gridAdapter);

    }

    //位置图
    private void initPicker2() {
        // Location photo grid, set up like initPicker but tied to imagePaths2 and request codes
        // 101 and 202.
        String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, perms, 1); // 请求权限
        }

        int numColumns = getResources().getDisplayMetrics().widthPixels
                / getResources().getDisplayMetrics().densityDpi;
        if (numColumns < 3) { // 至少显示3列
            numColumns = 3;
        }
        mgv_list_fcz.setNumColumns(numColumns); // 列数通过 widthPixels
        // 和 densityDpi 来计算，确保在各个手机上看到一致的效果
        mgv_list_fcz.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Same tile rule as the shop grid: the add tile opens the picker, any other cell opens
            // the preview at that position.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("000000".equals((String) parent.getItemAtPosition(position))) {

                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(8); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths2); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE_2);
                } else {

                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths2); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE_2);
                }

            }
        });
        // Gives this group its add tile; commitInfo's size check relies on it being present.
        imagePaths2.add("000000");
        gridAdapter2 = new GridAdapter(mContext, imagePaths2);
        mgv_list_fcz.setAdapter(gridAdapter2);

    }

    //外推图
    private void initPicker3() {
        // Third photo grid, set up like initPicker but tied to imagePaths3 and request codes 103
        // and 203.
        String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, perms, 1); // 请求权限
        }

        int numColumns = getResources().getDisplayMetrics().widthPixels
                / getResources().getDisplayMetrics().densityDpi;
        if (numColumns < 3) { // 至少显示3列
            numColumns = 3;
        }
        mgv_list_wts.setNumColumns(numColumns); // 列数通过 widthPixels
        // 和 densityDpi 来计算，确保在各个手机上看到一致的效果
        mgv_list_wts.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("000000".equals((String) parent.getItemAtPosition(position))) {

                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    // Each group has its own cap of 8, so up to 32 photos can be selected across
                    // the four groups.
                    intent.setMaxTotal(8); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths3); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE_3);
                } else {

                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths3); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE_3);
                }

            }
        });
        // The add tile also makes the "size() > 1" checks in the upload chain mean "has at least
        // one photo".
        imagePaths3.add("000000");
        gridAdapter3 = new GridAdapter(mContext, imagePaths3);
        mgv_list_wts.setAdapter(gridAdapter3);

    }

    //内推图
    private void initPicker4() {
        // Fourth photo grid, set up like initPicker but tied to imagePaths4 and request codes 104
        // and 204.
        String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, perms, 1); // 请求权限
        }

        int numColumns = getResources().getDisplayMetrics().widthPixels
                / getResources().getDisplayMetrics().densityDpi;
        if (numColumns < 3) { // 至少显示3列
            numColumns = 3;
        }
        mqv_list_pmt.setNumColumns(numColumns); // 列数通过 widthPixels
        // 和 densityDpi 来计算，确保在各个手机上看到一致的效果
        mqv_list_pmt.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the add tile reopens the picker with the current selection; any other
                // cell opens the preview.
                if ("000000".equals((String) parent.getItemAtPosition(position))) {

                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(8); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths4); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE_4);
                } else {

                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths4); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE_4);
                }

            }
        });
        // Add tile for group 4, which the chain after group 2 checks with "size() > 1".
        imagePaths4.add("000000");
        gridAdapter4 = new GridAdapter(mContext, imagePaths4);
        mqv_list_pmt.setAdapter(gridAdapter4);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview returns without RESULT_OK, so the group keeps its current
        // photos.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // Pickers return their list under "select_result" and previews under
                    // "preview_result"; both lead to the same reload for their group.
                    loadAdpater(data.getStringArrayListExtra("select_result"));
                    break;
                case REQUEST_PREVIEW_CODE:
                    loadAdpater(data.getStringArrayListExtra("preview_result"));
                    break;
                case REQUEST_CAMERA_CODE_2:
                    loadAdpater2(data.getStringArrayListExtra("select_result"));
                    break;
                case REQUEST_PREVIEW_CODE_2:
                    loadAdpater2(data.getStringArrayListExtra("preview_result"));
                    break;
                case REQUEST_CAMERA_CODE_3:
                    loadAdpater3(data.getStringArrayListExtra("select_result"));
                    break;
                case REQUEST_PREVIEW_CODE_3:
                    loadAdpater3(data.getStringArrayListExtra("preview_result"));
                    break;
                case REQUEST_CAMERA_CODE_4:
                    loadAdpater4(data.getStringArrayListExtra("select_result"));
                    break;
                case REQUEST_PREVIEW_CODE_4:
                    loadAdpater4(data.getStringArrayListExtra("preview_result"));
                    break;
            }
        }
    }

    /**
     * @Des 商铺照片适配器更新
     */
    private void loadAdpater(ArrayList<String> paths) {
        // imagePaths is refilled in place rather than replaced, so the picker, preview and
        // commitInfo keep reading the same list object. Example: a result of [a, b] becomes
        // imagePaths [a, b, 000000].
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("000000")) {
            // List.remove(Object) drops only the first match, after which the tile is appended so
            // it ends up last.
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);

        // 重新更新适配器
        gridAdapter = new GridAdapter(mContext, imagePaths);
        // A new adapter is set on every update rather than refreshing the old one.
        mgv_list_sp.setAdapter(gridAdapter);
        try {
            JSONArray obj = new JSONArray(imagePaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @Des 位置图适配器更新
     */
    private void loadAdpater2(ArrayList<String> paths) {
        // Location photo reload, same steps as loadAdpater: clear, drop the returned tile,
        // re-append it last, then refill.
        if (imagePaths2 != null && imagePaths2.size() > 0) {
            imagePaths2.clear();
        }
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths2.addAll(paths);

        // 重新更新适配器
        gridAdapter2 = new GridAdapter(mContext, imagePaths2);
        // The grid gets a fresh adapter over the refilled imagePaths2.
        mgv_list_fcz.setAdapter(gridAdapter2);
        try {
            JSONArray obj = new JSONArray(imagePaths2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @Des 外推图片适配器更新
     */
    private void loadAdpater3(ArrayList<String> paths) {
        // Third group reload; keeps the add tile last so "size() > 1" still means at least one
        // photo.
        if (imagePaths3 != null && imagePaths3.size() > 0) {
            imagePaths3.clear();
        }
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths3.addAll(paths);

        // 重新更新适配器
        gridAdapter3 = new GridAdapter(mContext, imagePaths3);
        mgv_list_wts.setAdapter(gridAdapter3);
        try {
            JSONArray obj = new JSONArray(imagePaths3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @Des 内推图像适配器更新
     */
    private void loadAdpater4(ArrayList<String> paths) {
        // Fourth group reload, following the same clear, strip and re-append order as the other
        // groups.
        if (imagePaths4 != null && imagePaths4.size() > 0) {
            imagePaths4.clear();
        }
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths4.addAll(paths);

        // 重新更新适配器
        gridAdapter4 = new GridAdapter(mContext, imagePaths4);
        mqv_list_pmt.setAdapter(gridAdapter4);
        try {
            JSONArray obj = new JSONArray(imagePaths4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Final step of a submit, called by whichever upload group finishes last. It reads the form
     * and the first-step entity at that moment and sends everything to the presenter.
     */
    private void releaseBrandNetData(String photoUrls, String photoUrls2, String photoUrls3, String photoUrls4) {
        //连接网络，提交数据

        Log.e("imagePaths1111", "图片最终拼接的字符串all：1-->" + photoUrls + "\n2-->" + photoUrls2 + "\n3-->" + photoUrls3 + "\n4-->" + photoUrls4);
        // City id comes from the stored user address, not from the first-step entity.
        String cityid = Tool.getUserAddress(mContext).getCityId();
        // The values from here down are passed to submitShopNew by position, so their order in the
        // call decides which server field each one fills.
        String areaOne = shopEditOneEntity.getAreasOneV();//区域范围
        String areaTwo = shopEditOneEntity.getAreasTwoV();//区域范围
        String name = shopEditOneEntity.getV_xxdz();//详细地址
        String ptss = shopEditOneEntity.getV_lp();
        String type = rentType;//出售、出租
        String sfmc = shopEditOneEntity.getLxOneV();
        String lshh = shopEditOneEntity.getV_ptss();
        String jzmj = shopEditOneEntity.getV_jzmj();
        String zq = shopEditOneEntity.getOpen_d();
        String wy_lx = shopEditOneEntity.getV_kfs();
        String wyf = shopEditOneEntity.getV_tsbq();
        String rent_price = shopEditOneEntity.getV_dj();
        String rent_fullprice = shopEditOneEntity.getV_rzj();
        String remark = et_shop_release_two_spjs.getText().toString();//商铺介绍
        // Photo groups map in order: group 1 (shop) to v_tspj, group 2 (location) to wtc, group 3
        // to v_fcz, group 4 to v_ldt.
        String v_tspj = photoUrls;//商铺照片
        String wtc = photoUrls2;//位置图
        String v_fcz = photoUrls3;//外推图
        String v_ldt = photoUrls4;//内推图

        // hzyjStr was assigned from the active commission field in commitInfo before the uploads
        // started.
        String v_yj = hzyjStr;//合作佣金
        String v_yjzq = v_jysj;//设置佣金的账期

        String v_lxr = et_activity_shop_release_two_lxr.getText().toString();//联系人

        String v_lxrdh = et_activity_shop_release_two_lxrdh.getText().toString();//联系人电话

        String v_jzytz = et_shop_release_two_zbpb.getText().toString();//周边配套

        // Always sends "2" here, independent of the userTypes value from response 9000.
        String userType = "2";

        String buildAreas = shopEditOneEntity.getBuildAreas();

        // The presenter reports success as code 1 and failures as 102, 202 or 1022 through
        // response().
        mINewShopReleaseTwoAPresenter.submitShopNew(cityid, areaOne, areaTwo, name, ptss, type,
                sfmc, lshh, jzmj, zq, wy_lx, wyf, rent_price, rent_fullprice, remark, v_tspj, wtc, v_fcz, v_ldt,
                v_yj, v_yjzq, v_lxr, v_lxrdh, v_jzytz, userType, commissionType, buildAreas);
    }

    private void initListener() {

    }

    /**
     * Builds a non-cancelable result dialog. Only "releaseHouse" sets its text and buttons;
     * "releaseUser" shows the layout unchanged.
     */
    private void showDialogReleaseYes(final String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_release_house, null);
        // 设置dialog布局
        builder.setView(view);
        // The dialog is created before the buttons are wired so their listeners can close this
        // exact instance.
        final AlertDialog releaseDialog = builder.create();

        TextView tv_dialog_msg = view.findViewById(R.id.tv_dialog_msg);
        TextView tv_dialog_shop_details_cancel = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = view.findViewById(R.id.tv_dialog_shop_details_commit);
        if (type.equals("releaseUser")) {

        } else if (type.equals("releaseHouse")) {
            // Registers this screen with BaseApplication so that BaseApplication.finishActivity()
            // in either button can close it.
            BaseApplication.addActivity(NewShopReleaseTwoActivity.this);//堆栈管理保存Activity;

            // The message keeps its full text and colours only the 【发布的商铺】 part with color_f16752.
            tv_dialog_msg.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_f16752), "平台将在3个工作日之内审核，审核通过后自动上架(可被他人搜索到)，您可以在工作管理的【发布的商铺】中进行中查看", new String[]{"【发布的商铺】"}));

            tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    releaseDialog.dismiss();
                    // Extras "num" = "1", "source" = "sp" and "releaseGo" = "yes" ask the release
                    // list to open on the just-published shop.
                    intentMyReleaseAllActivity.putExtra("num", "1");
                    intentMyReleaseAllActivity.putExtra("source", "sp");
                    intentMyReleaseAllActivity.putExtra("releaseGo", "yes");//跳转到发布列表页面查看刚发布的商铺
                    startActivity(intentMyReleaseAllActivity);
                    BaseApplication.finishActivity();
                }
            });

            // The confirm button closes the registered screens and the dialog without opening the
            // release list.
            tv_dialog_shop_details_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseApplication.finishActivity();
                    releaseDialog.dismiss();
                }
            });
        }

        // With cancel disabled, back and outside taps do not close it; one of the two buttons must
        // be pressed.
        releaseDialog.setCancelable(false);
        releaseDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.rl_app_title_return: // 返回
                finish();
                break;
            case R.id.ll_shop_release_jysj_tc: // 选择天数
                openZzPop();
                break;
            // Sale percentage option. Marks it selected, makes the sale field editable and
            // focused, locks and clears the fixed-amount field, and resets hzyjStr.
            case R.id.rl_release_two_hzyj_buy_sel: // 按 %  出售
                iv_release_two_hzyj_buy_sel.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_release_two_hzyj_num_sel.setImageResource(R.mipmap.iv_shop_release_lj_unsel);

                et_shop_release_hzyj_buy_hzyj.setFocusable(true);
                et_shop_release_hzyj_buy_hzyj.setFocusableInTouchMode(true);
                et_shop_release_hzyj_buy_hzyj.requestFocus();


                // Making the fixed field non-focusable keeps it from taking input while a
                // percentage option is active.
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusable(false);
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusableInTouchMode(false);

                hzyjType = true;
                hzyjStr = "";

                // Clearing the fixed field stops a stale amount from staying visible while
                // percentage mode is active.
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setText("");
                break;
            // Rent percentage option, mirroring the sale one but for the rent field. The sale icon
            // is left as is because the sale row is hidden in rent mode.
            case R.id.rl_release_two_hzyj_rent_sel: // 按%  出租
                iv_release_two_hzyj_rent_sel.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_release_two_hzyj_num_sel.setImageResource(R.mipmap.iv_shop_release_lj_unsel);



                et_shop_release_hzyj_rent_hzyj.setFocusable(true);
                et_shop_release_hzyj_rent_hzyj.setFocusableInTouchMode(true);
                et_shop_release_hzyj_rent_hzyj.requestFocus();

                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusable(false);
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusableInTouchMode(false);

                hzyjType = true;
                hzyjStr = "";

                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setText("");
                break;
            // Fixed-amount option. Unmarks both percentage icons, locks and clears both percentage
            // fields, and makes the fixed field the one that takes input.
            case R.id.rl_release_two_hzyj_num_sel: // 固定数额
                iv_release_two_hzyj_rent_sel.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                iv_release_two_hzyj_buy_sel.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                iv_release_two_hzyj_num_sel.setImageResource(R.mipmap.iv_shop_release_lj_sel);


                et_shop_release_hzyj_rent_hzyj.setFocusable(false);
                et_shop_release_hzyj_rent_hzyj.setFocusableInTouchMode(false);

                et_shop_release_hzyj_buy_hzyj.setFocusable(false);
                et_shop_release_hzyj_buy_hzyj.setFocusableInTouchMode(false);

                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusable(true);
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusableInTouchMode(true);
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.requestFocus();

                // false makes commitInfo read the fixed field and send commissionType "2".
                hzyjType = false;
                hzyjStr = "";

                et_shop_release_hzyj_rent_hzyj.setText("");
                et_shop_release_hzyj_buy_hzyj.setText("");
                break;
            case R.id.btn_activity_shop_release_commit:
                // Validation and the whole upload chain start from here.
                commitInfo();
                break;
            case R.id.btn_release_two_ht:
                // Types "2" and "5" open personal authentication, "3" opens company
                // authentication, and any other value, including "" before response 9000, does
                // nothing.
                if (userTypes.equals("2") || userTypes.equals("5")) {
                    startActivity(intentUserAuthenticationGr);
                } else {
                    if (userTypes.equals("3")) {
                        startActivity(intentCompantAuthentication);
                    }
                }

                break;
        }
    }

    /**
     * Resolves the commission first, then validates fields in a fixed order and stops at the first
     * failure with a toast. Only a fully valid form resets the upload state and starts group 1.
     */
    private void commitInfo() {

        // Percentage mode reads the rent or sale field by shopType; fixed mode reads the fixed
        // field whatever the shopType.
        if (shopType.equals("rent") && hzyjType == true) {
            commissionType = "1";
            hzyjStr = et_shop_release_hzyj_rent_hzyj.getText().toString();
        } else if (shopType.equals("buy") && hzyjType == true) {
            commissionType = "1";
            hzyjStr = et_shop_release_hzyj_buy_hzyj.getText().toString();
        } else if (hzyjType == false) {
            // Fixed amount is sent as commissionType "2"; both percentage paths send "1".
            commissionType = "2";
            hzyjStr = et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.getText().toString();
        }

        // A size below 2 means only the add tile is left. Groups 1 and 2 are checked here; groups
        // 3 and 4 may stay empty.
        if (imagePaths.size() < 2) {
            Toast.makeText(mContext, "请上传商铺照片", Toast.LENGTH_SHORT).show();
        } else if (imagePaths2.size() < 2) {
            Toast.makeText(mContext, "请上传位置图", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_two_spjs.getText().toString().length() < 1) {
            Toast.makeText(mContext, "请输入商铺介绍", Toast.LENGTH_SHORT).show();

        } else if (et_shop_release_two_zbpb.getText().toString().length() < 1) {
            Toast.makeText(mContext, "请输入周边配套", Toast.LENGTH_SHORT).show();

        } else if (hzyjStr.length() < 1) {
            // This check runs on the value just copied from the active commission field, not on
            // what was typed into the other fields.
            Toast.makeText(mContext, "请输入合作佣金", Toast.LENGTH_SHORT).show();
        } else if (et_activity_shop_release_two_lxr.getText().length() < 1) {
            Toast.makeText(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
        } else if (et_activity_shop_release_two_lxrdh.getText().length() < 1) {
            Toast.makeText(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
        } else if (!Tool.isPhoneNum(et_activity_shop_release_two_lxrdh.getText().toString())) {
            // Format check runs only after the number is known to be non-empty.
            Toast.makeText(mContext, "请输入正确的联系人电话", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is only created here. The progress callbacks show it while uploads run,
            // and response() closes it on success (case 1) or on a failure code.
            dialog = DialogUtil.createLoadingDialog(mContext, "发布中...");
            // The joined strings are built by appending, so they are reset here to keep URLs from
            // an earlier attempt out of this one.
            allPhotoAll = "";
            allPhotoAll2 = "";
            allPhotoAll3 = "";
            allPhotoAll4 = "";
            // The URL lists are cleared so each holds only this submit's uploads, in the same
            // order as its uploadPaths.
            dataImgUrl.clear();
            dataImgUrl2.clear();
            dataImgUrl3.clear();
            dataImgUrl4.clear();

            //加载图片，存入集合
            uploadPaths.clear();
            // Copies only real paths into uploadPaths and skips the add tile.
            for (int i = 0; i < imagePaths.size(); i++) {
                // Only group 1 is prepared here; groups 2 to 4 are copied when the previous group
                // in the chain completes.
                if (!imagePaths.get(i).equals("000000")) {
                    uploadPaths.add(imagePaths.get(i));
                }
            }
            // Validation has ensured group 1 has at least one path, so at least one upload starts.
            commitNetData();
        }

    }

    /**
     * Opens a new OSS client for this submit and starts every group-1 upload at once. The upload
     * counters of all four groups are reset here.
     */
    private void commitNetData() {
        uploadSize = 0;
        uploadSize2 = 0;
        uploadSize3 = 0;
        uploadSize4 = 0;
        // A failure flag left from an earlier submit would otherwise make the first progress
        // callback dismiss the new dialog.
        isYes = false;
        //连接网络
        ossService = new OssService(mContext, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        //初始化
        ossService.initOSSClient();

        // All group-1 uploads are started at once without waiting for each other; completion is
        // tracked by uploadSize.
        Log.e("imagePath", "汇总的集合：" + uploadPaths.size());
        //遍历数组，进行上传
        for (int i = 0; i < uploadPaths.size(); i++) {
            imageUpload(i);
        }
    }

    /**
     * Starts the upload of uploadPaths[i] and registers the progress callback that counts group-1
     * completions. When the group is complete it joins the URLs and starts group 2, or group 3 if
     * group 2 had no photos.
     */
    private void imageUpload(final int i) {
        String url;
        // A random UUID without dashes, between the "cbmls" prefix and the ".png" suffix, gives
        // each object its own key; the suffix is ".png" whatever the source file type.
        String ossFileName = "cbmls" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        url = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + ossFileName;//图片上传后在OSS上的结果地址
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + uploadPaths.get(i).toString());
        String path = Constants.AliOSS_FOLDER;

        // Reserving the URL now keeps dataImgUrl in the same order as uploadPaths, whatever order
        // the uploads finish in.
        dataImgUrl.add(url);//地址放入集合
        // The object key is the folder plus the generated file name, and the last argument is the
        // local file path.
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + ossFileName, uploadPaths.get(i).toString());//路径，图片名字

        // Every imageUpload call registers a new callback on the shared ossService, and all four
        // groups use that same instance.
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {

                // Counters, the dialog and the start of the next group are all handled on the main
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // A failed upload reports -1; the dialog then closes and stays closed.
                        if (progress < 0) {
                            // Once set, every later non-completing callback in this submit
                            // dismisses the dialog.
                            isYes = true;
                        }

                        // Completion is recognised only by a value of exactly 100; other values
                        // only pass through to the dialog branch.
                        if (progress == 100) {
                            uploadSize = uploadSize + 1;
                        }
                        // For example with 3 shop photos, the third callback reporting 100 makes
                        // uploadSize 3, equal to the list size, so the group is joined.
                        if (uploadSize == uploadPaths.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            //一次采集结束，汇总起来
                            for (int i = 0; i < dataImgUrl.size(); i++) {
                                // Every URL is followed by a comma, e.g. "u1,u2,"; the substring
                                // below removes the final comma.
                                allPhotoAll = allPhotoAll + dataImgUrl.get(i).toString() + ",";
                            }
                            // The group holds at least one URL when this runs, so the string is
                            // non-empty and trimming one character is safe; "u1,u2," becomes
                            // "u1,u2".
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths111", "图片最终拼接的字符串1：-->" + allPhotoAll);

                            // Group 2 is next; validation in commitInfo requires a location photo,
                            // so this branch is the one a validated submit takes.
                            if (imagePaths2.size() > 1) {
                                //加载图片，存入集合
                                uploadPaths2.clear();
                                // Copies the location paths without the add tile, so uploadSize2
                                // is compared against real photos only.
                                for (int i = 0; i < imagePaths2.size(); i++) {
                                    if (!imagePaths2.get(i).equals("000000")) {
                                        uploadPaths2.add(imagePaths2.get(i));
                                    }
                                }
                                Log.e("imagePath2", "汇总的集合2：" + uploadPaths2.size());
                                //遍历数组，进行上传
                                for (int i = 0; i < uploadPaths2.size(); i++) {
                                    // Group-2 uploads also all start at once, and their callbacks
                                    // continue the chain.
                                    imageUpload2(i);
                                }
                            } else if (imagePaths3.size() > 1) {
                                //加载图片，存入集合
                                uploadPaths3.clear();
                                for (int i = 0; i < imagePaths3.size(); i++) {
                                    if (!imagePaths3.get(i).equals("000000")) {
                                        uploadPaths3.add(imagePaths3.get(i));
                                    }
                                }
                                Log.e("imagePath3", "汇总的集合3：" + uploadPaths3.size());
                                //遍历数组，进行上传
                                for (int i = 0; i < uploadPaths3.size(); i++) {
                                    imageUpload3(i);
                                }
                            }


                        } else {
                            // Any callback that does not complete the group lands here, including
                            // every progress value below 100. It keeps the loading dialog on
                            // screen unless an upload of this submit failed (isYes).
                            Log.e("imagePaths", "progress-----条件失败");
                            // If a failed upload never reports 100, its group's count stays below
                            // the size and the chain does not reach releaseBrandNetData.
                            if (isYes) {
                                dialog.dismiss();
                            } else {
                                dialog.show();
                            }
                        }
                    }
                });
            }

        });

    }


    /**
     * Uploads one location photo and counts completions in uploadSize2. When group 2 is done it
     * starts group 4 if it has photos, else group 3 if it has photos, else submits at once.
     */
    private void imageUpload2(final int i) {
        String url;
        // Same key scheme as group 1: "cbmls", a dashless UUID and ".png".
        String ossFileName = "cbmls" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        url = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + ossFileName;//图片上传后在OSS上的结果地址
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + uploadPaths2.get(i).toString());
        String path = Constants.AliOSS_FOLDER;

        // URL reserved before the upload so dataImgUrl2 keeps the uploadPaths2 order.
        dataImgUrl2.add(url);//地址放入集合
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + ossFileName, uploadPaths2.get(i).toString());//路径，图片名字

        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // A negative progress marks this submit as failed, which switches the else
                        // branch from showing to dismissing the dialog.
                        if (progress < 0) {
                            isYes = true;
                        }

                        if (progress == 100) {
                            uploadSize2 = uploadSize2 + 1;
                        }
                        // Group 2 is complete when the count of callbacks reporting 100 equals the
                        // number of real location photos.
                        if (uploadSize2 == uploadPaths2.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            //一次采集结束，汇总起来
                            for (int i = 0; i < dataImgUrl2.size(); i++) {
                                allPhotoAll2 = allPhotoAll2 + dataImgUrl2.get(i).toString() + ",";
                            }
                            // Drops the trailing comma, e.g. "u1," becomes "u1".
                            allPhotoAll2 = allPhotoAll2.substring(0, allPhotoAll2.length() - 1);
                            Log.e("imagePaths111", "图片最终拼接的字符串2：-->" + allPhotoAll2);
                            // Group 4 goes before group 3; group 3's completion always submits, so
                            // it has to come last.
                            if (imagePaths4.size() > 1) {
                                //加载图片，存入集合
                                uploadPaths4.clear();
                                for (int i = 0; i < imagePaths4.size(); i++) {
                                    if (!imagePaths4.get(i).equals("000000")) {
                                        uploadPaths4.add(imagePaths4.get(i));
                                    }
                                }
                                Log.e("imagePath4", "汇总的集合4：" + uploadPaths4.size());
                                //遍历数组，进行上传
                                for (int i = 0; i < uploadPaths4.size(); i++) {
                                    // Group 4's own completion then decides whether group 3 runs
                                    // or the data is submitted.
                                    imageUpload4(i);
                                }
                            } else if (imagePaths3.size() > 1) {
                                //加载图片，存入集合
                                uploadPaths3.clear();
                                for (int i = 0; i < imagePaths3.size(); i++) {
                                    if (!imagePaths3.get(i).equals("000000")) {
                                        uploadPaths3.add(imagePaths3.get(i));
                                    }
                                }
                                Log.e("imagePath3", "汇总的集合3：" + uploadPaths3.size());
                                //遍历数组，进行上传
                                for (int i = 0; i < uploadPaths3.size(); i++) {
                                    // With no group-4 photos the chain goes straight to group 3,
                                    // leaving allPhotoAll4 as "".
                                    imageUpload3(i);
                                }
                            } else {//直接上传数据
                                // Neither optional group has photos, so groups 3 and 4 are
                                // submitted as empty strings.
                                releaseBrandNetData(allPhotoAll, allPhotoAll2, allPhotoAll3, allPhotoAll4);
                            }


                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            if (isYes) {
                                dialog.dismiss();
                            } else {
                                dialog.show();
                            }
                        }
                    }
                });
            }

        });

    }

    /**
     * Uploads one group-3 photo and counts completions in uploadSize3. Group 3 is always the last
     * group uploaded, so its completion always calls releaseBrandNetData.
     */
    private void imageUpload3(final int i) {
        String url;
        String ossFileName = "cbmls" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        url = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + ossFileName;//图片上传后在OSS上的结果地址
        // uploadPaths3 was refilled by whichever group started group 3, either group 2 or group 4.
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + uploadPaths3.get(i).toString());
        String path = Constants.AliOSS_FOLDER;

        dataImgUrl3.add(url);//地址放入集合
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + ossFileName, uploadPaths3.get(i).toString());//路径，图片名字

        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (progress < 0) {
                            isYes = true;
                        }

                        if (progress == 100) {
                            uploadSize3 = uploadSize3 + 1;
                        }
                        // Group 3 is complete when every one of its real photos has reported
                        // exactly 100.
                        if (uploadSize3 == uploadPaths3.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            //一次采集结束，汇总起来
                            for (int i = 0; i < dataImgUrl3.size(); i++) {
                                allPhotoAll3 = allPhotoAll3 + dataImgUrl3.get(i).toString() + ",";
                            }
                            allPhotoAll3 = allPhotoAll3.substring(0, allPhotoAll3.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串3：-->" + allPhotoAll3);
                            // All joined strings are final at this point; any group skipped
                            // earlier is still "".
                            releaseBrandNetData(allPhotoAll, allPhotoAll2, allPhotoAll3, allPhotoAll4);


                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            if (isYes) {
                                dialog.dismiss();
                            } else {
                                dialog.show();
                            }
                        }
                    }
                });
            }

        });

    }

    /**
     * Uploads one group-4 photo and counts completions in uploadSize4. When group 4 is done it
     * starts group 3 if that has photos, otherwise it submits.
     */
    private void imageUpload4(final int i) {
        String url;
        String ossFileName = "cbmls" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        url = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + ossFileName;//图片上传后在OSS上的结果地址
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + uploadPaths4.get(i).toString());
        String path = Constants.AliOSS_FOLDER;

        // URL reserved before the upload so dataImgUrl4 keeps the uploadPaths4 order.
        dataImgUrl4.add(url);//地址放入集合
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + ossFileName, uploadPaths4.get(i).toString());//路径，图片名字

        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (progress < 0) {
                            isYes = true;
                        }

                        if (progress == 100) {
                            uploadSize4 = uploadSize4 + 1;
                        }
                        // Group 4 is complete when every one of its real photos has reported
                        // exactly 100.
                        if (uploadSize4 == uploadPaths4.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            //一次采集结束，汇总起来
                            for (int i = 0; i < dataImgUrl4.size(); i++) {
                                allPhotoAll4 = allPhotoAll4 + dataImgUrl4.get(i).toString() + ",";
                            }
                            allPhotoAll4 = allPhotoAll4.substring(0, allPhotoAll4.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串4：-->" + allPhotoAll4);
                            // Group 3 is checked only after group 4, matching the order set in
                            // imageUpload2.
                            if (imagePaths3.size() > 1) {
                                //加载图片，存入集合
                                uploadPaths3.clear();
                                for (int i = 0; i < imagePaths3.size(); i++) {
                                    if (!imagePaths3.get(i).equals("000000")) {
                                        uploadPaths3.add(imagePaths3.get(i));
                                    }
                                }
                                Log.e("imagePath3", "汇总的集合3：" + uploadPaths3.size());
                                //遍历数组，进行上传
                                for (int i = 0; i < uploadPaths3.size(); i++) {
                                    imageUpload3(i);
                                }
                            } else {//直接上传数据
                                // No group-3 photos, so allPhotoAll3 stays "" and the submit
                                // happens here.
                                releaseBrandNetData(allPhotoAll, allPhotoAll2, allPhotoAll3, allPhotoAll4);
                            }


                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            if (isYes) {
                                dialog.dismiss();
                            } else {
                                dialog.show();
                            }
                        }
                    }
                });
            }

        });

    }


    /**
     * Handles presenter results by code. Submit outcomes close the loading dialog when one exists,
     * while 9000 and 9001 drive the authentication button.
     */
    @Override
    public <T> void response(T entity, int i) {
        switch (i) {
            // Success closes the loading dialog and shows the review notice with links to the
            // release list.
            case 1:
                //发布成功
                if (dialog != null)
                    DialogUtil.closeDialog(dialog);
                showDialogReleaseYes("releaseHouse");
                break;
            // For 102 the entity is cast to String and shown as the error text.
            case 102://失败
                if (dialog != null)
                    DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, (String) entity, Toast.LENGTH_SHORT).show();
                break;
            // For 202 the entity is shown as text, then the login screen opens on top of this one.
            case 202:
                if (dialog != null)
                    DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, "" + entity, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            // Handled like 102: close the dialog and show the entity as text.
            case 1022:
                if (dialog != null)
                    DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, (String) entity, Toast.LENGTH_SHORT).show();
                break;
            case 9000://用户类型
                // The entity is JSON text parsed into UserTokenInfoEntity; the user type is stored
                // for btn_release_two_ht.
                UserTokenInfoEntity userEntity = JSONObject.parseObject((String) entity, UserTokenInfoEntity.class);
                String userType = userEntity.getData().getUserType();
                userTypes = userType;

                // Only these three user types trigger a verification status lookup for the
                // logged-in user's id, whose answer arrives as 9001.
                if (userType.equals("2") || userType.equals("3") || userType.equals("5")) {
                    //判断是否实名认证
                    mINewShopReleaseTwoAPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                }
                break;
            case 9001://认证状态
                UserAppRoveEntity appRoveEntity = JSONObject.parseObject((String) entity, UserAppRoveEntity.class);
                // Sign flag "1" hides the authentication button; any other value shows it.
                if (appRoveEntity.getSignFlag().equals("1")) {
                    btn_release_two_ht.setVisibility(View.GONE);
                    isHt = true;
                } else {
                    btn_release_two_ht.setVisibility(View.VISIBLE);
                    isHt = false;
                }
                break;
        }
    }

    /**
     * Built in initEvent and reused each time the authentication button or success dialog needs
     * them.
     */
    Intent intentCompantAuthentication;
    Intent intentUserAuthenticationGr;
    private Intent intentMyReleaseAllActivity;

    /**
     * Nothing is supplied to the presenter through this method; it always returns null.
     */
    @Override
    public <T> T request(int i) {
        return null;
    }

    private boolean isHt = false;

    @Override
    protected void onResume() {
        super.onResume();
    }
}
