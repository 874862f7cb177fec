/*
 * Collects a signing record for an order, uploads its proof images to Alibaba Cloud OSS, and then
 * passes the text fields and the joined image paths to the presenter. initEvent wires the clicks
 * and reads the intent extras. When an order number is given, it asks the presenter for the order,
 * so that response() can fill the form through viewDataBind. A submit runs in order:
 * commitStopTransactionInfo validates, commitNetData starts one upload per picked image, and the
 * upload progress callback counts finished uploads and calls releaseBrandNetData only after all of
 * them report completion. The image list, the extra-customer lists and the upload counters are
 * fields shared across these steps, and the presenter answers through response() with type 1 for a
 * finished submit and 2 for order details.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.AlertDialog;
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

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lidong.photopicker.ImageCaptureManager;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.AddUserAdapter;
import com.up.upcbmls.adapter.gridadapter.AddUserTwoAdapter;
import com.up.upcbmls.adapter.gridadapter.GridAdapter;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.AddUserEntity;
import com.up.upcbmls.entity.AddUserTwoEntity;
import com.up.upcbmls.entity.LqyInfoEntity;
import com.up.upcbmls.presenter.impl.NewLrgAPresenterImpl;
import com.up.upcbmls.presenter.inter.INewLrgAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.OssService;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.diy.listview.MYListView;
import com.up.upcbmls.view.inter.INewLrgAView;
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
 * Screen for recording a signing. The "flag" extra decides which fields apply. Flag "1"
 * hides the project-name row and the position section. Other values hide the add-customer row and
 * the ID section. Submitting uploads every picked image first. The presenter is only called once
 * the finished-upload count reaches the image count.
 */
public class NewLqyActivity extends BaseActivity implements View.OnClickListener, INewLrgAView {

    /**
     * Title-bar back area; onClick finishes the screen without keeping anything that was typed or
     * picked.
     */
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;

    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    /**
     * 签约日期
     */
    @BindView(R.id.ll_e_c_qyrq)
    LinearLayout ll_e_c_qyrq;
    /**
     * 添加客户
     */
    @BindView(R.id.ll_add_user_all)
    LinearLayout ll_add_user_all;

    /**
     * Opens the brand-and-position variant of the add-customer dialog; initEvent hides
     * ll_add_user_all for flags other than "1" but never hides this row.
     */
    @BindView(R.id.ll_add_user_allone)
    LinearLayout ll_add_user_allone;
    /**
     * 提交审核
     */
    @BindView(R.id.btn_e_c_commit)
    Button btn_e_c_commit;

    /**
     * 签约日期的具体值
     */
    @BindView(R.id.tv_e_c_qyrq)
    TextView tv_e_c_qyrq;

    //增加人员或客户的集合
    @BindView(R.id.mlv_add_user)
    MYListView mlv_add_user;

    /**
     * Image grid backed by imagePaths; the cell holding the "000000" entry opens the photo picker
     * and any other cell opens a preview.
     */
    @BindView(R.id.gridView)
    MyGridView gridView;

    @BindView(R.id.lin_gsze)
    LinearLayout lin_gsze;

    /**
     * ID-number section, left visible only when flag is "1", which is also the only branch of
     * commitStopTransactionInfo that checks the ID field.
     */
    @BindView(R.id.lin_sfzh)
    LinearLayout lin_sfzh;

    @BindView(R.id.re_xingmu_name)
    RelativeLayout re_xingmu_name;

    /**
     * 客户姓名
     */
    @BindView(R.id.et_activity_release_brand_lxr1_name)
    EditText et_activity_release_brand_lxr1_name;
    /**
     * 联系方式
     */
    @BindView(R.id.et_activity_release_brand_lxr1_phone)
    EditText et_activity_release_brand_lxr1_phone;

    /**
     * Brand-name input; checked and sent only outside flag "1", and prefilled from the order's
     * brand name by viewDataBind.
     */
    @BindView(R.id.ed_xiangmu)
    EditText ed_xiangmu;

    /**
     * Company-position input; like ed_xiangmu it is validated only outside flag "1" and is
     * prefilled from the order by viewDataBind.
     */
    @BindView(R.id.ed_gongsi_zhiwu)
    EditText ed_gongsi_zhiwu;
    /**
     * 身份证号
     */
    @BindView(R.id.et_activity_release_brand_lxr1_sfzh)
    EditText et_activity_release_brand_lxr1_sfzh;

    /**
     * 项目名称
     */
    @BindView(R.id.et_activity_entry_contract_project_name)
    EditText et_activity_entry_contract_project_name;
    /**
     * 签约房号
     */
    @BindView(R.id.et_activity_entry_contract_project_no)
    EditText et_activity_entry_contract_project_no;

    /**
     * 签约类型
     */
    @BindView(R.id.et_activity_entry_contract_project_qylx)
    EditText et_activity_entry_contract_project_qylx;

    /**
     * 签约价格
     */
    @BindView(R.id.et_activity_entry_contract_project_price)
    EditText et_activity_entry_contract_project_price;

    /**
     * 签约面积
     */
    @BindView(R.id.et_activity_entry_contract_project_price_all)
    EditText et_activity_entry_contract_project_price_all;

    /**
     * 签约项目介绍
     */
    @BindView(R.id.et_activity_entry_contract_project_de)
    EditText et_activity_entry_contract_project_de;

