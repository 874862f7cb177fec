/*
 * Builds a form for posting a request to rent a shop, a new commercial development, an office or a
 * new office development, picked by the houseType extra. initEvent asks for permissions, sets the
 * type codes and asks the presenter for a city dictionary; response passes that JSON to
 * initZdDataBind, which builds the area and type bottom popups, while a fixed list of day counts
 * feeds a third popup. Pressing publish runs commitDataJudge. If photos were picked, commitNetData
 * uploads each one through OssService and, once every upload reports 100, releaseBrandNetData
 * submits the form with the joined image URLs. Popup choices, photo paths and upload counters live
 * in fields shared by these callbacks.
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
 * 功能：所有的发布租的商铺、新盘、写字楼
 */
public class UserReleaseRentActivity extends BaseActivity implements View.OnClickListener, IUserReleaseBuyAView {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return; //返回
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;    //头部的标题

    @BindView(R.id.ll_shop_release_splx)   //写字楼类型的父类
    LinearLayout ll_shop_release_splx;
    @BindView(R.id.tv_shop_release_lx_key) //写字楼类型的标题
            TextView tv_shop_release_lx_key;
    @BindView(R.id.tv_shop_release_lx)     //写字楼类型的输入项
            TextView tv_shop_release_lx;

    @BindView(R.id.ll_shop_release_wz)   //期望区域的父类
    LinearLayout ll_shop_release_wz;
    @BindView(R.id.tv_shop_release_wz)   //期望区域的输入项
            TextView tv_shop_release_wz;

    @BindView(R.id.et_shop_release_xxdz) //详细地址
            EditText et_shop_release_xxdz;
    @BindView(R.id.et_shop_release_lxdh) //联系电话
            EditText et_shop_release_lxdh;

    @BindView(R.id.et_shop_release_rzj_min_v) //最低日租金
            EditText et_shop_release_rzj_min_v;
    @BindView(R.id.et_shop_release_rzj_max_v) //最高日租金
            EditText et_shop_release_rzj_max_v;

    @BindView(R.id.tv_shop_release_mj_key)    //面积的key 转让面积 租赁面积
            TextView tv_shop_release_mj_key;
    @BindView(R.id.et_shop_release_mj_min_v)  //最小面积
            EditText et_shop_release_mj_min_v;
    @BindView(R.id.et_shop_release_mj_max_v) //最大面积
            EditText et_shop_release_mj_max_v;

    @BindView(R.id.et_shop_release_two_khbz) //客户备注
            EditText et_shop_release_two_khbz;
    @BindView(R.id.mgv_list_wts)  //上传的照片
            MyGridView mgv_list_wts;

    @BindView(R.id.et_shop_release_hzyj_buy_hzyj)  //合作佣金
            EditText et_shop_release_hzyj_rent_hzyj;
    @BindView(R.id.ll_shop_release_jysj_tc)    //经验时间弹窗
            LinearLayout ll_shop_release_jysj_tc;
    @BindView(R.id.tv_shop_release_jysj_day)    //经验时间的key
            TextView tv_shop_release_jysj_day;
    @BindView(R.id.tv_shop_release_jysj_day_v)    //经验时间的v
            TextView tv_shop_release_jysj_day_v;

    @BindView(R.id.et_activity_release_user_yj_lxr) //联系人
            EditText et_activity_release_user_yj_lxr;
    @BindView(R.id.et_activity_release_user_yj_lxrdh) //联系人电话
            EditText et_activity_release_user_yj_lxrdh;

    @BindView(R.id.ll_user_release_dj)     //单价
            LinearLayout ll_user_release_dj;

    @BindView(R.id.et_shop_release_dj_min_v) //最小单价
            EditText et_shop_release_dj_min_v;
    @BindView(R.id.et_shop_release_dj_max_v) //最大单价
            EditText et_shop_release_dj_max_v;

    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;  //发布区域

    @BindView(R.id.btn_activity_shop_release_commit)  //发布按钮
            Button btn_activity_shop_release_commit;

    @BindView(R.id.btn_release_two_ht)  //合同按钮
            Button btn_release_two_ht;

    /**
     * 弹窗
     */
    PopupWindow win_wz;
    PopupWindow win_splx;
    PopupWindow win_zz;

    CommonPopupWindow window_wz;
    CommonPopupWindow window_splx;
    CommonPopupWindow window_zz;

