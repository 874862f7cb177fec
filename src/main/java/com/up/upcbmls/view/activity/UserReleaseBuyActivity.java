/*
 * Screen for posting a request to buy a shop, office or new-development property. The intent's
 * houseType sets the title, the labels and the two type codes sent to the server, and the
 * presenter answers each call through response(), keyed by request code. Dictionary data (code 1)
 * builds the type and area bottom popups; a day-count popup is built up front, and each popup dims
 * the window while it is open. Submitting checks the form, uploads any chosen photos one by one to
 * object storage, joins their public URLs and then calls submitShop, whose success (code 2) shows
 * a completion dialog. Photos are picked through a grid whose last cell is a placeholder entry
 * that opens the picker.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidong.photopicker.ImageCaptureManager;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.GridAdapter;
import com.up.upcbmls.adapter.PopAreasOneAdapter;
import com.up.upcbmls.adapter.PopAreasTwoAdapter;
import com.up.upcbmls.adapter.PopDayAdapter;
import com.up.upcbmls.adapter.PopLxAdapter;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.ReleaseShopDictionaryEntity;
import com.up.upcbmls.entity.UserAppRoveEntity;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.presenter.impl.UserReleaseBuyAPresenterImpl;
import com.up.upcbmls.presenter.inter.IUserReleaseBuyAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.OssService;
import com.up.upcbmls.util.PermissionsUtils;
import com.up.upcbmls.util.TextColorHelper;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;
import com.up.upcbmls.view.inter.IUserReleaseBuyAView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements the view side of the presenter contract and is also the click listener for the fixed
 * form rows and buttons, which onClick dispatches by view id.
 */
public class UserReleaseBuyActivity extends BaseActivity implements View.OnClickListener, IUserReleaseBuyAView {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;

    @BindView(R.id.ll_shop_release_splx)
    LinearLayout ll_shop_release_splx;
    @BindView(R.id.tv_shop_release_lx)
    TextView tv_shop_release_lx;
    @BindView(R.id.ll_shop_release_wz)
    LinearLayout ll_shop_release_wz;
    @BindView(R.id.tv_shop_release_wz)
    TextView tv_shop_release_wz;
    @BindView(R.id.et_shop_release_dj_min_v)
    EditText et_shop_release_dj_min_v;
    @BindView(R.id.et_shop_release_dj_max_v)
    EditText et_shop_release_dj_max_v;
    @BindView(R.id.et_shop_release_mj_min_v)
    EditText et_shop_release_mj_min_v;
    @BindView(R.id.et_shop_release_mj_max_v)
    EditText et_shop_release_mj_max_v;
    @BindView(R.id.et_shop_release_rzj_min_v)
    EditText et_shop_release_rzj_min_v;
    @BindView(R.id.et_shop_release_rzj_max_v)
    EditText et_shop_release_rzj_max_v;
    @BindView(R.id.et_shop_release_two_khbz)
    EditText et_shop_release_two_khbz;
    @BindView(R.id.et_shop_release_hzyj_buy_hzyj)
    EditText et_shop_release_hzyj_rent_hzyj;
    @BindView(R.id.btn_release_two_ht)
    Button btn_release_two_ht;
    @BindView(R.id.btn_activity_shop_release_commit)
    Button btn_activity_shop_release_commit;
    @BindView(R.id.ll_user_release_rzj)
    LinearLayout ll_user_release_rzj;

    private IUserReleaseBuyAPresenter mIUserReleaseBuyAPresenter;//present层接口
    /**
     * Set from the houseType intent extra in initEvent. When the extra is absent it stays empty,
     * and then neither the dictionary nor the user type is requested.
     */
    private String houseType = "";
    /**
     * The default "1" is kept only when houseType is missing or unmatched; otherwise initEvent
     * sets it to 4, 6, 0 or 2, and it is sent as the last argument of submitShop.
     */
    private String type = "1"; //发需求状态（0:写字楼  2:写字楼新盘  4：商铺  6:商业新盘）
    /**
     * Sent with the city id to getEntrustApp to choose which dictionary of types and areas comes
     * back.
     */
    private String zdType = "2"; //指定代办委托类型（1:写字楼  2:商铺）

