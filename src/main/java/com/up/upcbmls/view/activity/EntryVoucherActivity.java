/*
 * Shows a form that, depending on intent extras, either collects up to six voucher images with a
 * reason and optional payee details, or (when "visibility" is "yes") collects a contact name,
 * phone and visit date. Selected image paths live in imagePaths, always ending with the "000000"
 * marker entry that the grid shows as the add tile; picker and preview results replace that list
 * through loadAdpater. On submit the marker is filtered out, each image is uploaded through
 * OssService under a random name, and progress callbacks count completed uploads. When all have
 * reached 100, the comma-joined object paths go to one of three presenter calls. Both presenters
 * answer through response(), which finishes the screen on flag 1.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.up.upcbmls.presenter.impl.DescrAPresentrlmpl;
import com.up.upcbmls.presenter.impl.EntryVoucherAPresenterImpl;
import com.up.upcbmls.presenter.inter.IEntryVoucherAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.OssService;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.inter.IDescrAView;
import com.up.upcbmls.view.inter.IEntryVoucherAView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * Implements both view interfaces so the voucher presenter and the descr presenter, each built
 * with this activity, report back through the same response() method.
 */
public class EntryVoucherActivity extends BaseActivity implements View.OnClickListener, IEntryVoucherAView, IDescrAView {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;

    @BindView(R.id.gridView)
    MyGridView gridView;//补充凭证GridView

    @BindView(R.id.btn_e_v_commit)
    Button btn_e_v_commit;//提交

    /**
     * 订单状态编号
     */
    private String orderStatusNum="";
    /**
     * Read from the intent without a null check and passed unchanged to every presenter call.
     */
    private String orderNo="";

    private IEntryVoucherAPresenter mIEntryVoucherAPresenter;
    @BindView(R.id.et_activity_entry_voucher_de)
    EditText et_activity_entry_voucher_de;//信息录入-申请理由

    /** 请求相册 */
    private static final int REQUEST_CAMERA_CODE = 10;
    /**
     * Together with REQUEST_CAMERA_CODE, tells onActivityResult whether a result came from the
     * multi-picker or from the preview screen.
     */
    private static final int REQUEST_PREVIEW_CODE = 20;

    private ImageCaptureManager captureManager; // 相机拍照处理类
    /**
     * Shared by reference with GridAdapter and handed to the picker and preview intents;
     * loadAdpater clears and refills this same list object, so the marker stays last.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter;

    @BindView(R.id.et_activity_release_brand_lxr1_name)
    EditText et_activity_release_brand_lxr1_name;//个人信息-联系人
    @BindView(R.id.et_activity_release_brand_lxr1_phone)
    EditText et_activity_release_brand_lxr1_phone;//个人信息-手机号码

    /**
     * Rebuilt on each submit from imagePaths minus the marker; index j here is the index
     * imageUpload uses.
     */
    List<String> stringList1=new ArrayList<>();//最终集合1
    /**
     * Object paths in the order uploads were started, not the order they finish; joined with
     * commas for the request.
     */
    List<String> dataImgUrl=new ArrayList<>();
    /**
     * Counts progress reports equal to 100.0 across all uploads of the current submit; reset to 0
     * in commitNetData.
     */
    int uploadSize;//上传的数量
    Dialog dialog;
    /**
     * Set once any upload of the current submit reports negative progress, and reset only at the
     * next submit.
     */
    public boolean isYes=false;
    OssService ossService;
    /**
     * Comma-joined upload paths, rebuilt from empty when the last upload completes.
     */
    String allPhotoAll="";

    DescrAPresentrlmpl descrAPresentrlmpl;

    @BindView(R.id.ll_ldf_user_all)
    LinearLayout ll_ldf_user_all;//收款人-用户信息

    //预约到访
    @BindView(R.id.ll_e_c_qyrq)
    LinearLayout ll_e_c_qyrq;//选择企业入驻日期
    @BindView(R.id.tv_e_c_qyrq)
    TextView tv_e_c_qyrq;
    private TimePickerView pvCustomLunar;
    private TimePickerView pvCustomTime;
    private TimePickerView pvTime;

    @BindView(R.id.ll_activity_entry_voucher)
    LinearLayout ll_activity_entry_voucher;//申请理由
    @BindView(R.id.ll_a_c_scpz)
    LinearLayout ll_a_c_scpz;//上传凭证

    /**
     * Only the payee branch of releaseBrandNetData sends this value.
     */
    private String df_period="";
    @Override
    protected int getLayout() {
        return R.layout.activity_entry_voucher;
    }

