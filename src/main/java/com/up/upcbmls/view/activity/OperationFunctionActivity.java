/*
 * Collects and submits one step of a project order (visit, subscription, signing or termination,
 * chosen by the "type" extra) with photos and remarks. initEvent reads the intent extras, sets the
 * title, shows the price or termination fields for that type, and asks for permissions; the photo
 * grid is set up only when they pass. Picked photos live in imagePaths with a trailing add-tile
 * marker. On submit, commitData validates the form and commitNetData uploads each photo to object
 * storage. Once the count of completed uploads reaches the number of photos, the progress callback
 * joins the URLs and hands them with the form to the presenter, whose answer arrives in response.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.lidong.photopicker.ImageCaptureManager;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.GridAdapter;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.presenter.impl.OperationFunctionAPresenterImpl;
import com.up.upcbmls.presenter.inter.IOperationFunctionAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.OssService;
import com.up.upcbmls.util.PermissionsUtils;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.inter.IOperationFunctionAView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * 到访、认购、签约success
 */
public class OperationFunctionActivity extends BaseActivity implements View.OnClickListener, IOperationFunctionAView {

    Intent intent;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.ll_opera_function_zzlc)
    LinearLayout ll_opera_function_zzlc;
    @BindView(R.id.btn_activity_opera_function)
    Button btn_activity_opera_function;

    @BindView(R.id.mgv_list)
    MyGridView mgv_list;

    private ImageCaptureManager captureManager;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult: 10 for the
     * multi-select picker, 20 for the preview screen.
     */
    private static final int REQUEST_CAMERA_CODE =  10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * Paths shown in the photo grid; after initPicker or loadAdpater the last entry is the
     * "000000" marker that draws the add tile, so a size of 1 means no real photo has been chosen.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter;
    /**
     * Defaults to df when the intent carries no type extra; commitData, releaseBrandNetData and
     * the success message all branch on it.
     */
    private String type = "df";  // df--到访  rg--认购  qy--签约  zzlc--终止流程
    private String projectId = "";
    @BindView(R.id.et_opera_function_bz)
    EditText et_opera_function_bz;
    @BindView(R.id.et_opera_function_bz_zzlc)
    EditText et_opera_function_bz_zzlc;
    @BindView(R.id.ll_opera_function_jg)
    LinearLayout ll_opera_function_jg;

    @BindView(R.id.ll_opera_function_cjjg)
    LinearLayout ll_opera_function_cjjg;

    @BindView(R.id.ll_opera_function_yzj)
    LinearLayout ll_opera_function_yzj;

    @BindView(R.id.et_shop_release_cjjg)
    EditText et_shop_release_cjjg;

    @BindView(R.id.et_shop_release_yzj)
    EditText et_shop_release_yzj;

    /**
     * Like projectId and orderStatus, stays an empty string when the extra is missing, so the
     * equals calls below never see null; the value "3" hides the signing price section and skips
     * its checks.
     */
    private String projectType = "";
    private String rentType = "";  // 租售标记  -- 1,3-租，2、4-售

    private String orderStatus = "";

    /**
     * Built in onCreate; every submission and every result code goes through this presenter.
     */
    private IOperationFunctionAPresenter mIOperationFunctionAPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_opera_function;
    }

    @Override
    protected void initEvent() {

        // Asked first so the photo grid is initialised only once permissions pass (see
        // permissionsResult).
        getpermission();

        intent = new Intent();
        rl_app_title_return.setOnClickListener(this);
        btn_activity_opera_function.setOnClickListener(this);
        if (getIntent().getStringExtra("projectId") != null) {
            projectId = getIntent().getStringExtra("projectId");
        }
        if (getIntent().getStringExtra("projectType") != null) {
            projectType = getIntent().getStringExtra("projectType");
        }
        if (getIntent().getStringExtra("orderStatus") != null) {
            orderStatus = getIntent().getStringExtra("orderStatus");
        }
        if (getIntent().getStringExtra("rentType") != null) {
            rentType = getIntent().getStringExtra("rentType");
        }

        if (getIntent().getStringExtra("commissionType") != null) {
            commissionType = getIntent().getStringExtra("commissionType");
        }

        // Each recognised type sets the title and reads agentId; an unrecognised type keeps the
        // default layout and leaves agentId empty.
        if (getIntent().getStringExtra("type") != null) {

            type = getIntent().getStringExtra("type");

            if (getIntent().getStringExtra("type").equals("df")) {
                agentId = getIntent().getStringExtra("agentId");
                tv_app_title_title.setText("到访信息");
            } else if (getIntent().getStringExtra("type").equals("rg")) {
                tv_app_title_title.setText("认购信息");
                agentId = getIntent().getStringExtra("agentId");
            } else if (getIntent().getStringExtra("type").equals("qy")) {
                agentId = getIntent().getStringExtra("agentId");
                tv_app_title_title.setText("签约信息");

                // Signing shows the price block only when projectType is not "3" and
                // commissionType is "1"; inside it, rentType 2 or 4 shows the deal price and any
                // other value shows monthly rent. Example: projectType "1", commissionType "1",
                // rentType "3" shows the rent row.
                if (projectType.equals("3")) {
                    ll_opera_function_jg.setVisibility(View.GONE);
                } else {
                    if (commissionType.equals("1")) {
                        ll_opera_function_jg.setVisibility(View.VISIBLE);

                        if (rentType.equals("2") || rentType.equals("4")) {
                            ll_opera_function_cjjg.setVisibility(View.VISIBLE);
                        } else {
                            ll_opera_function_yzj.setVisibility(View.VISIBLE);
                        }

                    } else {
                        ll_opera_function_jg.setVisibility(View.GONE);
                    }
                }

            } else if (getIntent().getStringExtra("type").equals("zzlc")) {
                agentId = getIntent().getStringExtra("agentId");
                // Reveals the termination reason box that commitData requires for this type.
                ll_opera_function_zzlc.setVisibility(View.VISIBLE);
                tv_app_title_title.setText("终止流程");
            }
        }
    }

    private void getpermission() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
        //这里的this不是上下文，是Activity对象！
        PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
    }

    /**
     * On pass the photo grid is set up; on refusal a toast is shown and the screen closes, so the
     * form cannot be used without all four permissions.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate; commitData and releaseBrandNetData need it set before any
        // click.
        mIOperationFunctionAPresenter = new OperationFunctionAPresenterImpl(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to PermissionsUtils so it can call back permissionsResult.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.btn_activity_opera_function:
                commitData();

                break;
        }
    }

    private void commitData() {
        Log.e("imagePaths", "--=-=-=-=-=-=-=-=-=-=-=-=-=-=size:" + imagePaths.size());
        // Checks run in order and only the first failing one is reported: termination reason, then
        // at least one photo, then the signing price fields.
        if (type.equals("zzlc") && et_opera_function_bz_zzlc.getText().toString().length() < 1) {
            Toast.makeText(mContext, "请输入终止流程的原因", Toast.LENGTH_SHORT).show();
        } else if (imagePaths.size() < 2) {
            Toast.makeText(mContext, "请上传图片", Toast.LENGTH_SHORT).show();
        } else if (type.equals("qy") && !projectType.equals("3") && (rentType.equals("2") || rentType.equals("4")) && et_shop_release_cjjg.getText().length() < 1 && commissionType.equals("1")) {
            Toast.makeText(mContext, "请输入成交价格", Toast.LENGTH_SHORT).show();
        } else if (type.equals("qy") && !projectType.equals("3") && (rentType.equals("1") || rentType.equals("3")) && et_shop_release_yzj.getText().length() < 1 && commissionType.equals("1")) {
            Toast.makeText(mContext, "请输入月租金", Toast.LENGTH_SHORT).show();
        } else {
            //开始准备图片上传
            stringList1.clear();
            // Copies every real path and drops the marker, so the upload list holds only files to
            // send.
            for (int i = 0; i < imagePaths.size(); i++) {
                if (!imagePaths.get(i).equals("000000")) {
                    stringList1.add(imagePaths.get(i));
                }
            }

            commitNetData();
        }
    }

    private void commitNetData() {

        // Resets the upload counter, failure flag, URL list and joined string so a retried
        // submission starts from zero instead of counting the previous attempt.
        uploadSize = 0;
        isYes = false;
        dataImgUrl.clear();
        allPhotoAll = "";
        // A new storage client is built and initialised on each submission from the configured
        // credentials, endpoint and bucket.
        ossService = new OssService(mContext, Constants.AliOSS_ACCESSKEYID,
                Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        // The dialog is shown or dismissed from the progress callback, not here.
        dialog = DialogUtil.createLoadingDialog(mContext, "发布中...");
        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        // Starts one upload per path; they may finish in any order, which is why the callback
        // counts completions instead of using indexes.
        for (int i = 0; i < stringList1.size(); i++) {
            imageUpload(i);
        }
    }

    OssService ossService;

    /**
     * Number of progress reports equal to 100 seen for the current submission; compared with
     * stringList1.size() to detect the end.
     */
    int uploadSize;
    List<String> stringList1 = new ArrayList<>();
    List<String> dataImgUrl = new ArrayList<>();
    Dialog dialog;
    public boolean isYes = false;

    private void imageUpload(int i) {

        // A random UUID without hyphens makes each object name unique, so photos do not overwrite
        // each other in the bucket.
        String objectKey = "cbmls" + UUID.randomUUID().toString().replaceAll("-", "");
        String objectName =objectKey + ".png";
        //图片上传后的访问地址
        String imgUrl = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + objectName;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(i).toString());
        // URLs are added in call order, so dataImgUrl lines up with stringList1 whatever order the
        // uploads finish in.
        dataImgUrl.add(imgUrl);
        //开始上传图片到阿里云
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + objectName, stringList1.get(i).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                // Counters and the dialog are updated inside runOnUiThread so they change on the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed upload reports -1; the dialog then closes and stays closed.
                        if (progress < 0) {
                            isYes = true;
                        }
                        if (progress == 100) {
                            uploadSize = uploadSize + 1;
                        }
                        // Fires when the completed count equals the number of photos. Example:
                        // URLs u1 and u2 join to "u1,u2," and the substring then drops the
                        // trailing comma, giving "u1,u2".
                        if (uploadSize == stringList1.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int j = 0; j < dataImgUrl.size(); j++) {
                                allPhotoAll = allPhotoAll + dataImgUrl.get(j).toString() + ",";
                            }

                            // Reached only after at least one URL was appended, so the string is
                            // never empty when its last character is cut.
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);

                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);

                            releaseBrandNetData(allPhotoAll);
                        } else {

                            Log.e("imagePaths", "progress-----条件失败");
                            // While uploads are pending, the loading dialog is shown unless an
                            // upload of this submission failed (isYes), in which case it is
                            // dismissed instead.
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

    String allPhotoAll = "";

    /**
     * Read from the intent for each recognised type; otherwise stays empty, and it is sent twice
     * in saveTrackLog.
     */
    private String agentId = "";
    private String commissionType = ""; //为1时签约需填写成交价格或月租金

    /**
     * Visits send the logged-in user's id in the fourth argument; other types send agentId there
     * and again near the end. Both calls pass the three text fields, the joined photo URLs and the
     * stored address's city id; the outcome returns through response.
     */
    private void releaseBrandNetData(String allPhotoAll) {
        if (type.equals("df")) {
            //到访
            mIOperationFunctionAPresenter.saveTrackLogDf(projectId, projectType, orderStatus, Tool.getUser(mContext).getData().getId(),
                    et_opera_function_bz.getText().toString(), allPhotoAll,et_shop_release_cjjg.getText().toString(),et_shop_release_yzj.getText().toString(), et_opera_function_bz_zzlc.getText().toString(),
                   Tool.getUserAddress(mContext).getCityId());
        } else {

            //认购、签约、终止流程
            mIOperationFunctionAPresenter.saveTrackLog(projectId, projectType, orderStatus, agentId, et_opera_function_bz.getText().toString(), allPhotoAll,
                    et_shop_release_cjjg.getText().toString(),et_shop_release_yzj.getText().toString(),et_opera_function_bz_zzlc.getText().toString(), agentId,
                    Tool.getUserAddress(mContext).getCityId());
        }
    }

    private void initPicker() {
        //权限
        String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //检测是否有写的权限
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only asks for storage access; the grid below is set up whether or not it is granted.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
        }
        // Screen width in pixels divided by dpi, roughly the width in inches, then raised to at
        // least 3. Example: 1080 px at 480 dpi gives 2, which becomes 3.
        int numColumns = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;

        numColumns = numColumns < 3 ? 3 : numColumns;
        mgv_list.setNumColumns(numColumns);

        mgv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Tapping the marker opens the multi-select picker with the current paths
                // preselected; tapping a photo opens the preview at that position.
                if ("000000".equals((String) adapterView.getItemAtPosition(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(OperationFunctionActivity.this.mContext);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(8); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);

                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(OperationFunctionActivity.this.mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });

        // Seeds the grid with the marker alone so the add tile shows before any photo is picked.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(mContext, imagePaths);
        mgv_list.setAdapter(gridAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled return leaves imagePaths as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    // loadAdpater appends the marker to this same list, so list.size() > 1 below
                    // means at least one real photo, and the button takes its filled or empty
                    // background to match.
                    loadAdpater(list);

                    if (list.size() > 1) {
                        btn_activity_opera_function.setBackgroundResource(R.drawable.shape_me_exit_bg);
                    } else {
                        btn_activity_opera_function.setBackgroundResource(R.drawable.shape_me_exit_null_bg);
                    }

                    break;
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    // As in the picker case, the preview may remove photos, and the size checked
                    // below includes the marker added by loadAdpater.
                    loadAdpater(ListExtra);
                    if (ListExtra.size() > 1) {
                        btn_activity_opera_function.setBackgroundResource(R.drawable.shape_me_exit_bg);
                    } else {
                        btn_activity_opera_function.setBackgroundResource(R.drawable.shape_me_exit_null_bg);
                    }
                    break;
            }
        }

    }

    private void loadAdpater(ArrayList<String> paths) {
        // imagePaths is emptied and refilled, so the field keeps the same list object.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }

        // remove drops only the first marker; one is then appended, so the add tile sits last.
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);

        // A new adapter is set each time instead of notifying the old one.
        gridAdapter = new GridAdapter(mContext, imagePaths);
        mgv_list.setAdapter(gridAdapter);
        try {
            JSONArray obj = new JSONArray(imagePaths);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public <T> T request(int id) {
        // Always returns null.
        return null;
    }

    @Override
    public <T> void response(T object, int id) {
        // Result codes the presenter passes as id: 1022 and 102 carry a message to toast, 202
        // sends the user to login, and 1 means success.
        final int ID_OPERATION = 1022;
        final int ID_BACK_LOGIN = 202;  //签名无效返回登录
        final int ERROR_ID = 102;
        final int SUCCESS_ID = 1;

        switch (id) {
            case ID_OPERATION:
                // Each branch closes the loading dialog first when it exists; dialog is null until
                // a submission has started.
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                String msg = (String) object;
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                break;
            case ID_BACK_LOGIN:
                // Built by string concatenation, so a non-string object still yields text.
                msg = object + "";
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case ERROR_ID: //错误请求
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                msg = (String) object;
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                break;
            case SUCCESS_ID:
                //关闭弹框
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                String msg2 = "";
                if (type.equals("df")) {
                    msg2 = "提交成功，该信息已进入到访列表";

                } else if (type.equals("rg")) {
                    msg2 = "提交成功，该信息已进入认购列表";
                } else if (type.equals("qy")) {
                    msg2 = "提交成功，该信息已进入签约列表";
                } else if (type.equals("zzlc")) {

                    msg2 = "提交成功，该流程已终止";
                } else {
                    msg2 = "提交信息成功";
                }
                Toast.makeText(mContext, msg2, Toast.LENGTH_SHORT).show();

                // Result code 1, the same value as Activity.RESULT_FIRST_USER, tells the caller
                // the step was saved before this screen closes.
                setResult(SUCCESS_ID);
                finish();
                break;

        }

    }
}
