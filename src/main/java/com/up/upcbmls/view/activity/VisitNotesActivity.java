/*
 * Collects photos for a visit note in a grid, uploads them to OSS on submit, and sends the joined
 * photo paths with the entered text through the presenter. imagePaths backs the grid and ends with
 * the placeholder entry "000000". Tapping that tile opens the picker, and tapping any other tile
 * opens a preview; both screens return a list that loadAdpater turns back into imagePaths. On
 * submit the placeholder is filtered out into stringList1 and every photo is uploaded under a
 * random name. The progress callback counts finished uploads until all are done, then joins
 * dataImgUrl into allPhotoAll and calls releaseBrandNetData.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import butterknife.BindView;

import com.lidong.photopicker.ImageCaptureManager;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.gridadapter.GridAdapter;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.presenter.impl.DescrAPresentrlmpl;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.OssService;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.inter.IDescrAView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * Screen for picking up to six voucher photos, uploading each one to OSS and joining the stored
 * object paths into one comma-separated string, which is sent with the visit note.
 */
public class VisitNotesActivity extends BaseActivity implements View.OnClickListener, IDescrAView {
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.btn_e_v_commit)
    Button btn_e_v_commit;

    @BindView(R.id.gridView)
    MyGridView gridView;

    Dialog dialog;



    @BindView(R.id.et_activity_entry_voucher_de)
    EditText et_activity_entry_voucher_de;


    @BindView(R.id.et_activity_release_brand_lxr1_name)
    EditText et_activity_release_brand_lxr1_name;
    @BindView(R.id.et_activity_release_brand_lxr1_phone)
    EditText et_activity_release_brand_lxr1_phone;

    private String orderStatusNum = "";
    private String orderNo = "";


    /**
     * Backing list of the grid: selected file paths followed by the placeholder "000000".
     * initPicker adds the first placeholder, and loadAdpater re-appends one after each picker or
     * preview result.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter;
    private ImageCaptureManager captureManager; // 相机拍照处理类
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult: 10 for the
     * picker, 20 for the preview.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * Request codes handed to AndPermission and matched in permissionListener; only 101 is
     * requested in this class.
     */
    public static final int REQUEST_CODE_PERMISSION_STORAGE = 100;
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 101;

    /**
     * Paths to upload: imagePaths without the placeholder, rebuilt on each submit.
     */
    List<String> stringList1 = new ArrayList<>();
    /**
     * OSS paths with a leading slash, added in upload order and joined into allPhotoAll once the
     * upload count is reached.
     */
    List<String> dataImgUrl = new ArrayList<>();

    @BindView(R.id.ll_ldf_user_all)
    LinearLayout ll_ldf_user_all;

    DescrAPresentrlmpl descrAPresentrlmpl;
    OssService ossService;


    /**
     * Count of progress events equal to 100 in the current submit; the join happens when it
     * reaches stringList1.size().
     */
    int uploadSize;

    /**
     * Set when an upload reports negative progress; for the rest of that submit the dialog is
     * dismissed instead of shown.
     */
    public boolean isYes = false;

    String allPhotoAll = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter reports back through response(), this activity's IDescrAView method.
        descrAPresentrlmpl = new DescrAPresentrlmpl(this);

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.rl_app_return:

                finish();

                break;
            case R.id.btn_e_v_commit:

                commitStopTransactionInfo();
                break;

        }
    }


    /**
     * Copies every path except the placeholder out of imagePaths and starts uploading only when at
     * least one remains. With only the placeholder in the grid it shows a toast and sends nothing.
     */
    private void commitStopTransactionInfo() {

        stringList1.clear();

        for (int i = 0; i < imagePaths.size(); i++) {

            if (!imagePaths.get(i).equals("000000")) {
                stringList1.add(imagePaths.get(i));
            }
        }
        for (int j = 0; j < stringList1.size(); j++) {

            Log.e("imagePath", "最终集合" + "1：" + stringList1.size() + "最终上传的图片地址1：----------------->:" + stringList1.get(j));

        }

        if (stringList1.size() < 1) {
            ToastUtils.showShort(this, "请上传凭证");

        } else {
            commitNetData();
        }

    }

    /**
     * Resets all per-submit state so a repeated submit counts and joins from zero. It then creates
     * an OSS client and a loading dialog before starting one upload per photo. The dialog is only
     * created here; the progress callback is what shows it.
     */
    private void commitNetData() {


        uploadSize = 0;
        isYes = false;
        dataImgUrl.clear();
        allPhotoAll = "";

        ossService = new OssService(VisitNotesActivity.this, Constants.AliOSS_ACCESSKEYID,
                Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        dialog = DialogUtil.createLoadingDialog(this, "信息提交中...");


        Log.e("imagePath", "汇总的集合" + "：" + stringList1.size());

        for (int j = 0; j < stringList1.size(); j++) {

            Log.e("imagePath", "stringListAll：----------------->:" + stringList1.get(j));

            imageUpload(j);

        }


    }

    /**
     * Uploads the j-th photo under "maipubao" plus a dashless UUID plus ".png" inside
     * Constants.AliOSS_FOLDER, and records the path for the later join.
     */
    private void imageUpload(int j) {

        String photoName = "maipubao" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";

        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(j).toString());

        // The recorded path is the object key given to beginupload below with a leading "/".
        String imgUrl = "/" + Constants.AliOSS_FOLDER + photoName;

        dataImgUrl.add(imgUrl);

        ossService.beginupload(VisitNotesActivity.this, Constants.AliOSS_FOLDER + photoName, stringList1.get(j).toString());

        // A callback is registered on the shared ossService after each beginupload call. Its body
        // runs on the UI thread because it touches the dialog and the per-submit fields.
        ossService.setProgressCallback(new OssService.ProgressCallback() {

            @Override
            public void onProgressCallback(double progress) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // A failed upload reports -1; the dialog then closes and stays closed.
                        if (progress < 0) {
                            isYes = true;
                        }

                        if (progress == 100) {

                            // Only a completed upload (progress exactly 100) counts towards
                            // uploadSize.
                            uploadSize++;

                        }

                        // Both conditions are needed: the count must equal the number of photos
                        // and this event must itself be a completion. For example, with 3 photos
                        // the third 100 starts the join.
                        if (uploadSize == stringList1.size() && progress == 100) {

                            Log.e("imagePaths", "progress-----条件成立");

                            for (int i = 0; i < dataImgUrl.size(); i++) {

                                allPhotoAll = allPhotoAll + dataImgUrl.get(i).toString() + ",";

                            }

                            // Drops the trailing comma the loop leaves, e.g. "/f/a.png,/f/b.png,"
                            // becomes "/f/a.png,/f/b.png". The string is not empty here because
                            // uploadSize is at least 1, so at least one path was recorded.
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);

                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);

                            // The photos are stored, so the loading dialog closes before the note
                            // is sent; a failed send then leaves the screen usable.
                            dialog.dismiss();
                            releaseBrandNetData(allPhotoAll);


                        } else {

                            Log.e("imagePaths", "progress-----条件失败");

                            // Every other progress event shows the loading dialog, unless an upload
                            // of this submit failed (isYes), in which case the dialog is dismissed.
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
     * Sends the note text, the launching intent's orderTrackId extra, the joined photo paths, and
     * the contact name and phone to the presenter; the remaining three arguments are empty
     * strings.
     */
    private void releaseBrandNetData(String imgStrBuffer) {

        descrAPresentrlmpl.descr("", et_activity_entry_voucher_de.getText().toString(), getIntent().getStringExtra("orderTrackId"), imgStrBuffer,
                et_activity_release_brand_lxr1_name.getText().toString(), et_activity_release_brand_lxr1_phone.getText().toString(), "", "");

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_visit_notes;
    }

    @Override
    protected void initEvent() {

        tv_activity_title.setText("到访备注信息");
        rl_app_return.setOnClickListener(this);
        btn_e_v_commit.setOnClickListener(this);


        // initPicker also seeds the grid with the placeholder, so the grid has its picker tile
        // once initEvent returns.
        initPicker();


    }

    /**
     * Sets up the photo grid: column count, permission request, tile clicks, and an initial list
     * holding only the placeholder.
     */
    private void initPicker() {


        String[] mPermissionList = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        int width = getResources().getDisplayMetrics().widthPixels;
        int density = getResources().getDisplayMetrics().densityDpi;
        // Columns are the screen width in inches (pixels over dpi), never fewer than 3. For
        // example, 1080 px at 480 dpi gives 2, which is raised to 3, while 1440 px at 320 dpi
        // gives 4.
        int column = width / density;
        if (column < 3) {
            column = 3;
        }
        gridView.setNumColumns(column);


        // When camera or write-storage access is missing, it asks for camera and both storage
        // permissions; the result reaches permissionListener with code 101.
        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AndPermission.with(this)
                    .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(permissionListener)
                    .start();
        }


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The placeholder tile opens the multi-select picker with the current selection
                // preselected; any photo tile opens a preview starting at its position.
                if ("000000".equals(parent.getItemAtPosition(position))) {
                    //选择图片
                    int maxPhotos = 6;
                    PhotoPickerIntent intent = new PhotoPickerIntent(VisitNotesActivity.this);
                    Log.e("StopTransaction", "---------------imagePaths:" + imagePaths.size());
                    if (imagePaths.size() < (maxPhotos + 1)) {
                        intent.setShowCarema(true); // 是否显示拍照
                    } else {
                        intent.setShowCarema(false); // 是否显示拍照
                    }
                    intent.setMaxTotal(maxPhotos);   // 最多选择照片数量
                    intent.setSelectModel(SelectModel.MULTI); // 多选
                    intent.setSelectedPaths(imagePaths);   // 已选中的照片地址， 用于回显选中状态

                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {

                    //预览图片
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(VisitNotesActivity.this);
                    intent.setCurrentItem(position);

                    intent.setPhotoPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });

        // On a fresh screen the placeholder is the only entry, so the grid first shows just the
        // tile that opens the picker.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(imagePaths, VisitNotesActivity.this);
        gridView.setAdapter(gridAdapter);

    }


    /**
     * A grant needs no action; a denial shows a toast for storage or camera, chosen by request
     * code.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_STORAGE: {
                    break;
                }
                case REQUEST_CODE_PERMISSION_CAMERA: {
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_STORAGE: {
                    Toast.makeText(VisitNotesActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                case REQUEST_CODE_PERMISSION_CAMERA: {
                    Toast.makeText(VisitNotesActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker or preview leaves imagePaths unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA_CODE) {
                // The picker returns the chosen paths under select_result and the preview returns
                // its list under preview_result; both rebuild the grid through loadAdpater.
                ArrayList<String> list = intent.getStringArrayListExtra("select_result");
                Log.d("pickphoto", "list: list = [" + list.size());
                loadAdpater(list);
            } else if (requestCode == REQUEST_PREVIEW_CODE) {
                ArrayList<String> ListExtra = intent.getStringArrayListExtra("preview_result");
                Log.d("pickphoto", "ListExtra: ListExtra = [" + ListExtra.size());
                loadAdpater(ListExtra);
            }
        }
    }


    /**
     * Replaces imagePaths with the returned paths, removes the first placeholder found in them and
     * appends one placeholder at the end. For example, [a, b] becomes [a, b, "000000"], while [a,
     * "000000"] stays [a, "000000"]. The incoming list is modified in place, and a new GridAdapter
     * is set each time.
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

        gridAdapter = new GridAdapter(imagePaths, VisitNotesActivity.this);
        gridView.setAdapter(gridAdapter);
        try {
            // The JSONArray is built only to log the new list; a failure there is printed and
            // leaves the grid as set above.
            JSONArray obj = new JSONArray(imagePaths);
            Log.e("--", obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public <T> void response(T data, int code) {

        // Only code 1 is handled: the dialog is dismissed, a success toast is shown, and the
        // activity is added to BaseApplication before its finishActivity call and list clear.
        if (code == 1) {

            dialog.dismiss();
            ToastUtils.showShort(this, "信息录入成功");

            BaseApplication.addActivity(this);
            BaseApplication.finishActivity();
            BaseApplication.list.clear();
        }

    }

    @Override
    public <T> T request(int code) {
        // Nothing is supplied to the presenter through request; it always returns null.
        return null;
    }
}
