/*
 * Lets the user pick up to six photos into a grid, uploads each to object storage under a random
 * file name, and sends the comma-joined stored keys to the presenter with the id from the starting
 * intent. The list imagePaths is shared with the grid adapter and keeps the entry "000000" at its
 * end as the add tile. Tapping that tile opens the picker and tapping a photo opens the preview;
 * both results rebuild the list through loadAdpater. On commit the add-tile entry is filtered out,
 * one upload starts per photo, and a progress callback counts finished uploads before passing the
 * keys on.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.up.upcbmls.presenter.impl.AddPicAPresenterImpl;
import com.up.upcbmls.presenter.inter.IAddPicAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.OssService;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.inter.IAddPicAView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

public class AddPicActivity extends BaseActivity implements View.OnClickListener, IAddPicAView {

    @BindView(R.id.tv_app_title_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.btn_e_v_commit)
    Button btn_e_v_commit;

    @BindView(R.id.ll_activity_entry_voucher)
    LinearLayout ll_activity_entry_voucher;
    @BindView(R.id.gridView)
    MyGridView gridView;

    @BindView(R.id.et_activity_entry_voucher_de)
    EditText et_activity_entry_voucher_de;

    /**
     * Request codes for the picker and preview screens; onActivityResult tells the two results
     * apart by these.
     */
    private final static int REQUEST_CAMERA_CODE = 10;
    private final static int REQUEST_PREVIEW_CODE = 20;
    /**
     * Selected photo paths followed by the "000000" add-tile entry; the same list is passed to the
     * adapter and both picker intents.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter;
    private IAddPicAPresenter mIAddPicAPresenter;
    private ImageCaptureManager captureManager;

    OssService ossService;
    //上传图片所用到的
    List<String> stringList1 = new ArrayList<>();
    /**
     * Storage keys added in imageUpload, one per started upload in start order; joined into the
     * string sent to the presenter.
     */
    List<String> dataImgUrl = new ArrayList<>();
    Dialog dialog;
    //适配6.0权限，读取SD卡权限。
    public static final int REQUEST_CODE_PERMISSION_STORAGE = 100;
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 101;
    /**
     * Set when a progress callback reports a negative value and reset at each commit; while set,
     * later callbacks dismiss the loading dialog instead of showing it.
     */
    public boolean isYes = false;
    //定义最终生成的字符串
    String allPhotoAll = "";

    /**
     * Filled from the "id" extra in initEvent, which leaves it null if the extra is absent; sent
     * along with the joined keys.
     */
    private String id = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.btn_e_v_commit:
                commitStopTransactionInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("备件上传");

        id = getIntent().getStringExtra("id");
        Log.e("id","---------------------上传配件的typeid;------:"+id);
        ll_activity_entry_voucher.setVisibility(View.GONE);

        rl_app_return.setOnClickListener(this);
        btn_e_v_commit.setOnClickListener(this);
        initPicker();
    }

    /**
     * Column count is the screen width in whole inches (width pixels divided by density dpi), at
     * least three: 1080 px at 480 dpi gives 2, raised to 3. If camera or write-storage permission
     * is missing it requests camera, read and write storage under REQUEST_CODE_PERMISSION_CAMERA,
     * without waiting for the answer before wiring the grid.
     */
    private void initPicker() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int cols = screenWidth / getResources().getDisplayMetrics().densityDpi;
        cols = cols < 3 ? 3 : cols;
        gridView.setNumColumns(cols);
        //打开相册需要读取读取SD卡权限和拍照权限。所以也要适配6.0权限。
        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //申请拍照和读取sd卡权限
            AndPermission.with(this)
                    .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(permissionListener)
                    .start();
        }
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The add tile opens the multi-select picker with the current list preselected; any
            // other tile opens the preview at that position.
            if ("000000".equals((String) parent.getItemAtPosition(position))) {
                PhotoPickerIntent intent = new PhotoPickerIntent(AddPicActivity.this);
                Log.e("StopTransaction", "---------------imagePaths:" + imagePaths.size());
                // The size counts the add-tile entry, so the camera option shows while fewer than
                // six photos are chosen: five photos give size 6 and keep it, six give 7 and hide
                // it.
                if (imagePaths.size() < 7) {
                    intent.setShowCarema(true); // 是否显示拍照
                } else {
                    intent.setShowCarema(false); // 是否显示拍照
                }
                intent.setMaxTotal(6); // 最多选择照片数量
                intent.setSelectModel(SelectModel.MULTI); // 设置选择模式，单选/多选
                intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                startActivityForResult(intent, REQUEST_CAMERA_CODE);
            } else {
                PhotoPreviewIntent intent = new PhotoPreviewIntent(AddPicActivity.this);
                intent.setCurrentItem(position);
                intent.setPhotoPaths(imagePaths);
                startActivityForResult(intent, REQUEST_PREVIEW_CODE);
            }
        });
        // Appending the add-tile entry before the adapter is built makes the first grid show just
        // that tile.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(imagePaths, AddPicActivity.this);
        gridView.setAdapter(gridAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used; both branches replace the whole selection with the
        // returned list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    Log.d("pickphoto", "list: list = [" + list.size());
                    loadAdpater(list);
                    break;

                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    Log.d("pickphoto", "ListExtra: ListExtra = [" + ListExtra.size());
                    loadAdpater(ListExtra);
                    break;
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_entry_voucher;
    }

    /**
     * Supplies no data: every request is answered with null.
     */
    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate returns, so anything run inside super.onCreate would see a
        // null presenter.
        mIAddPicAPresenter = new AddPicAPresenterImpl(this);
    }

    /**
     * Empties imagePaths, drops one "000000" from the returned list if present, then re-appends it
     * so the add tile stays last: a returned [a, 000000] becomes [a, 000000], not [a, 000000,
     * 000000]. The passed list itself is changed, and the adapter is rebuilt rather than notified.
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
        gridAdapter = new GridAdapter(imagePaths, AddPicActivity.this);
        gridView.setAdapter(gridAdapter);
        try {
            Log.e("--", new JSONArray(imagePaths).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every path except the add-tile entry into stringList1; with none left a toast is
     * shown and nothing is uploaded.
     */
    private void commitStopTransactionInfo() {
        stringList1.clear();
        for (int j = 0; j < imagePaths.size(); j++) {
            if (!imagePaths.get(j).equals("000000")) {
                stringList1.add(imagePaths.get(j));
            }
        }

        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "最终集合1：" + stringList1.size() + "最终上传的图片地址1：----------------->:" + stringList1.get(i));
        }
        if(stringList1.size()<1){
            ToastUtils.showShort(this, "请上传凭证");
        }else {
            commitNetData();
        }


    }


    /**
     * Resets the per-commit state (counter, failure flag, keys, joined string) so a second commit
     * does not add to the first. The loading dialog is created here but shown only from the
     * progress callback; uploads start one per path in list order.
     */
    private void commitNetData() {
        uploadSize = 0;
        isYes = false;
        dataImgUrl.clear();
        allPhotoAll = "";
        ossService = new OssService(this, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        dialog = DialogUtil.createLoadingDialog(AddPicActivity.this, "备件上传中...");

        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "stringListAll：----------------->:" + stringList1.get(i));
            imageUpload(i);
        }
    }

    int uploadSize;

    private void imageUpload(int i) {
        // A dashless random UUID gives each upload a distinct name; the key kept in dataImgUrl is
        // the same folder plus name with a leading slash.
        final String fileName = "maipubao" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        String bucketName = Constants.AliOSS_BUCKETNAME;
        String endpoint = Constants.AliOSS_ENDPOINT;
        String folder = Constants.AliOSS_FOLDER;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:"+stringList1.get(i).toString());
        dataImgUrl.add("/" + Constants.AliOSS_FOLDER + fileName);
        ossService.beginupload(AddPicActivity.this, Constants.AliOSS_FOLDER + fileName, stringList1.get(i).toString());
        // The checks run inside runOnUiThread, so uploadSize, isYes and allPhotoAll change only on
        // the UI thread.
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
                        // Each callback reporting exactly 100 counts as one finished upload.
                        if (progress == 100) {
                            uploadSize++;
                        }
                        // When the count reaches the number of photos, the keys are joined with
                        // commas and the trailing comma cut, e.g. /f/a.png and /f/b.png give
                        // "/f/a.png,/f/b.png"; the dialog then closes and the string goes to the
                        // presenter.
                        if (uploadSize == stringList1.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int n = 0; n < dataImgUrl.size(); n++) {
                                allPhotoAll += dataImgUrl.get(n).toString() + ",";
                            }
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);
                            dialog.dismiss();
                            releaseBrandNetData(allPhotoAll);
                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            // Any other callback shows the loading dialog unless an upload of this
                            // commit failed (isYes), in which case it dismisses the dialog.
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

    private void releaseBrandNetData(String allYing) {
        mIAddPicAPresenter.addPic(id, allYing);

    }



    @Override
    public <T> void response(T result, int requestCode) {
        if(requestCode==1){
            ToastUtils.showShort(this, (String) result);
            finish();

        }


    }


    //摄像头，拍照权限适配6.0。读取SD卡权限
    private PermissionListener permissionListener = new PermissionListener() {
        // Granting needs no action; the grid is wired in initPicker either way.
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
        }

        // Shows a toast chosen by the request code of the denial; other codes show nothing.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            //权限申请失败
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_STORAGE:
                    Toast.makeText(AddPicActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                    break;
                case REQUEST_CODE_PERMISSION_CAMERA:
                    Toast.makeText(AddPicActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

}