    private TimePickerView pvTime;
    private TimePickerView pvCustomTime;
    private TimePickerView pvCustomLunar;
    //提交中的加载框
    Dialog dialog;
    private GridAdapter gridAdapter;
    /**
     * Grid contents: picked file paths followed by one "000000" entry; initPicker adds that entry
     * and loadAdpater keeps it as the last item.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private TimeSelector timeSelector;
    /** 打开相册的requestCode **/
    private static final int REQUEST_CAMERA_CODE = 10;
    /**
     * Request code for the full-size preview; its returned list replaces imagePaths the same way a
     * picker result does.
     */
    private static final int REQUEST_PREVIEW_CODE = 20;
    AddUserAdapter addUserAdapter;
    AddUserTwoAdapter addUserTwoAdapter;
    List<String> uploadPaths=new ArrayList<>();
    /**
     * Object keys, each with a leading slash, appended in the order uploads are started; joined
     * into allPhotoAll once the last upload finishes.
     */
    List<String> dataImgUrl=new ArrayList<>();
    //阿里云的实例化
    OssService ossService;
    /**
     * Set by the progress callback when any upload of the current submit reports a negative
     * progress; commitNetData resets it to false.
     */
    public boolean isYes=false;
    /**
     * Number of uploads that reported 100 in the current submit; once it equals uploadPaths.size()
     * the form is sent.
     */
    int uploadSize;
    /**
     * Comma-joined keys from dataImgUrl, rebuilt from empty on each submit so keys from an earlier
     * attempt are not repeated.
     */
    String allPhotoAll="";
    /**
     * Stays empty unless the orderNo extra is present; passed unchanged as the first argument of
     * approveLqy.
     */
    String orderNo="";
    private INewLrgAPresenter mINewLrgAPresenter;
    private String flag;
    /**
     * Status value sent with every approveLqy call; nothing in this class assigns it again.
     */
    private String orderStatusNum="5";
    /**
     * Extra customers added through showAddUserDialog; the flag "1" branch of releaseBrandNetData
     * appends them after the main customer.
     */
    private List<AddUserEntity> addUserEntities=new ArrayList<AddUserEntity>();
    /**
     * Extra customers added through showAddUserDialogTwo; the flag "0" branch of
     * releaseBrandNetData appends them after the main customer.
     */
    private List<AddUserTwoEntity> addUserTwoEntities=new ArrayList<AddUserTwoEntity>();
    /**
     * Request codes handed to AndPermission and matched again in permissionListener.onFailed to
     * pick the message.
     */
    public static final int REQUEST_CODE_PERMISSION_STORAGE = 100;
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 101;

    private ImageCaptureManager captureManager;
    /**
     * Result handler for the permission request made in initPicker; a grant needs no action, and a
     * denial only shows a toast.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
        }
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // The toast text depends on the request code; codes other than the two constants show
            // nothing.
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_CAMERA:
                    Toast.makeText(NewLqyActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
                case REQUEST_CODE_PERMISSION_STORAGE:
                    Toast.makeText(NewLqyActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_lqy;
    }

    @Override
    protected void initEvent() {
        // The presenter has to exist before the orderNo check below, because that check calls
        // findOrderEntity on it straight away.
        mINewLrgAPresenter=new NewLrgAPresenterImpl(this);
        //标题
        tv_app_title_title.setText("录签约");
        //点击事件
        rl_app_title_return.setOnClickListener(this);
        ll_e_c_qyrq.setOnClickListener(this);
        btn_e_c_commit.setOnClickListener(this);
        ll_add_user_all.setOnClickListener(this);
        ll_add_user_allone.setOnClickListener(this);

        // With an order number, the presenter loads that order and its answer comes back as
        // response type 2, which fills the form.
        if (getIntent().getStringExtra("orderNo")!=null){
           orderNo=getIntent().getStringExtra("orderNo");
           mINewLrgAPresenter.findOrderEntity(orderNo);
        }

        // The project name extra is only a prefill; if response type 2 arrives later, viewDataBind
        // overwrites it with the order's project name.
        if (getIntent().getStringExtra("projectName")!=null){
            et_activity_entry_contract_project_name.setText(getIntent().getStringExtra("projectName"));

        }
        // The flag extra is required: flag.equals is called here and again in validation, submit
        // and both dialogs, so a missing extra throws. Any value other than "1" takes the else
        // layout.
        flag =getIntent().getStringExtra("flag");
        if (flag.equals("1")){
            re_xingmu_name.setVisibility(View.GONE);
            lin_gsze.setVisibility(View.GONE);
        }else {
            ll_add_user_all.setVisibility(View.GONE);
            lin_sfzh.setVisibility(View.GONE);
        }
        //日期弹出式的
        initPicker();
        // Builds pvCustomLunar, which timeShow relies on, so the date row works only after
        // initEvent has run.
        initLunarPicker();

    }


    /**
     * 点击事件
     * @param view
     */
    @Override
    public void onClick(View view) {

        // Dispatches by view id to the five views registered in initEvent; the two add rows open
        // their dialogs in add mode with no entity and position 0.
        switch (view.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.ll_e_c_qyrq:
                timeShow();
                break;
            case R.id.ll_add_user_all:
                showAddUserDialog("add",null,0);
                break;
            case R.id.ll_add_user_allone:
                showAddUserDialogTwo("add",null,0);
                break;
            case R.id.btn_e_c_commit:
                commitStopTransactionInfo();
                break;
        }
    }

    /**
     * 出现pvLunarTime
     */