    ListView lv_areas_one;  //期望区域
    ListView lv_areas_two;

    ListView lv_areas_one_lx;  //类型
    ListView lv_areas_two_lx;

    ListView lv_areas_one_zz;
    ListView lv_areas_two_zz;

    PopAreasOneAdapter popAreasOneAdapter;  //期望区域
    PopAreasTwoAdapter popAreasTwoAdapter;
    PopLxAdapter popLxAdapter;  //类型
    PopDayAdapter popZzAdapter;
    Dialog mDialog;
    /**
     * Set from the houseType intent extra. Stays empty when the extra is absent, and then no
     * dictionary is requested.
     */
    private String houseType = ""; //租的商铺、写字楼的标识；
    /**
     * Category code sent as the last submitShop argument: "5" shop, "7" new shop development, "1"
     * office, "3" new office development. The default "2" is only sent if houseType matched none
     * of these.
     */
    private String type = "2";
    /**
     * Dictionary kind passed to getEntrustApp: "2" for both shop variants, "1" for both office
     * variants.
     */
    private String zdType = "2";

    /**
     * Display names of the chosen first- and second-level area, joined as "A-B" for the location
     * text.
     */
    String areasOne = ""; //区域
    String areasTwo = "";

    /**
     * Child areas of the first-level area picked last. The second list's item listener indexes
     * into this list once a parent has been tapped.
     */
    List<ReleaseShopDictionaryEntity.ShopAreasBean.ChildListBeanX> childListBeanXList = new ArrayList<>();

    /**
     * Id of the chosen type. An empty value makes commitDataJudge stop at its first check.
     */
    private String lxOneV = ""; //商铺类型
    /**
     * Area ids sent to submitShop. Picking a new parent clears areasTwoV, so a child must be
     * picked again before validation passes.
     */
    private String areasOneV = "";//区域
    private String areasTwoV = "";

    private IUserReleaseBuyAPresenter mIUserReleaseBuyAPresenter;
    /**
     * Request codes for the picker and preview screens. onActivityResult uses them to choose which
     * result key to read.
     */
    private static final int REQUEST_CAMERA_CODE = 10;   //图片
    private static final int REQUEST_PREVIEW_CODE = 20;
    private ImageCaptureManager captureManager;
    /**
     * Paths shown in the photo grid. Once initPicker or loadAdpater has run, the list ends with
     * the "000000" entry, which opens the picker when tapped. So a size above 1 means at least one
     * real photo.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter;

    Dialog dialogs; //加载框
    /**
     * Number of uploads in the current submit that have reported progress 100. It is compared with
     * stringList1.size() to decide when every upload is done.
     */
    int uploadSize;
    OssService ossService;
    /**
     * Real photo paths to upload: imagePaths without the "000000" entry, rebuilt on each submit.
     */
    List<String> stringList1 = new ArrayList<>();
    List<String> dataImgUrl = new ArrayList<>();//所有图片网络地址

    public boolean isYes = false; //本次提交是否有图片上传失败
    String allPhotoAll = "";//所有的图片集合成文件路径
    /**
     * Days chosen in the experience popup. Starts at "7", the first dayList entry, so a value is
     * sent even if the popup is never opened.
     */
    private String v_jysj = "7";//中介经验

    private List<String> dayList = new ArrayList<>();
    /**
     * userType from response code 9000. The contract button reads it to pick personal or company
     * authentication, and does nothing while it is still empty.
     */
    private String userTypes = "";
    /**
     * Set from response 9001: true only when signFlag is "1".
     */
    private boolean isHt = false;

