/*
 * Collects a company's city, name, a second name field, a contact person and photos, uploads the
 * photos to the OSS bucket set in Constants, then submits everything through the presenter as a
 * type "3" identity request. The photo grid is set up only after the runtime permissions pass, and
 * its list always ends with a placeholder item that opens the picker. Submitting checks the
 * fields, copies the real paths into stringList1 and starts one upload per path. Progress
 * callbacks count completed uploads and, when the count reaches the number of paths, join the
 * public URLs and call the presenter. The presenter answers through response, which closes the
 * loading dialog and then either stores the returned user and opens the agent home screen or shows
 * a message.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.GridOneAdapter;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.presenter.impl.AgentEntryCompanyAPresenterImpl;
import com.up.upcbmls.presenter.inter.IAgentEntryCompanyAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.OssService;
import com.up.upcbmls.util.PermissionsUtils;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.inter.IAgentEntryCompanyAView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * 经纪人入驻-公司入驻
 */
public class AgentEntryCompanyActivity extends BaseActivity implements View.OnClickListener, IAgentEntryCompanyAView {

    @BindView(R.id.tv_app_title_title)
    TextView     tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout      rl_app_title_return;
    @BindView(R.id.mgv_list_sp)
    MyGridView          mgv_list_sp;
    @BindView(R.id.btn_activity_shop_release_commit)
    Button btn_activity_shop_release_commit;
    @BindView(R.id.et_entry_company_city)
    EditText et_entry_company_city;
    @BindView(R.id.et_entry_company_company_name)
    EditText et_entry_company_company_name;
    @BindView(R.id.et_entry_company_company_jc)
    EditText et_entry_company_company_jc;
    @BindView(R.id.et_entry_company_user_name)
    EditText et_entry_company_user_name;

    /**
     * Built again on every reload of imagePaths, rather than notified, so it always wraps the
     * current list.
     */
    private GridOneAdapter      gridAdapter;
    /**
     * Selected photo paths followed by the placeholder item. It is also handed to the picker and
     * the preview screen so that they show the current selection.
     */
    private ArrayList<String>   imagePaths = new ArrayList<>();
    /**
     * Request codes that let onActivityResult tell a picker result from a preview result; both are
     * loaded the same way.
     */
    private static final int    REQUEST_CAMERA_CODE  = 10;
    private static final int    REQUEST_PREVIEW_CODE = 20;
    private IAgentEntryCompanyAPresenter mIAgentEntryCompanyAPresenter;
    /**
     * Paths for the current upload run, with the placeholder removed; its size is the number of
     * completed uploads needed before submitting.
     */
    List<String> stringList1 = new ArrayList<>();
    /**
     * Public URLs in the order the uploads were started, joined into allPhotoAll once every upload
     * is done.
     */
    List<String> dataImgUrl = new ArrayList<>();
    /**
     * Set when an upload of the current submit fails. While this is true, each incomplete progress
     * report dismisses the loading dialog instead of showing it.
     */
    public boolean isYes = false;
    /**
     * Loading dialog created for each upload run. It is null until the first run, which is why
     * response checks it before closing.
     */
    Dialog dialog;
    /**
     * Comma-joined URLs of the uploaded images. Once it is filled, a later submit sends it again
     * without uploading, until the selected images change.
     */
    String     allPhotoAll      = "";
    /**
     * A new client is created and initialised for each upload run in commitNetData.
     */
    OssService ossService;
    /**
     * First argument of the identity request; the personal entry screen sends "2" instead.
     */
    private String userType ="3";

    /**
     * The back area closes the screen; the commit button runs validation and submission.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.btn_activity_shop_release_commit:
                commitData();
                break;
        }
    }

    /**
     * Checks run in order and the first failing one shows a toast and stops, so only one message
     * appears per tap.
     */
    private void commitData() {
        if (et_entry_company_city.getText().toString().length()<1){
            Toast.makeText(mContext,"\u8bf7\u8f93\u5165\u516c\u53f8\u6240\u5728\u57ce\u5e02",Toast.LENGTH_SHORT).show();
        }else if(et_entry_company_company_name.getText().toString().length()<1){
            Toast.makeText(mContext,"\u8bf7\u8f93\u5165\u516c\u53f8\u540d\u79f0",Toast.LENGTH_SHORT).show();
        }else if(et_entry_company_user_name.getText().toString().length()<1){
            Toast.makeText(mContext,"\u8bf7\u8f93\u5165\u8d1f\u8d23\u4eba\u59d3\u540d",Toast.LENGTH_SHORT).show();
        }else if(imagePaths.size()<2){  //列表里总有一个"000000"占位项
            Toast.makeText(mContext,"\u8bf7\u4e0a\u4f20\u56fe\u7247",Toast.LENGTH_SHORT).show();
        }else if (allPhotoAll.length() > 1) {
            releaseBrandNetData(allPhotoAll);
        } else {
            // Cleared first so paths from an earlier run are not uploaded or counted twice.
            stringList1.clear();
            for (int i = 0; i < imagePaths.size(); i++) {
                if (!imagePaths.get(i).equals("000000"))
                    stringList1.add(imagePaths.get(i));
            }
            commitNetData();
        }
    }