    @Override
    protected void initEvent() {
        // Two mode blocks follow: status "3" shows the payee fields filled from "name" and
        // "phone", and visibility "yes" then shows the same fields filled from "name" and
        // "mobile", hides the voucher parts and reveals the date row. The second block runs after
        // the first, so its visibility settings win when both apply.
        df_period=getIntent().getStringExtra("df_period");

        tv_app_title_title.setText(getIntent().getStringExtra("orderStatus"));

        if(getIntent().getStringExtra("orderStatusNum")!=null){
            orderStatusNum=getIntent().getStringExtra("orderStatusNum");
        }
        Log.e("orderStatusNum","-------------orderStatusNum:"+orderStatusNum);

        orderNo=getIntent().getStringExtra("orderNo");

        rl_app_title_return.setOnClickListener(this);
        btn_e_v_commit.setOnClickListener(this);

        // Runs in every mode, so the grid and its placeholder exist even when the voucher section
        // is hidden.
        initPicker();

        if(orderStatusNum.equals("3")){//收款人
            ll_ldf_user_all.setVisibility(View.VISIBLE);
            if(getIntent().getStringExtra("name")!=null){
                et_activity_release_brand_lxr1_name.setText(getIntent().getStringExtra("name"));
            }
            if(getIntent().getStringExtra("phone")!=null){
                et_activity_release_brand_lxr1_phone.setText(getIntent().getStringExtra("phone"));
            }

        }else{
            ll_ldf_user_all.setVisibility(View.GONE);//隐藏掉
        }

        if (getIntent().getStringExtra("visibility")!=null&&getIntent().getStringExtra("visibility").equals("yes")){//预约到访
            ll_ldf_user_all.setVisibility(View.VISIBLE);
            if(getIntent().getStringExtra("name")!=null){
                et_activity_release_brand_lxr1_name.setText(getIntent().getStringExtra("name"));
            }
            if(getIntent().getStringExtra("mobile")!=null){
                et_activity_release_brand_lxr1_phone.setText(getIntent().getStringExtra("mobile"));
            }
            ll_a_c_scpz.setVisibility(View.GONE);
            ll_activity_entry_voucher.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            ll_e_c_qyrq.setVisibility(View.VISIBLE);
            ll_e_c_qyrq.setOnClickListener(this);
        }

        // Builds pvCustomLunar, which timeShow relies on; tapping the date row before this has run
        // would find it null.
        initLunarPicker();
    }

    private void initPicker() {


        final String[] PERMISSION_ALL = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;//dm.widthPixels:手机屏幕宽度像素
        // Screen width in whole inches, truncated: 1080 px at 480 dpi gives 2, which the check
        // below raises to 3 columns.
        int numColumns = width/dm.densityDpi;
        if (numColumns < 3) {
            numColumns = 3;//强制为3列
        }
        gridView.setNumColumns(numColumns);
        //--------------

        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Checks camera and write access but requests read access too; the result only reaches
            // permissionListener, and because the camera request code is used, a denial shows the
            // camera message.
            AndPermission.with(this)
                    .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(permissionListener)
                    .start();
        }


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item's text decides the action: the marker opens the multi-picker,
                // any other path opens the preview at the same position, which matches imagePaths
                // because the adapter is built on that list.
                String lastText = (String) parent.getItemAtPosition(position);
                if ("000000".equals(lastText)) {//判断+号
                    PhotoPickerIntent intent = new PhotoPickerIntent(EntryVoucherActivity.this);
                    Log.e("StopTransaction","---------------imagePaths:"+imagePaths.size());
                    // The count includes the marker, so six photos plus the marker (size 7) hide
                    // the camera option while five photos (size 6) still show it.
                    if(imagePaths.size()<7){
                        intent.setShowCarema(true); // 是否显示拍照
                    }else{
                        intent.setShowCarema(false); // 是否显示拍照
                    }

                    intent.setMaxTotal(6); // 最多选择照片数量
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(EntryVoucherActivity.this);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // Seeding the list with only the marker makes the grid start with just the add tile.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(this, imagePaths);
        gridView.setAdapter(gridAdapter);
    }

    /** 请求访问外部存储权限 */
    public static final int REQUEST_CODE_PERMISSION_STORAGE = 100;
    /** 请求相机 */
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 101;

