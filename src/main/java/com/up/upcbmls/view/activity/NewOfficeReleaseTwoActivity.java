/*
 * Runs the second step of publishing a new office listing for rent or sale. It collects four
 * groups of photos in picker grids, an introduction, the surrounding facilities, a commission, a
 * listing period and contact details. It then uploads the photos and submits them with the
 * first-step data read from the "shopEntity" extra. Once permissions pass, each grid starts with a
 * trailing "000000" placeholder that acts as its add tile. On submit, commitInfo validates the
 * form and commitNetData starts the first group; each group's completion starts the next group
 * (two, then four, then three) or calls releaseBrandNetData. The presenter reports back through
 * response by an int code, which closes the loading dialog and shows the success dialog, a message
 * or the login screen.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lidong.photopicker.ImageCaptureManager;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.GridAdapter;
import com.up.upcbmls.adapter.PopDayAdapter;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.OfficeEditOneEntity;
import com.up.upcbmls.entity.UserAppRoveEntity;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.presenter.impl.NewOfficeReleaseTwoAPresenterImpl;
import com.up.upcbmls.presenter.inter.INewOfficeReleaseTwoAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.OssService;
import com.up.upcbmls.util.PermissionsUtils;
import com.up.upcbmls.util.TextColorHelper;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;
import com.up.upcbmls.view.inter.INewOfficeReleaseTwoAView;
import com.up.upcbmls.view.inter.INewShopReleaseTwoAView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

public class NewOfficeReleaseTwoActivity extends BaseActivity implements View.OnClickListener, INewShopReleaseTwoAView, INewOfficeReleaseTwoAView {
    /**
     * Replaced in initEvent by the "type" intent extra when one is present. Any value other than
     * "buy" is treated as rent by initEvent. commitInfo compares it with "rent" and "buy" to
     * decide which commission field to read.
     */
    private String shopType = "rent";//写字楼出售或者出租 rent 出租
    /**
     * Set in initEvent together with the visible commission section and the title, then passed
     * unchanged as the rentType argument of the submit call.
     */
    private String rentType = "3";//3 出租，4 出售

    private ImageCaptureManager captureManager; // 相机工具类
    /**
     * Each photo group has one request code for the multi-select picker and one for the preview
     * screen. onActivityResult maps both codes of a group to that group's loadAdpater method.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    private static final int REQUEST_CAMERA_CODE_2 = 101;
    private static final int REQUEST_PREVIEW_CODE_2 = 202;
    private static final int REQUEST_CAMERA_CODE_3 = 103;//委托书
    private static final int REQUEST_PREVIEW_CODE_3 = 203;//委托书
    private static final int REQUEST_CAMERA_CODE_4 = 104;
    private static final int REQUEST_PREVIEW_CODE_4 = 204;
    /**
     * Each list holds the chosen local paths plus one trailing "000000" entry that the grid shows
     * as its add tile. Because of that entry, a list of size 1 means no real photo. The same list
     * object is handed to the picker and preview intents to mark what is already selected.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<String> imagePaths2 = new ArrayList<>();
    private ArrayList<String> imagePaths3 = new ArrayList<>();
    private ArrayList<String> imagePaths4 = new ArrayList<>();

    /**
     * Rebuilt from scratch in loadAdpater and set on the grid again each time a selection comes
     * back.
     */
    private GridAdapter gridAdapter;
    private GridAdapter gridAdapter2;
    private GridAdapter gridAdapter3;
    private GridAdapter gridAdapter4;

    private INewOfficeReleaseTwoAPresenter mINewOfficeReleaseTwoAPresenter;

    /**
     * Copies of the imagePaths lists with the placeholder removed, filled just before a group's
     * uploads start. The size of each list is the count that group's progress callback waits for
     * before it moves to the next stage.
     */
    List<String> uploadPaths = new ArrayList<>();
    List<String> uploadPaths2 = new ArrayList<>();
    List<String> uploadPaths3 = new ArrayList<>();
    List<String> uploadPaths4 = new ArrayList<>();
    /**
     * The public URLs of each group, added in the order the uploads are started rather than the
     * order they finish. They are joined with commas into the matching allPhotoAll string.
     */
    List<String> dataImgUrl = new ArrayList<>();
    List<String> dataImgUrl2 = new ArrayList<>();
    List<String> dataImgUrl3 = new ArrayList<>();
    List<String> dataImgUrl4 = new ArrayList<>();
    /**
     * Built anew for every submit in commitNetData and shared by all four groups. Each imageUpload
     * method starts an upload on it and then sets a new progress callback on it.
     */
    OssService ossService;
    /**
     * The loading dialog created in commitInfo. It stays null until the first submit passes
     * validation, and response checks it for null only in the success case.
     */
    Dialog dialog;
    /**
     * Each counter grows only on a progress report of exactly 100, and all four are reset to 0 at
     * the start of every submit.
     */
    int uploadSize;//第一组图片已上传的数量
    int uploadSize2;//第二组图片已上传的数量
    int uploadSize3;//委托书图片已上传的数量
    int uploadSize4;//第四组图片已上传的数量
    /**
     * Set to true by a negative progress report and reset to false by commitNetData. While it is
     * true, non-final progress reports dismiss the loading dialog instead of showing it.
     */
    public boolean isYes = false;
    /**
     * Comma-joined URLs of each group. A group that was not uploaded keeps its empty string, and
     * that empty string is passed as-is to releaseBrandNetData.
     */
    String allPhotoAll = "";
    String allPhotoAll2 = "";
    String allPhotoAll3 = "";
    String allPhotoAll4 = "";

    /**
     * Listing period in days. The default "7" matches the first option in dayList, and the period
     * popup replaces it with the chosen option.
     */
    private String v_jysj = "7";//经营时间
    /**
     * Filled in initEvent with five options (7, 15, 30, 45 and 60) and shown by the popup built in
     * initDayDataBind.
     */
    private List<String> dayList = new ArrayList<>();
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    EditText et_shop_release_two_hzyj;
    @BindView(R.id.iv_release_two_hzyj_buy_sel)
    ImageView iv_release_two_hzyj_buy_sel;
    @BindView(R.id.iv_release_two_hzyj_rent_sel)
    ImageView iv_release_two_hzyj_rent_sel;
    @BindView(R.id.iv_release_two_hzyj_num_sel)
    ImageView iv_release_two_hzyj_num_sel;
    @BindView(R.id.rl_release_two_hzyj_buy_sel)
    RelativeLayout rl_release_two_hzyj_buy_sel;//出售选装
    @BindView(R.id.rl_release_two_hzyj_num_sel)
    RelativeLayout rl_release_two_hzyj_num_sel;
    @BindView(R.id.rl_release_two_hzyj_rent_sel)
    RelativeLayout rl_release_two_hzyj_rent_sel;//3   出租 选装
    @BindView(R.id.ll_release_two_hzyj_rent_all)
    LinearLayout ll_release_two_hzyj_rent_all;
    @BindView(R.id.ll_release_two_hzyj_buy_all)
    LinearLayout ll_release_two_hzyj_buy_all;
    @BindView(R.id.ll_shop_release_two_fcz_all)
    LinearLayout ll_shop_release_two_fcz_all;
    @BindView(R.id.tv_shop_release_spzp_key)
    TextView tv_shop_release_spzp_key;
    @BindView(R.id.tv_shop_release_spjs_key)
    TextView tv_shop_release_spjs_key;
    @BindView(R.id.tv_shop_release_msg_key)
    TextView tv_shop_release_msg_key;
    @BindView(R.id.tv_shop_release_hzyj_rent_left_unit)
    TextView tv_shop_release_hzyj_rent_left_unit;
    @BindView(R.id.tv_shop_release_hzyj_rent_right_unit)
    TextView tv_shop_release_hzyj_rent_right_unit;


    @BindView(R.id.mgv_list_sp)
    MyGridView mgv_list_sp;
    @BindView(R.id.mgv_list_fcz)
    MyGridView mgv_list_fcz;
    @BindView(R.id.mgv_list_wts)
    MyGridView mgv_list_wts;//委托书
    @BindView(R.id.mgv_list_pmt)
    MyGridView mqv_list_pmt;
    @BindView(R.id.et_shop_release_two_spjs)
    EditText et_shop_release_two_spjs;//商铺介绍
    @BindView(R.id.et_shop_release_two_zbpb)
    EditText et_shop_release_two_zbpb;//周边配备
    @BindView(R.id.et_shop_release_hzyj_buy_hzyj)
    EditText et_shop_release_hzyj_buy_hzyj;//买 合作佣金
    @BindView(R.id.et_shop_release_hzyj_rent_hzyj)
    EditText et_shop_release_hzyj_rent_hzyj;//出租 合作佣金
    @BindView(R.id.et_shop_release_hzyj_rent_hzyj_rent_hzyj_num)
    EditText et_shop_release_hzyj_rent_hzyj_rent_hzyj_num;//3   出租 合作佣金
    @BindView(R.id.ll_shop_release_jysj_tc)
    LinearLayout ll_shop_release_jysj_tc;
    @BindView(R.id.tv_shop_release_jysj_day)
    TextView tv_shop_release_jysj_day;

    @BindView(R.id.et_activity_shop_release_two_lxr)
    EditText et_activity_shop_release_two_lxr;//联系人
    @BindView(R.id.et_activity_shop_release_two_lxrdh)
    EditText et_activity_shop_release_two_lxrdh;//联系人电话
    @BindView(R.id.btn_activity_shop_release_commit)
    Button btn_activity_shop_release_commit;
    /**
     * Both authentication intents are built in initEvent. The contract button picks one of them
     * from userTypes, which response sets.
     */
    Intent intentCompantAuthentication;
    Intent intentUserAuthenticationGr;
    /**
     * First-step listing data, taken from the "shopEntity" extra in initEvent only when that extra
     * is present. releaseBrandNetData reads most of the submitted fields from it.
     */
    private OfficeEditOneEntity shopEditOneEntity;
    PopupWindow win_zz;
    PopDayAdapter popZzAdapter;
    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;
    /**
     * Built once in initDayDataBind. openZzPop shows it, and its item click and dismiss listener
     * undo the state openZzPop sets.
     */
    CommonPopupWindow window_zz;
    ListView lv_areas_one_zz, lv_areas_two_zz;
    Intent intentMyReleaseAllActivity;
    @BindView(R.id.btn_release_two_ht)
    Button btn_release_two_ht;

    @Override
    public void onClick(View v) {
        // Dispatches every click listener registered in initEvent by view id.
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                this.finish();
                break;
            case R.id.ll_shop_release_jysj_tc:
                openZzPop();
                break;
            case R.id.btn_activity_shop_release_commit://提交
                commitInfo();
                break;
            case R.id.btn_release_two_ht:
                // userTypes stays empty until response handles code 9000, so before that a tap on
                // this button opens neither screen. Types "2" and "5" go to personal
                // authentication and "3" goes to company authentication.
                if (userTypes.equals("2") || userTypes.equals("5")) {
                    startActivity(intentUserAuthenticationGr);
                } else if (userTypes.equals("3")) {
                    startActivity(intentCompantAuthentication);
                }
                break;
            // Switches the sale listing to a fixed commission. It marks the sale selector, makes
            // the sale field editable and focused, and locks and clears the per-month field.
            // hzyjType becomes true, so commitInfo reads the sale field.
            case R.id.rl_release_two_hzyj_buy_sel://出售
                iv_release_two_hzyj_buy_sel.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_release_two_hzyj_num_sel.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                et_shop_release_hzyj_buy_hzyj.setFocusable(true);//可编辑
                et_shop_release_hzyj_buy_hzyj.setFocusableInTouchMode(true);//可编辑
                et_shop_release_hzyj_buy_hzyj.requestFocus();//获取焦点
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusable(false);
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusableInTouchMode(false);
                hzyjType = true;
                hzyjStr = "";
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setText("");
                break;
            // Same switch as the sale case, but it enables the rent price field. Only one of the
            // two price sections is visible, as chosen by shopType in initEvent.
            case R.id.rl_release_two_hzyj_rent_sel://出租
                iv_release_two_hzyj_rent_sel.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_release_two_hzyj_num_sel.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                et_shop_release_hzyj_rent_hzyj.setFocusable(true);//可编辑
                et_shop_release_hzyj_rent_hzyj.setFocusableInTouchMode(true);//可编辑
                et_shop_release_hzyj_rent_hzyj.requestFocus();//获取焦点
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusable(false);
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusableInTouchMode(false);
                hzyjType = true;
                hzyjStr = "";
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setText("");
                break;
            // Switches to a commission counted in months of rent. Both price fields are locked and
            // cleared and the per-month field is enabled. hzyjType becomes false, so commitInfo
            // reads the per-month field and sends commission type "2".
            case R.id.rl_release_two_hzyj_num_sel://按月租金
                iv_release_two_hzyj_rent_sel.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                iv_release_two_hzyj_buy_sel.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                iv_release_two_hzyj_num_sel.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                et_shop_release_hzyj_rent_hzyj.setFocusable(false);//不可编辑
                et_shop_release_hzyj_rent_hzyj.setFocusableInTouchMode(false);//不可编辑
                et_shop_release_hzyj_buy_hzyj.setFocusable(false);
                et_shop_release_hzyj_buy_hzyj.setFocusableInTouchMode(false);
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusable(true);//可编辑
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusableInTouchMode(true);//可编辑
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.requestFocus();
                hzyjType = false;
                hzyjStr = "";
                et_shop_release_hzyj_rent_hzyj.setText("");
                et_shop_release_hzyj_buy_hzyj.setText("");
                break;
        }
    }

    /**
     * Picks the commission text and type first, then validates the fields in order and stops at
     * the first failure with a toast. For example, shopType "buy" with hzyjType true reads the
     * sale field and sets commissionType "1"; any shopType with hzyjType false reads the per-month
     * field with type "2".
     */
    private void commitInfo() {
        if (shopType.equals("rent") && hzyjType) {
            commissionType = "1";
            hzyjStr = et_shop_release_hzyj_rent_hzyj.getText().toString();
        } else if (shopType.equals("buy") && hzyjType) {
            commissionType = "1";
            hzyjStr = et_shop_release_hzyj_buy_hzyj.getText().toString();
        } else if (!hzyjType) {
            commissionType = "2";
            hzyjStr = et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.getText().toString();
        }
        Log.e("hzyj", "hzyj--------------------:" + hzyjStr + ":shopType:" + shopType + ":hzyjType:" + hzyjType);
        // The limit is 2 because of the placeholder entry. One real photo gives a size of 2, which
        // passes.
        if (imagePaths.size() < 2) {
            Toast.makeText(mContext, "请上传商铺照片", Toast.LENGTH_SHORT).show();
        } else if (imagePaths2.size() < 2) {
            Toast.makeText(mContext, "请上传位置图", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_two_spjs.getText().toString().length() < 1) {//商铺介绍
            Toast.makeText(mContext, "请输入商铺介绍", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_two_zbpb.getText().toString().length() < 1) {//周边配备
            Toast.makeText(mContext, "请输入周边配套", Toast.LENGTH_SHORT).show();
        } else if (hzyjStr.length() < 1) {//佣金
            Toast.makeText(mContext, "请输入合作佣金", Toast.LENGTH_SHORT).show();
        } else if (et_activity_shop_release_two_lxr.getText().length() < 1) {//联系人
            Toast.makeText(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
        } else if (et_activity_shop_release_two_lxrdh.getText().length() < 1) { //联系人电话
            Toast.makeText(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
        } else if (!Tool.isPhoneNum(et_activity_shop_release_two_lxrdh.getText().toString())) {
            Toast.makeText(mContext, "请输入正确的联系人电话", Toast.LENGTH_SHORT).show();
        } else {
            // The loading dialog is created here and shown later by the progress callbacks.
            // uploadPaths is rebuilt from imagePaths without the placeholder before the uploads
            // start.
            dialog = DialogUtil.createLoadingDialog(mContext, "发布中...");
            uploadPaths.clear();
            for (int s = 0; s < imagePaths.size(); s++) {
                if (!imagePaths.get(s).equals("000000")) {
                    uploadPaths.add(imagePaths.get(s));
                }
            }
            // Validation has already required at least one real photo in the first group, so
            // uploadPaths is not empty when the uploads begin.
            commitNetData();
        }
    }

    private void commitNetData() {
        // All upload counters, URL lists and joined strings are reset here. A new OssService is
        // built and initialised on every commit.
        uploadSize = 0;
        uploadSize2 = 0;
        uploadSize3 = 0;
        uploadSize4 = 0;
        isYes = false;
        dataImgUrl.clear();
        dataImgUrl2.clear();
        dataImgUrl3.clear();
        dataImgUrl4.clear();
        allPhotoAll = "";
        allPhotoAll2 = "";
        allPhotoAll3 = "";
        allPhotoAll4 = "";
        ossService = new OssService(mContext, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET,
                Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();//初始化阿里云相关工具类
        Log.e("imagePath", "汇总的集合：" + uploadPaths.size());
        // Every upload of the first group is started in this loop before any of them completes.
        // Completion is detected only inside the progress callback that imageUpload sets.
        for (int i = 0; i < uploadPaths.size(); i++) {
            imageUpload(i);//上传数组中的每一张图片
        }
    }

    /**
     * Creates a random object name under the configured folder, records its public URL, starts the
     * upload of one local file and sets the progress callback that drives the next stage. The URL
     * is recorded before the upload begins, so dataImgUrl follows the start order.
     */
    private void imageUpload(int i) {
        // A random UUID with its dashes removed is 32 hex characters; with the "cbmls" prefix the
        // name has 37 characters before ".png" is added.
        String uuid = "cbmls" + UUID.randomUUID().toString().replaceAll("-", "");
        String img_name = uuid + ".png";
        String url = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + img_name;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + uploadPaths.get(i).toString());
        String filename = Constants.AliOSS_FOLDER + img_name;
        dataImgUrl.add(url);
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + img_name, uploadPaths.get(i).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                // The report is handled on the UI thread because it shows and dismisses the
                // dialog, changes shared counters and strings, and may start the next group's
                // uploads.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed upload reports -1; the dialog then closes and stays closed.
                        if (progress < 0) {
                            isYes = true;
                        }
                        // The comparison is on an exact double value, so only a report of exactly
                        // 100 counts as a finished upload.
                        if (progress == 100) {
                            uploadSize++;
                        }
                        // The batch counts as done when the number of 100-reports equals the
                        // number of real photos in uploadPaths. With three photos, the third
                        // 100-report triggers the join and the next stage, and the first two fall
                        // into the else branch.
                        if (uploadSize == uploadPaths.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            // The URLs are joined with a trailing comma after each entry, and the
                            // last character is then cut. For example, URLs a and b give "a,b,"
                            // and then "a,b".
                            for (int s = 0; s < dataImgUrl.size(); s++) {
                                allPhotoAll += dataImgUrl.get(s).toString() + ",";
                            }
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);
                            // A size above 1 means the group holds at least one real photo besides
                            // the placeholder. Validation requires that for group two, so after
                            // group one the group-two branch is the one taken when the validation
                            // in commitInfo has run.
                            if (imagePaths2.size() > 1) {
                                uploadPaths2.clear();
                                for (int s = 0; s < imagePaths2.size(); s++) {
                                    if (!imagePaths2.get(s).equals("000000")) {
                                        uploadPaths2.add(imagePaths2.get(s));
                                    }
                                }
                                Log.e("imagePath2", "汇总的集合2：" + uploadPaths2.size());
                                for (int i = 0; i < uploadPaths2.size(); i++) {
                                    imageUpload2(i);//上传数组中的每一张图片
                                }
                            } else if (imagePaths3.size() > 1) {
                                uploadPaths3.clear();
                                for (int s = 0; s < imagePaths3.size(); s++) {
                                    if (!imagePaths3.get(s).equals("000000")) {
                                        uploadPaths3.add(imagePaths3.get(s));
                                    }
                                }
                                Log.e("imagePath3", "汇总的集合3：" + uploadPaths3.size());
                                for (int i = 0; i < uploadPaths3.size(); i++) {
                                    imageUpload3(i);//上传数组中的每一张图片
                                }
                            }
                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            // Until an upload of this submit fails (isYes), every report that is not
                            // the batch's final one shows the loading dialog; after that, it is
                            // dismissed. Otherwise the dialog is closed in response() once the
                            // submit answers, with success or a failure code.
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
     * Set again by commitInfo on each submit before validation, and sent as the last argument of
     * the submit call.
     */
    String commissionType = "1";//佣金类型：1按价格，2按月租金
    /**
     * Follows the signFlag of response code 9001, together with the visibility of the contract
     * button.
     */
    private boolean isHt = false;

    /**
     * Sends the first-step fields, the form text, the four joined URL strings, the commission, the
     * period and the contacts to the presenter in one positional call. The city id comes from
     * Tool.getUserAddress and the user id from Tool.getUser. The arguments are matched by
     * position, so their order must stay as the presenter expects.
     */
    private void releaseBrandNetData(String photoUrls, String photoUrls2, String photoUrls3, String photoUrls4) {
        mINewOfficeReleaseTwoAPresenter.submitShopNew(Tool.getUserAddress(mContext).getCityId(),//城市Id
                shopEditOneEntity.getAreasOneV(),//商铺 区域
                shopEditOneEntity.getAreasTwoV(),//商铺 区域二级
                shopEditOneEntity.getV_lp(),//楼盘名
                shopEditOneEntity.getV_xxdz(),//详细地址
                shopEditOneEntity.getV_jzmj(),//建筑面积
                shopEditOneEntity.getLxOneV(),
                shopEditOneEntity.getV_szlc_sel(),
                shopEditOneEntity.getV_szlc_dc_v(),
                shopEditOneEntity.getV_szlc_dd_v(),
                shopEditOneEntity.getV_kfs(),
                shopEditOneEntity.getV_dj(),
                shopEditOneEntity.getV_rzj(),
                shopEditOneEntity.getFkfsOneV(),//付款方式
                shopEditOneEntity.getV_wyf(),//propertyfee 物业费
                shopEditOneEntity.getZzOneV(),
                shopEditOneEntity.getOpen_d(),//开放日期
                shopEditOneEntity.getV_sflj(),
                shopEditOneEntity.getV_tsbq(),//houseCharacter 标签
                et_shop_release_two_spjs.getText().toString(),//商铺介绍
                photoUrls,//图片的字符串
                photoUrls2,//图片的字符串
                photoUrls3,//图片的字符串
                photoUrls4,//图片的字符串
                hzyjStr,//合作佣金
                v_jysj,//经营时间
                et_activity_shop_release_two_lxr.getText().toString(),//联系人姓名
                et_activity_shop_release_two_lxrdh.getText().toString(),//联系人电话
                rentType,
                Tool.getUser(mContext).getData().getId(),
                et_shop_release_two_zbpb.getText().toString(),//周边配置
                commissionType);//佣金类型：1按价格，2按月租金
    }

    /**
     * True means the price field for the current shopType is read as the commission; false means
     * the per-month field is read. Only the three selector clicks change it.
     */
    boolean hzyjType = true;
    /**
     * Cleared by every selector click and filled from the active field in commitInfo; an empty
     * value stops the submit with a toast.
     */
    String hzyjStr = "";

    /**
     * Works like imageUpload, but for the second group. When it finishes, it moves on to group
     * four if that group has photos, otherwise to group three, and otherwise submits the form
     * directly.
     */
    private void imageUpload2(int i) {
        String uuid = "cbmls" + UUID.randomUUID().toString().replaceAll("-", "");
        String img_name = uuid + ".png";
        String url = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + img_name;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + uploadPaths2.get(i).toString());
        String filename = Constants.AliOSS_FOLDER + img_name;
        dataImgUrl2.add(url);
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + img_name, uploadPaths2.get(i).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress < 0) {
                            isYes = true;
                        }
                        if (progress == 100) {
                            uploadSize2++;
                        }
                        // The second group is done when its count of 100-reports equals the number
                        // of real photos in uploadPaths2.
                        if (uploadSize2 == uploadPaths2.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int s = 0; s < dataImgUrl2.size(); s++) {
                                allPhotoAll2 += dataImgUrl2.get(s).toString() + ",";
                            }
                            allPhotoAll2 = allPhotoAll2.substring(0, allPhotoAll2.length() - 1);
                            Log.e("imagePaths111", "图片最终拼接的字符串2：-->" + allPhotoAll2);
                            // Group four is checked before group three. Group three then follows
                            // group four from inside imageUpload4's callback.
                            if (imagePaths4.size() > 1) {
                                uploadPaths4.clear();
                                for (int s = 0; s < imagePaths4.size(); s++) {
                                    if (!imagePaths4.get(s).equals("000000")) {
                                        uploadPaths4.add(imagePaths4.get(s));
                                    }
                                }
                                Log.e("imagePath4", "汇总的集合4：" + uploadPaths4.size());
                                for (int i = 0; i < uploadPaths4.size(); i++) {
                                    imageUpload4(i);//上传数组中的每一张图片
                                }
                            } else if (imagePaths3.size() > 1) {
                                uploadPaths3.clear();
                                for (int s = 0; s < imagePaths3.size(); s++) {
                                    if (!imagePaths3.get(s).equals("000000")) {
                                        uploadPaths3.add(imagePaths3.get(s));
                                    }
                                }
                                Log.e("imagePath3", "汇总的集合3：" + uploadPaths3.size());
                                for (int i = 0; i < uploadPaths3.size(); i++) {
                                    imageUpload3(i);//上传数组中的每一张图片
                                }
                            } else {
                                // Reached when groups three and four hold no real photos; their
                                // strings are still empty and are submitted as such.
                                releaseBrandNetData(allPhotoAll, allPhotoAll2, allPhotoAll3, allPhotoAll4);
                            }

                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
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
     * Uploads one photo of the third group. This group is the last stage in every path, so its
     * completion goes straight to releaseBrandNetData with all four joined strings.
     */
    private void imageUpload3(int i) {
        String uuid = "cbmls" + UUID.randomUUID().toString().replaceAll("-", "");
        String img_name = uuid + ".png";
        String url = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + img_name;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + uploadPaths3.get(i).toString());
        String filename = Constants.AliOSS_FOLDER + img_name;
        dataImgUrl3.add(url);
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + img_name, uploadPaths3.get(i).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress < 0) {
                            isYes = true;
                        }
                        if (progress == 100) {
                            uploadSize3++;
                        }
                        // The third group is done when its count of 100-reports equals the number
                        // of real photos in uploadPaths3.
                        if (uploadSize3 == uploadPaths3.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int s = 0; s < dataImgUrl3.size(); s++) {
                                allPhotoAll3 += dataImgUrl3.get(s).toString() + ",";
                            }
                            allPhotoAll3 = allPhotoAll3.substring(0, allPhotoAll3.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串3：-->" + allPhotoAll3);
                            releaseBrandNetData(allPhotoAll, allPhotoAll2, allPhotoAll3, allPhotoAll4);
                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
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
     * Uploads one photo of the fourth group. Once the group finishes, it hands over to group three
     * if that group has photos, otherwise it submits the form.
     */
    private void imageUpload4(int i) {
        String uuid = "cbmls" + UUID.randomUUID().toString().replaceAll("-", "");
        String img_name = uuid + ".png";
        String url = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + img_name;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + uploadPaths4.get(i).toString());
        String filename = Constants.AliOSS_FOLDER + img_name;
        dataImgUrl4.add(url);
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + img_name, uploadPaths4.get(i).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress < 0) {
                            isYes = true;
                        }
                        if (progress == 100) {
                            uploadSize4++;
                        }
                        // The fourth group is done when its count of 100-reports equals the number
                        // of real photos in uploadPaths4.
                        if (uploadSize4 == uploadPaths4.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int s = 0; s < dataImgUrl4.size(); s++) {
                                allPhotoAll4 += dataImgUrl4.get(s).toString() + ",";
                            }
                            allPhotoAll4 = allPhotoAll4.substring(0, allPhotoAll4.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串4：-->" + allPhotoAll4);
                            if (imagePaths3.size() > 1) {
                                uploadPaths3.clear();
                                for (int s = 0; s < imagePaths3.size(); s++) {
                                    if (!imagePaths3.get(s).equals("000000")) {
                                        uploadPaths3.add(imagePaths3.get(s));
                                    }
                                }
                                Log.e("imagePath3", "汇总的集合3：" + uploadPaths4.size());
                                for (int i = 0; i < uploadPaths3.size(); i++) {
                                    imageUpload3(i);//上传数组中的每一张图片
                                }
                            } else {
                                releaseBrandNetData(allPhotoAll, allPhotoAll2, allPhotoAll3, allPhotoAll4);
                            }
                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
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
     * Starts the permission request that initialises the photo grids, then registers the click
     * listeners and sets the labels. After that it reads the "type" and "shopEntity" extras,
     * builds the period popup and prepares the three navigation intents.
     */
    @Override
    protected void initEvent() {
        getpermission();
        rl_app_title_return.setOnClickListener(this);
        ll_shop_release_jysj_tc.setOnClickListener(this);
        btn_activity_shop_release_commit.setOnClickListener(this);
        btn_release_two_ht.setOnClickListener(this);

        rl_release_two_hzyj_buy_sel.setOnClickListener(this);
        rl_release_two_hzyj_rent_sel.setOnClickListener(this);
        rl_release_two_hzyj_num_sel.setOnClickListener(this);


        // hzyjType starts as true (price mode), so the per-month field starts locked until its
        // selector is tapped.
        et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusable(false);           //不可编辑
        et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusableInTouchMode(false);//不可编辑


        // The layout is shared with the shop release form (see getLayout), so these labels and the
        // hint are replaced with office wording.
        tv_shop_release_spzp_key.setText("写字楼新盘图");
        tv_shop_release_spjs_key.setText("写字楼新盘介绍");
        et_shop_release_two_spjs.setHint("请输入写字楼新盘介绍");

        // The default "rent" stays in place only when the extra is absent. The branch below then
        // sets rentType, the title and which commission section is visible.
        if (null != getIntent().getStringExtra("type")) {
            shopType = getIntent().getStringExtra("type");
        }
        if (shopType.equals("buy")) {//买
            rentType = "4";
            tv_app_title_title.setText("写字楼新盘出售");
            ll_release_two_hzyj_buy_all.setVisibility(View.VISIBLE);
            ll_release_two_hzyj_rent_all.setVisibility(View.GONE);
        } else {//租
            rentType = "3";
            tv_app_title_title.setText("写字楼新盘出租");
            ll_release_two_hzyj_buy_all.setVisibility(View.GONE);
            ll_release_two_hzyj_rent_all.setVisibility(View.VISIBLE);
        }
        if (null != getIntent().getSerializableExtra("shopEntity")) {
            shopEditOneEntity = (OfficeEditOneEntity) getIntent().getSerializableExtra("shopEntity");
            Log.e("duixiang", "传递过来的对象不为空，商铺的详细地址为：" + shopEditOneEntity.getV_xxdz());
        }

        initListener();

        // The options are added before initDayDataBind, which passes this same list to the popup
        // adapter.
        dayList.add("7");
        dayList.add("15");
        dayList.add("30");
        dayList.add("45");
        dayList.add("60");
        initDayDataBind(dayList);

        intentCompantAuthentication = new Intent(mContext, CompantAuthenticationActivity.class);
        intentUserAuthenticationGr = new Intent(mContext, UserAuthenticationActivity.class);
        intentMyReleaseAllActivity = new Intent(mContext, MyReleaseHouseAllActivity.class);
    }

    /**
     * Builds the period popup with full width and 30% of the screen height; on a 2000 px tall
     * screen that is 600 px. Only the first list is shown. Tapping an option marks it, stores it
     * in v_jysj, shows it with the day suffix and closes the popup.
     */
    private void initDayDataBind(List<String> dayList) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int heightPixels = displayMetrics.heightPixels;
        window_zz = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, (int) (heightPixels * 0.3)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_zz = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_zz = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                lv_areas_two_zz.setVisibility(View.GONE);
                popZzAdapter = new PopDayAdapter(NewOfficeReleaseTwoActivity.this.mContext, dayList);

                lv_areas_one_zz.setAdapter(popZzAdapter);
            }

            @Override
            protected void initEvent() {
                lv_areas_one_zz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popZzAdapter.setCheckItem(position);
                        // The stored value is the bare number, such as "15", while the label shows
                        // that number followed by the day character.
                        v_jysj = dayList.get(position);

                        tv_shop_release_jysj_day.setText(dayList.get(position) + "天");
                        window_zz.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes the dimming that openZzPop applies by restoring alpha 1.0 and clearing
                // FLAG_DIM_BEHIND. This holds whether the popup closes through a selection or in
                // any other way.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = NewOfficeReleaseTwoActivity.this.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        NewOfficeReleaseTwoActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        NewOfficeReleaseTwoActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Hides the keyboard, shows the period popup at the bottom of the root layout, and dims the
     * activity window to alpha 0.3. The dismiss listener set in initDayDataBind restores the
     * window.
     */
    private void openZzPop() {
        Tool.hideKeyboard(this, activity_popup);
        win_zz = window_zz.getPopupWindow();
        win_zz.setAnimationStyle(R.style.animTranslate);
        window_zz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //获取权限
    private void getpermission() {
        // Location, phone state, storage and camera permissions are requested together through
        // PermissionsUtils. The outcome reaches permissionsResult, and only a pass sets up the
        // photo grids.
        String permissions[] = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // 是否全部的权限被禁止，重定向
        PermissionsUtils.showSystemSetting = true;
        PermissionsUtils.getInstance().chekPermissions(NewOfficeReleaseTwoActivity.this, permissions, permissionsResult);
    }

    /**
     * The presenter receives this activity as its view, and its results come back through
     * response.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mINewOfficeReleaseTwoAPresenter = new NewOfficeReleaseTwoAPresenterImpl(this);
    }

    /**
     * A pass sets up all four photo grids, each with its placeholder. A refusal shows a toast and
     * closes the activity, so the form is not used without the permissions.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            initPicker();
            initPicker2();
            initPicker3();
            initPicker4();
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(mContext, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    /**
     * Forwards the system result to PermissionsUtils so that it can call passPermissons or
     * forbitPermissons on the listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }

    /**
     * Sets up the first photo grid. It checks storage access again with request code 1, sets the
     * column count, and opens the picker from the placeholder tile or the preview from a photo
     * tile. Then it seeds the list with the placeholder and attaches the adapter.
     */
    private void initPicker() {

        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // 检查是否有写入外部文件权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 请求读写外部文件权限
            ActivityCompat.requestPermissions(this, perms, 1);
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The column count is the screen width in inches, truncated by int division, with a floor
        // of 3. A 1080 px wide screen at 420 dpi gives 2, which is raised to 3; 1440 px at 280 dpi
        // gives 5.
        int numColumns = displayMetrics.widthPixels / displayMetrics.densityDpi;
        if (numColumns < 3) {
            numColumns = 3;
        }

        mgv_list_sp.setNumColumns(numColumns);

        // 设置每条item的点击事件
        mgv_list_sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Comparing from the literal side keeps a null item from throwing; only the
                // placeholder tile opens the picker.
                if ("000000".equals((String) parent.getItemAtPosition(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    // The picker allows up to 8 selected photos for this group.
                    intent.setMaxTotal(8); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    // The preview opens at the tapped grid position over the same list, so the
                    // positions of the photos match the grid's order.
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths); // 当前预览的图片路径集合
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });

        // The list starts with only the placeholder, so the grid first shows a single add tile,
        // and commitInfo's size check fails until a photo is chosen.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(mContext, imagePaths);
        mgv_list_sp.setAdapter(gridAdapter);
    }

    /**
     * Same setup as initPicker for the second group, bound to mgv_list_fcz with request codes 101
     * and 202.
     */
    private void initPicker2() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // 检查是否有写入外部文件权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 请求读写外部文件权限
            ActivityCompat.requestPermissions(this, perms, 1); // 自定义的code
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int numColumns = displayMetrics.widthPixels / displayMetrics.densityDpi;
        if (numColumns < 3) {
            numColumns = 3;
        }

        mgv_list_fcz.setNumColumns(numColumns);

        // 设置每条item的点击事件
        mgv_list_fcz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if ("000000".equals((String) parent.getItemAtPosition(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(8); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths2); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE_2);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths2); // 当前预览的图片路径集合
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE_2);
                }
            }
        });

        imagePaths2.add("000000");
        gridAdapter2 = new GridAdapter(mContext, imagePaths2);
        mgv_list_fcz.setAdapter(gridAdapter2);
    }

    /**
     * 用于委托书的图片
     */
    private void initPicker3() {
        // Same setup as initPicker for the third group, bound to mgv_list_wts with request codes
        // 103 and 203.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // 检查是否有写入外部文件权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 请求读写外部文件权限
            ActivityCompat.requestPermissions(this, perms, 1); // 自定义的code
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int numColumns = displayMetrics.widthPixels / displayMetrics.densityDpi;
        if (numColumns < 3) {
            numColumns = 3;
        }

        mgv_list_wts.setNumColumns(numColumns);

        // 设置每条item的点击事件
        mgv_list_wts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if ("000000".equals((String) parent.getItemAtPosition(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(8); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths3); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE_3);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths3); // 当前预览的图片路径集合
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE_3);
                }
            }
        });

        imagePaths3.add("000000");
        gridAdapter3 = new GridAdapter(mContext, imagePaths3);
        mgv_list_wts.setAdapter(gridAdapter3);
    }

    private void initPicker4() {
        // Same setup as initPicker for the fourth group, bound to mqv_list_pmt with request codes
        // 104 and 204.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // 检查是否有写入外部文件权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 请求读写外部文件权限
            ActivityCompat.requestPermissions(this, perms, 1); // 自定义的code
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int numColumns = displayMetrics.widthPixels / displayMetrics.densityDpi;
        if (numColumns < 3) {
            numColumns = 3;
        }

        mqv_list_pmt.setNumColumns(numColumns);

        // 设置每条item的点击事件
        mqv_list_pmt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if ("000000".equals((String) parent.getItemAtPosition(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(8); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths4); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE_4);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths4); // 当前预览的图片路径集合
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE_4);
                }
            }
        });

        imagePaths4.add("000000");
        gridAdapter4 = new GridAdapter(mContext, imagePaths4);
        mqv_list_pmt.setAdapter(gridAdapter4);
    }

    /**
     * Only results with RESULT_OK are handled. A picker result comes under "select_result" and a
     * preview result under "preview_result", and both go to the same loader of their group.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    loadAdpater(data.getStringArrayListExtra("select_result"));
                    break;
                case REQUEST_CAMERA_CODE_2:
                    loadAdpater2(data.getStringArrayListExtra("select_result"));
                    break;
                case REQUEST_CAMERA_CODE_3:
                    loadAdpater3(data.getStringArrayListExtra("select_result"));
                    break;
                case REQUEST_CAMERA_CODE_4:
                    loadAdpater4(data.getStringArrayListExtra("select_result"));
                    break;
                case REQUEST_PREVIEW_CODE:
                    loadAdpater(data.getStringArrayListExtra("preview_result"));
                    break;
                case REQUEST_PREVIEW_CODE_2:
                    loadAdpater2(data.getStringArrayListExtra("preview_result"));
                    break;
                case REQUEST_PREVIEW_CODE_3:
                    loadAdpater3(data.getStringArrayListExtra("preview_result"));
                    break;
                case REQUEST_PREVIEW_CODE_4:
                    loadAdpater4(data.getStringArrayListExtra("preview_result"));
                    break;
            }
        }
    }

    /**
     * Replaces the first group's list with the returned paths and makes the placeholder the last
     * entry again. For example, a returned list of a, "000000", b becomes a, b, "000000". The
     * returned list itself is changed in place, and a new adapter is set on the grid.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }

        // remove with an Object argument drops only the first equal entry, so one placeholder
        // passed through the picker is removed before a fresh one is added at the end.
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);

        // 重新加载数据
        gridAdapter = new GridAdapter(mContext, imagePaths);
        mgv_list_sp.setAdapter(gridAdapter);

        try {
            JSONArray obj = new JSONArray(imagePaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rebuild as loadAdpater for the second group's list and grid.
     */
    private void loadAdpater2(ArrayList<String> paths) {
        if (imagePaths2 != null && imagePaths2.size() > 0) {
            imagePaths2.clear();
        }

        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths2.addAll(paths);

        // 重新加载数据
        gridAdapter2 = new GridAdapter(mContext, imagePaths2);
        mgv_list_fcz.setAdapter(gridAdapter2);

        try {
            JSONArray obj = new JSONArray(imagePaths2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rebuild as loadAdpater for the third group's list and grid.
     */
    private void loadAdpater3(ArrayList<String> paths) {
        if (imagePaths3 != null && imagePaths3.size() > 0) {
            imagePaths3.clear();
        }

        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths3.addAll(paths);

        // 重新加载数据
        gridAdapter3 = new GridAdapter(mContext, imagePaths3);
        mgv_list_wts.setAdapter(gridAdapter3);

        try {
            JSONArray obj = new JSONArray(imagePaths3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rebuild as loadAdpater for the fourth group's list and grid.
     */
    private void loadAdpater4(ArrayList<String> paths) {
        if (imagePaths4 != null && imagePaths4.size() > 0) {
            imagePaths4.clear();
        }

        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths4.addAll(paths);

        // 重新加载数据
        gridAdapter4 = new GridAdapter(mContext, imagePaths4);
        mqv_list_pmt.setAdapter(gridAdapter4);

        try {
            JSONArray obj = new JSONArray(imagePaths4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filled from the user info of response code 9000, and read by the contract button in onClick.
     */
    private String userTypes = "";//用户类型

    /**
     * Handles presenter results by code. 9000 stores the user type and, for types "2", "3" and
     * "5", asks for the approval status. 9001 shows or hides the contract button from signFlag. 1
     * closes the loading dialog and shows the success dialog. 1022 and 102 close it and show the
     * message. 202 closes it, shows the message and opens the login screen.
     */
    @Override
    public <T> void response(T var, int from) {
        switch (from) {
            case 9000:
                String userType = JSONObject.parseObject((String) var, UserTokenInfoEntity.class).getData().getUserType();
                userTypes = userType;
                // Only these three user types trigger the approval-status request, so the contract
                // button keeps its layout visibility for other types.
                if (userType.equals("2") || userType.equals("3")|| userType.equals("5")) {//个人入驻或者公司入驻
                    mINewOfficeReleaseTwoAPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                }
                break;
            case 1:
                if (null != dialog) {
                    DialogUtil.closeDialog(dialog);
                }
                showDialogReleaseYes("releaseHouse");
                break;
            case 1022:
                DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, (String) var, Toast.LENGTH_SHORT).show();
                break;
            case 9001:
                UserAppRoveEntity userAppRoveEntity = JSONObject.parseObject((String) var, UserAppRoveEntity.class);
                // A signFlag of "1" hides the contract button and sets isHt; any other value shows
                // the button and clears isHt.
                if (userAppRoveEntity.getSignFlag().equals("1")) {
                    btn_release_two_ht.setVisibility(View.GONE);
                    isHt = true;
                } else {
                    btn_release_two_ht.setVisibility(View.VISIBLE);
                    isHt = false;
                }
                break;
            case 202:
                DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, "" + var, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 102:
                DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, (String) var, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a non-cancelable notice after a successful release. For "releaseHouse" the bracketed
     * keyword is coloured, the cancel action opens the user's release list, and the confirm action
     * calls BaseApplication.finishActivity. This activity is added to BaseApplication first.
     */
    private void showDialogReleaseYes(String sourceType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_release_house, null);
        builder.setView(view);
        // This local dialog is separate from the loading dialog field, which response has already
        // closed by the time this runs.
        final android.app.AlertDialog dialog = builder.create();
        TextView tv_dialog_msg = (TextView) view.findViewById(R.id.tv_dialog_msg);
        TextView tv_dialog_shop_details_cancel = (TextView) view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = (TextView) view.findViewById(R.id.tv_dialog_shop_details_commit);
        if (sourceType.equals("releaseUser")) {

        } else if (sourceType.equals("releaseHouse")) {
            // The activity is added to BaseApplication before either button can call
            // BaseApplication.finishActivity.
            BaseApplication.addActivity(this);

            String[] keywords = {"【发布的写字楼】"};
            tv_dialog_msg.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_f16752), ("平台将在3个工作日之内审核，审核通过后自动上架(可被他人搜索到)，您可以在工作管理的【发布的写字楼】中进行中查看"), keywords));

            tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The release list receives num "1", source "xzl" and releaseGo "yes" as
                    // string extras.
                    intentMyReleaseAllActivity.putExtra("num", "1");
                    intentMyReleaseAllActivity.putExtra("source", "xzl");
                    intentMyReleaseAllActivity.putExtra("releaseGo", "yes");
                    startActivity(intentMyReleaseAllActivity);
                }
            });
            tv_dialog_shop_details_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseApplication.finishActivity();
                    dialog.dismiss();
                }
            });
        }
        dialog.setCancelable(false);//false的话点击空白也不会消失
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns the shop release layout, which initEvent relabels with office wording.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_new_shop_release_two;
    }

    private void initListener() {
    }

    @Override
    public <T> T request(int from) {
        return null;
    }
}