    Intent intentUserAuthenticationGr;
    Intent intentCompantAuthentication;

    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {
        // Permission handling runs first. If every permission is granted, permissionsResult calls
        // initPicker to set up the photo grid; a refusal finishes the activity.
        getpermission();
        mIUserReleaseBuyAPresenter = new UserReleaseBuyAPresenterImpl(this);
        rl_app_title_return.setOnClickListener(this);
        ll_shop_release_splx.setOnClickListener(this);
        ll_shop_release_wz.setOnClickListener(this);
        ll_shop_release_jysj_tc.setOnClickListener(this);
        btn_activity_shop_release_commit.setOnClickListener(this);
        btn_release_two_ht.setOnClickListener(this);
        // The layout is shared with a form that has a unit-price row. This rent form hides that
        // row and relabels the area field.
        ll_user_release_dj.setVisibility(View.GONE);  //隐藏单价
        tv_shop_release_mj_key.setText("求租面积");
        intentCompantAuthentication = new Intent(mContext, CompantAuthenticationActivity.class);
        intentUserAuthenticationGr = new Intent(mContext, UserAuthenticationActivity.class);

        // Each branch sets the title and both codes, then sends the city id and zdType to the
        // presenter. An unknown houseType sets the loading dialog but makes no request, so
        // window_splx and window_wz stay null.
        if (getIntent().getStringExtra("houseType") != null) {
            houseType = getIntent().getStringExtra("houseType");
            // Shown while the dictionary loads. initZdDataBind closes it, and so do error codes
            // 102 and 1022.
            mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
            if (houseType.equals("shop")) { //租商铺
                tv_app_title_title.setText("租商铺");
                zdType = "2";
                type = "5";
                mIUserReleaseBuyAPresenter.getEntrustApp(Tool.getUserAddress(mContext).getCityId(), zdType);
            } else if (houseType.equals("shopXp")) {   //租商铺新盘
                tv_app_title_title.setText("租商业新盘");
                zdType = "2";
                type = "7";
                mIUserReleaseBuyAPresenter.getEntrustApp(Tool.getUserAddress(mContext).getCityId(), zdType);
            } else if (houseType.equals("xzl")) {  //租写字楼
                tv_app_title_title.setText("租写字楼");
                tv_shop_release_lx_key.setText("写字楼类型");
                tv_shop_release_lx.setText("请选择写字楼类型");
                zdType = "1";
                type = "1";
                mIUserReleaseBuyAPresenter.getEntrustApp(Tool.getUserAddress(mContext).getCityId(), zdType);
            } else if (houseType.equals("xzlXp")) {    //租写字楼新盘
                tv_app_title_title.setText("租写字楼新盘");
                tv_shop_release_lx_key.setText("写字楼类型");
                tv_shop_release_lx.setText("请选择写字楼类型");
                zdType = "1";
                type = "3";
                mIUserReleaseBuyAPresenter.getEntrustApp(Tool.getUserAddress(mContext).getCityId(), zdType);
            }
        }

        // The experience popup choices in days. Unlike the other two popups, this one is built
        // right away because it needs no server data.
        dayList.add("7");
        dayList.add("15");
        dayList.add("30");
        dayList.add("45");
        dayList.add("60");
        initDayDataBind(dayList);
    }

