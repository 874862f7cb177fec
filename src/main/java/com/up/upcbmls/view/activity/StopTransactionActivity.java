/*
 * Screen for ending a transaction. It shows order details taken from the launching intent and
 * loads a list of end reasons through the presenter. The user picks a reason from a bottom popup
 * and attaches voucher images in a grid. Submitting uploads each image to OSS, joins the uploaded
 * object paths with commas, and sends them with the order through the presenter. The presenter
 * answers in response with request code 1 for the reason list, 2 for a successful submit and 102
 * for a failure. imagePaths is shared by the grid, the picker and the submit step, and the code
 * keeps it ending with the "000000" placeholder entry.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lidong.photopicker.ImageCaptureManager;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.StopTransactionAdapter;
import com.up.upcbmls.adapter.gridadapter.GridAdapter;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.StopTransactionEntity;
import com.up.upcbmls.presenter.impl.StopTransactionAPresenterImpl;
import com.up.upcbmls.presenter.inter.IStopTransactionAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.OssService;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;
import com.up.upcbmls.view.inter.IStopTransactionAView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * Serves as the view for StopTransactionAPresenterImpl, which receives this activity in initEvent
 * and calls back into response. The activity also handles the clicks of the return button, the
 * reason row and the submit button.
 */
public class StopTransactionActivity extends BaseActivity implements View.OnClickListener, IStopTransactionAView {
    @BindView(R.id.tv_activity_stop_transaction_brand_name)
    TextView tv_activity_stop_transaction_brand_name;
    @BindView(R.id.tv_activity_stop_transaction_user_name)
    TextView tv_activity_stop_transaction_user_name;
    @BindView(R.id.tv_activity_stop_transaction_user_mobile)
    TextView tv_activity_stop_transaction_user_mobile;
    @BindView(R.id.tv_activity_stop_transaction_brand_jz)
    TextView tv_activity_stop_transaction_brand_jz;
    @BindView(R.id.tv_activity_stop_transaction_stopyy)
    TextView tv_activity_stop_transaction_stopyy;
    @BindView(R.id.ll_activity_stop_transaction_yy)
    LinearLayout ll_activity_stop_transaction_yy;
    @BindView(R.id.btn_stop_transaction)
    Button btn_stop_transaction;
    @BindView(R.id.et_activity_stop_transaction_description)
    EditText et_activity_stop_transaction_description;
    @BindView(R.id.activity_popup)
    View activityPopup;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    String orderNo = "";//交易号
    String brandName = "";//商品名称
    String customerNam = "";//客户姓名
    String mobile = "";//客户手机号
    String jz = "";//机值
    /**
     * Sent unchanged as the order status with every submit.
     */
    String orderStatus = "0";//交易状态
    /**
     * Stays empty until a reason is tapped in the popup; it then holds that reason's id.
     */
    String endCause = "";//终止原因id
    String description = "";//描述
    /**
     * Read from the intent and parsed as a decimal integer after a successful submit, so it must
     * hold a number string by then.
     */
    String tabIndex = "";
    private IStopTransactionAPresenter mIStopTransactionAPresenter;
    /**
     * Grid data: the chosen local image paths followed by the "000000" placeholder, which the grid
     * shows as the add-photo cell.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    View v_line2;
    LinearLayout ll_top_all2;
    StopTransactionEntity stopTransactionEntity;
    CommonPopupWindow window;
    PopupWindow win;
    ListView lv_popup_balance_sqtx_bank_card_lxr_zw;
    StopTransactionAdapter stopTransactionAdapter;
    @BindView(R.id.gridView)
    MyGridView gridView;
    private GridAdapter gridAdapter;
    private ImageCaptureManager captureManager;
    OssService ossService;
    /**
     * Counts progress events equal to 100 during the current submit; the batch is complete when it
     * reaches stringList1.size().
     */
    int uploadSize;
    Dialog dialog;
    /**
     * The real image paths of the current submit, which is imagePaths without the placeholder.
     */
    List<String> stringList1 = new ArrayList<String>();
    /**
     * Remote object paths, added in the order the uploads are started, that make up the string
     * sent to the server.
     */
    List<String> dataImgUrl = new ArrayList<String>();
    /**
     * Becomes true once any upload of the current submit reports negative progress, and stays true
     * until the next submit.
     */
    public boolean isYes = false;
    String allPhotoAll = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The presenter is created before getStopData is called on it. initPicker runs last; it
     * registers the grid listener and adds the placeholder before the first adapter is attached.
     */
    @Override
    protected void initEvent() {
        tv_app_title_title.setText("结束交易");
        rl_app_title_return.setOnClickListener(this);
        ll_activity_stop_transaction_yy.setOnClickListener(this);
        btn_stop_transaction.setOnClickListener(this);
        //初始化presenter
        mIStopTransactionAPresenter = new StopTransactionAPresenterImpl(this);
        // getStringExtra returns null when the extra is missing, so orderNo and tabIndex can be
        // null here.
        orderNo = getIntent().getStringExtra("orderNo");
        tabIndex = getIntent().getStringExtra("tabIndex");
        tv_activity_stop_transaction_brand_name.setText(getIntent().getStringExtra("brandName"));
        tv_activity_stop_transaction_user_name.setText(getIntent().getStringExtra("customerName"));
        tv_activity_stop_transaction_user_mobile.setText(getIntent().getStringExtra("mobile"));
        tv_activity_stop_transaction_brand_jz.setText(getIntent().getStringExtra("jz"));
        //获取状态修改原因数据
        mIStopTransactionAPresenter.getStopData();
        initPicker();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_stop_transaction;
    }

