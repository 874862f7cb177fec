/*
 * Runs the second step of publishing an office listing. It collects the description, up to three
 * photo groups, the commission, the listing duration and the contact details, uploads the photos
 * to object storage, then passes everything to the presenter's publishOffice together with the
 * first-step entity from the intent. The "type" extra picks rent or sale, and with it which fields
 * show. Granting permissions builds the three photo grids, each holding its paths plus a trailing
 * "000000" cell that opens the picker. On submit, the upload state is reset and group one is
 * uploaded; each finished group starts the next non-empty one, and the last one publishes.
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
import com.up.upcbmls.entity.OfficeEditOneEntity;
import com.up.upcbmls.entity.ShopEditOneEntity;
import com.up.upcbmls.entity.UserAppRoveEntity;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.presenter.impl.OfficeReleaseTwoAPresenterImpl;
import com.up.upcbmls.presenter.inter.IOfficeReleaseTwoAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.OssService;
import com.up.upcbmls.util.PermissionsUtils;
import com.up.upcbmls.util.TextColorHelper;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;
import com.up.upcbmls.view.inter.IOfficeReleaseTwoAView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * Handles clicks for all of its own controls and is the view that OfficeReleaseTwoAPresenterImpl
 * reports back to through response.
 */
public class OfficeReleaseTwoActivity extends BaseActivity implements View.OnClickListener, IOfficeReleaseTwoAView {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.ll_shop_release_jysj_tc)
    LinearLayout ll_shop_release_jysj_tc;
    @BindView(R.id.tv_shop_release_jysj_day)
    TextView tv_shop_release_jysj_day;
    @BindView(R.id.et_shop_release_two_spjs)
    EditText et_shop_release_two_spjs;
    @BindView(R.id.btn_activity_shop_release_commit)
    Button btn_activity_shop_release_commit;
    @BindView(R.id.mgv_list_sp)
    MyGridView mgv_list_sp;
    @BindView(R.id.mgv_list_fcz)
    MyGridView mgv_list_fcz;
    @BindView(R.id.mgv_list_wts)
    MyGridView mgv_list_wts;
    @BindView(R.id.et_activity_shop_release_two_lxr)
    EditText et_activity_shop_release_two_lxr;
    @BindView(R.id.et_activity_shop_release_two_lxrdh)
    EditText et_activity_shop_release_two_lxrdh;
    @BindView(R.id.et_shop_release_two_zbpb)
    EditText et_shop_release_two_zbpb;
    @BindView(R.id.et_shop_release_two_hzyj)
    EditText et_shop_release_two_hzyj;

    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;

    @BindView(R.id.btn_release_two_ht)
    Button btn_release_two_ht;


    @BindView(R.id.et_shop_release_hzyj_rent_hzyj)
    EditText et_shop_release_hzyj_rent_hzyj;
    @BindView(R.id.tv_shop_release_hzyj_rent_left_unit)
    TextView tv_shop_release_hzyj_rent_left_unit;
    @BindView(R.id.ll_release_two_hzyj_rent_all)
    LinearLayout ll_release_two_hzyj_rent_all;

    @BindView(R.id.et_shop_release_hzyj_buy_hzyj)
    EditText et_shop_release_hzyj_buy_hzyj;
    @BindView(R.id.ll_release_two_hzyj_buy_all)
    LinearLayout ll_release_two_hzyj_buy_all;

    @BindView(R.id.iv_release_two_hzyj_rent_sel)
    ImageView iv_release_two_hzyj_rent_sel;
    @BindView(R.id.iv_release_two_hzyj_buy_sel)
    ImageView iv_release_two_hzyj_buy_sel;

    @BindView(R.id.iv_release_two_hzyj_num_sel)
    ImageView iv_release_two_hzyj_num_sel;
    @BindView(R.id.tv_shop_release_hzyj_rent_right_unit)
    TextView tv_shop_release_hzyj_rent_right_unit;

    @BindView(R.id.et_shop_release_hzyj_rent_hzyj_rent_hzyj_num)
    EditText et_shop_release_hzyj_rent_hzyj_rent_hzyj_num;
    @BindView(R.id.rl_release_two_hzyj_rent_sel)
    RelativeLayout rl_release_two_hzyj_rent_sel;
    @BindView(R.id.rl_release_two_hzyj_buy_sel)
    RelativeLayout rl_release_two_hzyj_buy_sel;
    @BindView(R.id.rl_release_two_hzyj_num_sel)
    RelativeLayout rl_release_two_hzyj_num_sel;

    @BindView(R.id.tv_shop_release_spjs_key)
    TextView tv_shop_release_spjs_key;
    @BindView(R.id.tv_shop_release_spzp_key)
    TextView tv_shop_release_spzp_key;
    @BindView(R.id.tv_shop_release_msg_key)
    TextView tv_shop_release_msg_key;

    @BindView(R.id.ll_shop_release_two_fcz_all)
    LinearLayout ll_shop_release_two_fcz_all;

    /**
     * Adapters for the three grids: mgv_list_sp for the main photos, mgv_list_fcz (visible only in
     * sale mode) and mgv_list_wts. Each adapter is rebuilt whenever its path list is reloaded.
     */
    private GridAdapter gridAdapter;   //适配器
    private GridAdapter gridAdapter2;   //适配器
    private GridAdapter gridAdapter3;   //适配器
    private ImageCaptureManager captureManager; //相机处理类
    /**
     * Request codes come in picker/preview pairs per grid so onActivityResult can route each
     * result to the matching loadAdpater method: 10/20 for group one, 101/202 for group two,
     * 103/203 for group three. They are only compared in onActivityResult, so 202 also being a
     * response code does not collide.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    private static final int REQUEST_CAMERA_CODE2 = 101;
    private static final int REQUEST_PREVIEW_CODE2 = 202;
    private static final int REQUEST_CAMERA_CODE3 = 103;
    private static final int REQUEST_PREVIEW_CODE3 = 203;

    /**
     * 展示被选中照片的集合
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Paths for groups two and three. Like imagePaths, each ends with the "000000" cell once its
     * picker is set up, so a size above 1 means at least one real photo.
     */
    private ArrayList<String> imagePaths2 = new ArrayList<>();
    private ArrayList<String> imagePaths3 = new ArrayList<>();
    /**
     * Upload lists: the matching imagePaths list with every "000000" entry dropped, rebuilt just
     * before that group's uploads start.
     */
    List<String> stringList1 = new ArrayList<>();
    List<String> stringList2 = new ArrayList<>();
    List<String> stringList3 = new ArrayList<>();
    /**
     * Public URLs for each upload, added before the upload begins, so the joined string follows
     * stringList order whichever upload finishes first.
     */
    List<String> dataImgUrl = new ArrayList<>();
    List<String> dataImgUrl2 = new ArrayList<>();
    List<String> dataImgUrl3 = new ArrayList<>();
    /**
     * Created anew on every submit in commitNetData; all three upload stages share this instance
     * and set their progress callback on it.
     */
    OssService ossService;
    /**
     * Reset only in commitNetData, so a negative progress report from any group affects the dialog
     * handling for the rest of that submit.
     */
    public boolean isYes = false;
    /**
     * Comma-joined URL lists for the three groups, each filled when its group completes; a group
     * with no photos stays "" and is sent as an empty string.
     */
    String allPhotoAll = "";
    String allPhotoAll2 = "";
    String allPhotoAll3 = "";


    /**
     * Stays "rent" unless the intent's "type" extra replaces it, and only "buy" switches to sale
     * mode. rentType is the value sent to the server: "1" for rent, "2" for buy.
     */
    private String shopType = "rent";  // 代表的是 买卖 还是 租
    private String rentType = "1";  // 代表的是 买卖 还是 租
    /**
     * Duration popup parts: window_zz is built once in initDayDataBind, while win_zz is fetched
     * from it each time openZzPop runs.
     */
    ListView lv_areas_two_zz;
    ListView lv_areas_one_zz;
    PopDayAdapter popZzAdapter;
    CommonPopupWindow window_zz;
    PopupWindow win_zz;

    /**
     * Listing duration in days, passed to publishOffice. It starts at "7", the first entry of
     * dayList, and is replaced by whichever row the popup selects.
     */
    private String v_jysj = "7";
    private List<String> dayList = new ArrayList<>();

    private IOfficeReleaseTwoAPresenter mIOfficeReleaseTwoAPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mIOfficeReleaseTwoAPresenter = new OfficeReleaseTwoAPresenterImpl(this);

    }

    /**
     * officeEditOneEntity holds the first step's data, read from the "shopEntity" extra in
     * initEvent; releaseBrandNetData dereferences it without a null check, so the screen must be
     * opened with that extra.
     */
    private ShopEditOneEntity shopEditOneEntity;
    OfficeEditOneEntity officeEditOneEntity;

    /**
     * 相册申请通过
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            initPicker();
            initPicker2();
            initPicker3();
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(mContext, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    /**
     * Forwards the system result to PermissionsUtils, which then calls permissionsResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_shop_release_two;
    }


    /**
     * Asks for permissions, wires the clicks, relabels the shared layout's texts for an office,
     * applies rent or sale mode, reads the first-step entity, builds the duration popup and
     * prepares the navigation intents. The count field starts unfocusable because amount mode
     * (hzyjType true) is the default.
     */
    @Override
    protected void initEvent() {
        getpermission();
        rl_app_title_return.setOnClickListener(this);
        ll_shop_release_jysj_tc.setOnClickListener(this);
        btn_activity_shop_release_commit.setOnClickListener(this);
        btn_release_two_ht.setOnClickListener(this);
        rl_release_two_hzyj_buy_sel.setOnClickListener(this);
        rl_release_two_hzyj_rent_sel.setOnClickListener(this);
        rl_release_two_hzyj_num_sel.setOnClickListener(this);
        et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusable(false);
        et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusableInTouchMode(false);

        tv_shop_release_spjs_key.setText("写字楼介绍");
        et_shop_release_two_spjs.setHint("请输入写字楼介绍");
        tv_shop_release_spzp_key.setText("写字楼照片");
        tv_shop_release_msg_key.setText("请上传写字楼正面、侧面、户型图等照片，最多上传8张");

        if (getIntent().getStringExtra("type") != null) {
            shopType = getIntent().getStringExtra("type");
        }


        // Sale mode shows the second photo group and the sale commission field. Rent mode hides
        // both and shows the rent commission field instead. Any value other than "buy" counts as
        // rent.
        if (shopType.equals("buy")) {
            rentType = "2";
            tv_app_title_title.setText("写字楼出售");
            ll_shop_release_two_fcz_all.setVisibility(View.VISIBLE);
            ll_release_two_hzyj_buy_all.setVisibility(View.VISIBLE);
            ll_release_two_hzyj_rent_all.setVisibility(View.GONE);
        } else {
            rentType = "1";
            tv_app_title_title.setText("写字楼出租");
            ll_shop_release_two_fcz_all.setVisibility(View.GONE);
            ll_release_two_hzyj_buy_all.setVisibility(View.GONE);
            ll_release_two_hzyj_rent_all.setVisibility(View.VISIBLE);
        }

        if (getIntent().getSerializableExtra("shopEntity") != null) {
            officeEditOneEntity = (OfficeEditOneEntity) getIntent().getSerializableExtra("shopEntity");
            Log.e("duixiang", "传递过来的对象不为空，商铺的详细地址为：" + officeEditOneEntity.getV_xxdz());
            Log.e("duixiang", "传递过来的对象不为空，商铺的付款方式：" + officeEditOneEntity.getFkfsOneV());
        }

        initListener();


        // Durations in days offered in the popup; both the adapter and the row click handler index
        // this list, so this order is also the display order.
        dayList.add("7");
        dayList.add("15");
        dayList.add("30");
        dayList.add("45");
        dayList.add("60");

        initDayDataBind(dayList);

        intentCompantAuthentication = new Intent(mContext, CompantAuthenticationActivity.class);
        intentUserAuthenticationGr = new Intent(mContext, UserAuthenticationActivity.class);
        intentMyReleaseAllActivity = new Intent(mContext, MyReleaseHouseAllActivity.class);
    }

    /**
     * Builds the bottom popup once; only openZzPop shows it. Its height is 30% of the screen, e.g.
     * 1920 px high gives (int)(1920 × 0.3) = 576 px.
     */
    private void initDayDataBind(List<String> dayList) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenHeight = dm.heightPixels;
        window_zz = new CommonPopupWindow(mContext, R.layout.pop_arease, WindowManager.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.3d)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_zz = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_zz = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                lv_areas_two_zz.setVisibility(View.GONE);

                popZzAdapter = new PopDayAdapter(mContext, dayList);
                lv_areas_one_zz.setAdapter(popZzAdapter);

            }

            @Override
            protected void initEvent() {
                lv_areas_one_zz.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        // Marks the tapped row, stores its value in v_jysj and shows it with the
                        // day suffix, e.g. position 2 gives "30" and the label "30天", then closes
                        // the popup.
                        popZzAdapter.setCheckItem(position);
                        v_jysj = dayList.get(position);
                        tv_shop_release_jysj_day.setText(dayList.get(position) + "天");
                        window_zz.dismisss();
                    }

                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // 监听菜单的关闭事件
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    Intent intentCompantAuthentication;
    Intent intentUserAuthenticationGr;
    Intent intentMyReleaseAllActivity;

    /**
     * userTypes comes from response code 9000 and decides which authentication screen the contract
     * button opens. hzyjStr is the commission text actually submitted, hzyjType is true for amount
     * mode and false for count mode, and commissionType is the matching server value "1" or "2".
     */
    private String userTypes = "";
    String hzyjStr = "";
    boolean hzyjType = true;
    String commissionType = "1";  //佣金类型

    private boolean isHt = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shop_release_jysj_tc:
                openZzPop();
                break;
            case R.id.rl_app_title_return:
                finish();
                break;

            // User types "2" and "5" open the personal authentication screen and "3" opens the
            // company one; any other value, including the initial "", does nothing.
            case R.id.btn_release_two_ht:
                if (userTypes.equals("2") || userTypes.equals("5")) {
                    startActivity(intentUserAuthenticationGr);
                } else if (userTypes.equals("3")) {
                    startActivity(intentCompantAuthentication);
                }
                break;

            case R.id.btn_activity_shop_release_commit:
                commitInfo();
                break;
            // Amount mode for rent: only one commission field takes input at a time, so the count
            // field loses focusability and its text, and hzyjType goes back to true. The buy case
            // below does the same with the sale field.
            case R.id.rl_release_two_hzyj_rent_sel:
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
            case R.id.rl_release_two_hzyj_buy_sel:
                iv_release_two_hzyj_buy_sel.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_release_two_hzyj_num_sel.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                et_shop_release_hzyj_buy_hzyj.setFocusable(true);
                et_shop_release_hzyj_buy_hzyj.setFocusableInTouchMode(true);
                et_shop_release_hzyj_buy_hzyj.requestFocus();
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusable(false);
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusableInTouchMode(false);
                hzyjType = true;
                hzyjStr = "";
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setText("");
                break;
            // Count mode: both amount fields are made unfocusable and emptied so an old amount
            // cannot be submitted, and hzyjType becomes false.
            case R.id.rl_release_two_hzyj_num_sel:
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
                hzyjType = false;
                hzyjStr = "";
                et_shop_release_hzyj_rent_hzyj.setText("");
                et_shop_release_hzyj_buy_hzyj.setText("");
                break;
        }
    }

    /**
     * Reads the commission from the field of the active mode, then validates in order and shows a
     * toast for the first failure only. If every check passes, it opens the loading dialog, builds
     * stringList1 from the main grid without the "000000" cell and starts the uploads.
     */
    private void commitInfo() {
        // In count mode the branch taken does not depend on shopType. In amount mode, rent and buy
        // read different fields but both send commissionType "1".
        if (shopType.equals("rent") && hzyjType == true) {
            commissionType = "1";
            hzyjStr = et_shop_release_hzyj_rent_hzyj.getText().toString();
        } else if (shopType.equals("buy") && hzyjType == true) {
            commissionType = "1";
            hzyjStr = et_shop_release_hzyj_buy_hzyj.getText().toString();
        } else if (hzyjType == false) {
            commissionType = "2";
            hzyjStr = et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.getText().toString();
        }

        Log.e("hzyj", "---------------hzyj:" + hzyjStr + "=============hzyjType:" + hzyjType);

        // imagePaths keeps the "000000" cell once initPicker has run, so a size below 2 means no
        // real photo; e.g. one chosen photo gives size 2 and passes.
        if (imagePaths.size() < 2) {
            Toast.makeText(mContext, "请上传商铺照片", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_two_spjs.getText().toString().length() < 1) {
            Toast.makeText(mContext, "请输入商铺介绍", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_two_zbpb.getText().toString().length() < 1) {
            Toast.makeText(mContext, "请输入周边配套", Toast.LENGTH_SHORT).show();
        } else if (hzyjStr.length() < 1) {
            Toast.makeText(mContext, "请输入合作佣金", Toast.LENGTH_SHORT).show();
        } else if (et_activity_shop_release_two_lxr.getText().length() < 1) {
            Toast.makeText(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
        } else if (et_activity_shop_release_two_lxrdh.getText().length() < 1) {
            Toast.makeText(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
        } else if (!Tool.isPhoneNum(et_activity_shop_release_two_lxrdh.getText().toString())) {
            Toast.makeText(mContext, "请输入正确的联系人电话", Toast.LENGTH_SHORT).show();
        } else {
            Log.e("submitShopLease", "--------------tijaio .....");

            dialog = DialogUtil.createLoadingDialog(mContext, "发布中...");

            stringList1.clear();
            for (int i = 0; i < imagePaths.size(); i++) {
                if (!imagePaths.get(i).equals("000000")) {
                    stringList1.add(imagePaths.get(i));
                }
            }
            commitNetData();
        }
    }

    int uploadSize;
    int uploadSize2;
    int uploadSize3;

    /**
     * Resets every counter, URL list, joined string and the failure flag so a resubmit does not
     * mix with an earlier attempt. It then opens a new storage client and starts one upload per
     * group-one photo; groups two and three start only from the upload callbacks.
     */
    private void commitNetData() {
        uploadSize = 0;
        uploadSize2 = 0;
        uploadSize3 = 0;
        isYes = false;
        dataImgUrl.clear();
        dataImgUrl2.clear();
        dataImgUrl3.clear();
        allPhotoAll = "";
        allPhotoAll2 = "";
        allPhotoAll3 = "";
        ossService = new OssService(mContext, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        for (int i = 0; i < stringList1.size(); i++) {
            imageUpload(i);
        }
    }

    /**
     * Uploads the group-one photo at index i under a new random name and records its future URL.
     * The name is "cbmls", the UUID without dashes and ".png"; the URL joins http, bucket,
     * endpoint, folder and that name.
     */
    private void imageUpload(final int i) {
        String imgUrl;
        String imageUuId;
        imageUuId = "cbmls" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        imgUrl = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + imageUuId;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(i).toString());
        dataImgUrl.add(imgUrl);
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + imageUuId, stringList1.get(i).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed upload reports -1; the dialog then closes and stays closed.
                        if (progress < 0) {
                            isYes = true;
                        }
                        // Each report of exactly 100 counts one finished upload. The group
                        // completes when the count equals stringList1's size on a 100 report, e.g.
                        // three photos complete on the third such report.
                        if (progress == 100.00) {
                            uploadSize++;
                        }

                        if (uploadSize == stringList1.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            // Adds a comma after every URL and then cuts the last character, e.g.
                            // ["a","b"] gives "a,b," and then "a,b".
                            for (int j = 0; j < dataImgUrl.size(); j++) {
                                allPhotoAll = allPhotoAll + dataImgUrl.get(j).toString() + ",";
                            }

                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);


                            // After group one, group two is uploaded if it has a real photo,
                            // otherwise group three, otherwise the listing is published at once.
                            // Group two's own completion then handles group three.
                            if (imagePaths2.size() > 1) {
                                stringList2.clear();
                                for (int i = 0; i < imagePaths2.size(); i++) {
                                    if (!imagePaths2.get(i).equals("000000")) {
                                        stringList2.add(imagePaths2.get(i));
                                    }
                                }
                                Log.e("imagePath2", "汇总的集合2：" + stringList2.size());

                                for (int j = 0; j < stringList2.size(); j++) {
                                    imageUpload2(j);
                                }
                            } else if (imagePaths3.size() > 1) {
                                stringList3.clear();
                                for (int i = 0; i < imagePaths3.size(); i++) {
                                    if (!imagePaths3.get(i).equals("000000")) {
                                        stringList3.add(imagePaths3.get(i));
                                    }
                                }
                                Log.e("imagePath3", "汇总的集合3：" + stringList3.size());

                                for (int j = 0; j < stringList3.size(); j++) {
                                    imageUpload3(j);
                                }
                            } else {
                                releaseBrandNetData(allPhotoAll, allPhotoAll2, allPhotoAll3);
                            }


                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            // While a group is still incomplete, the loading dialog is kept
                            // visible unless an upload of this submit failed (isYes).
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
     * Sends the listing to the presenter. The city comes from the stored user address, most fields
     * from officeEditOneEntity, and the rest from this screen's inputs and the three joined URL
     * strings. The presenter answers through response with code 1 on success or an error code.
     */
    private void releaseBrandNetData(String allPhotoAll, String allPhotoAll2, String allPhotoAll3) {
        Log.e("v_szlc_dc_dc_v","v_szlc_dc_v-----------------:"+officeEditOneEntity.getV_szlc_dc_v());

        mIOfficeReleaseTwoAPresenter.publishOffice(Tool.getUserAddress(mContext).getCityId(),
                officeEditOneEntity.getAreasOneV(),
                officeEditOneEntity.getAreasTwoV(),
                officeEditOneEntity.getV_lp(),
                officeEditOneEntity.getV_xxdz(),
                officeEditOneEntity.getLxOneV(),
                officeEditOneEntity.getV_jzmj(),
                officeEditOneEntity.getV_dj(),
                officeEditOneEntity.getV_szlc_sel(),
                officeEditOneEntity.getV_szlc_dc_v(),
                officeEditOneEntity.getV_szlc_dd_v(),
                officeEditOneEntity.getV_ptss(),
                officeEditOneEntity.getV_gws_x(),
                officeEditOneEntity.getV_gws_d(),
                officeEditOneEntity.getV_kfs(),
                officeEditOneEntity.getV_wyf(),
                officeEditOneEntity.getZzOneV(),
                officeEditOneEntity.getV_sflj(),
                officeEditOneEntity.getV_sffg(),
                officeEditOneEntity.getV_tsbq(),
                et_shop_release_two_spjs.getText().toString(),
                allPhotoAll,
                allPhotoAll2,
                allPhotoAll3,
                hzyjStr,
                v_jysj,
                et_activity_shop_release_two_lxr.getText().toString(),
                et_activity_shop_release_two_lxrdh.getText().toString(),
                rentType,
                Tool.getUser(mContext).getData().getId(),
                et_shop_release_two_zbpb.getText().toString(),
                officeEditOneEntity.getV_rzj(),
                commissionType,
                officeEditOneEntity.getFkfsOneV());
    }

    /**
     * Works like imageUpload for group two, counting in uploadSize2 and joining into allPhotoAll2.
     * On completion it starts group three if it has a real photo, otherwise it publishes.
     */
    private void imageUpload2(final int j) {
        String imgUrl;
        String imageUuId;
        imageUuId = "cbmls" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        imgUrl = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + imageUuId;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList2.get(j).toString());
        dataImgUrl2.add(imgUrl);
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + imageUuId, stringList2.get(j).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress < 0) {
                            isYes = true;
                        }
                        if (progress == 100.00) {
                            uploadSize2++;
                        }

                        if (uploadSize2 == stringList2.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int j = 0; j < dataImgUrl2.size(); j++) {
                                allPhotoAll2 = allPhotoAll2 + dataImgUrl2.get(j).toString() + ",";
                            }
                            allPhotoAll2 = allPhotoAll2.substring(0, allPhotoAll2.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串2：-->" + allPhotoAll2);

                            if (imagePaths3.size() > 1) {
                                stringList3.clear();
                                for (int i = 0; i < imagePaths3.size(); i++) {
                                    if (!imagePaths3.get(i).equals("000000")) {
                                        stringList3.add(imagePaths3.get(i));
                                    }
                                }
                                Log.e("imagePath3", "汇总的集合3：" + stringList3.size());

                                for (int i = 0; i < stringList3.size(); i++) {
                                    imageUpload3(i);
                                }

                            } else {

                                releaseBrandNetData(allPhotoAll, allPhotoAll2, allPhotoAll3);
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
     * Works like imageUpload for group three, counting in uploadSize3 and joining into
     * allPhotoAll3. As the last stage, its completion always publishes.
     */
    private void imageUpload3(final int j) {
        String imgUrl;
        String imageUuId;
        imageUuId = "cbmls" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        imgUrl = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + imageUuId;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList3.get(j).toString());
        dataImgUrl3.add(imgUrl);
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + imageUuId, stringList3.get(j).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress < 0) {
                            isYes = true;
                        }
                        if (progress == 100.00) {
                            uploadSize3++;
                        }

                        if (uploadSize3 == stringList3.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int j = 0; j < dataImgUrl3.size(); j++) {
                                allPhotoAll3 = allPhotoAll3 + dataImgUrl3.get(j).toString() + ",";
                            }
                            allPhotoAll3 = allPhotoAll3.substring(0, allPhotoAll3.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串2：-->" + allPhotoAll3);
                            releaseBrandNetData(allPhotoAll, allPhotoAll2, allPhotoAll3);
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
     * Hides the keyboard, shows the duration popup at the bottom with the slide animation, and
     * dims the window to alpha 0.3 until the dismiss listener restores it.
     */
    private void openZzPop() {
        Tool.hideKeyboard(OfficeReleaseTwoActivity.this, activity_popup);
        win_zz = window_zz.getPopupWindow();
        win_zz.setAnimationStyle(R.style.animTranslate);
        window_zz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * Accessed through the class, showSystemSetting affects every later check made with
     * PermissionsUtils. The outcome of this check arrives in permissionsResult.
     */
    private void getpermission() {
        String[] pers = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
        PermissionsUtils.getInstance().chekPermissions(this, pers, permissionsResult);
    }

    /**
     * Requests storage access again with code 1 if write access is missing, then sets up the main
     * grid. Columns are screen width divided by density dpi, at least 3; e.g. 1080 px at 480 dpi
     * gives 2, which is raised to 3.
     */
    private void initPicker() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int permission = ActivityCompat.checkSelfPermission(OfficeReleaseTwoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(OfficeReleaseTwoActivity.this, permissions, 1);
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();


        int densityDpi = dm.densityDpi;
        int screenWidth = dm.widthPixels;
        int numColumns = screenWidth / densityDpi;
        if (numColumns < 3) {
            numColumns = 3;
        }

        mgv_list_sp.setNumColumns(numColumns);
        mgv_list_sp.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Tapping the "000000" cell opens the multi-select picker with the camera allowed,
                // at most 8 photos in total and the current paths pre-selected. Tapping a photo
                // opens the preview at that position. Both return through onActivityResult.
                if ("000000".equals((String) mgv_list_sp.getItemAtPosition(position))) {
                    PhotoPickerIntent photoPickerIntent = new PhotoPickerIntent(mContext);
                    // 是否显示拍照
                    photoPickerIntent.setSelectModel(SelectModel.MULTI);
                    photoPickerIntent.setShowCarema(true);
                    photoPickerIntent.setMaxTotal(8); // 最多选择照片数量
                    photoPickerIntent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(photoPickerIntent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent previewIntent = new PhotoPreviewIntent(mContext);
                    previewIntent.setCurrentItem(position);
                    previewIntent.setPhotoPaths(imagePaths);
                    startActivityForResult(previewIntent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The picker cell is added before the first adapter is built, so an empty grid still shows
        // one tappable cell.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(mContext, imagePaths);
        mgv_list_sp.setAdapter(gridAdapter);


    }

    /**
     * Same setup as initPicker for the second grid, using imagePaths2 and request codes 101/202.
     */
    private void initPicker2() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int permission = ActivityCompat.checkSelfPermission(OfficeReleaseTwoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(OfficeReleaseTwoActivity.this, permissions, 1);
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();


        int densityDpi = dm.densityDpi;
        int screenWidth = dm.widthPixels;
        int numColumns = screenWidth / densityDpi;
        if (numColumns < 3) {
            numColumns = 3;
        }

        mgv_list_fcz.setNumColumns(numColumns);
        mgv_list_fcz.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if ("000000".equals((String) mgv_list_fcz.getItemAtPosition(position))) {
                    PhotoPickerIntent photoPickerIntent = new PhotoPickerIntent(mContext);
                    // 是否显示拍照
                    photoPickerIntent.setSelectModel(SelectModel.MULTI);
                    photoPickerIntent.setShowCarema(true);
                    photoPickerIntent.setMaxTotal(8); // 最多选择照片数量
                    photoPickerIntent.setSelectedPaths(imagePaths2); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(photoPickerIntent, REQUEST_CAMERA_CODE2);
                } else {
                    PhotoPreviewIntent previewIntent = new PhotoPreviewIntent(mContext);
                    previewIntent.setCurrentItem(position);
                    previewIntent.setPhotoPaths(imagePaths2);
                    startActivityForResult(previewIntent, REQUEST_PREVIEW_CODE2);
                }
            }
        });

        imagePaths2.add("000000");
        gridAdapter2 = new GridAdapter(mContext, imagePaths2);
        mgv_list_fcz.setAdapter(gridAdapter2);


    }

    /**
     * Same setup as initPicker for the third grid, using imagePaths3 and request codes 103/203.
     */
    private void initPicker3() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int permission = ActivityCompat.checkSelfPermission(OfficeReleaseTwoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(OfficeReleaseTwoActivity.this, permissions, 1);
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int densityDpi = dm.densityDpi;
        int screenWidth = dm.widthPixels;
        int numColumns = screenWidth / densityDpi;
        if (numColumns < 3) {
            numColumns = 3;
        }

        mgv_list_wts.setNumColumns(numColumns);
        mgv_list_wts.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if ("000000".equals((String) mgv_list_wts.getItemAtPosition(position))) {
                    PhotoPickerIntent photoPickerIntent = new PhotoPickerIntent(mContext);
                    // 是否显示拍照
                    photoPickerIntent.setSelectModel(SelectModel.MULTI);
                    photoPickerIntent.setShowCarema(true);
                    photoPickerIntent.setMaxTotal(8); // 最多选择照片数量
                    photoPickerIntent.setSelectedPaths(imagePaths3); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(photoPickerIntent, REQUEST_CAMERA_CODE3);
                } else {
                    PhotoPreviewIntent previewIntent = new PhotoPreviewIntent(mContext);
                    previewIntent.setCurrentItem(position);
                    previewIntent.setPhotoPaths(imagePaths3);
                    startActivityForResult(previewIntent, REQUEST_PREVIEW_CODE3);
                }
            }
        });

        imagePaths3.add("000000");
        gridAdapter3 = new GridAdapter(mContext, imagePaths3);
        mgv_list_wts.setAdapter(gridAdapter3);


    }

    /**
     * Only RESULT_OK results are used: the picker returns "select_result", the preview returns
     * "preview_result", and the request code picks which grid to reload. Cancelled results leave
     * the grids unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA_CODE) {
                loadAdpater(data.getStringArrayListExtra("select_result"));

            } else if (requestCode == REQUEST_PREVIEW_CODE) {
                loadAdpater(data.getStringArrayListExtra("preview_result"));
            } else if (requestCode == REQUEST_CAMERA_CODE2) {
                loadAdpater2(data.getStringArrayListExtra("select_result"));

            } else if (requestCode == REQUEST_PREVIEW_CODE2) {
                loadAdpater2(data.getStringArrayListExtra("preview_result"));
            } else if (requestCode == REQUEST_CAMERA_CODE3) {
                loadAdpater3(data.getStringArrayListExtra("select_result"));

            } else if (requestCode == REQUEST_PREVIEW_CODE3) {
                loadAdpater3(data.getStringArrayListExtra("preview_result"));
            }
        }
    }

    /* 选择性加载适配器
     * @param paths
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("000000")) { // 以“”标签的方式添加一张空图片
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths); // 重新加载
        gridAdapter = new GridAdapter(mContext, imagePaths);
        mgv_list_sp.setAdapter(gridAdapter);
        try {
            JSONArray obj = new JSONArray(imagePaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as loadAdpater, for imagePaths2 and the second grid.
     */
    private void loadAdpater2(ArrayList<String> paths) {
        if (imagePaths2 != null && imagePaths2.size() > 0) {
            imagePaths2.clear();
        }
        if (paths.contains("000000")) { // 以“”标签的方式添加一张空图片
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths2.addAll(paths); // 重新加载
        gridAdapter2 = new GridAdapter(mContext, imagePaths2);
        mgv_list_fcz.setAdapter(gridAdapter2);
        try {
            JSONArray obj = new JSONArray(imagePaths2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as loadAdpater, for imagePaths3 and the third grid.
     */
    private void loadAdpater3(ArrayList<String> paths) {
        if (imagePaths3 != null && imagePaths3.size() > 0) {
            imagePaths3.clear();
        }
        if (paths.contains("000000")) { // 以“”标签的方式添加一张空图片
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths3.addAll(paths); // 重新加载
        gridAdapter3 = new GridAdapter(mContext, imagePaths3);
        mgv_list_wts.setAdapter(gridAdapter3);
        try {
            JSONArray obj = new JSONArray(imagePaths2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loading dialog for a submit: created in commitInfo, shown or dismissed by the upload
     * callbacks, and closed by response when the presenter answers.
     */
    Dialog dialog;

    /**
     * Dispatches presenter results by code. 9000 stores the user type and, for "2", "3" or "5",
     * asks for approval status. 9001 hides the contract button when signFlag is "1" and shows it
     * otherwise. 1 means published. 1022 and 102 show the message. 202 shows the message and opens
     * the login screen.
     */
    @Override
    public <T> void response(T t, int num) {
        switch (num) {
            case 9001:
                UserAppRoveEntity userAppRoveEntity = JSONObject.parseObject((String) t, UserAppRoveEntity.class);
                if (userAppRoveEntity.getSignFlag().equals("1")){
                    btn_release_two_ht.setVisibility(View.GONE);
                    isHt = true;
                }else {
                    btn_release_two_ht.setVisibility(View.VISIBLE);
                    isHt = false;
                }
                break;
            case 9000:
                UserTokenInfoEntity ushi = JSONObject.parseObject((String) t, UserTokenInfoEntity.class);
                String userType = ushi.getData().getUserType();
                userTypes = userType;
                if (userType.equals("2") || userType.equals("3") || userType.equals("5")) {
                    mIOfficeReleaseTwoAPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                }
                break;
            case 1:
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                showDialogReleaseYes("releaseHouse");
                break;
            case 1022:
                DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, (String) t, Toast.LENGTH_SHORT).show();
                break;
            case 102:
                DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, (String) t, Toast.LENGTH_SHORT).show();
                break;
            case 202:
                DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, t + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * This view hands no data to the presenter through this channel.
     */
    @Override
    public <T> T request(int num) {
        return null;
    }

    /**
     * Shows the confirmation after publishing. For "releaseHouse" it registers this activity with
     * BaseApplication so either button can close it through finishActivity. The cancel button also
     * opens MyReleaseHouseAllActivity with the extras num "1", source "xzl" and releaseGo "yes".
     */
    private void showDialogReleaseYes(String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        final View view = View.inflate(mContext, R.layout.dialog_release_house, null);//自定义的一个布局！
        builder.setView(view);
        final android.app.AlertDialog dialog = builder.create();
        TextView tv_dialog_msg;
        TextView tv_dialog_shop_details_cancel;
        TextView tv_dialog_shop_details_commit;
        tv_dialog_msg = view.findViewById(R.id.tv_dialog_msg);
        tv_dialog_shop_details_cancel = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        tv_dialog_shop_details_commit = view.findViewById(R.id.tv_dialog_shop_details_commit);
        if (type.equals("releaseUser")) {

        } else if (type.equals("releaseHouse")) {
            BaseApplication.addActivity(OfficeReleaseTwoActivity.this);
            String[] sMsg = new String[]{"【发布的写字楼】"};
            tv_dialog_msg.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_f16752), "平台将在3个工作日之内审核，审核通过后自动上架(可被他人搜索到)，您可以在工作管理的【发布的写字楼】中进行中查看", sMsg));
            tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    intentMyReleaseAllActivity.putExtra("num", "1");
                    intentMyReleaseAllActivity.putExtra("source", "xzl");
                    intentMyReleaseAllActivity.putExtra("releaseGo", "yes");
                    startActivity(intentMyReleaseAllActivity);
                    BaseApplication.finishActivity();
                }
            });
            tv_dialog_shop_details_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseApplication.finishActivity();
                    dialog.dismiss();
                }
            });
        }
        // With cancel turned off, the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    private void initListener() {

    }
}