    int uploadSize;

    /**
     * Uploads stringList1 at index i under a random object name and records the URL it will have,
     * then registers a progress callback that drives the dialog and the final submit.
     */
    private void imageUpload(int i) {
        // The name is "cbmls", a UUID with its dashes removed, and ".png", so two uploads never
        // share a key.
        String uuidFileObjName = "cbmls" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        String urlAliasfileBG = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT +"/"+ Constants.AliOSS_FOLDER + uuidFileObjName;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(i).toString());
        String objectKeyNameFileBG = Constants.AliOSS_FOLDER;
        // The URL is recorded before the upload finishes, so dataImgUrl follows start order rather
        // than completion order.
        dataImgUrl.add(urlAliasfileBG);
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + uuidFileObjName, stringList1.get(i).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {
                // Progress can be reported off the main thread, so handling is posted to the UI
                // thread where the dialog and fields may be touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroy sets the lists to null, so a report arriving after the screen
                        // is gone is ignored.
                        if (stringList1 == null) {
                            return;
                        }
                        // A failed upload reports -1; the dialog then closes and stays closed.
                        if (progress < 0) {
                            isYes = true;
                        }
                        if (progress == 100.0) {
                            uploadSize++;
                        }
                        // With two paths, the second report of 100 makes uploadSize 2, which
                        // equals the list size, and the submit runs once with "url1,url2".
                        if (uploadSize == stringList1.size() && progress == 100.0) {  //图片完全上传成功就请求接口

                            Log.e("imagePaths", "progress-----\u6761\u4ef6\u6210\u7acb");
                            for (int i = 0; i < dataImgUrl.size(); i++)
                                allPhotoAll += dataImgUrl.get(i).toString() + ",";
                            // Removes the trailing comma left by the loop above.
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "\u56fe\u7247\u6700\u7ec8\u62fc\u63a5\u7684\u5b57\u7b26\u4e32\uff1a-->" + allPhotoAll);
                            releaseBrandNetData(allPhotoAll);
                        } else {
                            Log.e("imagePaths", "progress-----\u6761\u4ef6\u5931\u8d25");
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

    //提交数据
    private void releaseBrandNetData(String allPhotoAll) {
        // Sends userType, city, company name, the comma-joined photo URLs, the stored user's
        // account, the second name field, the contact name and the city id from the stored
        // address.
        mIAgentEntryCompanyAPresenter.identity(userType,
                et_entry_company_city.getText().toString(),
                et_entry_company_company_name.getText().toString(),
                allPhotoAll,
                Tool.getUser(mContext).getData().getAccount(),
                et_entry_company_company_jc.getText().toString(),
                et_entry_company_user_name.getText().toString(),
                Tool.getUserAddress(mContext).getCityId());
    }

    /**
     * Resets the counters and URL list so that a new run starts from zero, then creates the client
     * and dialog before starting any upload that could report progress.
     */
    private void commitNetData() {
        uploadSize = 0;
        isYes = false;
        dataImgUrl.clear();
        ossService = new OssService(mContext, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET,
                Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();

        dialog = DialogUtil.createLoadingDialog(mContext, "\u8bf7\u7a0d\u540e...");
        Log.e("imagePath", "\u6c47\u603b\u7684\u96c6\u5408\uff1a" + stringList1.size());
        // One upload per path; each call also re-registers the progress callback.
        for (int z = 0; z < stringList1.size(); z++) {
            imageUpload(z);
        }
    }

    /**
     * Wires both click targets, sets the title and starts the permission check that leads to the
     * picker setup.
     */
    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        btn_activity_shop_release_commit.setOnClickListener(this);
        tv_app_title_title.setText("\u516c\u53f8\u6ce8\u518c");
        getpermission();
    }

    /**
     * Asks for location, phone state, storage and camera together; the result arrives in
     * permissionsResult.
     */
    private void getpermission() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        PermissionsUtils.showSystemSetting=true;//是否支持显示系统设置权限设置窗口跳转
        //这里的this不是上下文，是Activity对象！
        PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
    }

