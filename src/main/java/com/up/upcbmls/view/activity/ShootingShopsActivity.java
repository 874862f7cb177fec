/*
 * Collects a shop owner's phone number, the shop's location and up to eight photos, then submits
 * them through the presenter. initEvent wires the clicks and phone checks, then getpermission asks
 * for location, then media or storage, then camera, each request nested in the previous grant.
 * Only after all three are granted are the eight photo grids built; any denial closes the screen.
 * Each grid keeps its own path list ending in a "000000" add tile, and a picked photo comes back
 * in onActivityResult, is redrawn by loadAdpaterAll and uploaded by imageUpload, which stores the
 * remote address in that group's path field. The location listener fills lat, lng and address, and
 * the type 3 branch of response requires those and the first four addresses before it calls
 * savePhotoInfo.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidong.photopicker.ImageCaptureManager;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.shootingshop.GridFiveFiveAfterAdapter;
import com.up.upcbmls.adapter.shootingshop.GridFiveFiveFrontAdapter;
import com.up.upcbmls.adapter.shootingshop.GridFiveFiveLeftAdapter;
import com.up.upcbmls.adapter.shootingshop.GridFiveFiveOtherAdapter;
import com.up.upcbmls.adapter.shootingshop.GridFiveFiveRightAdapter;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.presenter.impl.ShootingShopsAPresenterImpl;
import com.up.upcbmls.presenter.inter.IShootingShopsAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.OssService;
import com.up.upcbmls.util.PermissionsUtils;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.inter.IShootingShopsAView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Implements the view interface handed to the presenter it creates in initEvent, so the
 * presenter's answers reach this instance through request and response.
 */
public class ShootingShopsActivity extends BaseActivity implements View.OnClickListener, IShootingShopsAView {

    /**
     * Tapping it opens the rules page in a web view, with the user's city id in the page address.
     */
    @BindView(R.id.iv_activity_shoot_shop_gg)
    ImageView iv_activity_shoot_shop_gg;
    @BindView(R.id.iv_activity_shoot_shop_info)
    ImageView iv_activity_shoot_shop_info;

    /**
     * Both this text and the drow layout reveal the two extra rows and hide the drow layout
     * itself.
     */
    @BindView(R.id.tv_shoot_shop_add_group)
    TextView tv_shoot_shop_add_group;
    /**
     * Hidden after its first tap, and nothing shown here makes it visible again, so the extra rows
     * stay open for the life of the screen.
     */
    @BindView(R.id.rl_activity_shoot_shop_drow)
    RelativeLayout rl_activity_shoot_shop_drow;

    /**
     * The two rows revealed together by the expander; both are set to VISIBLE in the same click
     * case.
     */
    @BindView(R.id.ll_activity_shoot_shop_add1)
    LinearLayout ll_activity_shoot_shop_add1;
    @BindView(R.id.ll_activity_shoot_shop_add2)
    LinearLayout ll_activity_shoot_shop_add2;

    /**
     * The phone number is checked at three points: on each edit once it is exactly 11 characters,
     * when the field loses focus, and again on submit.
     */
    @BindView(R.id.et_activity_shoot_shop_phone)
    EditText et_activity_shoot_shop_phone;
    /**
     * Shown when an availability answer is "false"; hidden on any other answer and whenever the
     * typed length is not 11.
     */
    @BindView(R.id.rl_activity_shoot_shop_phone_error)
    RelativeLayout rl_activity_shoot_shop_phone_error;

    /**
     * Coordinates text, written both by the location listener and by the refresh button from the
     * last known fix.
     */
    @BindView(R.id.tv_fragment_me_jwd)
    TextView tv_fragment_me_jwd;
    @BindView(R.id.rl_activity_shoot_shop_re)
    RelativeLayout rl_activity_shoot_shop_re;
    /**
     * Shows district, street and number only, while the address field that is submitted also
     * starts with the city.
     */
    @BindView(R.id.tv_fragment_me_address)
    TextView tv_fragment_me_address;

    /**
     * Its background and clickability are switched by the response branches 1, 3 and 10222, not by
     * its own click handler.
     */
    @BindView(R.id.btn_activity_shoot_shop_commit)
    Button btn_activity_shoot_shop_commit;

    /**
     * Grid n is tied to imagePathsn, gridAdaptern, request codes 100+n and 200+n, and the nth path
     * field; grids 1 to 4 must each have an uploaded photo before submission.
     */
    @BindView(R.id.gv_activity_shoot_shop_img_1)
    MyGridView gv_activity_shoot_shop_img_1;
    @BindView(R.id.gv_activity_shoot_shop_img_2)
    MyGridView gv_activity_shoot_shop_img_2;
    @BindView(R.id.gv_activity_shoot_shop_img_3)
    MyGridView gv_activity_shoot_shop_img_3;
    @BindView(R.id.gv_activity_shoot_shop_img_4)
    MyGridView gv_activity_shoot_shop_img_4;

    @BindView(R.id.gv_activity_shoot_shop_img_5)
    MyGridView gv_activity_shoot_shop_img_5;
    @BindView(R.id.gv_activity_shoot_shop_img_6)
    MyGridView gv_activity_shoot_shop_img_6;
    @BindView(R.id.gv_activity_shoot_shop_img_7)
    MyGridView gv_activity_shoot_shop_img_7;
    @BindView(R.id.gv_activity_shoot_shop_img_8)
    MyGridView gv_activity_shoot_shop_img_8;

    /**
     * This layout and the text inside it both open the same sample page.
     */
    @BindView(R.id.rl_activity_shoot_shop_info)
    RelativeLayout rl_activity_shoot_shop_info;
    @BindView(R.id.tv_activity_shoot_shop_info)
    TextView tv_activity_shoot_shop_info;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;//返回
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;//标题
    @BindView(R.id.tv_app_title_right_text)
    TextView tv_app_title_right_text;

    /**
     * Loading dialog shared by photo uploads and submission; each upload batch or submit replaces
     * it, and the upload callback and response types 2 and 10222 dismiss whichever one is current.
     */
    Dialog dialog;

    /**
     * Display lists for the eight grids. After initPickerNum each list ends with the "000000"
     * item, which the grid click handler treats as the add tile, and real photo paths come before
     * it.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();//门头照
    private ArrayList<String> imagePaths2 = new ArrayList<String>();
    private ArrayList<String> imagePaths3 = new ArrayList<String>();
    private ArrayList<String> imagePaths4 = new ArrayList<String>();

    private ArrayList<String> imagePaths5 = new ArrayList<String>();
    private ArrayList<String> imagePaths6 = new ArrayList<String>();
    private ArrayList<String> imagePaths7 = new ArrayList<String>();
    private ArrayList<String> imagePaths8 = new ArrayList<String>();

    /**
     * City, district, street and number joined from the latest fix; sent with the submission.
     */
    private String address = "";
    /**
     * Remote address of each group's uploaded photo. It stays empty until that group's upload
     * reports 100, and is cleared when a preview leaves the group with only the add tile.
     */
    private String onePath = "";
    private String twoPath = "";
    private String threePath = "";
    private String fourPath = "";
    private String fivePath = "";
    private String sixPath = "";
    private String sevenPath = "";
    private String eightPath = "";
    /**
     * Rebuilt from the eight path fields on every submission attempt that passes the checks.
     */
    private String allPath = "";

    /**
     * Adapters are recreated, not updated, every time their list changes in loadAdpaterAll.
     */
    private GridFiveFiveFrontAdapter gridAdapter;//正面照适配器
    private GridFiveFiveLeftAdapter gridAdapter2;//左面照适配器
    private GridFiveFiveRightAdapter gridAdapter3;//右面照适配器
    private GridFiveFiveAfterAdapter gridAdapter4;//背面照适配器

    private GridFiveFiveOtherAdapter gridAdapter5;//店内1照适配器
    private GridFiveFiveOtherAdapter gridAdapter6;//店内2照适配器
    private GridFiveFiveOtherAdapter gridAdapter7;//店内3照适配器
    private GridFiveFiveOtherAdapter gridAdapter8;//店内4照适配器