    private void timeShow(){
        // pvCustomLunar is built in initLunarPicker; its confirm button fills tv_e_c_qyrq through
        // onTimeSelect.
        pvCustomLunar.show(); //弹出农历时间选择器
    }

    /**
     * Formats the picked date as year-month-day, so a picked day becomes a string such as
     * "2020-05-07"; a new formatter is made for each call.
     */
    private String getTime(Date date) {
        //这里可根据需求进行调整,改为秒或其他
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Builds the date picker with a custom layout, starting at the current time and limited to a
     * fixed range of years.
     */
    private void initLunarPicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments in these set calls are one less
        // than the month shown in the picker.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_e_c_qyrq.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's current date;
                                // dismiss alone, as in the cancel button, leaves the label
                                // unchanged.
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
                        //农历
                        CheckBox cb_lunar = (CheckBox) v.findViewById(R.id.cb_lunar);
                        //回调
                        cb_lunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Toggles the picker's own lunar state instead of using isChecked,
                                // so the picker and the checkbox stay in step only while every
                                // toggle goes through this listener.
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                                //农历和公历是不一样的
                                //农历会自动切换,农历大小月 12 13个月
                                //公历的话可以看到 仍然是原来的自己选择的时间
                                float weightLunar = isChecked ? 0.8f : 1.0f;
                                float weightYear = !isChecked ? 1.1f : 1.0f;
                                setTimePickerChildWeight(v, weightLunar, weightYear);
                            }