    @BindView(R.id.ll_shop_release_jysj_tc)
    LinearLayout ll_shop_release_jysj_tc;
    @BindView(R.id.tv_shop_release_jysj_day)
    TextView tv_shop_release_jysj_day;
    @BindView(R.id.tv_shop_release_jysj_day_v)
    TextView tv_shop_release_jysj_day_v;
    @BindView(R.id.et_activity_release_user_yj_lxr)
    EditText et_activity_release_user_yj_lxr;
    @BindView(R.id.et_activity_release_user_yj_lxrdh)
    EditText et_activity_release_user_yj_lxrdh;
    @BindView(R.id.mgv_list_wts)
    MyGridView mgv_list_wts;
    /**
     * Rebuilt around imagePaths whenever the selection changes, in initPicker and in loadAdpater.
     */
    private GridAdapter gridAdapter;
    @BindView(R.id.et_shop_release_xxdz)
    EditText et_shop_release_xxdz;
    @BindView(R.id.et_shop_release_lxdh)
    EditText et_shop_release_lxdh;
    @BindView(R.id.tv_shop_release_lx_key)
    TextView tv_shop_release_lx_key;
    @BindView(R.id.tv_shop_release_mj_key)
    TextView tv_shop_release_mj_key;


    /**
     * Loading dialog for publishing. It is created in commitNetData for uploads, replaced in
     * releaseBrandNetData, and closed when the presenter answers with 2, 202, 102 or 1022.
     */
    Dialog dialog;
    /**
     * Request codes that tell picker results from preview results in onActivityResult.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    private ImageCaptureManager captureManager;
    /**
     * Each of these is taken from its CommonPopupWindow every time the popup opens, so an
     * animation style can be set on it before showing.
     */
    PopupWindow win_zz;
    PopupWindow win_splx;
    PopupWindow win_wz;
    //商铺类型
    CommonPopupWindow window_splx;
    PopLxAdapter popLxAdapter;
    ListView lv_areas_one_lx, lv_areas_two_lx;
    //区域
    CommonPopupWindow window_wz;
    //选择完成的文字
    String areasOne = "";
    /**
     * Child area name; together with areasOne it forms the location label as "first-second".
     */
    String areasTwo = "";
    PopAreasOneAdapter popAreasOneAdapter;
    PopAreasTwoAdapter popAreasTwoAdapter;
    ListView lv_areas_one, lv_areas_two;
    /**
     * Children of the first-level area tapped last. The right-list click handler indexes into this
     * list, so it must match the adapter currently shown in that list.
     */
    List<ReleaseShopDictionaryEntity.ShopAreasBean.ChildListBeanX> childListBeanXList = new ArrayList<>();
    /**
     * Id of the chosen type. It stays empty until a type row is tapped, and commitDataJudge will
     * not submit while it is empty.
     */
    private String lxOneV = "";
    /**
     * Ids of the chosen first- and second-level areas. areasTwoV is cleared whenever a new
     * first-level area is tapped, which blocks submitting until a child is chosen.
     */
    private String areasOneV = "";
    private String areasTwoV = "";
    //选择天数
    CommonPopupWindow window_zz;
    PopDayAdapter popZzAdapter;
    ListView lv_areas_one_zz, lv_areas_two_zz;


    /**
     * Loading dialog shown while the dictionary loads; initZdDataBind closes it.
     */
    Dialog mDialog;
    /**
     * Source list of the grid. initPicker and loadAdpater keep the placeholder "000000" as its
     * last entry, so a size above 1 means at least one real photo.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Real photo paths only, rebuilt from imagePaths on each submit; its size is the number of
     * uploads that must finish.
     */
    List<String> stringList1 = new ArrayList<>();
    /**
     * Public URLs of the uploads, appended in start order before each upload begins and joined
     * with commas once all have finished.
     */
    List<String> dataImgUrl = new ArrayList<>();