    /**
     * Group n uses 100+n for picking and 200+n for previewing, so onActivityResult can route a
     * result back to its grid; group 3, for example, uses 103 and 203.
     */
    private static final int REQUEST_CAMERA_CODE = 101;//开启相机的请求state
    private static final int REQUEST_PREVIEW_CODE = 201;//开启预览的请求state
    private static final int REQUEST_CAMERA_CODE2 = 102;//开启相机的请求state
    private static final int REQUEST_PREVIEW_CODE2 = 202;//开启预览的请求state
    private static final int REQUEST_CAMERA_CODE3 = 103;//开启相机的请求state
    private static final int REQUEST_PREVIEW_CODE3 = 203;//开启预览的请求state
    private static final int REQUEST_CAMERA_CODE4 = 104;//开启相机的请求state
    private static final int REQUEST_PREVIEW_CODE4 = 204;//开启预览的请求state

    private static final int REQUEST_CAMERA_CODE5 = 105;//开启相机的请求state
    private static final int REQUEST_PREVIEW_CODE5 = 205;//开启预览的请求state
    private static final int REQUEST_CAMERA_CODE6 = 106;//开启相机的请求state
    private static final int REQUEST_PREVIEW_CODE6 = 206;//开启预览的请求state
    private static final int REQUEST_CAMERA_CODE7 = 107;//开启相机的请求state
    private static final int REQUEST_PREVIEW_CODE7 = 207;//开启预览的请求state
    private static final int REQUEST_CAMERA_CODE8 = 108;//开启相机的请求state
    private static final int REQUEST_PREVIEW_CODE8 = 208;//开启预览的请求state

    private ImageCaptureManager captureManager; // 相机拍照处理类

    /**
     * Null until location permission is granted in getpermission, which is why the refresh button
     * checks it; stopped and set back to null in onDestroy.
     */
    private LocationClient client;
    /**
     * Latitude and longitude as text from the latest fix. Both stay null until the first fix or
     * refresh, and submission stops with a toast while either is empty.
     */
    private String lat;
    private String lng;
    /**
     * Created in initEvent with this activity as its view, before any listener that calls it can
     * fire.
     */
    private IShootingShopsAPresenter mIShootingShopsAPresenter;
    /**
     * Built and initialised once in initEvent; every imageUpload call goes through this one
     * instance.
     */
    OssService ossService;
    /**
     * Set by the type 1 answer: false when the answer is "false", true otherwise.
     */
    private boolean isRepeat = false;