                            // Sets column widths by LinearLayout weight: child 0 of the timepicker
                            // view is the year column and every later child gets the second
                            // weight.
                            private void setTimePickerChildWeight(View v, float weightLunar, float weightYear) {
                                ViewGroup wheelViewLunar = (ViewGroup) v.findViewById(R.id.timepicker);
                                View year = wheelViewLunar.getChildAt(0);
                                LinearLayout.LayoutParams yearParams = (LinearLayout.LayoutParams) year.getLayoutParams();
                                yearParams.weight = weightLunar;
                                year.setLayoutParams(yearParams);
                                //为啥从1开始呢 因为 月 日 时 分。。。。
                                for (int i = 1; i < wheelViewLunar.getChildCount(); i++) {
                                    View childAt = wheelViewLunar.getChildAt(i);
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                                    params.weight = weightYear;
                                    childAt.setLayoutParams(params);
                                }
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false) //标签只显示一个
                .setDividerColor(Color.RED)
                .setOutSideCancelable(false)//点击外部dismiss default true
                .build();
    }

    /**
     * Sets the grid column count, asks for camera and storage permissions if missing, installs the
     * grid click handler, and seeds imagePaths with the "000000" entry.
     */
    private void initPicker() {
        //读取sd卡权限
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Columns are the screen width in inches, with a minimum of 3: for example 1080 px at 480
        // dpi gives 2, which is raised to 3, and 1440 px at 320 dpi gives 4.
        int screenWidth = dm.widthPixels;
        int densityDpi = dm.densityDpi;
        //4.定义每行/列显示几个条目
        int num = screenWidth / densityDpi;
        if (num < 3) {
            num = 3;
        }
        //5.设置一行显示几个条目
        gridView.setNumColumns(num);
        // The request is sent only when camera or write-storage is missing; it asks for all three
        // permissions, and any denial is reported through permissionListener.
        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 申请拍照和读取存储卡权限。
            AndPermission.with(this)
                    .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                    .permission(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(this.permissionListener)
                    .start();
        }
        //6.设置监听事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid item is the path string from imagePaths, so the "000000" entry is
                // recognised by value rather than by position.
                String path = (String) parent.getItemAtPosition(position);
                if ("000000".equals(path)) {
                    //在相册中选择图片
                    PhotoPickerIntent intent = new PhotoPickerIntent(NewLqyActivity.this);
                    Log.e("StopTransaction", "---------------imagePaths:" + imagePaths.size());
                    // imagePaths includes the "000000" entry, so the camera is offered while fewer
                    // than six real images are picked: with six images plus the entry the size is
                    // 7 and the camera is hidden.
                    if (imagePaths.size()<7){
                        intent.setShowCarema(true); // 是否显示拍照
                    }else {
                        intent.setShowCarema(false); // 是否显示拍照
                    }

                    // The picker receives the current list so earlier picks show as selected; its
                    // result replaces the list instead of adding to it.
                    intent.setMaxTotal(6); // 最多选择照片数量
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    //大图预览
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(NewLqyActivity.this);
                    // The preview gets the whole imagePaths list, including the "000000" entry,
                    // and starts at the tapped index.
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }

            }
        });
        // The "000000" entry must be in the list before the adapter is created, so the first cell
        // the user sees is the add-image cell.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView.setAdapter(gridAdapter);
    }

    /**
     * onActivityResult 返回的data通过结果key获取所有图片的地址数组
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the grid keeps its previous images.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相册返回的图片
                case REQUEST_CAMERA_CODE:

                    // The picker returns its full selection under "select_result"; the preview
                    // returns its kept list under "preview_result".
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    Log.d("pickphoto", "list: list = [" + list.size());
                    loadAdpater(list);
                    break;
                //相册返回的图片的（预览页面）
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> previewList = data.getStringArrayListExtra("preview_result");
                    Log.d("pickphoto", "ListExtra: ListExtra = [" + previewList.size());
                    loadAdpater(previewList);
                    break;
            }
        }

    }

    /**
     * Replaces imagePaths with the returned list and moves the "000000" entry to the end: for
     * example, a result of [a, 000000, b] becomes [a, b, 000000].
     */
    private void loadAdpater(ArrayList<String> list) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        // remove(Object) drops only the first "000000"; the entry is then added once at the end so
        // exactly one sits last when the input held at most one.
        if (list.contains("000000")) {
            list.remove("000000");
        }
        list.add("000000");
        imagePaths.addAll(list);
        // A new adapter is set instead of notifying the old one; the grid then reads the refreshed
        // imagePaths from scratch.
        gridAdapter = new GridAdapter(imagePaths, NewLqyActivity.this);
        gridView.setAdapter(gridAdapter);
        try {
            Log.e("--", new JSONArray(imagePaths).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 提交数据
     */
    private void commitStopTransactionInfo() {

        // uploadPaths is rebuilt on every tap from imagePaths minus the placeholder. It is the
        // ordered list of files to upload, and it is empty when no image has been picked.
        uploadPaths.clear();
        // Copies every entry except "000000" in grid order; this order later decides the order of
        // the keys in allPhotoAll.
        for (int i = 0; i < imagePaths.size(); i++) {
            if (!imagePaths.get(i).equals("000000")){
                uploadPaths.add(imagePaths.get(i));
            }
        }
        // Each branch is an else-if chain: the first failing check shows its toast and ends the
        // method, and commitNetData runs only when every check passes.
        if (flag.equals("1")){
            if(TextUtils.isEmpty(et_activity_release_brand_lxr1_name.getText())){
                ToastUtils.showShort(this,"请输入客户姓名");
            } else  if(TextUtils.isEmpty(et_activity_release_brand_lxr1_phone.getText())){
                ToastUtils.showShort(this,"请输入联系方式");
            }else  if(!Tool.isPhoneNum(et_activity_release_brand_lxr1_phone.getText().toString())){
                // 如果手机号有误
                ToastUtils.showShort(this,"请输入正确的联系方式");
            }  else  if(TextUtils.isEmpty(et_activity_release_brand_lxr1_sfzh.getText())){
                ToastUtils.showShort(this,"请输入身份证号");
            }else  if(Tool.validator(et_activity_release_brand_lxr1_sfzh.getText().toString())!=0){
                ToastUtils.showShort(this,"请输入正确的身份证号");
            }else  if(TextUtils.isEmpty(et_activity_entry_contract_project_no.getText())){
                ToastUtils.showShort(this,"请输入签约房号");
            }else  if(TextUtils.isEmpty(et_activity_entry_contract_project_price.getText())){
                ToastUtils.showShort(this,"请输入签约金额");
            }else  if(tv_e_c_qyrq.getText().equals("请选择")){
                ToastUtils.showShort(this,"请选择签约日期");
            }else  if(TextUtils.isEmpty(et_activity_entry_contract_project_price_all.getText())){
                ToastUtils.showShort(this,"请输入签约面积");
            }else  if(uploadPaths.size()<1){
                ToastUtils.showShort(this,"请上传凭证");
            }else {
                commitNetData();
            }
        }else {
            // Outside flag "1" the ID number is not checked; brand name and company position are
            // checked instead, after the image check.
            if(TextUtils.isEmpty(et_activity_release_brand_lxr1_name.getText())){
                ToastUtils.showShort(this,"请输入客户姓名");
            } else  if(TextUtils.isEmpty(et_activity_release_brand_lxr1_phone.getText())){
                ToastUtils.showShort(this,"请输入联系方式");
            }else  if(!Tool.isPhoneNum(et_activity_release_brand_lxr1_phone.getText().toString())){
                // 如果手机号有误
                ToastUtils.showShort(this,"请输入正确的联系方式");
            }else  if(TextUtils.isEmpty(et_activity_entry_contract_project_no.getText())){
                ToastUtils.showShort(this,"请输入签约房号");
            }else  if(TextUtils.isEmpty(et_activity_entry_contract_project_price.getText())){
                ToastUtils.showShort(this,"请输入签约金额");
            }else  if(tv_e_c_qyrq.getText().equals("请选择")){
                ToastUtils.showShort(this,"请选择签约日期");
            }else  if(TextUtils.isEmpty(et_activity_entry_contract_project_price_all.getText())){
                ToastUtils.showShort(this,"请输入签约面积");
            }else  if(uploadPaths.size()<1){
                ToastUtils.showShort(this,"请上传凭证");
            }else  if(TextUtils.isEmpty(ed_xiangmu.getText())){
                ToastUtils.showShort(this,"请输入品牌名称");
            }else  if(TextUtils.isEmpty(ed_gongsi_zhiwu.getText())){
                ToastUtils.showShort(this,"请输入公司职务");
            }
            else {
                commitNetData();
            }
        }
    }

    /**
     * Resets the per-submit state, creates the OSS client and loading dialog, and starts one
     * upload per entry of uploadPaths; the form itself is sent later by the progress callback.
     */
    private void commitNetData() {
        //初始化上传阿里云
        uploadSize=0;
        isYes=false;
        dataImgUrl.clear();
        allPhotoAll="";
        // A new OssService is created on each submit and configured from the Constants values,
        // then initOSSClient is called before any upload starts.
        ossService = new OssService(this, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        //这里应该判断图片上传成功的集合的size等于原图片的集合的size就可以向后台请求接口了
        dialog= DialogUtil.createLoadingDialog(NewLqyActivity.this, "信息提交中...");

        Log.e("imagePath","汇总的集合："+uploadPaths.size());
        // Uploads start in index order, so dataImgUrl holds the keys in the same order as
        // uploadPaths; the loading dialog is only shown later from progress ticks.
        for (int i=0;i<uploadPaths.size();i++){
            Log.e("imagePath","stringListAll："+"----------------->:"+uploadPaths.get(i));
            imageUpload(i);
        }
    }


    /**
     * Builds a random object name, records its key in dataImgUrl, starts the upload of
     * uploadPaths.get(pisition), and installs a progress callback that drives the submit.
     */
    private void imageUpload(int pisition) {

        // Every upload is named with a .png extension whatever the picked file's type, so the
        // stored keys do not carry the original extension.
        String fileExtension=".png";
        // 生成随机数
        String uuid = UUID.randomUUID().toString().replaceAll("-", "");
        String fileName = "maipubao"+uuid+fileExtension;

        String bucketName=Constants.AliOSS_BUCKETNAME;
        String endpoint =Constants.AliOSS_ENDPOINT;
        String folder =Constants.AliOSS_FOLDER;
// 最后拼接的字符串，用于存入需要的图片路径
        Log.e("imagePaths","progress-----------stringListAll.get()----->path:"+uploadPaths.get(pisition).toString());
        // The key is recorded before the upload starts, with a leading slash that the upload path
        // itself lacks, so the submitted paths differ from the upload argument by that slash.
        dataImgUrl.add("/"+Constants.AliOSS_FOLDER+fileName);
        //上传图片至阿里巴巴云服务器上面的开始
        ossService.beginupload(this, Constants.AliOSS_FOLDER+fileName,
                uploadPaths.get(pisition).toString());
        //上传的百分比
        ossService.setProgressCallback(new OssService.ProgressCallback() {

            @Override
            public void onProgressCallback(final double progress) {
                // Progress arrives off the main thread; switching to the UI thread keeps
                // uploadSize, isYes and the dialog calls on one thread.
                NewLqyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed upload reports -1; the dialog then closes and stays closed.
                        if (progress<0){
                            isYes=true;
                        }
                        // Only an exact 100 counts as finished; intermediate values fall through
                        // to the dialog handling below.
                        if (progress==100){
                            uploadSize=uploadSize+1;
                        }
                        // The form is sent on the tick that brings uploadSize up to the number of
                        // images: with three images, the third report of 100 triggers it.
                        if (uploadSize==uploadPaths.size()&&progress==100){
                            Log.e("imagePaths","progress-----条件成立");
                            for (int i=0;i<dataImgUrl.size();i++){
                                allPhotoAll=allPhotoAll+dataImgUrl.get(i).toString()+",";
                            }
                            // Drops the trailing comma: keys "/fA.png" and "/fB.png" become
                            // "/fA.png,/fB.png,", then "/fA.png,/fB.png". This is not reached with
                            // an empty list, because validation requires one image.
                            allPhotoAll=allPhotoAll.substring(0,allPhotoAll.length()-1);
                            Log.e("imagePaths","图片最终拼接的字符串：-->"+allPhotoAll);
                            // The loading dialog stays open here; response type 1 dismisses it
                            // once the presenter reports success.
                            releaseBrandNetData(allPhotoAll);
                        }else {
                            Log.e("imagePaths","progress-----条件失败");
                           // Until the final upload, every progress tick shows the loading dialog,
                           // unless an upload of this submit failed (isYes).
                           if (isYes==true){
                               dialog.dismiss();
                           }else {
                               dialog.show();
                           }
                        }
                    }
                });

            }
        });


    }
    /**
     * Builds comma-terminated lists with the main customer first and the extra customers after,
     * then calls approveLqy. Flag "1" sends ID numbers and empty brand and position lists, while
     * flag "0" sends an empty ID list. For any other flag neither branch runs.
     */
    private void releaseBrandNetData(final String allPhotoAll) {
        if (flag.equals("1")){
            //客户姓名
            String names= et_activity_release_brand_lxr1_name.getText().toString()+",";
            //联系方式
            String phones= et_activity_release_brand_lxr1_phone.getText().toString()+",";
            //身份证号
            String cardNums= et_activity_release_brand_lxr1_sfzh.getText().toString()+",";
            // Each value keeps its trailing comma: main customer A plus extra customer B gives
            // names "A,B," and the same layout for phones and ID numbers.
            if (addUserEntities!= null&&addUserEntities.size()>0){
                for (int i=0;i<addUserEntities.size();i++){
                    names=names+addUserEntities.get(i).getName()+",";
                    phones=phones+addUserEntities.get(i).getPhone()+",";
                    cardNums=cardNums+addUserEntities.get(i).getCardNum()+",";
                }
            }
            // Argument order: order number, status, names, phones, ID numbers, room number, price,
            // date label text, area, image keys, description, then brand and position lists.
            mINewLrgAPresenter.approveLqy(orderNo,orderStatusNum,
                    names,
                    phones,cardNums,
                    et_activity_entry_contract_project_no.getText().toString(),
                    et_activity_entry_contract_project_price.getText().toString(),
                    tv_e_c_qyrq.getText().toString(),
                    et_activity_entry_contract_project_price_all.getText().toString(),
                    allPhotoAll,et_activity_entry_contract_project_de.getText().toString()
            ,"","");

        }else if (flag.equals("0")){
            //客户姓名
            String names= et_activity_release_brand_lxr1_name.getText().toString()+",";
            //联系方式
            String phones= et_activity_release_brand_lxr1_phone.getText().toString()+",";
            //品牌名称
            String brandNames= ed_xiangmu.getText().toString()+",";
            //公司职务
            String companyJobs=  ed_gongsi_zhiwu.getText().toString()+",";
            // Same layout as the flag "1" branch: the main entry first, then one comma-terminated
            // value per extra customer.
            if (addUserTwoEntities!= null&&addUserTwoEntities.size()>0){
                for (int i=0;i<addUserTwoEntities.size();i++){
                    names=names+addUserTwoEntities.get(i).getName()+",";
                    phones=phones+addUserTwoEntities.get(i).getPhone()+",";
                    // The second dialog fills the brand input from getCustomerPosition and the
                    // position input from getBrandName, and this loop keeps that same pairing when
                    // it builds brandNames and companyJobs.
                    brandNames=brandNames+addUserTwoEntities.get(i).getCustomerPosition()+",";
                    companyJobs=companyJobs+addUserTwoEntities.get(i).getBrandName()+",";
                }
            }
            mINewLrgAPresenter.approveLqy(orderNo,orderStatusNum,
                    names,
                    phones,"",
                    et_activity_entry_contract_project_no.getText().toString(),
                    et_activity_entry_contract_project_price.getText().toString(),
                    tv_e_c_qyrq.getText().toString(),
                    et_activity_entry_contract_project_price_all.getText().toString(),
                    allPhotoAll,et_activity_entry_contract_project_de.getText().toString()
                    ,brandNames,companyJobs);
        }

    }

    /**
     * Returns null for every request type, so the presenter gets nothing from the view through
     * this method.
     */
    @Override
    public <T> T request(int requestType) {
        return null;
    }

    /**
     * Request type 1 is a finished submit and type 2 carries the order detail as a JSON string;
     * other types are ignored.
     */
    @Override
    public <T> void response(T t, int requestType) {
        switch (requestType){
            //签约信息提交成功
            case 1:
                // The dialog was created by commitNetData, which always runs before approveLqy, so
                // it exists whenever a type 1 response arrives.
                dialog.dismiss();
                ToastUtils.showShort(this,"签约信息录入成功");
                Intent intent=new Intent();
                // Broadcasts a tab refresh with tabIndex "4" so that any receiver registered for
                // this action can switch or reload that tab.
                intent.setAction("activity.update.tab");
                intent.putExtra("tabIndex","4");
                sendBroadcast(intent);
                // Registers this screen with BaseApplication, has it finish the registered
                // activities, and then empties its list so later screens start from a clean list.
                BaseApplication.addActivity(this);
                BaseApplication.finishActivity();
                BaseApplication.list.clear();
                break;
            //订单信息回显
            case 2:

                // fastjson maps the string onto LqyInfoEntity; viewDataBind then reads only its
                // projectOrder part.
                LqyInfoEntity lqyInfoEntity= JSONObject.parseObject((String) t,LqyInfoEntity.class);
                viewDataBind(lqyInfoEntity);
                break;
        }
    }

    /**
     * Copies order fields into the form and overwrites anything already typed; getProjectOrder()
     * is read for every field, so a response without it cannot fill the form.
     */
    private void viewDataBind(LqyInfoEntity lqyInfoEntity) {
        ed_xiangmu.setText(lqyInfoEntity.getProjectOrder().getBrandName());//品牌名称
        ed_gongsi_zhiwu.setText(lqyInfoEntity.getProjectOrder().getCustomerPosition());//公司职务

        et_activity_entry_contract_project_price_all.setText(lqyInfoEntity.getProjectOrder().getAcreage());//签约面积
        et_activity_release_brand_lxr1_name.setText(lqyInfoEntity.getProjectOrder().getCustomerName());//客户名称
        et_activity_release_brand_lxr1_phone.setText(lqyInfoEntity.getProjectOrder().getMobile());//联系方式
        et_activity_release_brand_lxr1_sfzh.setText(lqyInfoEntity.getProjectOrder().getIdentityCard());//身份证号
        et_activity_entry_contract_project_name.setText(lqyInfoEntity.getProjectOrder().getProjectName());//项目名称
        et_activity_entry_contract_project_no.setText(lqyInfoEntity.getProjectOrder().getRoomNo());
       //签约类型
        if (lqyInfoEntity.getProjectOrder().getProjectType().equals("2")||lqyInfoEntity.getProjectOrder().getProjectType().equals("4")){
            // Project types "2" and "4" show the sales label; every other value, including an
            // unknown one, shows the investment label.
            et_activity_entry_contract_project_qylx.setText("销售");
        }else {
            et_activity_entry_contract_project_qylx.setText("招商");
        }
        // The total house money from the order goes into the price field, which validation and
        // approveLqy then read as the signing price.
        et_activity_entry_contract_project_price.setText(lqyInfoEntity.getProjectOrder().getHouseMoneyTotal());
    }

    /**
     * 添加或者编辑人
     */
    public void showAddUserDialog(String type,AddUserEntity addUserEntity,Integer position) {
        // Each call inflates a new dialog from item_add_user_dialog; the same layout serves both
        // dialog variants, which only hide different rows.
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.DialogTheme);
        final View view = View.inflate(mContext, R.layout.item_add_user_dialog, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setView(view, 0, 0, 0, 0);
        // These locals shadow the activity fields of the same names, so the click handler below
        // reads the dialog's own inputs, not the main form.
        final EditText et_activity_release_brand_lxr1_name = (EditText) view.findViewById(R.id.et_activity_release_brand_lxr1_name);
        final EditText et_activity_release_brand_lxr1_phone = (EditText) view.findViewById(R.id.et_activity_release_brand_lxr1_phone);
        final EditText et_activity_release_brand_lxr1_sfzh = (EditText) view.findViewById(R.id.et_activity_release_brand_lxr1_sfzh);

        Button btn_activity_release_investment_commit = (Button) view.findViewById(R.id.btn_activity_release_investment_commit);
        RelativeLayout rl_add_user_dialog_close= (RelativeLayout) view.findViewById(R.id.rl_add_user_dialog_close);
        LinearLayout lin_sf= (LinearLayout) view.findViewById(R.id.lin_sf);
        LinearLayout lin_pinpai= (LinearLayout) view.findViewById(R.id.lin_pinpai);
        LinearLayout lin_gszw= (LinearLayout) view.findViewById(R.id.lin_gszw);
        // Flag "0" hides the ID row and keeps the brand and position rows; any other flag shows
        // the ID row and hides the other two.
        if (flag.equals("0")){
            lin_sf.setVisibility(View.GONE);

        }else {
            lin_sf.setVisibility(View.VISIBLE);
            lin_pinpai.setVisibility(View.GONE);
            lin_gszw.setVisibility(View.GONE);

        }
        // "update" prefills from the given entity and "add" leaves the inputs empty; in update
        // mode addUserEntity must not be null or the prefill throws.
        if (type.equals("update")){
            et_activity_release_brand_lxr1_name.setText(addUserEntity.getName());
            et_activity_release_brand_lxr1_phone.setText(addUserEntity.getPhone());
            et_activity_release_brand_lxr1_sfzh.setText(addUserEntity.getCardNum());
            btn_activity_release_investment_commit.setText("确定修改");
        }else {
            btn_activity_release_investment_commit.setText("确认添加");

        }
        btn_activity_release_investment_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure; the ID must pass
                // Tool.validator with result 0 even when its row is hidden.
                if (et_activity_release_brand_lxr1_name.getText().length() < 1) {
                    Toast.makeText(NewLqyActivity.this, "请输入客户姓名", Toast.LENGTH_SHORT).show();
                }else if (!Tool.isPhoneNum(et_activity_release_brand_lxr1_phone.getText()
                        .toString())) {
                    // 如果手机号有误
                    Toast.makeText(NewLqyActivity.this, "请输入正确的联系方式", Toast.LENGTH_SHORT).show();
                }else if (Tool.validator(et_activity_release_brand_lxr1_sfzh.getText().toString())!=0) {
                    Toast.makeText(NewLqyActivity.this, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
                }else {
                    if (type.equals("update")){

                        // In update mode a null entity leaves the dialog open with nothing saved.
                        if (addUserEntity !=null){

                            AddUserEntity addUserEntity=new AddUserEntity(et_activity_release_brand_lxr1_name.getText().toString(),
                                    et_activity_release_brand_lxr1_phone.getText().toString(),
                                    et_activity_release_brand_lxr1_sfzh.getText().toString());
                            // Replaces the entry at the index the list adapter reported, keeping
                            // its place among the extra customers.
                            addUserEntities.set(position,addUserEntity);
                            refreshListData(addUserEntities);
                            dialog.dismiss();
                        }
                    }else {
                        AddUserEntity addUserEntity=new AddUserEntity(et_activity_release_brand_lxr1_name.getText().toString(),
                                et_activity_release_brand_lxr1_phone.getText().toString(),
                                et_activity_release_brand_lxr1_sfzh.getText().toString());
                        addUserEntities.add(addUserEntity);
                        refreshListData(addUserEntities);
                        dialog.dismiss();
                    }
                }
            }
        });
        rl_add_user_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so only the confirm or close buttons can dismiss it.
        dialog.setCancelable(false);
        dialog.show();
    }
    /**
     * 添加或者编辑人
     */
    public void showAddUserDialogTwo(String type,AddUserTwoEntity addUserTwoEntity,Integer position) {
        // Same layout and row-hiding rules as showAddUserDialog, but it edits addUserTwoEntities
        // and validates brand and position instead of the ID.
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.DialogTheme);
        final View view = View.inflate(mContext, R.layout.item_add_user_dialog, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setView(view, 0, 0, 0, 0);
        final EditText et_activity_release_brand_lxr1_name = (EditText) view.findViewById(R.id.et_activity_release_brand_lxr1_name);
        final EditText et_activity_release_brand_lxr1_phone = (EditText) view.findViewById(R.id.et_activity_release_brand_lxr1_phone);
        // Brand and position inputs exist only in this variant; their values go into the third and
        // fourth constructor arguments.
        final EditText ed_pinpai = (EditText) view.findViewById(R.id.ed_pinpai);
        final EditText ed_gongsizhiwu = (EditText) view.findViewById(R.id.ed_gongsizhiwu);

        Button btn_activity_release_investment_commit = (Button) view.findViewById(R.id.btn_activity_release_investment_commit);
        RelativeLayout rl_add_user_dialog_close= (RelativeLayout) view.findViewById(R.id.rl_add_user_dialog_close);
        LinearLayout lin_sf= (LinearLayout) view.findViewById(R.id.lin_sf);
        LinearLayout lin_pinpai= (LinearLayout) view.findViewById(R.id.lin_pinpai);
        LinearLayout lin_gszw= (LinearLayout) view.findViewById(R.id.lin_gszw);
        if (flag.equals("0")){
            lin_sf.setVisibility(View.GONE);

        }else {
            lin_sf.setVisibility(View.VISIBLE);
            lin_pinpai.setVisibility(View.GONE);
            lin_gszw.setVisibility(View.GONE);

        }
        if (type.equals("update")){
            et_activity_release_brand_lxr1_name.setText(addUserTwoEntity.getName());
            et_activity_release_brand_lxr1_phone.setText(addUserTwoEntity.getPhone());
            ed_pinpai.setText(addUserTwoEntity.getCustomerPosition());
            ed_gongsizhiwu.setText(addUserTwoEntity.getBrandName());
            btn_activity_release_investment_commit.setText("确定修改");
        }else {
            btn_activity_release_investment_commit.setText("确认添加");

        }
        btn_activity_release_investment_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name, phone, brand and position are checked in that order; no ID check is done
                // here.
                if (et_activity_release_brand_lxr1_name.getText().length() < 1) {
                    Toast.makeText(NewLqyActivity.this, "请输入客户姓名", Toast.LENGTH_SHORT).show();
                }else if (!Tool.isPhoneNum(et_activity_release_brand_lxr1_phone.getText()
                        .toString())) {
                    // 如果手机号有误
                    Toast.makeText(NewLqyActivity.this, "请输入正确的联系方式", Toast.LENGTH_SHORT).show();
                }else if (ed_pinpai.getText().length() < 1) {
                    // The brand input is checked even when flag is not "0", where its row is
                    // hidden.
                    Toast.makeText(NewLqyActivity.this, "请输入品牌名称", Toast.LENGTH_SHORT).show();
                }else if (ed_gongsizhiwu.getText().length() < 1) {
                    Toast.makeText(NewLqyActivity.this, "请输入公司职务", Toast.LENGTH_SHORT).show();
                }else {
                    if (type.equals("update")){

                        if (addUserTwoEntity !=null){

                            AddUserTwoEntity addUserEntity=new AddUserTwoEntity(et_activity_release_brand_lxr1_name.getText().toString(),
                                    et_activity_release_brand_lxr1_phone.getText().toString(),
                                   ed_pinpai.getText().toString(),
                                    ed_gongsizhiwu.getText().toString());
                            // position comes from the list adapter's update callback and is
                            // unboxed here; in add mode the 0 passed from onClick is not used.
                            addUserTwoEntities.set(position,addUserEntity);
                            refreshListDataTwo(addUserTwoEntities);
                            dialog.dismiss();
                        }
                    }else {
                        AddUserTwoEntity addUserEntity=new AddUserTwoEntity(et_activity_release_brand_lxr1_name.getText().toString(),
                                et_activity_release_brand_lxr1_phone.getText().toString(),
                                ed_pinpai.getText().toString(),
                                ed_gongsizhiwu.getText().toString());
                        addUserTwoEntities.add(addUserEntity);
                        refreshListDataTwo(addUserTwoEntities);
                        dialog.dismiss();
                    }
                }
            }
        });
        rl_add_user_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }
    /**
     * Binds a new AddUserAdapter to mlv_add_user; this list and refreshListDataTwo share that
     * view, so the list refreshed last is the one shown.
     */
    private void refreshListData(final List<AddUserEntity> addUserEntities) {

        addUserAdapter=new AddUserAdapter(this,addUserEntities);
        mlv_add_user.setAdapter(addUserAdapter);
        // The delete and edit listeners are attached again on each refresh, because the adapter
        // instance is new each time.
        addUserAdapter.notifyDataSetChanged();

        addUserAdapter.setOnItemChrldListner(new AddUserAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View v, int position) {
                // Deleting changes the entity list in place, so the next submit sends the
                // shortened list.
                if (addUserEntities.size()!=0){
                    addUserEntities.remove(position);
                    addUserAdapter.notifyDataSetChanged();
                    Log.e("addUserSize","当前还剩下几条数据："+addUserEntities.size());

                }
            }
        });
        addUserAdapter.setOnItemUpdateListner(new AddUserAdapter.OnItemUpdateListner() {
            @Override
            public void onCall(View v, int position) {
                // Opens the edit dialog with the tapped entity and its index, which
                // showAddUserDialog then uses with set().
                showAddUserDialog("update",addUserEntities.get(position),position);
            }
        });

    }
    /**
     * Same rebuild as refreshListData for addUserTwoEntities; calling it replaces whichever
     * adapter mlv_add_user held before.
     */
    private void refreshListDataTwo(final List<AddUserTwoEntity> addUserTwoEntities) {

        addUserTwoAdapter=new AddUserTwoAdapter(this,addUserTwoEntities);
        mlv_add_user.setAdapter(addUserTwoAdapter);
        addUserTwoAdapter.notifyDataSetChanged();

        addUserTwoAdapter.setOnItemChrldListnerTwo(new AddUserTwoAdapter.OnItemChrldListnerTwo() {
            @Override
            public void onCall(View v, int position) {
                if (addUserTwoEntities.size()!=0){
                    addUserTwoEntities.remove(position);
                    addUserTwoAdapter.notifyDataSetChanged();
                    Log.e("addUserSize","当前还剩下几条数据："+addUserTwoEntities.size());

                }
            }
        });
        addUserTwoAdapter.setOnItemUpdateListner(new AddUserTwoAdapter.OnItemUpdateListnerTwo() {
            @Override
            public void onCall(View v, int position) {
                // The tapped index is passed on so showAddUserDialogTwo can replace that entry in
                // place.
                showAddUserDialogTwo("update",addUserTwoEntities.get(position),position);
            }
        });

    }
}