    /**
     * The presenter is created here and holds this activity as its view, so responses come back
     * through response.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIAgentEntryCompanyAPresenter = new AgentEntryCompanyAPresenterImpl(this);
    }
    /**
     * Forwarded so that PermissionsUtils can decide and call passPermissons or forbitPermissons.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionsUtils.getInstance().onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    /**
     * If all permissions pass the photo grid is set up; if any are refused the screen shows a
     * toast and closes.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            initPicker();
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(mContext, "\u60a8\u6ca1\u6709\u5141\u8bb8\u90e8\u5206\u6743\u9650\uff0c\u53ef\u80fd\u4f1a\u5bfc\u81f4\u90e8\u5206\u529f\u80fd\u4e0d\u80fd\u6b63\u5e38\u4f7f\u7528\uff0c\u5982\u9700\u6b63\u5e38\u4f7f\u7528\u8bf7\u5141\u8bb8\u6743\u9650", Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    /**
     * Sets the grid's column count and click behaviour, then shows a list holding only the
     * placeholder.
     */
    private void initPicker() {
        //请求权限
        String[] permission = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // Storage access is requested again, with request code 1, if write access is still not
        // granted.
        int verifyPermission = ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (verifyPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permission, 1);
        }

        //声明grid一行显示几列，按屏幕宽度适配
        int width = getResources().getDisplayMetrics().widthPixels;
        int density = getResources().getDisplayMetrics().densityDpi;
        // Width divided by dpi gives the screen width in inches, e.g. 1080 / 480 = 2, which is
        // raised to the minimum of 3 columns.
        int columnCount = width / density;
        int SPANCOUNT = columnCount < 3 ? 3 : columnCount;
        mgv_list_sp.setNumColumns(SPANCOUNT);

        //根据点击项判断是拍照还是预览图片
        mgv_list_sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) parent.getItemAtPosition(position);
                // The placeholder opens the multi-select picker with the camera shown; any other
                // item opens the preview at its position.
                if ("000000".equals(item)) {
                    //拍照或打开相册
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(1); //最多选择照片数量
                    intent.setSelectedPaths(imagePaths); //已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    //预览图片
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // Added once here; loadAdpater then keeps it as the last item after every reload.
        imagePaths.add("000000");
        gridAdapter = new GridOneAdapter(mContext, imagePaths);
        mgv_list_sp.setAdapter(gridAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker or preview results leave the list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA_CODE) {
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                loadAdpater(list);
            } else if (requestCode == REQUEST_PREVIEW_CODE) {
                ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                loadAdpater(ListExtra);
            }
        }
    }

    /**
     * Replaces the selection with the returned paths, moves the placeholder to the end and
     * rebuilds the grid adapter.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        // Removes the placeholder the picker may echo back, so the list never holds it twice.
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);
        // Clearing the joined URLs forces the next submit to upload the new selection.
        allPhotoAll = "";

        gridAdapter = new GridOneAdapter(mContext, imagePaths);
        mgv_list_sp.setAdapter(gridAdapter);
        try {
            JSONArray obj = new JSONArray(imagePaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_agent_entry_company;
    }

    @Override
    public <T> void response(T object, int requestCode) {
        switch (requestCode) {
            case 1: //请求成功
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                // The cached Retrofit helper and the stored user are dropped, then the returned
                // JSON is parsed into UserTokenInfoEntity and saved in their place.
                RetrofitHelper.clearRetrofitHelper();
                Tool.deleteUser(mContext);
                Tool.saveUser(mContext, JSONObject.parseObject((String) object, UserTokenInfoEntity.class));
                startActivity(new Intent(AgentEntryCompanyActivity.this,MainAgentActivity.class));
                BaseApplication.finishActivity();
                Toast.makeText(mContext, "\u516c\u53f8\u6ce8\u518c\u6210\u529f\uff0c\u5c06\u4f1a\u4e3a\u60a8\u5347\u7ea7\u5230\u7ecf\u7eaa\u4eba\u7aef\uff0c\u5347\u7ea7\u540e\u5c06\u4e0d\u80fd\u518d\u6210\u4e3a\u666e\u901a\u7528\u6237  ", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case 102:
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                Toast.makeText(mContext, (String) object, Toast.LENGTH_SHORT).show();
                break;
            case 202:
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                // Concatenating with "" turns any object, including null, into toast text.
                Toast.makeText(mContext, "" + object, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 1022: // Toast提示
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                Toast.makeText(mContext, (String) object, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The lists are set to null; the upload callback checks stringList1 first, so late reports
        // stop there.
        super.onDestroy();
        gridAdapter = null;
        imagePaths = null;
        stringList1 = null;
        dataImgUrl = null;
    }
}