    @Override
    protected int getLayout() {
        // Shared layout. initEvent adapts it for renting.
        return R.layout.activity_user_release_buy;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns null for every id; this view supplies no data on request.
     */
    @Override
    public <T> T request(int i) {
        return null;
    }

    /**
     * Handles results by numeric code: 1 is the dictionary JSON, 2 is a successful submit, 102 and
     * 1022 are failures with a message, 202 sends the user to login, and 9000 and 9001 carry user
     * type and approval status. Payloads are cast to String, so the other side must deliver
     * strings.
     */
    @Override
    public <T> void response(T data, int code) {
        switch (code) {
            case 1: //发布用的字典数据
                initZdDataBind((String) data);
                break;
            case 102:
                // Both the publish dialog and the initial loading dialog are closed, so a failure
                // at any stage leaves no spinner behind.
                DialogUtil.closeDialog(dialogs);
                DialogUtil.closeDialog(mDialog);
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 2:  //提交成功
                DialogUtil.closeDialog(dialogs);
                showDialogReleaseYes("releaseUser");
                break;
            case 1022:  //提交失败
                DialogUtil.closeDialog(dialogs);
                DialogUtil.closeDialog(mDialog);
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 202:  //账号在其他地方登陆了
                DialogUtil.closeDialog(dialogs);
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 9000:
                UserTokenInfoEntity mUserTokenInfoEntity = JSONObject.parseObject((String) data, UserTokenInfoEntity.class);
                String userType = mUserTokenInfoEntity.getData().getUserType();
                userTypes = userType;
                // Only user types "2", "3" and "5" trigger the approval-status request, which
                // comes back as code 9001.
                if (userType.equals("2") || userType.equals("3") || userType.equals("5")) {
                    mIUserReleaseBuyAPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                }
                break;
            case 9001:
                UserAppRoveEntity mUserAppRoveEntity = JSONObject.parseObject((String) data, UserAppRoveEntity.class);
                // The contract button is hidden in both branches; only isHt differs.
                if (mUserAppRoveEntity.getSignFlag().equals("1")) {  //已签约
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
     * 处理发布用的区域和类型字典
     *
     * @param data 数据
     */
    private void initZdDataBind(String data) {
        // The payload is parsed twice, once for each key. It must contain "areasList" and
        // "typeList" as JSON array strings.
        String areasList = JSONObject.parseObject(data).getString("areasList");
        List<ReleaseShopDictionaryEntity.ShopAreasBean> shopAreasBeans = JSONArray.parseArray(areasList, ReleaseShopDictionaryEntity.ShopAreasBean.class);
        // Builds window_wz and window_splx. Before this runs, openAreasPop and openLxPop return
        // without showing anything.
        initAreasDataBind(shopAreasBeans);

        String typeList = JSONObject.parseObject(data).getString("typeList");
        List<ReleaseShopDictionaryEntity.ShopTypeBean> shopTypeBeans = JSONArray.parseArray(typeList, ReleaseShopDictionaryEntity.ShopTypeBean.class);
        initLxDataBind(shopTypeBeans);
        // mDialog is null when the activity started without a houseType extra.
        if (mDialog != null)
            DialogUtil.closeDialog(mDialog);
    }


    /**
     * Shows the success dialog after a submit. The local mDialog hides the field of the same name.
     * Only "releaseUser" wires the main button; the close control always finishes this activity.
     */
    private void showDialogReleaseYes(String yesView) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View mView = View.inflate(mContext, R.layout.dialog_release_user, null);
        mBuilder.setView(mView);
        AlertDialog mDialog = mBuilder.create();

        RelativeLayout rl_dialog_close = mView.findViewById(R.id.rl_dialog_close);
        TextView tv_dialog_title = mView.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_msg = mView.findViewById(R.id.tv_dialog_msg);
        Button btn_dialog_just = mView.findViewById(R.id.btn_dialog_just);

        if (yesView.equals("releaseUser")) {  //租商铺
            // Registers this activity with BaseApplication, so the button's finishActivity call
            // can close it along with any other registered screens before opening the
            // posted-listings screen.
            BaseApplication.addActivity(this);
            String[] keywords = {"【发布的客源】"};
            tv_dialog_msg.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_f16752), "您可以在工作管理的【发布的客源】中进行查看", keywords));
            btn_dialog_just.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseApplication.list != null) {
                        BaseApplication.finishActivity();
                    }
                    Intent intent = new Intent(mContext, MyReleaseFollowUpUserActivity.class);
                    intent.putExtra("type", "release");
                    startActivity(intent);
                    mDialog.dismiss();
                }
            });
        }

        rl_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                mDialog.dismiss();
            }
        });

        // Not cancelable, so back or an outside tap can't dismiss it; one of its two buttons must
        // be pressed.
        mDialog.setCancelable(false);
        mDialog.show();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:  //返回
                finish();
                break;
            case R.id.ll_shop_release_splx: //写字楼的类弹出
                openLxPop();
                break;
            case R.id.ll_shop_release_wz: //期望区域
                openAreasPop();
                break;
            case R.id.ll_shop_release_jysj_tc: //中介经验时间
                openZzPop();
                break;
            case R.id.btn_activity_shop_release_commit: //发布提交
                commitDataJudge();
                break;
            // userTypes "2" or "5" opens personal authentication and "3" opens company
            // authentication. Any other value, including the empty string before code 9000
            // arrives, does nothing.
            case R.id.btn_release_two_ht:
                if (userTypes.equals("2") || userTypes.equals("5")) {
                    startActivity(intentUserAuthenticationGr);
                } else if (userTypes.equals("3")) {
                    startActivity(intentCompantAuthentication);
                }
                break;
        }
    }

    /**
     * No null check is needed here, because initEvent always builds window_zz through
     * initDayDataBind.
     */
    private void openZzPop() {
        Tool.hideKeyboard(this, activity_popup);
        win_zz = window_zz.getPopupWindow();
        win_zz.setAnimationStyle(R.style.animTranslate);
        window_zz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        // Dims the activity to 30% alpha while the popup is up. The popup's dismiss listener puts
        // alpha back to 1.0 and clears the dim flag.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * 提交之前进行必要的判断
     */
    private void commitDataJudge() {
        // Checks run in order, and the first one that fails shows its toast and stops. Apart from
        // the final phone-format test, each check only tests for an empty value.
        if (lxOneV.length() < 1) {
            Toast.makeText(mContext, "请选择商铺类型", Toast.LENGTH_SHORT).show();
        } else if (areasTwoV.length() < 1) {
            Toast.makeText(mContext, "请选择期望区域", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_rzj_min_v.getText().length() < 1) {
            Toast.makeText(mContext, "请输入最低日租金", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_rzj_max_v.getText().length() < 1) {
            Toast.makeText(mContext, "请输入最高日租金", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_mj_min_v.getText().length() < 1) {
            Toast.makeText(mContext, "请输入最小面积", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_mj_max_v.getText().length() < 1) {
            Toast.makeText(mContext, "请输入最大面积", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_hzyj_rent_hzyj.getText().length() < 1) {
            Toast.makeText(mContext, "请输入合作佣金", Toast.LENGTH_SHORT).show();
        } else if (et_activity_release_user_yj_lxr.getText().length() < 1) {  //联系人
            Toast.makeText(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
        } else if (et_activity_release_user_yj_lxrdh.getText().length() < 1) { //联系人电话
            Toast.makeText(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
        } else if (!Tool.isPhoneNum(et_activity_release_user_yj_lxrdh.getText().toString())) {
            Toast.makeText(mContext, "请输入正确的联系人电话", Toast.LENGTH_SHORT).show();
        } else {
            commitReleaseInfo();
        }
    }

    private void commitReleaseInfo() {
        // The loading dialog is created before uploads start. The upload callbacks show or dismiss
        // it as progress comes in, and releaseBrandNetData replaces it.
        dialogs = DialogUtil.createLoadingDialog(mContext, "发布中...");
        // A size of 1 means only the "000000" entry is there, so the form is submitted with an
        // empty image string.
        if (imagePaths.size() > 1) {  //存在图片
            stringList1.clear();
            for (int i = 0; i < imagePaths.size(); i++) {  //去除拍照添加的图片
                if (!imagePaths.get(i).equals("000000")) {
                    stringList1.add(imagePaths.get(i));
                }
            }

            commitNetData();
        } else {  //不存在图片
            releaseBrandNetData("");
        }
    }

    private void commitNetData() {

        //初始化参数
        uploadSize = 0;
        isYes = false;
        dataImgUrl.clear();
        allPhotoAll = "";

        //阿里云
        ossService = new OssService(mContext, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        //循环上传图片
        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        // Starts every upload at once. Each upload's completion is tracked through the shared
        // uploadSize instead of waiting in turn.
        if (stringList1.size() > 0) {
            for (int i = 0; i < stringList1.size(); i++) {
                imageUpload(i);
            }
        }
    }

    private void imageUpload(int i) {

        //生成图片名称
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replaceAll("-", "");
        String objectName = "cbmls" + uuid + ".png";
        // The public URL is built up front from the bucket, endpoint and folder. It does not wait
        // for the upload result.
        String img_url = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + objectName;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->" + "path:" + stringList1.get(i).toString());

        // URLs are added in loop order when each upload starts, so the joined string follows photo
        // order, not the order uploads finish.
        dataImgUrl.add(img_url);

        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + objectName, stringList1.get(i).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {

                // Progress arrives off the UI thread. Running on the UI thread keeps the
                // uploadSize and isYes updates one at a time, and lets the dialog be touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed upload reports -1; the dialog then closes and stays closed.
                        if (progress < 0) {
                            isYes = true;
                        }
                        if (progress == 100) {
                            uploadSize++;
                        }

                        // Submits once the count reaches the photo count on a 100 report. Example:
                        // with 3 photos, the third report of 100 makes uploadSize 3, which equals
                        // stringList1.size(), so the URLs are joined and sent.
                        if (uploadSize == stringList1.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int k = 0; k < dataImgUrl.size(); k++) {
                                allPhotoAll += dataImgUrl.get(k).toString() + ",";
                            }
                            // Drops the trailing comma. Two URLs "a" and "b" become "a,b,", then
                            // "a,b".
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);
                            releaseBrandNetData(allPhotoAll);
                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            // While uploads are still under way, the loading dialog stays shown
                            // unless an upload of this submit failed (isYes).
                            if (isYes) {
                                dialogs.dismiss();
                            } else {
                                dialogs.show();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Closes the upload dialog and opens a fresh one for the server call. Response codes 2, 102
     * and 1022 close it.
     */
    private void releaseBrandNetData(String img_url) {
        DialogUtil.closeDialog(dialogs);
        dialogs = DialogUtil.createLoadingDialog(mContext, "发布中...");
        // The empty string means no photos. Otherwise it is the comma-joined URL list. The two
        // literal empty strings are passed as they are.
        mIUserReleaseBuyAPresenter.submitShop(Tool.getUserAddress(mContext).getCityId(),
                et_shop_release_xxdz.getText().toString(), et_shop_release_lxdh.getText().toString(), lxOneV, areasOneV,
                areasTwoV, "", "", et_shop_release_rzj_min_v.getText().toString(),
                et_shop_release_rzj_max_v.getText().toString(), et_shop_release_mj_min_v.getText().toString(), et_shop_release_mj_max_v.getText().toString(), et_shop_release_two_khbz.getText().toString(),
                img_url, et_shop_release_hzyj_rent_hzyj.getText().toString(), v_jysj, et_activity_release_user_yj_lxr.getText().toString(), et_activity_release_user_yj_lxrdh.getText().toString(), type);
    }


    /**
     * 经验时间的弹窗
     */
    private void initDayDataBind(List<String> dayList) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;

        // The popup is 30% of the screen height and full width; for example, 1920 px gives 576 px.
        // It reuses the two-list layout with its second list hidden.
        window_zz = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.3)) {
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
                lv_areas_one_zz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popZzAdapter.setCheckItem(position);
                        // Stores the tapped day count both for submitting and for display, then
                        // closes the popup.
                        v_jysj = dayList.get(position);
                        tv_shop_release_jysj_day_v.setText(dayList.get(position));
                        window_zz.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Each popup restores full alpha and clears the dim flag when dismissed, undoing
                // the dimming done by its open method.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = UserReleaseRentActivity.this.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        UserReleaseRentActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        UserReleaseRentActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }


    /**
     * 类型的
     */
    private void openLxPop() {
        Tool.hideKeyboard(this, activity_popup);
        // window_splx exists only after the dictionary arrives, so a tap made earlier is ignored.
        if (window_splx == null) return;
        win_splx = window_splx.getPopupWindow();
        win_splx.setAnimationStyle(R.style.animTranslate);
        window_splx.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 区域的
     */
    private void openAreasPop() {
        Tool.hideKeyboard(this, activity_popup);
        // Like openLxPop, this does nothing until the dictionary reply has built window_wz.
        if (window_wz == null) return;
        win_wz = window_wz.getPopupWindow();
        win_wz.setAnimationStyle(R.style.animTranslate);
        window_wz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 系统字典
     * 期望区域
     *
     * @param shopAreas
     */
    private void initAreasDataBind(List<ReleaseShopDictionaryEntity.ShopAreasBean> shopAreas) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        // Half-height, two-column picker. The left list holds first-level areas and the right list
        // their children, starting with the first area's children. shopAreas must hold at least
        // one entry, or get(0) fails.
        window_wz = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two = (ListView) view.findViewById(R.id.lv_item_double_list_2);

                popAreasOneAdapter = new PopAreasOneAdapter(mContext, shopAreas);
                lv_areas_one.setAdapter(popAreasOneAdapter);

                popAreasTwoAdapter = new PopAreasTwoAdapter(mContext, shopAreas.get(0).getChildList());
                lv_areas_two.setAdapter(popAreasTwoAdapter);
            }

            @Override
            protected void initEvent() {
                lv_areas_one.setOnItemClickListener((parent, view, position, id) -> {
                    popAreasOneAdapter.setCheckItem(position);
                    // Choosing a parent stores its name and id, clears the child id and resets the
                    // label. The right list is then rebuilt with that parent's children.
                    areasOne = shopAreas.get(position).getName();
                    areasOneV = shopAreas.get(position).getId();
                    areasTwoV = "";
                    tv_shop_release_wz.setText("请选择");
                    childListBeanXList = shopAreas.get(position).getChildList();
                    popAreasTwoAdapter = new PopAreasTwoAdapter(mContext, childListBeanXList);
                    lv_areas_two.setAdapter(popAreasTwoAdapter);

                    // Replaces the initial right-list listener below. From now on, child taps read
                    // childListBeanXList, the children of the parent just chosen.
                    lv_areas_two.setOnItemClickListener((parent1, view1, position1, id1) -> {
                        popAreasTwoAdapter.setCheckItem(position1);
                        areasTwo = childListBeanXList.get(position1).getChildName();
                        areasTwoV = childListBeanXList.get(position1).getChildId();
                        // When both names are the placeholder "请选择", the label stays as the
                        // prompt. Otherwise it reads "parent-child".
                        if (areasOne.equals("请选择") && areasTwo.equals("请选择")) {  //只需要选择到区域层级
                            tv_shop_release_wz.setText("请选择");
                        } else {
                            tv_shop_release_wz.setText(areasOne + "-" + areasTwo);
                        }

                        window_wz.dismisss();
                    });
                });

                // Used only until a parent is tapped, so it always reads children of the first
                // area. Tapping child 0 shows the prompt, but areasTwoV still takes that child's
                // id.
                lv_areas_two.setOnItemClickListener((parent, view, position, id) -> {
                    popAreasTwoAdapter.setCheckItem(position);
                    if (position == 0) {  //只需要选择到区域层级
                        tv_shop_release_wz.setText("请选择");
                    } else {
                        tv_shop_release_wz.setText(shopAreas.get(0).getName() + "-" + shopAreas.get(0).getChildList().get(position).getChildName());
                    }

                    areasOneV = shopAreas.get(0).getId();
                    areasTwoV = shopAreas.get(0).getChildList().get(position).getChildId();
                    window_wz.dismisss();
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = UserReleaseRentActivity.this.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        UserReleaseRentActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        UserReleaseRentActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * 商铺类型
     *
     * @param shopTypeBeanList
     */
    private void initLxDataBind(List<ReleaseShopDictionaryEntity.ShopTypeBean> shopTypeBeanList) {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;

        // Same two-list layout as the area popup with the right list hidden. Each tap stores the
        // type id in lxOneV and shows its name.
        window_splx = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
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
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = UserReleaseRentActivity.this.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        UserReleaseRentActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        UserReleaseRentActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * 回调方法
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            initPicker();
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(mContext, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    /**
     * 权限
     */
    private void getpermission() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // Static flag on PermissionsUtils: it affects every later permission check in the app, not
        // just this screen.
        PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
        PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to PermissionsUtils, which then calls permissionsResult.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * 上传图片
     */
    private void initPicker() {
        // Asks again for storage access if write permission is still missing, with request code
        // 0x01, before the grid is set up.
        String[] REQUEST_READ_PERMISSIONS = new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        int checkPermission = ActivityCompat.checkSelfPermission(this, permission);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, REQUEST_READ_PERMISSIONS, 0x01);
        }

        // Column count is width in pixels divided by dpi, with a floor of 3. Example: 1080 px at
        // 480 dpi gives 2, raised to 3.
        int numColumns = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (numColumns < 3) {
            numColumns = 3;
        }
        mgv_list_wts.setNumColumns(numColumns);
        mgv_list_wts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the "000000" entry opens a multi-select picker with a camera option and
                // at most 8 photos. Tapping any other tile opens a preview at that position.
                if ("000000".equals(parent.getItemAtPosition(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(8); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // Adds the tile that opens the picker. loadAdpater later keeps it as the last item.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(mContext, imagePaths);
        mgv_list_wts.setAdapter(gridAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so imagePaths keeps its current contents.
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
     * 图片
     * 刷新显示已选的图片
     *
     * @param paths
     */
    private void loadAdpater(ArrayList<String> paths) {
        // Rebuilds imagePaths from the returned list. A "000000" entry already in it is removed
        // and one is added at the end, so the picker tile always comes last.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);

        // A new adapter is set instead of notifying the old one, so the grid redraws from the
        // refreshed list.
        gridAdapter = new GridAdapter(mContext, imagePaths);
        mgv_list_wts.setAdapter(gridAdapter);
        try {
            new org.json.JSONArray(imagePaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