    OssService ossService;
    /**
     * Set as soon as any upload of the current submit reports a negative progress; commitNetData
     * resets it.
     */
    public boolean isYes = false;
    /**
     * Number of uploads that have reported 100. It equals stringList1.size() when the batch is
     * done.
     */
    int uploadSize;
    /**
     * Comma-joined URL string, built only once the whole batch completes.
     */
    String allPhotoAll = "";
    /**
     * Chosen day count sent to submitShop. The default matches the first entry of dayList.
     */
    private String v_jysj = "7";
    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;
    //跳转到成为企业或个人
    Intent intentCompantAuthentication, intentUserAuthenticationGr;
    private List<String> dayList = new ArrayList<>();
    /**
     * Filled from response 9000. From the contract button, types 2 and 5 open personal
     * authentication and type 3 opens company authentication.
     */
    private String userTypes = ""; //判断登陆的人是个人账号还是经济还是企业
    /**
     * Set from a signFlag of "1" in response 9001.
     */
    private boolean isHt = false; //是否展示合同

    @Override
    protected int getLayout() {
        return R.layout.activity_user_release_buy;
    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    /**
     * Sets up the screen in order: it requests permissions (whose pass callback builds the photo
     * grid), creates the presenter, registers clicks, then reads houseType to set the labels and
     * codes before asking the presenter for the dictionary and the user type. The day popup is
     * built here so it exists before any reply; the type and area popups are built only when
     * response code 1 arrives.
     */
    @Override
    protected void initEvent() {
        getpermission();
        mIUserReleaseBuyAPresenter = new UserReleaseBuyAPresenterImpl(this);
        rl_app_title_return.setOnClickListener(this);
        ll_shop_release_splx.setOnClickListener(this);
        ll_shop_release_wz.setOnClickListener(this);
        ll_shop_release_jysj_tc.setOnClickListener(this);
        btn_release_two_ht.setOnClickListener(this);
        btn_activity_shop_release_commit.setOnClickListener(this);
        // The rent range row stays hidden on this buy screen, and releaseBrandNetData does not
        // read its fields.
        ll_user_release_rzj.setVisibility(View.GONE);
        intentCompantAuthentication = new Intent(mContext, CompantAuthenticationActivity.class);
        intentUserAuthenticationGr = new Intent(mContext, UserAuthenticationActivity.class);

        // Each branch maps houseType to a title, a zdType for the dictionary request and a type
        // for the submit. For example, "xzlXp" gives zdType "1" and type "2"; the office variants
        // also relabel the type row.
        if (getIntent().getStringExtra("houseType") != null) {
            houseType = getIntent().getStringExtra("houseType");
            // Created before the dictionary request and closed when response 1 is handled.
            mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
            if (houseType.equals("shop")) {
                tv_app_title_title.setText("买商铺");
                zdType = "2";
                type = "4";
                // The reply to getEntrustApp arrives as response 1.
                mIUserReleaseBuyAPresenter.getEntrustApp(Tool.getUserAddress(mContext).getCityId(), zdType);
            } else if (houseType.equals("shopXp")) {
                tv_app_title_title.setText("买商业新盘");
                zdType = "2";
                type = "6";
                mIUserReleaseBuyAPresenter.getEntrustApp(Tool.getUserAddress(mContext).getCityId(), zdType);
            } else if (houseType.equals("xzl")) {
                tv_app_title_title.setText("买写字楼");
                tv_shop_release_lx_key.setText("写字楼类型");
                tv_shop_release_lx.setText("请选择写字楼类型");
                zdType = "1";
                type = "0";
                mIUserReleaseBuyAPresenter.getEntrustApp(Tool.getUserAddress(mContext).getCityId(), zdType);
            } else if (houseType.equals("xzlXp")) {
                tv_app_title_title.setText("买写字楼新盘");
                tv_shop_release_lx_key.setText("写字楼类型");
                tv_shop_release_lx.setText("请选择写字楼类型");
                zdType = "1";
                type = "2";
                mIUserReleaseBuyAPresenter.getEntrustApp(Tool.getUserAddress(mContext).getCityId(), zdType);
            }
            // Runs for any houseType value that is present; its answer arrives as response 9000.
            mIUserReleaseBuyAPresenter.judgeUserType();
        }
        // Day choices for the day popup; v_jysj starts at "7" to match the first one.
        dayList.add("7");
        dayList.add("15");
        dayList.add("30");
        dayList.add("45");
        dayList.add("60");
        initDayDataBind(dayList);
    }

    /**
     * Dispatches clicks by view id. The popup openers need their popups already built, and the
     * contract button acts only for user types 2, 3 and 5.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.ll_shop_release_splx:
                openLxPop();
                break;
            case R.id.ll_shop_release_wz:
                openAreasPop();
                break;
            case R.id.ll_shop_release_jysj_tc:
                openZzPop();
                break;
            case R.id.btn_release_two_ht:
                Log.e("userType", "-----------------usertype:" + userTypes);
                if (userTypes.equals("2") || userTypes.equals("5")) {
                    startActivity(intentUserAuthenticationGr);
                } else if (userTypes.equals("3")) {
                    startActivity(intentCompantAuthentication);
                }
                break;
            case R.id.btn_activity_shop_release_commit:
                commitDataJudge();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //展示天数选择
    private void openZzPop() {
        // Hides the keyboard first so it does not cover the bottom popup.
        Tool.hideKeyboard(this, activity_popup);
        win_zz = window_zz.getPopupWindow();
        win_zz.setAnimationStyle(R.style.animTranslate);
        window_zz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        // Dims the activity to 30% alpha while the popup is up. The dismiss listener set in
        // initDayDataBind restores alpha 1 and clears the flag.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //判断数据是否填写完整
    private void commitDataJudge() {
        // Checks run in form order and stop at the first empty field, showing one toast.
        // Selections are tested through the stored ids, so areasTwoV must have been set by a
        // second-level tap. The remark, address and phone fields are not checked.
        if (lxOneV.length() < 1) {
            Toast.makeText(mContext, "请选择商铺类型", Toast.LENGTH_SHORT).show();
        } else if (areasTwoV.length() < 1) {
            Toast.makeText(mContext, "请选择期望区域", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_dj_min_v.getText().length() < 1) {
            Toast.makeText(mContext, "请输入最低单价", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_dj_max_v.getText().length() < 1) {
            Toast.makeText(mContext, "请输入最高单价", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_mj_min_v.getText().length() < 1) {
            Toast.makeText(mContext, "请输入最小面积", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_mj_max_v.getText().length() < 1) {
            Toast.makeText(mContext, "请输入最大面积", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_hzyj_rent_hzyj.getText().length() < 1) {
            Toast.makeText(mContext, "请输入合作佣金", Toast.LENGTH_SHORT).show();
        } else if (et_activity_release_user_yj_lxr.getText().length() < 1) {
            Toast.makeText(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
        } else if (et_activity_release_user_yj_lxrdh.getText().length() < 1) {
            Toast.makeText(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
        } else {
            //提交发布
            commitReleaseInfo();
        }
    }

    //提交发布
    private void commitReleaseInfo() {
        // The test is greater than 1 because the last entry is the add-photo placeholder. With
        // only the placeholder, the request is sent with an empty image string.
        if (imagePaths.size() > 1) {
            stringList1.clear();
            for (int i = 0; i < imagePaths.size(); i++) {
                // Copies each real path and drops the placeholder.
                if (!imagePaths.get(i).equals("000000")) {
                    stringList1.add(imagePaths.get(i));
                }
            }
            commitNetData();
        } else {
            //直接提交数据
            releaseBrandNetData("");
        }
    }

    //开始提交图片到阿里云
    private void commitNetData() {
        // Resets the per-submit state so a second submit counts from zero and carries no earlier
        // URLs.
        uploadSize = 0;
        isYes = false;
        dataImgUrl.clear();
        allPhotoAll = "";
        // A new client is built for each submit from the Constants values and initialised before
        // any upload starts.
        ossService = new OssService(mContext, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        // Loading dialog created here; the progress callbacks show or dismiss it.
        dialog = DialogUtil.createLoadingDialog(mContext, "发布中...");
        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        // Starts all uploads in one loop. The batch counts as done by counting reports of exactly
        // 100, not by upload order.
        for (int i = 0; i < stringList1.size(); i++) {
            imageUpload(i);
        }
    }

    //上传单张图片
    private void imageUpload(int i) {
        // The object name is the prefix plus a random UUID with its dashes removed and ".png"
        // added, for example "cbmls" followed by 32 hex characters and ".png". It is stored under
        // Constants.AliOSS_FOLDER.
        String currentTpe = "cbmls";//图片类型
        String objectName = currentTpe + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        String path = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/"
                + Constants.AliOSS_FOLDER + objectName;

        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(i).toString());
        dataImgUrl.add(path);
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + objectName, stringList1.get(i).toString());
        // Installs a progress callback on the client for this upload. The handler runs its work on
        // the UI thread because it touches dialogs and activity fields.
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
                        // A report of exactly 100.0 counts one finished upload.
                        if (progress == 100.0) {
                            uploadSize++;
                        }
                        //判断图片是否上传完毕
                        if (uploadSize == stringList1.size() && progress == 100.0) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int i = 0; i < dataImgUrl.size(); i++) {
                                allPhotoAll = allPhotoAll + dataImgUrl.get(i).toString() + ",";  //将所有图片地址提交至服务器进行处理
                            }
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);
                            // Submits the joined string; releaseBrandNetData closes the upload
                            // dialog first.
                            releaseBrandNetData(allPhotoAll);
                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            // Until an upload of this submit fails (isYes), every progress tick that
                            // does not complete the batch shows the loading dialog again; after
                            // that, the dialog is dismissed.
                            if (isYes == true) {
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

    //    发布求购
    private void releaseBrandNetData(String allPhotoAll) {
        // Closes the upload dialog and replaces the reference, so the close in response() acts on
        // the dialog created here.
        if (dialog != null) {
            DialogUtil.closeDialog(dialog);
        }
        dialog = DialogUtil.createLoadingDialog(mContext, "发布中...");
        // Sends the city id, address, phone, selected ids, price and area ranges, remark, joined
        // image URLs (empty when there are no photos), commission, day count, contact name and
        // phone, and the type code. Two empty strings fill the slots between the price range and
        // the area range. The reply arrives through response(), with code 2 on success.
        mIUserReleaseBuyAPresenter.submitShop(Tool.getUserAddress(mContext).getCityId(),
                et_shop_release_xxdz.getText().toString(),
                et_shop_release_lxdh.getText().toString(),
                lxOneV,
                areasOneV,
                areasTwoV,
                et_shop_release_dj_min_v.getText().toString(),
                et_shop_release_dj_max_v.getText().toString(),
                "",
                "",
                et_shop_release_mj_min_v.getText().toString(),
                et_shop_release_mj_max_v.getText().toString(),
                et_shop_release_two_khbz.getText().toString(),
                allPhotoAll,
                et_shop_release_hzyj_rent_hzyj.getText().toString(),
                v_jysj,
                et_activity_release_user_yj_lxr.getText().toString(),
                et_activity_release_user_yj_lxrdh.getText().toString(),
                type);
    }

    /**
     * Handles each presenter reply by request code; any code not listed is ignored.
     */
    @Override
    public <T> void response(T response, int requestCode) {
        switch (requestCode) {
            //委托字典数据
            case 1:
                // Builds the type and area popups from the dictionary JSON and closes the loading
                // dialog.
                initZdDataBind((String) response);
                break;
            case 2:
                // Closes the publish dialog before the success dialog is shown.
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                showDialogReleaseYes("releaseUser");
                break;
            case 202:
                // Shows the server message and opens the login screen.
                DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, "" + response, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 1022:
                DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, (String) response, Toast.LENGTH_SHORT).show();
                break;
            case 102:
                DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, (String) response, Toast.LENGTH_SHORT).show();
                break;
            //获取用户的类型
            case 9000:
                // Only types 2, 3 and 5 go on to query approval status, whose answer comes back as
                // 9001.
                UserTokenInfoEntity infoEntity = JSONObject.parseObject((String) response, UserTokenInfoEntity.class);
                String usertype = infoEntity.getData().getUserType();
                userTypes = usertype;
                Log.e("usertypes", "------------------usertypes:" + userTypes);
                if (usertype.equals("2") || usertype.equals("3") || usertype.equals("5")) {
                    mIUserReleaseBuyAPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                }
                break;
            case 9001:
                UserAppRoveEntity userAppRoveEntity = JSONObject.parseObject((String) response, UserAppRoveEntity.class);
                // isHt records whether signFlag equals "1".
                if (userAppRoveEntity.getSignFlag().equals("1")) {
                    btn_release_two_ht.setVisibility(View.GONE);
                    isHt = true;
                } else {
                    btn_release_two_ht.setVisibility(View.GONE);
                    isHt = false;
                }
                break;
        }
    }

    /**
     * Shows a completion dialog that cannot be cancelled. For "releaseUser" the message shows the
     * 【发布的客源】 part in colour, and the main button opens the list of posted requests. The close
     * icon finishes this screen. The local dialog hides the field of the same name.
     */
    private void showDialogReleaseYes(String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_release_user, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        RelativeLayout rl_dialog_close = (RelativeLayout) view.findViewById(R.id.rl_dialog_close);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_msg = (TextView) view.findViewById(R.id.tv_dialog_msg);
        Button btn_dialog_just = (Button) view.findViewById(R.id.btn_dialog_just);
        if (type.equals("releaseUser")) {
            // Registers this activity with BaseApplication before the button handler calls
            // finishActivity.
            BaseApplication.addActivity(this);
            String text = "您可以在工作管理的【发布的客源】中进行中查看";
            String[] contents = {"【发布的客源】"};
            tv_dialog_msg.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_f16752), text, contents));
            btn_dialog_just.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseApplication.list != null) {
                        BaseApplication.finishActivity();
                    }
                    Intent intent = new Intent(mContext, MyReleaseFollowUpUserActivity.class);
                    intent.putExtra("type", "release");
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
        }
        rl_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds the day popup at 30% of screen height, for example 600 px on a 2000 px screen, with
     * the second list hidden so only the day list shows. A tap marks the row, stores the value in
     * v_jysj and the label, then closes the popup.
     */
    private void initDayDataBind(List<String> dzNumList) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        double popupHeight = screenHeight * 0.3;
        window_zz = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, (int) popupHeight) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_zz = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_zz = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                lv_areas_two_zz.setVisibility(View.GONE);
                popZzAdapter = new PopDayAdapter(mContext, dzNumList);
                lv_areas_one_zz.setAdapter(popZzAdapter);
            }

            @Override
            protected void initEvent() {
                lv_areas_one_zz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popZzAdapter.setCheckItem(position);
                        v_jysj = dzNumList.get(position);
                        tv_shop_release_jysj_day_v.setText(dzNumList.get(position));
                        window_zz.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow popupWindow = getPopupWindow();
                // Undoes the dimming applied in openZzPop whenever this popup closes.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    //    初始化区域、商铺类型
    private void initZdDataBind(String response) {
        // Expects the keys "areasList" and "typeList" to hold JSON arrays; each is parsed into
        // beans and turned into its popup.
        JSONObject jsonObject = JSONObject.parseObject(response);
        //区域
        List<ReleaseShopDictionaryEntity.ShopAreasBean> list = JSONArray.parseArray(jsonObject.getString("areasList"), ReleaseShopDictionaryEntity.ShopAreasBean.class);
        initAreasDataBind(list);
        //商铺类型
        List<ReleaseShopDictionaryEntity.ShopTypeBean> shopTypeBeanList = JSONArray.parseArray(jsonObject.getString("typeList"), ReleaseShopDictionaryEntity.ShopTypeBean.class);
        initLxDataBind(shopTypeBeanList);
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
    }

    //    商铺类型
    private void openLxPop() {
        // Same show-and-dim steps as openZzPop; window_splx exists only after the dictionary
        // response.
        Tool.hideKeyboard(this, activity_popup);
        win_splx = window_splx.getPopupWindow();
        win_splx.setAnimationStyle(R.style.animTranslate);
        window_splx.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Half-screen type popup, for example 1000 px tall on a 2000 px screen. A tap stores the type
     * id in lxOneV, which submit checks, and shows the type name.
     */
    private void initLxDataBind(List<ReleaseShopDictionaryEntity.ShopTypeBean> shopTypeBeanList) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        double popupHeight = screenHeight * 0.5;
        window_splx = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, (int) popupHeight) {
            @Override
            protected void initView() {
                View view = getContentView();
                //商铺类型
                lv_areas_one_lx = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_lx = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                lv_areas_two_lx.setVisibility(View.GONE);
                popLxAdapter = new PopLxAdapter(mContext, shopTypeBeanList);
                lv_areas_one_lx.setAdapter(popLxAdapter);
            }

            @Override
            protected void initEvent() {
                lv_areas_one_lx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popLxAdapter.setCheckItem(position);
                        lxOneV = shopTypeBeanList.get(position).getId();
                        tv_shop_release_lx.setText(shopTypeBeanList.get(position).getName());
                        window_splx.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow popupWindow = getPopupWindow();
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    //    区域
    private void openAreasPop() {
        // Same steps again; window_wz is likewise built only by the dictionary response.
        Tool.hideKeyboard(this, activity_popup);
        win_wz = window_wz.getPopupWindow();
        win_wz.setAnimationStyle(R.style.animTranslate);
        window_wz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Two-level area popup. The left list holds areas; the right list starts with the children of
     * the first area and is replaced when another area is tapped.
     */
    private void initAreasDataBind(List<ReleaseShopDictionaryEntity.ShopAreasBean> shopAreasBeanList) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        double popupHeight = screenHeight * 0.5;
        window_wz = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, (int) popupHeight) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                popAreasOneAdapter = new PopAreasOneAdapter(mContext, shopAreasBeanList);
                lv_areas_one.setAdapter(popAreasOneAdapter);
                // Filled with the children of area 0, so the default right-list handler below
                // works against area 0 until a left tap.
                popAreasTwoAdapter = new PopAreasTwoAdapter(mContext, shopAreasBeanList.get(0).getChildList());
                lv_areas_two.setAdapter(popAreasTwoAdapter);
            }

            @Override
            protected void initEvent() {
                // A left tap records the area, clears any earlier child id and resets the label.
                // It then swaps in a new right adapter and a new right click handler bound to
                // childListBeanXList, which replaces the area-0 handler.
                lv_areas_one.setOnItemClickListener((parent, view, position, id) -> {
                    popAreasOneAdapter.setCheckItem(position);
                    areasOne = shopAreasBeanList.get(position).getName();
                    areasOneV = shopAreasBeanList.get(position).getId();
                    areasTwoV = "";
                    tv_shop_release_wz.setText("请选择");
                    childListBeanXList = shopAreasBeanList.get(position).getChildList();
                    popAreasTwoAdapter = new PopAreasTwoAdapter(mContext, childListBeanXList);
                    lv_areas_two.setAdapter(popAreasTwoAdapter);
                    lv_areas_two.setOnItemClickListener((parent1, view1, position1, id1) -> {
                        popAreasTwoAdapter.setCheckItem(position1);
                        areasTwo = childListBeanXList.get(position1).getChildName();
                        areasTwoV = childListBeanXList.get(position1).getChildId();
                        // The label falls back to 请选择 only when both names are 请选择; otherwise it
                        // reads as "areaName-childName".
                        if (areasOne.equals("请选择") && areasTwo.equals("请选择")) {
                            tv_shop_release_wz.setText("请选择");
                        } else {
                            tv_shop_release_wz.setText(areasOne + "-" + areasTwo);
                        }
                        window_wz.dismisss();
                    });
                });

                // Applies only before any left tap and always resolves against area 0. Position 0
                // shows 请选择 on the label but still stores the id of child 0.
                lv_areas_two.setOnItemClickListener((parent, view, position, id) -> {
                    popAreasTwoAdapter.setCheckItem(position);
                    if (position == 0) {
                        tv_shop_release_wz.setText("请选择");
                    } else {
                        tv_shop_release_wz.setText(shopAreasBeanList.get(0).getName() + "-" + shopAreasBeanList.get(0).getChildList().get(position).getChildName());
                    }
                    areasOneV = shopAreasBeanList.get(0).getId();
                    areasTwoV = shopAreasBeanList.get(0).getChildList().get(position).getChildId();
                    window_wz.dismisss();

                });

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow popupWindow = getPopupWindow();
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }


    /**********************************
     * 权限
     *******************************************/
    private void getpermission() {
        // Requests location, phone state, storage and camera. The result comes back through
        // permissionsResult: a pass builds the photo grid and a refusal finishes the screen.
        String[] permission = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
        //这里的this不是上下文，是Activity对象！
        PermissionsUtils.getInstance().chekPermissions(this, permission, permissionsResult);
    }

    //用户权限 申请 的回调方法
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        // The photo grid is set up only here, so it has no placeholder cell until this runs.
        @Override
        public void passPermissons() {
            initPicker();
        }

        @Override
        public void forbitPermissons() {
            // On refusal the screen closes after the toast.
            Toast.makeText(mContext, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    //系统接口，权限申请后的回调方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to PermissionsUtils as well as to the base class.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    /**********************************
     * 权限
     *******************************************/

    private void initPicker() {
        // Asks for storage access again if write permission is missing, then sets up the photo
        // grid.
        String[] permission = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        int permsRequestCode = 1;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permission, permsRequestCode);
        }
        // The column count is the screen width in inches, at least 3. For example, 1080 px at 480
        // dpi gives 2, which is raised to 3.
        int columns = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (columns < 3) {
            columns = 3;
        }
        mgv_list_wts.setNumColumns(columns);
        mgv_list_wts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder cell opens the multi-select picker (camera allowed, at most 8
                // photos, current paths preselected); any other cell opens the preview at its
                // position.
                String path = (String) parent.getItemAtPosition(position);
                if ("000000".equals(path)) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(8); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    UserReleaseBuyActivity.this.startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths);
                    UserReleaseBuyActivity.this.startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The placeholder is the only entry at this point; loadAdpater keeps it at the end.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(mContext, imagePaths);
        mgv_list_wts.setAdapter(gridAdapter);
    }

    /**
     * Uses only RESULT_OK results. The picker returns its list under "select_result" and the
     * preview under "preview_result".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    loadAdpater(data.getStringArrayListExtra("select_result"));
                    break;
                case REQUEST_PREVIEW_CODE:
                    loadAdpater(data.getStringArrayListExtra("preview_result"));
                    break;
            }
        }
    }

    /**
     * Replaces the grid contents with the returned paths. One placeholder copy is removed if
     * present and one is appended, so the grid ends with the add cell; for example, [a, b] becomes
     * [a, b, 000000].
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);
        // Sets a new adapter instead of notifying the old one.
        gridAdapter = new GridAdapter(mContext, imagePaths);
        mgv_list_wts.setAdapter(gridAdapter);
        try {
            new org.json.JSONArray(imagePaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