    /**
     * Not used for requests by this screen; it always returns null.
     */
    @Override
    public <T> T request(int index) {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return://点击返回
                finish();
                break;
            case R.id.ll_activity_stop_transaction_yy://点击选择结束交易原因
                openPopupWindowLxrZw1();
                break;
            case R.id.btn_stop_transaction://描述提交
                commitStopTransactionInfo();
                break;
        }
    }

    /**
     * 描述提交
     */
    private void commitStopTransactionInfo() {
        stringList1.clear();
        for (int i = 0; i < imagePaths.size(); i++) {
            if (!imagePaths.get(i).equals("000000")) {
                stringList1.add(imagePaths.get(i));
            }
        }
        for (int j = 0; j < stringList1.size(); j++) {
            Log.e("imagePath", "最终集合1：" + stringList1.size() + "最终上传的图片地址1：----------------->:" + stringList1.get(j));
        }
        if (tv_activity_stop_transaction_stopyy.getText().equals("请选择")) {
            ToastUtils.showShort(this, "请选择结束进展原因");
        } else if (stringList1.size() < 1) {
            ToastUtils.showShort(this, "请上传凭证");
        } else {
            commitNetData();
        }
    }

    /**
     * Resets all per-submit upload state, so a second submit starts counting from zero. It then
     * builds a new OSS client and starts one upload per path. The loading dialog is created here
     * but is only shown from the progress callback.
     */
    private void commitNetData() {
        uploadSize = 0;
        isYes = false;
        dataImgUrl.clear();
        allPhotoAll = "";
        ossService = new OssService(StopTransactionActivity.this, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);//OSS初始化
        ossService.initOSSClient();
        dialog = DialogUtil.createLoadingDialog(StopTransactionActivity.this, "发布中...");
        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        for (int j = 0; j < stringList1.size(); j++) {
            Log.e("imagePath", "stringListAll：----------------->:" + stringList1.get(j));
            imageUpload(j);
        }
    }

    /**
     * Uploads stringList1[position] under a random name of the form "maipubao" followed by 32 hex
     * characters and ".png". It records "/" + folder + name in dataImgUrl before starting. Each
     * progress event runs on the UI thread. With two images, the first event of 100 makes
     * uploadSize 1, which is not 2, so the dialog stays shown. The second event of 100 makes
     * uploadSize 2, so the paths are joined as "/f/x.png,/f/y.png" and submitted.
     */
    private void imageUpload(int position) {
        String name1 = "maipubao" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";//主图名称
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(position).toString());
        String dataImgUrlStr = "/" + Constants.AliOSS_FOLDER + name1;
        //dataImgUrl字段为平台上传的图片地址
        dataImgUrl.add(dataImgUrlStr);
        ossService.beginupload(StopTransactionActivity.this, Constants.AliOSS_FOLDER + name1, stringList1.get(position).toString());
        // The callback is registered on the shared ossService after each beginupload call.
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
                            uploadSize++;
                        }
                        if (uploadSize == stringList1.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int i = 0; i < dataImgUrl.size(); i++) {
                                allPhotoAll += dataImgUrl.get(i).toString() + ",";
                            }
                            // Drops the trailing comma. dataImgUrl is not empty here because a
                            // submit needs at least one image.
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);
                            releaseBrandNetData(allPhotoAll);
                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            // Any progress event that does not complete the batch keeps the
                            // loading dialog shown, and dismisses it once an upload of this
                            // submit failed (isYes).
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
     * 结束交易提交网络请求
     */
    private void releaseBrandNetData(String accreditPhotoAll) {
        // The description is read when all uploads have finished, not when the button was pressed.
        description = et_activity_stop_transaction_description.getText().toString();
        mIStopTransactionAPresenter.stopTransactionCommit(orderNo, orderStatus, accreditPhotoAll, description, endCause);
    }

    /**
     * 接收到网络数据
     *
     * @param data
     * @param requestCode
     * @param <T>
     */
    @Override
    public <T> void response(T data, int requestCode) {
        switch (requestCode) {
            case 1://获取结束交易原因列表成功
                stopTransactionEntity = (StopTransactionEntity) data;
                // The popup is built only when the reasons arrive. Until then window is null and
                // tapping the reason row does nothing.
                initPopupWindowStopData(stopTransactionEntity.getData());
                break;
            case 2://描述提交成功
                dialog.dismiss();
                ToastUtils.showShort(this, "结束交易成功");
                //刷新Tab页
                Intent intent = new Intent();
                intent.setAction("activity.update.tab");  //发送特定广播
                // Asks the listening screen to refresh the tab one below the one passed in; for
                // example, a tabIndex of "3" sends "2".
                intent.putExtra("tabIndex", String.valueOf(Integer.valueOf(tabIndex) - 1));
                sendBroadcast(intent);
                // Hands this activity to BaseApplication's list, calls finishActivity, then
                // empties that list.
                BaseApplication.addActivity(this);
                BaseApplication.finishActivity();
                BaseApplication.list.clear();
                break;
            // A failed request: the loading dialog, if any, closes and the message is shown.
            case 102:
                DialogUtil.closeDialog(dialog);
                ToastUtils.showShort(this, (String) data);
                break;
        }
    }

    /**
     * Builds the reason popup once with the delivered list; it is shown later by
     * openPopupWindowLxrZw1. The popup's top bar and divider are hidden so only the list remains.
     */
    private void initPopupWindowStopData(final List<StopTransactionEntity.DataBean> data) {
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        window = new CommonPopupWindow(StopTransactionActivity.this, R.layout.popup_balance_sqtx_bank_card, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card_lxr_zw = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                //获取ll_top_all和v_line,隐藏它
                ll_top_all2 = (LinearLayout) view.findViewById(R.id.ll_top_all);
                ll_top_all2.setVisibility(View.GONE);
                v_line2 = (View) view.findViewById(R.id.v_line);
                v_line2.setVisibility(View.GONE);
                stopTransactionAdapter = new StopTransactionAdapter((ArrayList<StopTransactionEntity.DataBean>) data, StopTransactionActivity.this);
                lv_popup_balance_sqtx_bank_card_lxr_zw.setAdapter(stopTransactionAdapter);
            }

            @Override
            protected void initEvent() {
                lv_popup_balance_sqtx_bank_card_lxr_zw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //endCause字段
                        endCause = data.get(position).getId();
                        // Marks the tapped row as checked, records its id in endCause and its name
                        // on the label, then closes the popup through the activity's window field.
                        stopTransactionAdapter.setCheckItem(position);
                        tv_activity_stop_transaction_stopyy.setText(data.get(position).getName());
                        StopTransactionActivity.this.window.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes the 0.3 alpha and the behind-dim that openPopupWindowLxrZw1 applies, so
                // the screen returns to normal however the popup is closed.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = StopTransactionActivity.this.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        StopTransactionActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        StopTransactionActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Hides the keyboard, shows the popup at the bottom of activityPopup and dims the activity
     * window to 0.3 alpha. It returns early while the reason list has not loaded.
     */
    private void openPopupWindowLxrZw1() {
        Tool.hideKeyboard(this);
        if (window == null) {
            return;
        }
        win = window.getPopupWindow();
        win.setAnimationStyle(R.style.animTranslate);
        window.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 大图显示和权限处理
     */
    private void initPicker() {
        String[] permissionArray = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //获得屏幕大小，动态设置列数
        int columnCount = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (columnCount < 3) {
            columnCount = 3;
        }
        gridView.setNumColumns(columnCount);
        // The check covers camera and write storage, and the request asks for camera, read and
        // write storage under the camera request code. Only a denial produces feedback.
        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AndPermission.with(this)
                    .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(permissionListener)
                    .start();
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                //跳转到相册
                if ("000000".equals((String) parent.getItemAtPosition(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(StopTransactionActivity.this);
                    Log.e("StopTransaction", "---------------imagePaths:" + imagePaths.size());
                    // imagePaths includes the placeholder, so the camera option is offered while
                    // fewer than seven entries are present. The selection itself is capped at six.
                    if (imagePaths.size() < 7) {
                        intent.setShowCarema(true); // 是否显示拍照
                    } else {
                        intent.setShowCarema(false); // 是否显示拍照
                    }
                    intent.setMaxTotal(6); //最多选择照片数量
                    intent.setSelectModel(SelectModel.MULTI); //设置模式
                    // The paths handed to the picker include the placeholder; loadAdpater strips
                    // it again from the returned list.
                    intent.setSelectedPaths(imagePaths); //已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {//大图模式
                    PhotoPreviewIntent intent2 = new PhotoPreviewIntent(StopTransactionActivity.this);
                    intent2.setCurrentItem(position);
                    intent2.setPhotoPaths(imagePaths);
                    startActivityForResult(intent2, REQUEST_PREVIEW_CODE);
                }
            }
        });
        //添加拍照占位项
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView.setAdapter(gridAdapter);
    }

    /**
     * These codes route results in onActivityResult and permission failures in permissionListener;
     * only the camera code is requested in this class.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    public static final int REQUEST_CODE_PERMISSION_STORAGE = 100;
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 101;

    /**
     * Grants need no action. A denial shows a toast chosen by the request code that was denied.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_STORAGE:
                    Toast.makeText(StopTransactionActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                    break;

                case REQUEST_CODE_PERMISSION_CAMERA:
                    Toast.makeText(StopTransactionActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Results other than RESULT_OK, such as a cancelled picker, leave the current images
     * unchanged. Both the picker and the preview return a full path list, which replaces the grid
     * data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    //选择照片的返回
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    Log.d("pickphoto", "list: list = [" + list.size());
                    loadAdpater(list);
                    break;
                case REQUEST_PREVIEW_CODE:
                    //预览照片的返回
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    Log.d("pickphoto", "ListExtra: ListExtra = [" + ListExtra.size());
                    loadAdpater(ListExtra);
                    break;
            }
        }
    }

    /**
     * Rebuilds imagePaths from the returned list and moves the placeholder to the end.
     * remove(Object) drops only the first placeholder. For example, [a, "000000", b] becomes [a,
     * b, "000000"]. A new adapter is attached each time, and the JSON form is only logged.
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
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView.setAdapter(gridAdapter);
        try {
            String toJson = new JSONArray(imagePaths).toString();
            Log.e("--", toJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
