/*
 * Records order details in one of two modes, chosen by the intent extra "flag": "1" (shop, brand,
 * position, area, business category) or "2" (ID card, room number, amounts). initEvent fills
 * fields from the intent, shows the rows for the mode, and builds the photo grid and the date
 * picker. On submit, the fields for the mode are checked in order and the first failure is shown
 * as a toast. Otherwise every picked photo is uploaded through OssService, and once all report
 * completion the stored paths and form values go to the presenter's approve. Presenter results
 * come back through response, keyed by request code.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lidong.photopicker.ImageCaptureManager;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.GridAdapter;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.MyEntity;
import com.up.upcbmls.presenter.impl.NewLrgAPresenterImpl;
import com.up.upcbmls.presenter.impl.YeTaiFPresenterImpl;
import com.up.upcbmls.presenter.inter.INewLrgAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.OssService;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.inter.INewLrgAView;
import com.up.upcbmls.view.inter.IYeTaiFView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import dc.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * Acts as the view for two presenters: NewLrgAPresenterImpl submits the form and
 * YeTaiFPresenterImpl supplies the business category options. Both report back through the shared
 * response method.
 */
public class NewLrgActivity extends BaseActivity implements View.OnClickListener, INewLrgAView, IYeTaiFView {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.ll_e_c_qyrq)
    LinearLayout ll_e_c_qyrq;
    @BindView(R.id.tv_e_c_qyrq)
    TextView tv_e_c_qyrq;
    @BindView(R.id.btn_e_c_commit)
    Button btn_e_c_commit;
    @BindView(R.id.lin_yt_name)
    LinearLayout lin_yt_name;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.tv_yeTai)
    TextView tv_yeTai;
    /**
     * Created in initEvent. Every submit goes through its approve call, from releaseBrandNetData.
     */
    private INewLrgAPresenter mINewLrgAPresenter;
    private TimePickerView pvCustomTime, pvTime;
    private TimeSelector timeSelector;
    private TimePickerView pvCustomLunar;
    private OptionsPickerView pvOptions, pvNoLinkOptions, pvCustomOptions;
    /**
     * Request code for the photo picker. Its result arrives as the "select_result" string list in
     * onActivityResult.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    /**
     * Request code for the full-size preview screen. Its result arrives as the "preview_result"
     * list, which can differ from the sent list.
     */
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * Backs the grid adapter. The sentinel "000000" is kept as the last entry, so it appears as
     * the tile that opens the picker. It must be filtered out before anything is uploaded.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter;
    private ImageCaptureManager captureManager; // 相机拍照处理类
    OssService ossService;
    /**
     * 定位SD卡的权限
     */
    public static final int REQUEST_CODE_PERMISSION_STORAGE = 100;
    /**
     * 定位相机的权限
     */
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 101;
    YeTaiFPresenterImpl yeTaiFPresenter;
    //录入
    @BindView(R.id.ed_sph_edName)
    EditText ed_sph_edName;
    @BindView(R.id.ed_gong_zhi_wu)
    EditText ed_gong_zhi_wu;
    @BindView(R.id.et_activity_entry_contract_project_de)
    EditText et_activity_entry_contract_project_de;
    @BindView(R.id.ed_rgjg)
    EditText ed_rgjg;
    @BindView(R.id.ed_mianji_name)
    EditText ed_mianji_name;
    @BindView(R.id.ed_fkzj_name)
    EditText ed_fkzj_name;
    @BindView(R.id.lin_sph_name)
    LinearLayout lin_sph_name;
    @BindView(R.id.lin_gfh_name)
    LinearLayout lin_gfh_name;
    @BindView(R.id.lin_xm_name)
    LinearLayout lin_xm_name;
    @BindView(R.id.lin_rgje)
    LinearLayout lin_rgje;
    @BindView(R.id.lin_fkze_name)
    LinearLayout lin_fkze_name;
    @BindView(R.id.lin_number)
    LinearLayout lin_number;
    @BindView(R.id.lin_mj_name)
    LinearLayout lin_mj_name;
    @BindView(R.id.lin_fkzj_name)
    LinearLayout lin_fkzj_name;
    @BindView(R.id.lin_one)
    LinearLayout lin_one;
    @BindView(R.id.lin_two)
    LinearLayout lin_two;
    @BindView(R.id.lin_three)
    LinearLayout lin_three;
    @BindView(R.id.lin_rgjg)
    LinearLayout lin_rgjg;
    @BindView(R.id.lin_sfzh)
    LinearLayout lin_sfzh;
    @BindView(R.id.re_pinpai)
    RelativeLayout re_pinpai;

    @BindView(R.id.et_activity_entry_contract_project_name)
    EditText et_activity_entry_contract_project_name;
    @BindView(R.id.et_activity_entry_contract_project_no)
    EditText et_activity_entry_contract_project_no;
    @BindView(R.id.et_activity_entry_contract_project_price)
    EditText et_activity_entry_contract_project_price;
    @BindView(R.id.et_activity_entry_contract_project_price_all)
    EditText et_activity_entry_contract_project_price_all;
    @BindView(R.id.et_activity_release_brand_lxr1_name)
    EditText et_activity_entry_contract_user_name;
    @BindView(R.id.et_activity_release_brand_lxr1_phone)
    EditText et_activity_entry_contract_user_mobile;
    @BindView(R.id.et_activity_release_brand_lxr1_sfzh)
    EditText et_activity_entry_contract_user_card;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    //新品牌
    @BindView(R.id.ed_pin_name)
    EditText ed_pin_name;

    @BindView(R.id.re_kh_name)
    RelativeLayout re_kh_name;

    @BindView(R.id.lin_zw)
    LinearLayout lin_zw;

    View view;

    /**
     * flag is read from the intent in initEvent and checked again at validation and at submit.
     * Only "1" and "2" lead to any action.
     */
    String flag, categoryName;
    /**
     * Both are passed unchanged as the first two arguments of approve.
     */
    String orderNo = "";
    MyEntity voucherEntity;//录入认购凭证信息
    private String orderStatusNum = "";
    /**
     * Set when any upload of the current submit reports negative progress. After that, the
     * pending-progress branch closes the loading dialog instead of showing it. It is reset at the
     * start of each submit.
     */
    public boolean isYes = false;
    //定义全局初始化Dialog
    Dialog dialog;

    /**
     * Counts uploads that have reported progress 100 for the current submit. When it equals
     * uploadPaths.size(), the form is sent.
     */
    int uploadSize;

    /**
     * Only failures get a response: a toast chosen by the request code. A granted permission needs
     * no further action here.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {

        }

        // initPicker asks for camera and storage together under REQUEST_CODE_PERMISSION_CAMERA, so
        // a denial from that request shows the camera message.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_STORAGE: {
                    Toast.makeText(NewLrgActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();

                    break;
                }
                case REQUEST_CODE_PERMISSION_CAMERA: {
                    Toast.makeText(NewLrgActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    };
    /**
     * Category options from the last response with code 2. It is read both to build the picker
     * labels and to find the value for the chosen label.
     */
    List<MyEntity.DataBean> data;
    /**
     * Value of the chosen business category, set by the options picker. Only mode "1" sends it to
     * approve; it stays empty until something is picked.
     */
    String dValue = "";
    /**
     * Local paths to upload, rebuilt from imagePaths minus the sentinel on each submit. Its size
     * is the number of completions the upload callback waits for.
     */
    List<String> uploadPaths = new ArrayList<>();
    /**
     * Storage paths, one added per started upload. They are later joined by commas.
     */
    List<String> dataImgUrl = new ArrayList<>();
    /**
     * The comma-joined photo paths sent with the form. It is cleared in commitNetData so that a
     * second submit does not append to the first.
     */
    String allPhotoAll = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_lrg;
    }

    @Override
    protected void initEvent() {
        // Both presenters receive this activity as their view, so their results reach response.
        mINewLrgAPresenter = new NewLrgAPresenterImpl(this);
        yeTaiFPresenter = new YeTaiFPresenterImpl(this);
        rl_app_title_return.setOnClickListener(this);
        ll_e_c_qyrq.setOnClickListener(this);
        btn_e_c_commit.setOnClickListener(this);
        lin_yt_name.setOnClickListener(this);
        // Prefills the form from intent extras. Missing extras leave the fields empty, so
        // validation still catches them.
        et_activity_entry_contract_project_name.setText(getIntent().getStringExtra("projectName"));
        ed_pin_name.setText(getIntent().getStringExtra("brand_name"));
        et_activity_entry_contract_user_name.setText(getIntent().getStringExtra("name"));
        et_activity_entry_contract_user_mobile.setText(getIntent().getStringExtra("customer_mobile"));
        // The extras "orderNo", "orderStatusNum" and "flag" are kept for submit. flag is compared
        // with equals right away, so the screen must be started with it set.
        orderNo = getIntent().getStringExtra("orderNo");
        orderStatusNum = getIntent().getStringExtra("orderStatusNum");
        flag = getIntent().getStringExtra("flag");

        // Mode "1" shows the brand, position, shop number, category, area, price and total rows.
        // It hides the ID card, room number, subscription amount and total-amount rows, as well as
        // lin_one, lin_two and lin_three.
        if (flag.equals("1")) {
            tv_app_title_title.setText("录意向");
            re_pinpai.setVisibility(View.VISIBLE);
            re_kh_name.setVisibility(View.VISIBLE);
            lin_number.setVisibility(View.VISIBLE);
            lin_zw.setVisibility(View.VISIBLE);

            lin_sfzh.setVisibility(View.GONE);
            lin_xm_name.setVisibility(View.VISIBLE);
            lin_sph_name.setVisibility(View.VISIBLE);
            lin_gfh_name.setVisibility(View.GONE);
            lin_rgje.setVisibility(View.GONE);
            lin_rgjg.setVisibility(View.VISIBLE);
            ll_e_c_qyrq.setVisibility(View.VISIBLE);

            lin_fkze_name.setVisibility(View.GONE);
            lin_fkzj_name.setVisibility(View.VISIBLE);
            lin_yt_name.setVisibility(View.VISIBLE);
            lin_mj_name.setVisibility(View.VISIBLE);
            lin_one.setVisibility(View.GONE);
            lin_two.setVisibility(View.GONE);
            lin_three.setVisibility(View.GONE);
        } else if (flag.equals("2")) {
            tv_app_title_title.setText("录认购");
            re_pinpai.setVisibility(View.GONE);
            re_kh_name.setVisibility(View.VISIBLE);
            lin_number.setVisibility(View.VISIBLE);
            lin_zw.setVisibility(View.GONE);

            lin_xm_name.setVisibility(View.VISIBLE);
            lin_gfh_name.setVisibility(View.VISIBLE);
            lin_rgje.setVisibility(View.VISIBLE);
            ll_e_c_qyrq.setVisibility(View.VISIBLE);

            lin_fkze_name.setVisibility(View.VISIBLE);
            lin_sph_name.setVisibility(View.GONE);
            lin_yt_name.setVisibility(View.GONE);
            lin_mj_name.setVisibility(View.GONE);
            lin_rgjg.setVisibility(View.GONE);
            lin_fkzj_name.setVisibility(View.GONE);
        }
        // The grid and the date picker are built here. pvCustomLunar must exist before the date
        // row can be tapped.
        initPicker();
        initLunarPicker();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Validation runs first. Uploads start only when every field for the current mode
            // passes.
            case R.id.btn_e_c_commit:
                commitStopTransactionInfo();
                break;
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.ll_e_c_qyrq:
                timeShow();
                break;
            // Asks the category presenter for the options. The response with code 2 builds the
            // picker and shows it.
            case R.id.lin_yt_name://业态
                yeTaiFPresenter.entryVoucherCommitone("");

                break;
        }
    }

    /**
     * 时间控制器
     */
    private void timeShow() {
        pvCustomLunar.show();
    }

    /**
     * Formats the picked date as year-month-day. For example, a date in March 2024 becomes
     * "2024-03-05". This is the text that replaces the row's prompt and is later sent as the date
     * argument.
     */
    private String getTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    //日期控件的时间初始化
    private void initLunarPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments 1 and 2 set the second and third
        // months. The picker opens on today and is limited to this range.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        //时间选择器
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Fires from returnData, which is called by the custom finish button.
                tv_e_c_qyrq.setText(getTime(date));
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });
                        // Each check change flips the picker between lunar and solar calendars
                        // using its current state, not isChecked. The column weights follow
                        // isChecked.
                        CheckBox cb_lunar = (CheckBox) v.findViewById(R.id.cb_lunar);
                        cb_lunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                //设置农历和公历的转换
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                                // When checked, the year column gets weight 0.8 and the others 1.
                                // When unchecked, the year column gets 1 and the others 1.1.
                                setTimePickerChildWeight(v, isChecked ? 0.8f : 1f, isChecked ? 1f : 1.1f);
                            }
                        });
                    }

                    // The first child of R.id.timepicker is treated as the year column and gets
                    // weight1. Every later column gets weight2. The cast assumes each column's
                    // params are LinearLayout.LayoutParams.
                    private void setTimePickerChildWeight(View v, float weight1, float weight2) {
                        //time picker weight
                        ViewGroup timepicker = (ViewGroup) v.findViewById(R.id.timepicker);
                        View year = timepicker.getChildAt(0);
                        LinearLayout.LayoutParams y_param = (LinearLayout.LayoutParams) year.getLayoutParams();
                        y_param.weight = weight1;
                        year.setLayoutParams(y_param);
                        for (int i = 1; i < timepicker.getChildCount(); i++) {
                            View child = timepicker.getChildAt(i);
                            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) child.getLayoutParams();
                            param.weight = weight2;
                            child.setLayoutParams(param);
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .setOutSideCancelable(false)
                .build();
    }

    //前台上传图片 进九宫格
    private void initPicker() {

        // These permissions are declared but not passed to any call below.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        DisplayMetrics dm = getResources().getDisplayMetrics();
        float mWidth = dm.widthPixels;

        float mDensity = dm.densityDpi;

        // Columns come from the screen width in inches, width in pixels divided by dpi, with a
        // minimum of three. For example, 1080 px at 480 dpi gives 2, which is raised to 3. 1600 px
        // at 320 dpi gives 5.
        int spanCount = (int) (mWidth / mDensity);
        if (spanCount < 3)
            spanCount = 3;

        gridView.setNumColumns(spanCount);

        // 适配android 6.0的权限管理
        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Requested only when camera or write-storage is not already granted. A denial is
            // reported through permissionListener under the camera code.
            AndPermission.with(this)
                    .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(permissionListener)
                    .start();
        }
        //选择图片后点击图片查看大图以及增加图片
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Grid items are the strings from imagePaths, so a tap either opens the picker
                // (sentinel) or opens a preview at that index.
                String path = (String) adapterView.getItemAtPosition(i);
                if ("000000".equals(path)) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(NewLrgActivity.this);
                    Log.e("StopTransaction", "---------------imagePaths:" + imagePaths.size());
                    // imagePaths includes the sentinel. With six photos its size is 7, so the
                    // camera option is hidden at that point. Selection is capped at six.
                    if (imagePaths.size() < 7) {
                        intent.setShowCarema(true); // 是否显示拍照
                    } else {
                        intent.setShowCarema(false);
                    }
                    intent.setMaxTotal(6); // 最多选择照片数量
                    intent.setSelectModel(SelectModel.MULTI);
                    // The list passed here still contains the sentinel. That is why loadAdpater
                    // strips "000000" from what comes back.
                    intent.setSelectedPaths(imagePaths); // 已选中照片路径
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(NewLrgActivity.this);
                    intent.setCurrentItem(i);
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });


        // The grid starts with the sentinel alone, which shows only the add tile.
        imagePaths.add("000000");

        // A new adapter is built on the shared imagePaths list. loadAdpater builds another one
        // each time the list changes.
        gridAdapter = new GridAdapter(this, imagePaths);

        gridView.setAdapter(gridAdapter);
    }

    //回调图片地址
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current photos untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // The picker returns the full new selection, not just additions, so it
                    // replaces imagePaths.
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    Log.d("pickphoto", "list: list = [" + list.size());
                    loadAdpater(list);
                    break;
                case REQUEST_PREVIEW_CODE:
                    // The preview screen returns the remaining list, for example after a photo has
                    // been removed there. That list also replaces the grid contents.
                    ArrayList<String> previewList = data.getStringArrayListExtra("preview_result");
                    Log.d("pickphoto", "ListExtra: ListExtra = [" + previewList.size());
                    loadAdpater(previewList);
                    break;
            }
        }
    }

    /**
     * Replaces the contents of imagePaths and does not replace the list object itself, so the
     * click handler keeps reading the same list. The result is the given photos followed by
     * exactly one sentinel.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }

        // Removes one sentinel if the returned list contains one. Then one sentinel is appended,
        // so it always ends up last. For example, [a, 000000, b] becomes [a, b, 000000].
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);
        // Rebinding the grid to a new adapter redraws it with the new list.
        gridAdapter = new GridAdapter(this, imagePaths);
        gridView.setAdapter(gridAdapter);
        try {

            Log.e("--", new JSONArray(imagePaths).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the checks for the current mode in order, and the first failing check shows its toast
     * and ends the attempt. At least one real photo is required in both modes.
     */
    private void commitStopTransactionInfo() {
        uploadPaths.clear();
        // Copies every entry except the sentinel. For example, [a, b, 000000] gives uploadPaths
        // [a, b].
        for (int i = 0; i < imagePaths.size(); i++) {
            if (!imagePaths.get(i).equals("000000")) {
                uploadPaths.add(imagePaths.get(i));
            }
        }
        // Mode "2" also checks the phone number with Tool.isPhoneNum and the ID number with
        // Tool.validator, which must return 0. A date counts as missing while the date text still
        // equals the literal prompt.
        if (flag.equals("2")) {


            if (TextUtils.isEmpty(et_activity_entry_contract_user_name.getText())) {
                ToastUtils.showShort(this, "请输入客户姓名");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_user_mobile.getText())) {
                ToastUtils.showShort(this, "请输入联系方式");
            } else if (!Tool.isPhoneNum(et_activity_entry_contract_user_mobile.getText().toString())) {
                ToastUtils.showShort(this, "请输入正确的联系方式");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_user_card.getText())) {
                ToastUtils.showShort(this, "请输入身份证号");
            } else if (Tool.validator(et_activity_entry_contract_user_card.getText().toString()) != 0) {
                ToastUtils.showShort(this, "请输入正确的身份证号");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_project_no.getText())) {
                ToastUtils.showShort(this, "请输入认购房号");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_project_price.getText())) {
                ToastUtils.showShort(this, "请输入认购金额");
            } else if (tv_e_c_qyrq.getText().equals("请选择")) {
                ToastUtils.showShort(this, "请选择认购日期");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_project_price_all.getText())) {
                ToastUtils.showShort(this, "请输入房款总额");
            } else if (uploadPaths.size() < 1) {
                ToastUtils.showShort(this, "请上传凭证");
            } else {
                // Reached only when every check passes. Uploading and the final submit follow from
                // here.
                commitNetData();
            }
        } else if (flag.equals("1")) {
            // Mode "1" requires the brand, position, shop number, date, category label, area,
            // price and total price. The category counts as missing while tv_yeTai still shows the
            // prompt.
            if (TextUtils.isEmpty(et_activity_entry_contract_user_name.getText())) {
                ToastUtils.showShort(this, "请输入客户姓名");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_user_mobile.getText())) {
                ToastUtils.showShort(this, "请输入联系方式");
            } else if (!Tool.isPhoneNum(et_activity_entry_contract_user_mobile.getText().toString())) {
                ToastUtils.showShort(this, "请输入正确的联系方式");
            } else if (TextUtils.isEmpty(ed_pin_name.getText())) {
                ToastUtils.showShort(this, "请输入品牌名称");
            } else if (TextUtils.isEmpty(ed_gong_zhi_wu.getText())) {
                ToastUtils.showShort(this, "请输入公司职务");
            } else if (TextUtils.isEmpty(ed_sph_edName.getText())) {
                ToastUtils.showShort(this, "请输入商铺号");
            } else if (tv_e_c_qyrq.getText().equals("请选择")) {
                ToastUtils.showShort(this, "请选择认购日期");
            } else if (tv_yeTai.getText().equals("请选择")) {
                ToastUtils.showShort(this, "请选择业态信息");
            } else if (TextUtils.isEmpty(ed_mianji_name.getText())) {
                ToastUtils.showShort(this, "请输入面积");
            } else if (TextUtils.isEmpty(ed_rgjg.getText())) {
                ToastUtils.showShort(this, "请输入价格");
            } else if (TextUtils.isEmpty(ed_fkzj_name.getText())) {
                ToastUtils.showShort(this, "请输入总价");
            } else if (uploadPaths.size() < 1) {
                ToastUtils.showShort(this, "请上传凭证");
            } else {
                commitNetData();
            }
        }
    }

    /**
     * Resets all per-submit upload state, then starts one upload for each path in a loop without
     * waiting. Completion is counted in the progress callback of imageUpload.
     */
    private void commitNetData() {
        uploadSize = 0;
        isYes = false;
        // Clearing these before any upload starts keeps paths and counts from an earlier submit
        // out of this one.
        dataImgUrl.clear();
        allPhotoAll = "";
        // A new OssService is built and initialized on each submit, using the object storage
        // settings from Constants.
        ossService = new OssService(this, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        // The dialog is created here, but shown or hidden only from the progress callback while
        // uploads are pending.
        dialog = DialogUtil.createLoadingDialog(this, "信息提交中...");
        Log.e("imagePath", "汇总的集合：" + uploadPaths.size());
        // Index i selects both the local file and, inside imageUpload, the storage path appended
        // for it.
        for (int i = 0; i < uploadPaths.size(); i++) {
            Log.e("imagePath", "stringListAll：----------------->:" + uploadPaths.get(i));
            imageUpload(i);

        }
    }

    /**
     * Uploads one local photo under a new random name. It then installs a progress callback on the
     * shared ossService that counts completions and, at the last one, sends the form.
     */
    private void imageUpload(int index) {
        //上传 凭证材料
        String fileName = "maipubao" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        // These locals are not read again; the upload below takes Constants.AliOSS_FOLDER
        // directly.
        String bucketName = Constants.AliOSS_BUCKETNAME;//Bucket名称
        String endpoint = Constants.AliOSS_ENDPOINT;
        String folder = Constants.AliOSS_FOLDER;

        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + uploadPaths.get(index).toString());
        // The recorded path is "/" + folder + name, but the upload key is folder + name without
        // the leading "/".
        // dataImgUrl is filled when each upload starts, so the joined string follows start order,
        // not completion order.
        dataImgUrl.add("/" + Constants.AliOSS_FOLDER + fileName);
        ossService.beginupload(NewLrgActivity.this, Constants.AliOSS_FOLDER + fileName, uploadPaths.get(index).toString());
        // The callback is installed on the single ossService that all uploads of this submit
        // share. Its body runs on the UI thread, so the shared counters are only touched there.
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {
                // 切回主线程处理上传进度
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed upload reports -1; the dialog then closes and stays closed.
                        if (progress < 0) {
                            isYes = true;
                        }
                        // Each report of exactly 100 counts as one finished upload.
                        if (progress == 100) {
                            uploadSize++;
                        }
                        // Fires when the completion count reaches the number of paths on a report
                        // of 100. For example, with three photos, the third report of 100 joins
                        // and submits.
                        if (uploadSize == uploadPaths.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            // Joins the stored paths with a trailing comma after each. For
                            // example, [/f/a.png, /f/b.png] becomes "/f/a.png,/f/b.png,".
                            for (int i = 0; i < dataImgUrl.size(); i++) {
                                allPhotoAll = allPhotoAll + dataImgUrl.get(i).toString() + ",";

                            }
                            // Drops the last trailing comma. This relies on at least one path,
                            // which validation guarantees.
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);
                            // The loading dialog stays open until response closes it.
                            releaseBrandNetData(allPhotoAll);
                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            // While uploads are still running, the loading dialog is shown unless
                            // an upload of this submit failed (isYes), in which case it is
                            // dismissed.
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
     * Both modes call the same approve with the same positions but different content. Mode "1"
     * fills positions 4 to 7 with an empty ID card, the shop number, price and total price, and
     * uses the last four slots for position, category value, brand and area. Mode "2" fills them
     * with the ID card, room number, amount and total, and leaves the last four empty.
     */
    private void releaseBrandNetData(String allPhotoAll) {
        if (flag.equals("1")) {
            // Argument order: order number, status, name, phone, ID card, shop or room number,
            // price or amount, date, total, photo paths, remark field text, then the four
            // mode-"1"-only values.
            mINewLrgAPresenter.approve(orderNo, orderStatusNum,
                    et_activity_entry_contract_user_name.getText().toString(),
                    et_activity_entry_contract_user_mobile.getText().toString(),
                    "",
                    ed_sph_edName.getText().toString(),
                    ed_rgjg.getText().toString(),
                    tv_e_c_qyrq.getText().toString(),
                    ed_fkzj_name.getText().toString(),
                    allPhotoAll,
                    et_activity_entry_contract_project_de.getText().toString(),
                    ed_gong_zhi_wu.getText().toString(),
                    dValue,
                    ed_pin_name.getText().toString(),
                    ed_mianji_name.getText().toString()
                    );
        } else if (flag.equals("2")) {

            // Mode "2" sends empty strings for position, category value, brand and area, because
            // those rows are hidden in this mode.
            mINewLrgAPresenter.approve(orderNo, orderStatusNum,
                    et_activity_entry_contract_user_name.getText().toString(),
                    et_activity_entry_contract_user_mobile.getText().toString(),
                    et_activity_entry_contract_user_card.getText().toString(),
                    et_activity_entry_contract_project_no.getText().toString(),
                    et_activity_entry_contract_project_price.getText().toString(),
                    tv_e_c_qyrq.getText().toString(),
                    et_activity_entry_contract_project_price_all.getText().toString(),
                    allPhotoAll,
                    et_activity_entry_contract_project_de.getText().toString(),
                    "", "", "", "");
        }
    }

    /**
     * Dispatches presenter results by request code. Response must be of the type each branch casts
     * to: MyEntity for 2, String for 102.
     */
    @Override
    public <T> void response(T Response, int requestCode) {
        switch (requestCode) {
            // Success of the submit: closes the loading dialog and shows a toast. It then
            // broadcasts "activity.update.tab" with tabIndex "3".
            case 1://------------------------------录入信息确认
                dialog.dismiss();
                ToastUtils.showShort(this, "认购信息录入成功");

                Intent mIntent = new Intent();
                mIntent.setAction("activity.update.tab");
                mIntent.putExtra("tabIndex", "3");
                sendBroadcast(mIntent);
                // Registers this activity with BaseApplication, calls its finishActivity, then
                // clears BaseApplication.list.
                BaseApplication.addActivity(this);
                BaseApplication.finishActivity();
                BaseApplication.list.clear();

                break;
            // Category options have arrived. The picker is rebuilt from them and shown.
            case 2:
                initData((MyEntity) Response);

                break;
            // A failed request: the loading dialog, if any, closes and the message is shown.
            case 102:
                DialogUtil.closeDialog(dialog);
                ToastUtils.showShort(this, (String) Response);
                break;
        }
    }

    /**
     * Keeps the entity's data for later lookups and opens the category picker at once.
     */
    private void initData(MyEntity entity) {
        data = entity.getData();
        initNoLinkOptionsPicker();
        pvNoLinkOptions.show();//业态选择
    }

    /**
     * Builds a single-column picker from the category names. Choosing a name shows it and stores
     * the matching value in dValue.
     */
    private void initNoLinkOptionsPicker() {// 不联动的多级选项
        final ArrayList<String> typeNames = new ArrayList<>();
        // Labels are kept in the same order as data, so picker index i matches data.get(i).
        for (int i = 0; i < data.size(); i++) {
            typeNames.add(data.get(i).getDName());

        }
        // Only options1 is used because the picker has one column.
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_yeTai.setText(typeNames.get(options1));
                // Looks up the value by name rather than by index, and the first entry with a
                // matching name wins. If two entries share a name, the later one's value can never
                // be chosen.
                String selectedName = typeNames.get(options1);
                for (int i = 0; i < data.size(); i++) {
                    if (selectedName.equals(data.get(i).getDName())) {
                        dValue = data.get(i).getDValue();
                        break;
                    }
                }
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setItemVisibleCount(5)//显示类型个数
                .setOutSideCancelable(false)
                .build();
        // The picker opens on the first category. The second and third indexes have no column to
        // apply to.
        pvNoLinkOptions.setPicker(typeNames);
        pvNoLinkOptions.setSelectOptions(0, 1, 1);
    }

    /**
     * This view never supplies request data to the presenters; it always answers null.
     */
    @Override
    public <T> T request(int requestCode) {
        return null;
    }
}