    /**
     * Handles every click registered in initEvent, switching on the view id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_app_title_return:
                //返回
                finish();
                break;

            // Opens the record list with "release" set to "no"; the success dialog opens the same
            // screen with "yes".
            case R.id.tv_app_title_right_text:
                //拍店记录
                Intent intent1 = new Intent(ShootingShopsActivity.this, ShootShopRecordActivity.class);
                intent1.putExtra("release", "no");
                startActivity(intent1);
                break;

            // Either view expands the form; the expander hides itself, so the rows are revealed
            // once.
            case R.id.rl_activity_shoot_shop_drow:
            case R.id.tv_shoot_shop_add_group:
                //展开更多图片组
                ll_activity_shoot_shop_add1.setVisibility(View.VISIBLE);
                ll_activity_shoot_shop_add2.setVisibility(View.VISIBLE);
                rl_activity_shoot_shop_drow.setVisibility(View.GONE);
                break;

            case R.id.rl_activity_shoot_shop_info:
            case R.id.tv_activity_shoot_shop_info:
                //拍店示例
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // Sharing is turned off for the sample page; the title and address come from the
                // extras below.
                intent.putExtra("isShare", false);
                intent.putExtra("webTitle", "拍店示例");
                intent.putExtra("baseUrl", "http://m.example/sample?move=android");
                startActivity(intent);
                break;

            case R.id.iv_activity_shoot_shop_gg:
                // 奖励规则及攻略
                Intent intent4 = new Intent(mContext, WebViewActivity.class);
                // Same web view screen as the sample page, with a rules title and an address built
                // from the user's city id.
                intent4.putExtra("isShare", false);
                intent4.putExtra("webTitle", "奖励规则及攻略");
                intent4.putExtra("baseUrl", "http://rules-m.example/rule?cityId="+Tool.getUserAddress(mContext).getCityId()+"&move=android");
                startActivity(intent4);
                break;

            case R.id.btn_activity_shoot_shop_commit:
                //提交
                if (TextUtils.isEmpty(et_activity_shoot_shop_phone.getText().toString())) {
                    // An empty field stops here with a toast before any format check.
                    Toast.makeText(mContext, "请输入店主电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                //判断电话号是否正确
                if (Tool.isTel(et_activity_shoot_shop_phone.getText()) || Tool.isMobileExact(et_activity_shoot_shop_phone.getText())) {
                    // Either the landline check or the exact-mobile check is enough. The photo,
                    // location and save steps are not run here; they live in the type 3 branch of
                    // response.
                    mIShootingShopsAPresenter.verifyPhone2(et_activity_shoot_shop_phone.getText().toString(), Tool.getUserAddress(mContext).getCityId());
                } else {
                    Toast.makeText(mContext, "电话号码格式不正确", Toast.LENGTH_SHORT).show();
                }
                break;

            // Reads the client's last known fix instead of waiting for a new one, so a tap before
            // any fix, or before permission created the client, leaves the values as they were.
            case R.id.rl_activity_shoot_shop_re:
                //刷新店铺定位
                if (client != null) {
                    //取最近一次的定位结果
                    BDLocation location = client.getLastKnownLocation();
                    //刷新经纬度
                    if (location != null) {
                        Log.e("equalsCityName", "-------刷新对象refreshLocationEntity：" + JSONObject.toJSONString(location));
                        Log.e("equalsCityName", "-------刷新对象refreshLocationEntity具体经纬度：" + location.getLatitude() + "-lng:" + location.getLongitude());
                        // Overwrites the same fields the location listener writes, so whichever
                        // ran last is what gets submitted.
                        lat = String.valueOf(location.getLatitude());
                        lng = String.valueOf(location.getLongitude());
                        // Same joining as in the listener: the stored address keeps the city, and
                        // the label below leaves it out.
                        address = location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNumber();
                        Toast.makeText(mContext, "已刷新", Toast.LENGTH_SHORT).show();
                        tv_fragment_me_jwd.setText("经纬度：" + location.getLatitude() + "," + location.getLongitude());
                        tv_fragment_me_address.setText(location.getDistrict() + location.getStreet() + location.getStreetNumber() + "");
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shoot_shop;
    }

    /**
     * Sets the titles, registers the clicks, creates the presenter, starts the permission chain
     * and prepares the uploader, then attaches the two phone listeners.
     */
    @Override
    protected void initEvent() {
        tv_app_title_title.setText("拍店赚钱");
        tv_app_title_right_text.setText("拍店记录");
        tv_app_title_right_text.setTextColor(getResources().getColor(R.color.color_666666));

        // The right title text and the info text are registered twice; the second call only
        // replaces the listener with the same one.
        tv_shoot_shop_add_group.setOnClickListener(this);
        tv_app_title_right_text.setOnClickListener(this);
        rl_activity_shoot_shop_re.setOnClickListener(this);
        rl_activity_shoot_shop_drow.setOnClickListener(this);
        tv_app_title_right_text.setOnClickListener(this);
        rl_app_title_return.setOnClickListener(this);
        btn_activity_shoot_shop_commit.setOnClickListener(this);
        iv_activity_shoot_shop_gg.setOnClickListener(this);
        tv_activity_shoot_shop_info.setOnClickListener(this);
        tv_activity_shoot_shop_info.setOnClickListener(this);
        rl_activity_shoot_shop_info.setOnClickListener(this);
        // Created before the phone listeners below are attached, since both of them call it.
        mIShootingShopsAPresenter = new ShootingShopsAPresenterImpl(this);

        //尝试获取权限
        getpermission();

        //实例化阿里云图片上传
        ossService = new OssService(mContext, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        // initOSSClient runs once here, after construction and before any imageUpload call uses
        // ossService.
        ossService.initOSSClient();

        //添加监听
        et_activity_shoot_shop_phone.addTextChangedListener(new TextWatcher() {//文本框监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Only the exact length 11 triggers a check. Any other length hides the unavailable
            // tile, so deleting one digit also clears an earlier warning.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 11) {
                    //判断电话号是否正确
                    if (Tool.isTel(s.toString()) || Tool.isMobileExact(s.toString())) {
                        // Reads the field again rather than s; both hold the same text at this
                        // point.
                        mIShootingShopsAPresenter.verifyPhone(et_activity_shoot_shop_phone.getText().toString(), Tool.getUserAddress(mContext).getCityId());
                    } else {
                        Toast.makeText(mContext, "电话号码格式不正确", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //隐藏电话不可用提示
                    rl_activity_shoot_shop_phone_error.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Losing focus runs the same check at any length, not only at 11 characters, so leaving
        // the field can also show the format toast.
        et_activity_shoot_shop_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only the loss of focus is handled; gaining focus does nothing.
                if (!hasFocus) {
                    //判断电话号是否正确
                    if (Tool.isTel(et_activity_shoot_shop_phone.getText().toString()) || Tool.isMobileExact(et_activity_shoot_shop_phone.getText().toString())) {
                        mIShootingShopsAPresenter.verifyPhone(et_activity_shoot_shop_phone.getText().toString(), Tool.getUserAddress(mContext).getCityId());
                    } else {
                        Toast.makeText(mContext, "电话号码格式不正确", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Requests permissions one at a time in a fixed order: fine location, then media images from
     * Android 13 or external storage below it, then camera. Each request sits inside the previous
     * grant callback, so a later one is only asked after the earlier one passed. A rationale
     * dialog from showDialogPhone is shown before each request and dismissed by the matching
     * callback. Any denial shows a toast and finishes the activity.
     */
    private void getpermission() {
        showDialogPhone(Manifest.permission.ACCESS_FINE_LOCATION);
        String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // showSystemSetting is a static field on the utility, so it is set again before each of
        // the three requests.
        PermissionsUtils.showSystemSetting = true;
        PermissionsUtils.getInstance().chekPermissions(ShootingShopsActivity.this, LOCATION_PERMISSIONS, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                Log.d("getpermission", "passPermissons---ACCESS_FINE_LOCATION");
                // Once the rationale is dismissed, the location client is created, configured by
                // initLocation and started; before this point client is null.
                if (dialog1 != null && dialog1.isShowing()) {
                    dialog1.dismiss();
                }
                // 实例化
                client = new LocationClient(mContext);
                // 声明定位参数
                initLocation(client);
                // 声明开启定位的请求
                client.start();//开始定位

                // Holds one permission, chosen by platform level below.
                String[] permissionsArr_REQUEST_CAMERA_CODE_Media;
                // TIRAMISU is API level 33; from there READ_MEDIA_IMAGES is requested, and below
                // it WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionsArr_REQUEST_CAMERA_CODE_Media = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                } else {
                    permissionsArr_REQUEST_CAMERA_CODE_Media = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }

                // The first element selects the media or storage title in showDialogPhone; both
                // use dialog2.
                showDialogPhone(permissionsArr_REQUEST_CAMERA_CODE_Media[0]);
                PermissionsUtils.showSystemSetting = true;
                PermissionsUtils.getInstance().chekPermissions(ShootingShopsActivity.this, permissionsArr_REQUEST_CAMERA_CODE_Media, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissons() {
                        Log.d("getpermission", "passPermissons---STORAGE");
                        if (dialog2 != null && dialog2.isShowing()) {
                            dialog2.dismiss();
                        }
                        // The camera rationale is stored in dialog3, which both camera callbacks
                        // dismiss.
                        showDialogPhone(Manifest.permission.CAMERA);
                        String[] permission = new String[]{Manifest.permission.CAMERA};
                        PermissionsUtils.showSystemSetting = true;
                        PermissionsUtils.getInstance().chekPermissions(ShootingShopsActivity.this, permission, new PermissionsUtils.IPermissionsResult() {
                            @Override
                            public void passPermissons() {
                                Log.d("getpermission", "passPermissons---CAMERA");
                                if (dialog3 != null && dialog3.isShowing()) {
                                    dialog3.dismiss();
                                }
                                // The grids are only set up here, after all three permissions, so
                                // without camera permission no grid gets a list, adapter or click
                                // handler.
                                initPickerNum(1);//设置图片九宫格
                                initPickerNum(2);//设置图片九宫格
                                initPickerNum(3);//设置图片九宫格
                                initPickerNum(4);//设置图片九宫格
                                initPickerNum(5);//设置图片九宫格
                                initPickerNum(6);//设置图片九宫格
                                initPickerNum(7);//设置图片九宫格
                                initPickerNum(8);//设置图片九宫格
                            }

                            @Override
                            public void forbitPermissons() {
                                Log.d("getpermission", "forbitPermissons---CAMERA");
                                if (dialog3 != null && dialog3.isShowing()) {
                                    dialog3.dismiss();
                                }
                                Toast.makeText(mContext, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
                                // The location client was already started by then; onDestroy stops
                                // it when the screen closes.
                                finish();
                            }
                        });

                    }

                    @Override
                    public void forbitPermissons() {
                        Log.d("getpermission", "forbitPermissons--STORAGE");
                        if (dialog2 != null && dialog2.isShowing()) {
                            dialog2.dismiss();
                        }
                        Toast.makeText(mContext, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
                        // Denying storage or media ends the screen the same way as the other two
                        // denials.
                        finish();
                    }
                });
            }

            @Override
            public void forbitPermissons() {
                Log.d("getpermission", "forbitPermissons--ACCESS_FINE_LOCATION");
                if (dialog1 != null && dialog1.isShowing()) {
                    dialog1.dismiss();
                }
                Toast.makeText(mContext, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
                // A location denial ends the chain before storage and camera are asked.
                finish();
            }
        });
    }

    /**
     * Passes the system's answers on to PermissionsUtils with this activity, so the utility can
     * finish the requests it started in getpermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(ShootingShopsActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * Sets up grid number type, from 1 to 8: one column, a click handler, and a list seeded with
     * the "000000" item so the empty grid shows one add tile. The eight branches differ only in
     * grid, list, adapter class and request codes, and any other type does nothing. Each call
     * appends one more "000000", so it is called once per grid, from the camera grant callback.
     */
    private void initPickerNum(int type) {
        // 初始化拍店图片的宫格显示
        if (type == 1) {
            // 设置每行显示个数
            gv_activity_shoot_shop_img_1.setNumColumns(1);

            //门头照
            gv_activity_shoot_shop_img_1.setOnItemClickListener((parent, view, position, id) -> {
                //如果点击了加号按钮，直接进行选图
                // 判断是否是点击了加号图片，如果是，则进行选图操作
                if (Objects.equals(parent.getItemAtPosition(position), "000000")) {
                    // Tapping the add tile opens the picker with the camera shown, single
                    // selection and a total of one photo, seeded with the group's current list.
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setShowCarema(true); // 是否显示拍照
                    // A cap of one means each group holds at most one photo, plus the add tile.
                    intent.setMaxTotal(1);
                    intent.setSelectModel(SelectModel.SINGLE);
                    //SelectModel.SINGLE单选，SelectModel.MULTI多选
                    intent.setSelectedPaths(imagePaths);
                    // The result returns to onActivityResult under 101.
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    // 浏览已选照片
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    // 当前预览照片的位置
                    intent.setCurrentItem(position);
                    // 已选的照片集合
                    intent.setPhotoPaths(imagePaths);
                    // Tapping a photo previews the group's list at that index; the edited list
                    // returns under 201.
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            });
            //如果什么都没有选，数据清空后，显示加号
            imagePaths.add("000000");
            // The new grid shows a single add tile, since the list holds only the "000000" item.
            gridAdapter = new GridFiveFiveFrontAdapter(mContext, imagePaths);
            gv_activity_shoot_shop_img_1.setAdapter(gridAdapter);
        } else if (type == 2) {
            // 设置每行显示个数
            gv_activity_shoot_shop_img_2.setNumColumns(1);

            // Same flow as group 1, using imagePaths2 with codes 102 and 202.
            gv_activity_shoot_shop_img_2.setOnItemClickListener((parent, view, position, id) -> {
                //如果点击了加号按钮，直接进行选图
                // 判断是否是点击了加号图片，如果是，则进行选图操作
                if (Objects.equals(parent.getItemAtPosition(position), "000000")) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(1);
                    intent.setSelectModel(SelectModel.SINGLE);
                    //SelectModel.SINGLE单选，SelectModel.MULTI多选
                    intent.setSelectedPaths(imagePaths2);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE2);
                } else {
                    // 浏览已选照片
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    // 当前预览照片的位置
                    intent.setCurrentItem(position);
                    // 已选的照片集合
                    intent.setPhotoPaths(imagePaths2);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE2);
                }
            });
            //如果什么都没有选，数据清空后，显示加号
            imagePaths2.add("000000");
            // Groups 1 to 4 each use their own adapter class; groups 5 to 8 share the Other class.
            gridAdapter2 = new GridFiveFiveLeftAdapter(mContext, imagePaths2);
            gv_activity_shoot_shop_img_2.setAdapter(gridAdapter2);
        } else if (type == 3) {
            // 设置每行显示个数
            gv_activity_shoot_shop_img_3.setNumColumns(1);
            // Same flow as group 1, using imagePaths3 with codes 103 and 203.
            gv_activity_shoot_shop_img_3.setOnItemClickListener((parent, view, position, id) -> {
                //如果点击了加号按钮，直接进行选图
                // 判断是否是点击了加号图片，如果是，则进行选图操作
                if (Objects.equals(parent.getItemAtPosition(position), "000000")) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(1);
                    intent.setSelectModel(SelectModel.SINGLE);
                    //SelectModel.SINGLE单选，SelectModel.MULTI多选
                    intent.setSelectedPaths(imagePaths3);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE3);
                } else {
                    // 浏览已选照片
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    // 当前预览照片的位置
                    intent.setCurrentItem(position);
                    // 已选的照片集合
                    intent.setPhotoPaths(imagePaths3);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE3);
                }
            });
            //如果什么都没有选，数据清空后，显示加号
            imagePaths3.add("000000");
            gridAdapter3 = new GridFiveFiveRightAdapter(mContext, imagePaths3);
            gv_activity_shoot_shop_img_3.setAdapter(gridAdapter3);
        } else if (type == 4) {
            // 设置每行显示个数
            gv_activity_shoot_shop_img_4.setNumColumns(1);
            // Same flow as group 1, using imagePaths4 with codes 104 and 204.
            gv_activity_shoot_shop_img_4.setOnItemClickListener((parent, view, position, id) -> {
                //如果点击了加号按钮，直接进行选图
                // 判断是否是点击了加号图片，如果是，则进行选图操作
                if (Objects.equals(parent.getItemAtPosition(position), "000000")) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(1);
                    intent.setSelectModel(SelectModel.SINGLE);
                    //SelectModel.SINGLE单选，SelectModel.MULTI多选
                    intent.setSelectedPaths(imagePaths4);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE4);
                } else {
                    // 浏览已选照片
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    // 当前预览照片的位置
                    intent.setCurrentItem(position);
                    // 已选的照片集合
                    intent.setPhotoPaths(imagePaths4);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE4);
                }
            });
            //如果什么都没有选，数据清空后，显示加号
            imagePaths4.add("000000");
            gridAdapter4 = new GridFiveFiveAfterAdapter(mContext, imagePaths4);
            gv_activity_shoot_shop_img_4.setAdapter(gridAdapter4);
        } else if (type == 5) {
            // 设置每行显示个数
            gv_activity_shoot_shop_img_5.setNumColumns(1);

            // Same flow as group 1, using imagePaths5 with codes 105 and 205.
            gv_activity_shoot_shop_img_5.setOnItemClickListener((parent, view, position, id) -> {
                //如果点击了加号按钮，直接进行选图
                // 判断是否是点击了加号图片，如果是，则进行选图操作
                if (Objects.equals(parent.getItemAtPosition(position), "000000")) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(1);
                    intent.setSelectModel(SelectModel.SINGLE);
                    //SelectModel.SINGLE单选，SelectModel.MULTI多选
                    intent.setSelectedPaths(imagePaths5);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE5);
                } else {
                    // 浏览已选照片
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    // 当前预览照片的位置
                    intent.setCurrentItem(position);
                    // 已选的照片集合
                    intent.setPhotoPaths(imagePaths5);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE5);
                }
            });
            //如果什么都没有选，数据清空后，显示加号
            imagePaths5.add("000000");
            gridAdapter5 = new GridFiveFiveOtherAdapter(mContext, imagePaths5);
            gv_activity_shoot_shop_img_5.setAdapter(gridAdapter5);
        } else if (type == 6) {
            // 设置每行显示个数
            gv_activity_shoot_shop_img_6.setNumColumns(1);

            // Same flow as group 1, using imagePaths6 with codes 106 and 206.
            gv_activity_shoot_shop_img_6.setOnItemClickListener((parent, view, position, id) -> {
                //如果点击了加号按钮，直接进行选图
                // 判断是否是点击了加号图片，如果是，则进行选图操作
                if (Objects.equals(parent.getItemAtPosition(position), "000000")) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(1);
                    intent.setSelectModel(SelectModel.SINGLE);
                    //SelectModel.SINGLE单选，SelectModel.MULTI多选
                    intent.setSelectedPaths(imagePaths6);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE6);
                } else {
                    // 浏览已选照片
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    // 当前预览照片的位置
                    intent.setCurrentItem(position);
                    // 已选的照片集合
                    intent.setPhotoPaths(imagePaths6);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE6);
                }
            });
            //如果什么都没有选，数据清空后，显示加号
            imagePaths6.add("000000");
            gridAdapter6 = new GridFiveFiveOtherAdapter(mContext, imagePaths6);
            gv_activity_shoot_shop_img_6.setAdapter(gridAdapter6);
        } else if (type == 7) {
            // 设置每行显示个数
            gv_activity_shoot_shop_img_7.setNumColumns(1);

            // Same flow as group 1, using imagePaths7 with codes 107 and 207.
            gv_activity_shoot_shop_img_7.setOnItemClickListener((parent, view, position, id) -> {
                //如果点击了加号按钮，直接进行选图
                // 判断是否是点击了加号图片，如果是，则进行选图操作
                if (Objects.equals(parent.getItemAtPosition(position), "000000")) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(1);
                    intent.setSelectModel(SelectModel.SINGLE);
                    //SelectModel.SINGLE单选，SelectModel.MULTI多选
                    intent.setSelectedPaths(imagePaths7);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE7);
                } else {
                    // 浏览已选照片
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    // 当前预览照片的位置
                    intent.setCurrentItem(position);
                    // 已选的照片集合
                    intent.setPhotoPaths(imagePaths7);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE7);
                }
            });
            //如果什么都没有选，数据清空后，显示加号
            imagePaths7.add("000000");
            gridAdapter7 = new GridFiveFiveOtherAdapter(mContext, imagePaths7);
            gv_activity_shoot_shop_img_7.setAdapter(gridAdapter7);
        } else if (type == 8) {
            // 设置每行显示个数
            gv_activity_shoot_shop_img_8.setNumColumns(1);

            // Same flow as group 1, using imagePaths8 with codes 108 and 208.
            gv_activity_shoot_shop_img_8.setOnItemClickListener((parent, view, position, id) -> {
                //如果点击了加号按钮，直接进行选图
                // 判断是否是点击了加号图片，如果是，则进行选图操作
                if (Objects.equals(parent.getItemAtPosition(position), "000000")) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(1);
                    intent.setSelectModel(SelectModel.SINGLE);
                    //SelectModel.SINGLE单选，SelectModel.MULTI多选
                    intent.setSelectedPaths(imagePaths8);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE8);
                } else {
                    // 浏览已选照片
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    // 当前预览照片的位置
                    intent.setCurrentItem(position);
                    // 已选的照片集合
                    intent.setPhotoPaths(imagePaths8);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE8);
                }
            });
            //如果什么都没有选，数据清空后，显示加号
            imagePaths8.add("000000");
            gridAdapter8 = new GridFiveFiveOtherAdapter(mContext, imagePaths8);
            gv_activity_shoot_shop_img_8.setAdapter(gridAdapter8);
        }
    }

    /**
     * Routes picker and preview results to their group. Codes 101 to 108 are picker results read
     * from "select_result", codes 201 to 208 are preview results read from "preview_result", and
     * the last digit names the group.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored, leaving the
        // group's list and address unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REQUEST_CAMERA_CODE:
                    //面的1组
                    //调用相册
                    ArrayList<String> stringListAll = data.getStringArrayListExtra("select_result");
                    //这里是返回要显示的集合
                    //之后对刷新View
                    loadAdpaterAll(1, stringListAll);

                    // loadAdpaterAll has already appended "000000" to this same list, so a size of
                    // 2 means one photo, and the loop stops before the last element so the add
                    // tile is never uploaded. For example ["a.jpg"] becomes ["a.jpg", "000000"],
                    // size 2, and only index 0 is sent.
                    if (stringListAll.size() > 1) {
                        Log.e("imagePath", "汇总的集合：" + stringListAll.size());
                        // One loading dialog per batch; imageUpload's progress callback shows and
                        // dismisses it.
                        dialog = DialogUtil.createLoadingDialog(mContext, "图片上传中...");

                        for (int i = 0; i < stringListAll.size() - 1; i++) {
                            imageUpload(1, i, stringListAll);
                        }
                    }

                    break;
                // Preview results only redraw the grid; nothing is uploaded from this branch.
                case REQUEST_PREVIEW_CODE:
                    //面的1组
                    //调用预览
                    ArrayList<String> stringListPreviews = data.getStringArrayListExtra("preview_result");
                    //这里是返回要显示的集合
                    //之后对刷新View
                    loadAdpaterAll(1, stringListPreviews);
                    // The list already ends with "000000" here, so a size below 2 means the
                    // preview left no photo, and the group's address is cleared so submission
                    // treats it as missing. A kept photo keeps its earlier address.
                    if (stringListPreviews.size() < 2) {
                        onePath = "";
                    }
                    Log.e("pd_imagePaths", "预览1：" + stringListPreviews);

                    break;

                // Same steps as group 1's picker result, for group 2.
                case REQUEST_CAMERA_CODE2:
                    //面的2组
                    //调用相册
                    ArrayList<String> stringListAll2 = data.getStringArrayListExtra("select_result");
                    //这里是返回要显示的集合
                    //之后对刷新View
                    loadAdpaterAll(2, stringListAll2);

                    // A size above 1 again means at least one real photo before the add tile.
                    if (stringListAll2.size() > 1) {
                        dialog = DialogUtil.createLoadingDialog(mContext, "图片上传中...");
                        Log.e("imagePath", "汇总的集合：" + stringListAll2.size());
                        for (int i = 0; i < stringListAll2.size() - 1; i++) {
                            imageUpload(2, i, stringListAll2);
                        }
                    }

                    break;
                // Same steps as group 1's preview result, for group 2.
                case REQUEST_PREVIEW_CODE2:
                    //面的2组
                    //调用预览
                    ArrayList<String> stringListPreviews2 = data.getStringArrayListExtra("preview_result");
                    //这里是返回要显示的集合
                    //之后对刷新View
                    loadAdpaterAll(2, stringListPreviews2);
                    if (stringListPreviews2.size() < 2) {
                        twoPath = "";
                    }
                    Log.e("pd_imagePaths", "预览2：" + stringListPreviews2);

                    break;
                // Same picker steps for group 3.
                case REQUEST_CAMERA_CODE3:
                    //面的3组
                    //调用相册
                    ArrayList<String> stringListAll3 = data.getStringArrayListExtra("select_result");
                    //这里是返回要显示的集合
                    //之后对刷新View
                    loadAdpaterAll(3, stringListAll3);

                    if (stringListAll3.size() > 1) {
                        dialog = DialogUtil.createLoadingDialog(mContext, "图片上传中...");
                        Log.e("imagePath", "汇总的集合：" + stringListAll3.size());
                        for (int i = 0; i < stringListAll3.size() - 1; i++) {
                            imageUpload(3, i, stringListAll3);
                        }
                    }

                    break;
                // Same preview steps for group 3; the log runs before the size check, which
                // changes nothing.
                case REQUEST_PREVIEW_CODE3:
                    //面的3组
                    //调用预览
                    ArrayList<String> stringListPreviews3 = data.getStringArrayListExtra("preview_result");
                    //这里是返回要显示的集合
                    //之后对刷新View
                    loadAdpaterAll(3, stringListPreviews3);
                    Log.e("pd_imagePaths", "预览3：" + stringListPreviews3);
                    if (stringListPreviews3.size() < 2) {
                        threePath = "";
                    }
                    break;

                // Same picker steps for group 4, the last group required for submission.
                case REQUEST_CAMERA_CODE4:
                    //面的4组
                    //调用相册
                    ArrayList<String> stringListAll4 = data.getStringArrayListExtra("select_result");
                    //这里是返回要显示的集合
                    //之后对刷新View
                    loadAdpaterAll(4, stringListAll4);

                    if (stringListAll4.size() > 1) {
                        dialog = DialogUtil.createLoadingDialog(mContext, "图片上传中...");
                        Log.e("imagePath", "汇总的集合：" + stringListAll4.size());
                        for (int i = 0; i < stringListAll4.size() - 1; i++) {
                            imageUpload(4, i, stringListAll4);
                        }
                    }

                    break;
                // Clearing fourPath here makes submission refuse until group 4 has a new upload.
                case REQUEST_PREVIEW_CODE4:
                    //面的4组
                    //调用预览
                    ArrayList<String> stringListPreviews4 = data.getStringArrayListExtra("preview_result");
                    //这里是返回要显示的集合
                    //之后对刷新View
                    loadAdpaterAll(4, stringListPreviews4);
                    if (stringListPreviews4.size() < 2) {
                        fourPath = "";
                    }
                    Log.e("pd_imagePaths", "预览4：" + stringListPreviews4);

                    break;
                // Same picker steps for group 5, an optional group.
                case REQUEST_CAMERA_CODE5:
                    //面的5组
                    //调用相册
                    ArrayList<String> stringListAll5 = data.getStringArrayListExtra("select_result");
                    //这里是返回要显示的集合
                    //之后对刷新View
                    loadAdpaterAll(5, stringListAll5);

                    if (stringListAll5.size() > 1) {
                        dialog = DialogUtil.createLoadingDialog(mContext, "图片上传中...");
                        Log.e("imagePath", "汇总的集合：" + stringListAll5.size());
                        for (int i = 0; i < stringListAll5.size() - 1; i++) {
                            imageUpload(5, i, stringListAll5);
                        }
                    }

                    break;
                // Clearing fivePath only drops it from the joined list; submission does not
                // require it.
                case REQUEST_PREVIEW_CODE5:
                    //面的5组
                    //调用预览
                    ArrayList<String> stringListPreviews5 = data.getStringArrayListExtra("preview_result");
                    //这里是返回要显示的集合
                    //之后对刷新View
                    loadAdpaterAll(5, stringListPreviews5);
                    if (stringListPreviews5.size() < 2) {
                        fivePath = "";
                    }
                    break;
                // Same picker steps for group 6.
                case REQUEST_CAMERA_CODE6:
                    //面的6组
                    //调用相册
                    ArrayList<String> stringListAll6 = data.getStringArrayListExtra("select_result");
                    //这里是返回要显示的集合
                    //之后对刷新View
                    loadAdpaterAll(6, stringListAll6);

                    if (stringListAll6.size() > 1) {
                        dialog = DialogUtil.createLoadingDialog(mContext, "图片上传中...");
                        Log.e("imagePath", "汇总的集合：" + stringListAll6.size());
                        for (int i = 0; i < stringListAll6.size() - 1; i++) {
                            imageUpload(6, i, stringListAll6);
                        }
                    }

                    break;
                // Same preview steps for group 6.
                case REQUEST_PREVIEW_CODE6:
                    //面的6组
                    //调用预览
                    ArrayList<String> stringListPreviews6 = data.getStringArrayListExtra("preview_result");
                    //这里是返回要显示的集合
                    //之后对刷新View
                    loadAdpaterAll(6, stringListPreviews6);
                    if (stringListPreviews6.size() < 2) {
                        sixPath = "";
                    }
                    break;
                // Same picker steps for group 7.
                case REQUEST_CAMERA_CODE7:
                    //面的7组
                    //调用相册
                    ArrayList<String> stringListAll7 = data.getStringArrayListExtra("select_result");
                    //这里是返回要显示的集合
                    //之后对刷新View
                    loadAdpaterAll(7, stringListAll7);

                    if (stringListAll7.size() > 1) {
                        dialog = DialogUtil.createLoadingDialog(mContext, "图片上传中...");
                        Log.e("imagePath", "汇总的集合：" + stringListAll7.size());
                        for (int i = 0; i < stringListAll7.size() - 1; i++) {
                            imageUpload(7, i, stringListAll7);
                        }
                    }

                    break;
                // Same preview steps for group 7.
                case REQUEST_PREVIEW_CODE7:
                    //面的7组
                    //调用预览
                    ArrayList<String> stringListPreviews7 = data.getStringArrayListExtra("preview_result");
                    //这里是返回要显示的集合
                    //之后对刷新View
                    loadAdpaterAll(7, stringListPreviews7);
                    if (stringListPreviews7.size() < 2) {
                        sevenPath = "";
                    }
                    break;
                // Same picker steps for group 8.
                case REQUEST_CAMERA_CODE8:
                    //面的8组
                    //调用相册
                    ArrayList<String> stringListAll8 = data.getStringArrayListExtra("select_result");
                    //这里是返回要显示的集合
                    //之后对刷新View
                    loadAdpaterAll(8, stringListAll8);

                    if (stringListAll8.size() > 1) {
                        dialog = DialogUtil.createLoadingDialog(mContext, "图片上传中...");
                        Log.e("imagePath", "汇总的集合：" + stringListAll8.size());
                        for (int i = 0; i < stringListAll8.size() - 1; i++) {
                            imageUpload(8, i, stringListAll8);
                        }
                    }

                    break;
                // Same preview steps for group 8.
                case REQUEST_PREVIEW_CODE8:
                    //面的8组
                    //调用预览
                    ArrayList<String> stringListPreviews8 = data.getStringArrayListExtra("preview_result");
                    //这里是返回要显示的集合
                    //之后对刷新View
                    loadAdpaterAll(8, stringListPreviews8);
                    if (stringListPreviews8.size() < 2) {
                        eightPath = "";
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /*
     * 刷新图片列表数据
     */
    private void loadAdpaterAll(int type, ArrayList<String> paths) {
        // Replaces group type's list with paths followed by exactly one "000000", then builds a
        // new adapter for the grid. The passed list is changed too, which the callers rely on when
        // they check its size afterwards. For example, paths [x] becomes [x, "000000"], and an
        // empty paths becomes ["000000"], leaving only the add tile.
        if (type == 1) {
            // Clearing before refilling keeps earlier photos from piling up in the group.
            if (imagePaths != null && imagePaths.size() > 0) {
                imagePaths.clear();
            }
            // remove drops the first "000000" found, and the add that follows puts one at the end,
            // so the add tile is always last.
            if (paths.contains("000000")) {
                paths.remove("000000");
            }
            paths.add("000000");
            imagePaths.addAll(paths);
            // 重新填充数据
            gridAdapter = new GridFiveFiveFrontAdapter(mContext, imagePaths);
            // A fresh adapter is set instead of notifying the old one, so the grid redraws from
            // the refilled list.
            gv_activity_shoot_shop_img_1.setAdapter(gridAdapter);
        } else if (type == 2) {
            // Groups 2 to 8 repeat group 1's steps with their own list, adapter class and grid.
            if (imagePaths2 != null && imagePaths2.size() > 0) {
                imagePaths2.clear();
            }
            if (paths.contains("000000")) {
                paths.remove("000000");
            }
            paths.add("000000");
            imagePaths2.addAll(paths);
            // 重新填充数据
            gridAdapter2 = new GridFiveFiveLeftAdapter(mContext, imagePaths2);
            gv_activity_shoot_shop_img_2.setAdapter(gridAdapter2);
        } else if (type == 3) {
            if (imagePaths3 != null && imagePaths3.size() > 0) {
                imagePaths3.clear();
            }
            if (paths.contains("000000")) {
                paths.remove("000000");
            }
            paths.add("000000");
            imagePaths3.addAll(paths);
            // 重新填充数据
            gridAdapter3 = new GridFiveFiveRightAdapter(mContext, imagePaths3);
            gv_activity_shoot_shop_img_3.setAdapter(gridAdapter3);
        } else if (type == 4) {
            if (imagePaths4 != null && imagePaths4.size() > 0) {
                imagePaths4.clear();
            }
            if (paths.contains("000000")) {
                paths.remove("000000");
            }
            paths.add("000000");
            imagePaths4.addAll(paths);
            // 重新填充数据
            gridAdapter4 = new GridFiveFiveAfterAdapter(mContext, imagePaths4);
            gv_activity_shoot_shop_img_4.setAdapter(gridAdapter4);
        } else if (type == 5) {
            if (imagePaths5 != null && imagePaths5.size() > 0) {
                imagePaths5.clear();
            }
            if (paths.contains("000000")) {
                paths.remove("000000");
            }
            paths.add("000000");
            imagePaths5.addAll(paths);
            // 重新填充数据
            gridAdapter5 = new GridFiveFiveOtherAdapter(mContext, imagePaths5);
            gv_activity_shoot_shop_img_5.setAdapter(gridAdapter5);
        } else if (type == 6) {
            if (imagePaths6 != null && imagePaths6.size() > 0) {
                imagePaths6.clear();
            }
            if (paths.contains("000000")) {
                paths.remove("000000");
            }
            paths.add("000000");
            imagePaths6.addAll(paths);
            // 重新填充数据
            gridAdapter6 = new GridFiveFiveOtherAdapter(mContext, imagePaths6);
            gv_activity_shoot_shop_img_6.setAdapter(gridAdapter6);
        } else if (type == 7) {
            if (imagePaths7 != null && imagePaths7.size() > 0) {
                imagePaths7.clear();
            }
            if (paths.contains("000000")) {
                paths.remove("000000");
            }
            paths.add("000000");
            imagePaths7.addAll(paths);
            // 重新填充数据
            gridAdapter7 = new GridFiveFiveOtherAdapter(mContext, imagePaths7);
            gv_activity_shoot_shop_img_7.setAdapter(gridAdapter7);
        } else if (type == 8) {
            if (imagePaths8 != null && imagePaths8.size() > 0) {
                imagePaths8.clear();
            }
            if (paths.contains("000000")) {
                paths.remove("000000");
            }
            paths.add("000000");
            imagePaths8.addAll(paths);
            // 重新填充数据
            gridAdapter8 = new GridFiveFiveOtherAdapter(mContext, imagePaths8);
            gv_activity_shoot_shop_img_8.setAdapter(gridAdapter8);
        }
    }

    /*
     * 图片上传
     */
    private void imageUpload(int type, int num, List<String> paths) {
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replaceAll("-", "");
        String filename = "cbmls_pd" + uuid + ".png";
        //拼接上传成功后的地址
        String path = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + filename;
        Log.e("pd_imagePaths", "progress-----------stringListAll.get()----->path:" + paths.get(num).toString());
        // The object key is folder plus filename, the same tail used in the stored address, so the
        // two match.
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + filename, paths.get(num).toString());
        // The callback's work is posted to the UI thread because it touches the dialog and the
        // path fields that response reads.
        ossService.setProgressCallback(progress -> runOnUiThread(() -> {
            // Anything else below 100 keeps the dialog showing; a failed upload reports -1, which
            // closes it. If an upload never reaches 100, the group's path stays empty and
            // submission is refused.
            if (progress == 100) {
                //记录上传成功后的地址
                if (type == 1) {
                    // A later upload for the same group overwrites the address, so each group
                    // keeps one.
                    onePath = path;
                } else if (type == 2) {
                    twoPath = path;
                } else if (type == 3) {
                    threePath = path;
                } else if (type == 4) {
                    fourPath = path;
                } else if (type == 5) {
                    fivePath = path;
                } else if (type == 6) {
                    sixPath = path;
                } else if (type == 7) {
                    sevenPath = path;
                } else if (type == 8) {
                    eightPath = path;
                }
                Log.e("pd_imagePaths", "拍店第" + type + "组，上传图片地址为：" + path);
                dialog.dismiss();
            } else if (progress < 0) {
                dialog.dismiss();
            } else {
                dialog.show();
            }
        }));
    }

    /**
     * 声明定位参数并注册定位监听
     */
    public void initLocation(LocationClient client) {
        // Options are applied and the listener registered here, and getpermission calls start only
        // after this returns, so every fix reaches the listener.
        Log.e("equalsCityName", "---------------执行定位");
        // Requests high accuracy with GPS, bd09ll coordinates, and address and description data;
        // the address data supplies the city, district, street and number the listener joins.
        LocationClientOption option = new LocationClientOption();
        //高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置定位地址类型
        option.setAddrType("all");

        //使用gps
        option.setOpenGps(true);

        //返回百度经纬度坐标
        option.setCoorType("bd09ll");

        //需要位置描述信息
        option.setIsNeedLocationDescribe(true);
        //需要地址信息
        option.setIsNeedAddress(true);

        client.setLocOption(option);

        //声明定位监听器
        BDLocationListener myListener = new BDLocationListener() {//绑定监听
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The text built here is only logged; the fields and the two labels set below are
                // what the rest of the screen uses.
                StringBuilder currentPosition = new StringBuilder();
                currentPosition.append("维度：").append(location.getLatitude()).append("\n");
                currentPosition.append("经度：").append(location.getLongitude()).append("\n");
                currentPosition.append("国家：").append(location.getCountry()).append("\n");
                currentPosition.append("省：").append(location.getProvince()).append("\n");
                currentPosition.append("市：").append(location.getCity()).append("\n");
                currentPosition.append("区：").append(location.getDistrict()).append("\n");
                currentPosition.append("街道：").append(location.getStreet()).append("\n");
                currentPosition.append("详细地址：").append(location.getDistrict() + location.getStreet() + location.getStreetNumber());
                currentPosition.append("定位方式：");
                // A GPS fix adds "GPS" and a network fix adds the network label to the log text;
                // other location types add nothing.
                Log.e("tag", "当前的定位方式=" + location.getLocType());
                // 61：GPS定位结果，161：网络定位结果
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    currentPosition.append("GPS");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    currentPosition.append("网络");
                }
                Log.e("equalsCityName", "0-00000----------------定位的 地点：" + currentPosition + ",经度：" + location.getLongitude() + ",维度：" + location.getLatitude());
                Log.e("equalsCityName", "" + location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNumber());
                // Each fix overwrites lat, lng and address, so submission always uses the latest
                // fix or refresh.
                lat = String.valueOf(location.getLatitude());
                lng = String.valueOf(location.getLongitude());
                address = location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNumber();
                tv_fragment_me_jwd.setText("经纬度：" + location.getLatitude() + "," + location.getLongitude());
                tv_fragment_me_address.setText(location.getDistrict() + location.getStreet() + location.getStreetNumber() + "");
            }
        };
        // Registered before start is called in getpermission.
        client.registerLocationListener(myListener);//注册监听回调接口
    }

    /**
     * Clears the eight photo lists and the first four address fields, then stops the location
     * client and sets it to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        imagePaths.clear();
        imagePaths2.clear();
        imagePaths3.clear();
        imagePaths4.clear();

        imagePaths5.clear();
        imagePaths6.clear();
        imagePaths7.clear();
        imagePaths8.clear();
        onePath = "";
        twoPath = "";
        threePath = "";
        fourPath = "";

        // client is null when location permission was never granted, so the check skips stop in
        // that case.
        if (client != null) {//停止当前的定位服务
            client.stop();
            client = null;
        }
    }

    /**
     * Returns null for every type.
     */
    @Override
    public <T> T request(int type) {
        return null;
    }

    /**
     * Handles the presenter's answers by type code: 1 is a phone availability answer, 2 a
     * successful save, 3 the availability answer that drives submission, and 102, 202, 1022 and
     * 10222 are messages or a failure reset. data is compared with the string "false" by calling
     * equals on it, so it must not be null in types 1 and 3.
     */
    @Override
    public <T> void response(T data, int type) {

        switch (type) {
            // "false" shows the warning and makes the commit button gray and unclickable; any
            // other answer reverses all three.
            case 1://验证电话号码是否可用
                if (data.equals("false")) {
                    isRepeat = false;
                    //显示电话不可用提示
                    rl_activity_shoot_shop_phone_error.setVisibility(View.VISIBLE);
                    btn_activity_shoot_shop_commit.setBackgroundResource(R.drawable.shape_shoot_shop_commit_bg_gray);
                    btn_activity_shoot_shop_commit.setClickable(false);

                } else {
                    isRepeat = true;
                    //隐藏电话不可用提示
                    rl_activity_shoot_shop_phone_error.setVisibility(View.INVISIBLE);
                    btn_activity_shoot_shop_commit.setBackgroundResource(R.drawable.shape_shoot_shop_commit_bg);
                    btn_activity_shoot_shop_commit.setClickable(true);
                }

                break;
            // Dismisses the submit loading dialog, if any, before showing the success dialog.
            case 2://提交成功
                if (dialog != null) {
                    dialog.dismiss();
                }
                showDialogYes();
                break;
            // On "false" only the warning and a toast appear, and the button keeps whatever state
            // it had.
            case 3://提交前验证电话号码是否可用
                if (data.equals("false")) {
                    //显示电话不可用提示
                    rl_activity_shoot_shop_phone_error.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, "已有该商铺，请重新填写信息", Toast.LENGTH_SHORT).show();

                } else {
                    // Any other answer re-enables the button and hides the warning before the
                    // location and photo checks below.
                    btn_activity_shoot_shop_commit.setBackgroundResource(R.drawable.shape_shoot_shop_commit_bg);
                    btn_activity_shoot_shop_commit.setClickable(true);

                    //隐藏电话不可用提示
                    rl_activity_shoot_shop_phone_error.setVisibility(View.INVISIBLE);
                    //如果定位的经纬度不为空
                    if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
                        // lat and lng are null until the first fix or refresh, so without a
                        // location the flow ends with the refresh toast.
                        Log.e("pd_imagePaths", "" + onePath + "-2:" + twoPath + "-3:" + threePath + "-4:" + fourPath);
                        // Groups 1 to 4 are required; groups 5 to 8 are optional and only added
                        // when present.
                        if (TextUtils.isEmpty(onePath) || TextUtils.isEmpty(twoPath) || TextUtils.isEmpty(threePath) || TextUtils.isEmpty(fourPath)) {
                            //四张图都得拥有
                            Toast.makeText(mContext, "请上传前4张图片", Toast.LENGTH_SHORT).show();

                        } else {
                            //4张图都存在
                            dialog = DialogUtil.createLoadingDialog(mContext, "信息提交中...");

                            //拼接已上传的图片地址
                            allPath = "";
                            // Non-empty addresses are appended in group order, each with a
                            // trailing comma; with groups 1 to 4 and 6 uploaded this gives
                            // "p1,p2,p3,p4,p6,".
                            if (!TextUtils.isEmpty(onePath)) {
                                allPath = allPath + onePath + ",";
                            }
                            if (!TextUtils.isEmpty(twoPath)) {
                                allPath = allPath + twoPath + ",";
                            }
                            if (!TextUtils.isEmpty(threePath)) {
                                allPath = allPath + threePath + ",";
                            }
                            if (!TextUtils.isEmpty(fourPath)) {
                                allPath = allPath + fourPath + ",";
                            }
                            if (!TextUtils.isEmpty(fivePath)) {
                                allPath = allPath + fivePath + ",";
                            }
                            if (!TextUtils.isEmpty(sixPath)) {
                                allPath = allPath + sixPath + ",";
                            }
                            if (!TextUtils.isEmpty(sevenPath)) {
                                allPath = allPath + sevenPath + ",";
                            }
                            if (!TextUtils.isEmpty(eightPath)) {
                                allPath = allPath + eightPath + ",";
                            }

                            // Drops the final comma, so "p1,p2,p3,p4,p6," becomes
                            // "p1,p2,p3,p4,p6".
                            if (allPath.endsWith(",")) {
                                //去除末尾逗号
                                allPath = allPath.substring(0, allPath.length() - 1);
                            }
                            Log.e("allPath", "allPath拼接的图片allPath：" + allPath);
                            // Coordinates are sent as longitude then latitude joined by a comma,
                            // with the account taken from the stored user.
                            mIShootingShopsAPresenter.savePhotoInfo(et_activity_shoot_shop_phone.getText().toString(), Tool.getUserAddress(mContext).getCityId(), allPath, address, lng + "," + lat, Tool.getUser(ShootingShopsActivity.this).getData().getAccount());
                            // The button stays disabled until response 10222 or a new availability
                            // answer re-enables it, so it cannot start a second save while one is
                            // pending.
                            btn_activity_shoot_shop_commit.setBackgroundResource(R.drawable.shape_shoot_shop_commit_bg_gray);
                            btn_activity_shoot_shop_commit.setClickable(false);
                        }
                    } else {
                        Toast.makeText(mContext, "请刷新店铺定位", Toast.LENGTH_SHORT).show();
                    }

                }
                break;

            // Shows whatever message the presenter passed, as text.
            case 102:
                //验证手机号
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                break;

            // Shows the message, then also opens the login screen.
            case 202:
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(ShootingShopsActivity.this, LoginAllActivity.class));

                break;

            // Casts data to String, so this type expects a String.
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;

            // Dismisses the loading dialog and makes the commit button usable again after a failed
            // save.
            case 10222:
                if (dialog != null) {
                    dialog.dismiss();
                }
                btn_activity_shoot_shop_commit.setBackgroundResource(R.drawable.shape_shoot_shop_commit_bg);
                btn_activity_shoot_shop_commit.setClickable(true);
                break;

            default:
                break;
        }
    }


    /**
     * Rationale dialogs for camera, for storage or media, and for location, kept as fields so the
     * permission callbacks in getpermission can dismiss them.
     */
    AlertDialog dialog3;

    AlertDialog dialog2;

    AlertDialog dialog1;

    /**
     * Shows a success dialog that cannot be cancelled, so the only way out is its visible button,
     * which opens the record list with "release" set to "yes" and finishes this screen.
     */
    private void showDialogYes() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_fb_close_yes2, null);
        builder.setView(view);
        // This local dialog hides the field of the same name; the button handler dismisses this
        // local one.
        AlertDialog dialog = builder.create();

        TextView btn_fb_close_yes_2_look = view.findViewById(R.id.btn_fb_close_yes_2_look);
        TextView btn_fb_close_yes_2_open = view.findViewById(R.id.btn_fb_close_yes_2_open);
        TextView tv_dialog_shop_details_title = view.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = view.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_fb_info = view.findViewById(R.id.tv_fb_info);

        tv_dialog_shop_details_title.setText("提交成功");
        tv_dialog_shop_details_msg.setText("您可以在“拍店记录”列表中进行查看");
        btn_fb_close_yes_2_open.setText("查看列表");
        tv_fb_info.setVisibility(View.GONE);
        btn_fb_close_yes_2_look.setVisibility(View.GONE);
        // The other button and the info text were hidden above, leaving this the only action.
        btn_fb_close_yes_2_open.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(mContext, ShootShopRecordActivity.class);
                        intent1.putExtra("release", "yes");
                        startActivity(intent1);
                        dialog.dismiss();
                        finish();
                    }
                }
        );
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Shows the rationale dialog for one permission at the top of the window, not cancellable, and
     * stores it in dialog1, dialog2 or dialog3 for the callbacks to dismiss. Media images and
     * external storage share dialog2 and its body text and differ only in title. Any other
     * permission string shows nothing.
     */
    public void showDialogPhone(String permission) {
        Log.d("passPermissons", permission);
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {

            AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext, R.style.DialogTheme);
            View view1 = View.inflate(mContext, R.layout.dialog_first_syti, null);
            builder1.setView(view1);

            TextView tv_title = view1.findViewById(R.id.tv_title);
            tv_title.setText("位置权限使用说明");

            TextView tv_dialog_first_ys_text = view1.findViewById(R.id.tv_dialog_first_ys_text_2);
            tv_dialog_first_ys_text.setText("由于拍店的时候需要进行定位您当前的位置，以便获取店铺的位置，因此向您申请了位置权限");

            dialog1 = builder1.create();

            // Copies the window's current attributes first, so only gravity changes when they are
            // set back.
            WindowManager.LayoutParams attributes1 = new WindowManager.LayoutParams();
            attributes1.copyFrom(dialog1.getWindow().getAttributes());
            attributes1.gravity = Gravity.TOP;
            dialog1.getWindow().setAttributes(attributes1);
            dialog1.setCancelable(false);
            dialog1.show();
        } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {

            // The same layout as the location dialog, with storage or media text.
            AlertDialog.Builder builder2 = new AlertDialog.Builder(mContext, R.style.DialogTheme);
            View view1 = View.inflate(mContext, R.layout.dialog_first_syti, null);
            builder2.setView(view1);

            TextView tv_title2 = view1.findViewById(R.id.tv_title);
            // Only the title depends on which of the two permissions was requested.
            if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                tv_title2.setText("媒体权限使用说明");
            } else {
                tv_title2.setText("存储权限使用说明");
            }

            TextView tv_dialog_first_ys_text = view1.findViewById(R.id.tv_dialog_first_ys_text_2);
            tv_dialog_first_ys_text.setText("由于您在拍店过程拍照后，我们会对您拍照的照片进行保存到您的本地，因此向您申请了存储权限");

            dialog2 = builder2.create();

            WindowManager.LayoutParams attributes2 = new WindowManager.LayoutParams();
            attributes2.copyFrom(dialog2.getWindow().getAttributes());
            attributes2.gravity = Gravity.TOP;
            dialog2.getWindow().setAttributes(attributes2);
            dialog2.setCancelable(false);
            dialog2.show();
        } else if (permission.equals(Manifest.permission.CAMERA)) {
            AlertDialog.Builder builder3 = new AlertDialog.Builder(mContext, R.style.DialogTheme);
            View view1 = View.inflate(mContext, R.layout.dialog_first_syti, null);
            builder3.setView(view1);

            TextView tv_title = view1.findViewById(R.id.tv_title);
            tv_title.setText("相机权限使用说明");

            TextView tv_dialog_first_ys_text = view1.findViewById(R.id.tv_dialog_first_ys_text_2);
            tv_dialog_first_ys_text.setText("在使用过程中，为了方便您进行使用手机拍照上传，向您申请相机权限");

            dialog3 = builder3.create();

            WindowManager.LayoutParams attributes3 = new WindowManager.LayoutParams();
            attributes3.copyFrom(dialog3.getWindow().getAttributes());
            attributes3.gravity = Gravity.TOP;
            dialog3.getWindow().setAttributes(attributes3);
            dialog3.setCancelable(false);
            dialog3.show();
        }


    }
}