    /** 请求权限监听 */
    private PermissionListener permissionListener = new PermissionListener() {
        /**
         * 回调权限状态。
         *
         * @param requestCode 请求码。
         * @param grantResult 权限状态。
         */
        @Override
        public void onSucceed(int requestCode, List<String> grantResult) {
        }

        // Shows a toast only for the storage and camera request codes; any other code is ignored.
        // This activity only requests with the camera code.
        @Override
        public void onFailed(int requestCode, List<String> grantResult) {
            // 权限申请失败回调。
            if (requestCode == REQUEST_CODE_PERMISSION_STORAGE) {
                Toast.makeText(EntryVoucherActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                // 这里的requestCode就是申请时设置的requestCode。
                // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            } else if (requestCode == REQUEST_CODE_PERMISSION_CAMERA) {
                Toast.makeText(EntryVoucherActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results leave imagePaths and the grid as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // The picker returns the full new selection under "select_result", which
                    // replaces the current list rather than adding to it.
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    Log.d("pickphoto", "list: list = [" + list.size());
                    loadAdpater(list);
                    break;
                case REQUEST_PREVIEW_CODE:
                    // The preview screen returns the list left after the user's edits under
                    // "preview_result"; it also replaces the current selection.
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    Log.d("pickphoto", "ListExtra: ListExtra = [" + ListExtra.size());
                    loadAdpater(ListExtra);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both presenters receive this activity as their view, so their replies come back through
        // response() and request().
        mIEntryVoucherAPresenter=new EntryVoucherAPresenterImpl(this);
        descrAPresentrlmpl=new DescrAPresentrlmpl(this);
    }

    /**
     * 适配器刷新
     * @param paths
     */
    private void loadAdpater(ArrayList<String> paths) {
        // Clearing in place keeps the list object the adapter and intents share. Example: a
        // returned list [a, b] becomes imagePaths [a, b, 000000]. If the returned list held the
        // marker, its first occurrence is removed first so the marker appears only once, at the
        // end.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();

        }
        if(paths.contains("000000")){
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);

        // A new adapter is set each time instead of notifying the old one, so the grid rebuilds
        // from the refilled list.
        gridAdapter = new GridAdapter(this, imagePaths);
        gridView.setAdapter(gridAdapter);
        try {
            Log.e("--", new JSONArray(imagePaths).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_app_title_return://返回
                finish();
                break;
            case R.id.btn_e_v_commit://提交
                // The branch follows the "orderTrackId" extra, not the visible layout: with it,
                // name, phone and a chosen date are required, and the default "请选择" text counts as
                // no date; the request then goes straight to descr with no images and a final "0".
                if (getIntent().getStringExtra("orderTrackId")!=null){//预约到访的
                    if (et_activity_release_brand_lxr1_name.getText().toString().equals("")){
                        Toast.makeText(this,"请输入客户姓名",Toast.LENGTH_SHORT).show();
                    }else if (et_activity_release_brand_lxr1_phone.getText().toString().equals("")){
                        Toast.makeText(this,"请输入客户手机号",Toast.LENGTH_SHORT).show();
                    }else if (tv_e_c_qyrq.getText().toString().equals("")||tv_e_c_qyrq.getText().toString().equals("请选择")){
                        Toast.makeText(this,"请选择到访时间",Toast.LENGTH_SHORT).show();
                    }else{
                        descrAPresentrlmpl.descr(orderNo,"",getIntent().getStringExtra("orderTrackId"),"",et_activity_release_brand_lxr1_name.getText().toString(),et_activity_release_brand_lxr1_phone.getText().toString(),tv_e_c_qyrq.getText().toString(),"0");
                    }
                }else{//停止交易
                    // Without "orderTrackId", the submit goes through the image path, which
                    // uploads first and then picks the request in releaseBrandNetData.
                    commitStopTransactionInfo();
                }

                break;

            case R.id.ll_e_c_qyrq://选择入驻时间
                timeShow();
                break;
        }
    }

    /**
     * 提交信息信息
     */
    private void commitStopTransactionInfo() {
        // While the loading dialog is showing, a second tap returns here and no second upload
        // batch starts.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        stringList1.clear();
        //--------------------------------去掉+号，获得已选凭证图片的集合
        for (int i=0;i<imagePaths.size();i++){
            if(!imagePaths.get(i).equals("000000")){
                stringList1.add(imagePaths.get(i));
            }
        }
        for (int i=0;i<stringList1.size();i++){
            Log.e("imagePath","最终集合1："+stringList1.size()+"最终上传的图片地址1：----------------->:"+stringList1.get(i));
        }
        //--------------------------------
        if(stringList1.size()<1){
            // At least one real image is required; the marker alone gives an empty stringList1.
            ToastUtils.showShort(this, "请上传凭证");
        }else{
            commitNetData();
        }
    }

    /**
     * 提交数据
     */
    private void commitNetData() {//上传图片
        // Counters and path lists are reset before the client is built, so a resubmit starts
        // counting from zero; initOSSClient must run before any beginupload call.
        uploadSize=0;
        isYes=false;
        dataImgUrl.clear();
        ossService =new OssService(this,Constants.AliOSS_ACCESSKEYID,Constants.AliOSS_ACCESSKEYSECRET,Constants.AliOSS_ENDPOINT,Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();

        // The dialog is only shown later, by progress ticks that arrive before all uploads are
        // done.
        dialog = DialogUtil.createLoadingDialog(this, "信息提交中...");

        Log.e("imagePath","汇总的集合："+stringList1.size());

        // Every upload is started here in one loop on the same ossService instance, without
        // waiting for earlier ones to finish.
        for (int j=0;j<stringList1.size();j++){
            Log.e("imagePath","stringListAll："+"----------------->:"+stringList1.get(j));
            imageUpload(j);
        }
    }

    private void imageUpload(final int j) {
        // The name is a fixed prefix, the 32 hex digits of a random UUID with dashes removed, and
        // ".png", whatever the source file's type.
        final String fileName = "maipubao"+UUID.randomUUID().toString().replaceAll("-", "")+".png";//maipubao是前缀
        String bucketName = Constants.AliOSS_BUCKETNAME;
        String objectKey = Constants.AliOSS_ENDPOINT;
        String folder = Constants.AliOSS_FOLDER;//目录

        Log.e("imagePaths","progress-----------stringListAll.get()----->path:"+stringList1.get(j).toString());

        // The path stored for the request has a leading slash; the key given to beginupload is the
        // same string without it.
        String imgUrl = "/"+Constants.AliOSS_FOLDER + fileName;
        // Added before the upload completes, so dataImgUrl matches stringList1 order even when
        // uploads finish out of order.
        dataImgUrl.add(imgUrl);

        ossService.beginupload(EntryVoucherActivity.this, Constants.AliOSS_FOLDER + fileName, stringList1.get(j).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {//进度提醒
                // Counters and the dialog are touched on the UI thread, so all progress handling
                // runs there.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // A failed upload reports -1; the dialog then closes and stays closed.
                        if (progress < 0) {
                            isYes = true;
                        }
                        if (progress == 100.0) {
                            uploadSize += 1;
                        }
                        // Example with three images: the third report of 100.0 makes uploadSize 3,
                        // and "/f/a.png,/f/b.png,/f/c.png," has its trailing comma cut.
                        // stringList1 is never empty here, so substring always has a comma to
                        // remove.
                        if (uploadSize == stringList1.size()&&progress == 100.0) {
                            Log.e("imagePaths","progress-----条件成立");
                            allPhotoAll = "";
                            for (int i = 0; i < dataImgUrl.size(); i++) {
                                allPhotoAll = allPhotoAll + dataImgUrl.get(i).toString() + ",";
                            }
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths","图片最终拼接的字符串：-->"+allPhotoAll);

                            releaseBrandNetData(allPhotoAll);
                        }else{
                            Log.e("imagePaths","progress-----条件失败");
                            // Until every upload has reached 100, each progress tick keeps the
                            // loading dialog shown unless an upload of this submit failed (isYes).
                            if(isYes){
                                dialog.dismiss();
                            }else{
                                dialog.show();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 停止交易、尾款代付款确认订单信息录入
     * 请求接口
     * @param iconUrl
     */
    private void releaseBrandNetData(String iconUrl) {
        // "pot_id" takes priority and sends reason, images, name and phone with an empty date and
        // a final "1"; otherwise status "3" uses the payee call with df_period, and every other
        // status uses the plain commit.
        if(getIntent().getStringExtra("pot_id")!=null){//尾款代付款确认订单
            descrAPresentrlmpl.descr(orderNo,et_activity_entry_voucher_de.getText().toString(),getIntent().getStringExtra("pot_id"),iconUrl,et_activity_release_brand_lxr1_name.getText().toString(),et_activity_release_brand_lxr1_phone.getText().toString(),"","1");
        }else if(orderStatusNum.equals("3")){//收款人
            mIEntryVoucherAPresenter.entryVoucherCommitLdf(et_activity_release_brand_lxr1_name.getText().toString(),et_activity_release_brand_lxr1_phone.getText().toString(),orderNo,orderStatusNum,iconUrl,et_activity_entry_voucher_de.getText().toString(),df_period);
        }else{//停止交易
            mIEntryVoucherAPresenter.entryVoucherCommit(orderNo,orderStatusNum,iconUrl,et_activity_entry_voucher_de.getText().toString());
        }

    }

    @Override
    public <T> void response(T t, int flag) {
        // Flags other than 1 are ignored, so a failed request leaves the screen open.
        if(flag==1){
            if (getIntent().getStringExtra("orderTrackId")!=null){//预约到访的
                ToastUtils.showShort(EntryVoucherActivity.this, "预约到访成功");
                finish();
            }else {
                // Only the upload path reaches here, and it is the path that created the dialog in
                // commitNetData.
                dialog.dismiss();
                ToastUtils.showShort(EntryVoucherActivity.this,"信息录入成功");

                // Asks the list screen to switch tabs: status "3" sends tabIndex "2", status "4"
                // sends "3", and other statuses broadcast with no tabIndex.
                Intent intent=new Intent();
                intent.setAction("activity.update.tab");
                if(orderStatusNum.equals("3")){
                    intent.putExtra("tabIndex","2");//tabIndex为tab序列号
                    Log.e("orderStatusNum","----2---------当前orderStatusNum:"+orderStatusNum+"-----------tabIndex:3");
                }else if(orderStatusNum.equals("4")){//尾款代付款
                    intent.putExtra("tabIndex","3");//tabIndex为tab序列号
                    Log.e("orderStatusNum","----3---------当前orderStatusNum:"+orderStatusNum+"-----------tabIndex:4");
                }
                sendBroadcast(intent);

                // Adds this activity to BaseApplication's list before finishActivity runs and the
                // list is cleared.
                BaseApplication.addActivity(EntryVoucherActivity.this);
                BaseApplication.finishActivity();
                BaseApplication.list.clear();
            }

        }

    }

    @Override
    public <T> T request(int flag) {
        // No flag is served; null is returned for every request.
        return null;
    }


    //==========时间控件

    private void timeShow() {//展示时间控件
        // Depends on initLunarPicker having built pvCustomLunar.
        pvCustomLunar.show();
    }

    /**
     * 农历时间
     */
    private void initLunarPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so this is 23 February 2014 and the end below is 28
        // March 2069.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);

        //时间选择器 ，自定义布局
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The yyyy-MM-dd text shown here is what the submit check reads and sends as the
                // visit date.
                tv_e_c_qyrq.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(final View v) {
                        // The finish button calls returnData, which delivers the wheel date to
                        // onTimeSelect, and then dismisses; the cancel icon only dismisses,
                        // leaving the text unchanged.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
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
                        CheckBox checkBox = (CheckBox) v.findViewById(R.id.cb_lunar);

                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Flips lunar mode from the picker's current state rather than
                                // from isChecked. Checked gives the year wheel weight 0.8 and the
                                // rest 1.0; unchecked gives the year 1.0 and the rest 1.1.
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                                View timePickerView = v.findViewById(R.id.timepicker);
                                float scale = isChecked ? 0.8F : 1.0F;
                                float scale_month = !isChecked ? 1.1F : 1.0F;
                                setTimePickerChildWeight(timePickerView, scale, scale_month);

                            }


                            //这里根据类型不同获得不同的wheelView。必须跟pickerview源码里wheelView的类型对应。
                            private void setTimePickerChildWeight(View view, float year, float month) {
                                ViewGroup timepicker = (ViewGroup) view;
                                // Child 0 is treated as the year wheel and every later child gets
                                // the month weight; each child must use LinearLayout params for
                                // the casts to hold.
                                View mYearView = timepicker.getChildAt(0);
                                LinearLayout.LayoutParams paramYear = (LinearLayout.LayoutParams) mYearView.getLayoutParams();
                                paramYear.weight = year;
                                mYearView.setLayoutParams(paramYear);

                                for (int i = 1; i < timepicker.getChildCount(); i++) {
                                    View mMonthView = timepicker.getChildAt(i);
                                    LinearLayout.LayoutParams paramMonth = (LinearLayout.LayoutParams) mMonthView.getLayoutParams();
                                    paramMonth.weight = month;
                                    mMonthView.setLayoutParams(paramMonth);
                                }
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .setOutSideCancelable(false)
                .build();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is made on each call, using the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
