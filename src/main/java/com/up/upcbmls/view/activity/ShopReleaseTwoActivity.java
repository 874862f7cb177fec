/*
 * Collects the second page of a shop listing (introduction, surroundings, commission, contact
 * details, suggested duration and up to three photo groups) and publishes it together with the
 * ShopEditOneEntity handed over by the previous page. The "type" extra selects sale ("buy") or
 * lease (any other value, default "rent"). That choice sets the title, which commission block and
 * certificate grid are shown, and which presenter method submits. Each photo grid is backed by a
 * path list whose last entry is the "000000" add tile, and picker or preview results replace that
 * list. On commit the fields are validated and the photos are uploaded to OSS one group after
 * another (shop, then certificate, then the third grid); only when the last non-empty group
 * completes are the comma-joined URLs sent to the presenter, whose answers come back through
 * response() as numeric codes.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
import com.up.upcbmls.entity.ShopEditOneEntity;
import com.up.upcbmls.entity.UserAppRoveEntity;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.presenter.impl.ShopReleaseTwoAPresenterImpl;
import com.up.upcbmls.presenter.inter.IShopReleaseTwoAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.OssService;
import com.up.upcbmls.util.PermissionsUtils;
import com.up.upcbmls.util.TextColorHelper;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;
import com.up.upcbmls.view.inter.IShopReleaseTwoAView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * 商铺发布的界面2
 * 介绍信息
 */
public class ShopReleaseTwoActivity extends BaseActivity implements View.OnClickListener, IShopReleaseTwoAView {
    //选择图片的请求码
    private static final int REQUEST_CAMERA_CODE = 10;
    //预览图片的请求码
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * Request codes for the second and third grids. onActivityResult maps each of the six codes to
     * the loadAdpater method of its own grid, so all six values must stay distinct.
     */
    private static final int REQUEST_CAMERA_CODE_2 = 101;
    private static final int REQUEST_PREVIEW_CODE_2 = 202;
    private static final int REQUEST_CAMERA_CODE_3 = 103;
    private static final int REQUEST_PREVIEW_CODE_3 = 203;
    /**
     * Shop photo grid, backed by imagePaths; it is the only photo group that commitInfo requires.
     */
    @BindView(R.id.mgv_list_sp)
    MyGridView mgv_list_sp;
    /**
     * Second photo grid, backed by imagePaths2; its container ll_shop_release_two_fcz_all is
     * visible only for a sale.
     */
    @BindView(R.id.mgv_list_fcz)
    MyGridView mgv_list_fcz;
    /**
     * Third photo grid, backed by imagePaths3; it is always visible and optional on commit.
     */
    @BindView(R.id.mgv_list_wts)
    MyGridView mgv_list_wts;
    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    /**
     * Row that opens the day popup built in initDayDataBind; the chosen value is shown in
     * tv_shop_release_jysj_day and stored in v_jysj.
     */
    @BindView(R.id.ll_shop_release_jysj_tc)
    LinearLayout ll_shop_release_jysj_tc;
    @BindView(R.id.tv_shop_release_jysj_day)
    TextView tv_shop_release_jysj_day;
    @BindView(R.id.et_shop_release_two_spjs)
    EditText et_shop_release_two_spjs;
    @BindView(R.id.et_shop_release_two_zbpb)
    EditText et_shop_release_two_zbpb;
    //发布的按钮
    @BindView(R.id.btn_activity_shop_release_commit)
    Button btn_activity_shop_release_commit;
    //签订合同的按钮
    @BindView(R.id.btn_release_two_ht)
    Button btn_release_two_ht;
    /**
     * Contact name and phone; commitInfo requires both to be non-empty, and the phone must also
     * pass Tool.isPhoneNum.
     */
    @BindView(R.id.et_activity_shop_release_two_lxr)
    EditText et_activity_shop_release_two_lxr;
    @BindView(R.id.et_activity_shop_release_two_lxrdh)
    EditText et_activity_shop_release_two_lxrdh;
    //合作意金
    @BindView(R.id.et_shop_release_two_hzyj)
    EditText et_shop_release_two_hzyj;
    //合作意金（出租出售区分）
    @BindView(R.id.et_shop_release_hzyj_rent_hzyj)
    EditText et_shop_release_hzyj_rent_hzyj;
    /**
     * Sale commission amount; commitInfo reads it only when shopType is "buy" and hzyjType is
     * true.
     */
    @BindView(R.id.et_shop_release_hzyj_buy_hzyj)
    EditText et_shop_release_hzyj_buy_hzyj;
    //合作意金按照个数计算
    @BindView(R.id.et_shop_release_hzyj_rent_hzyj_rent_hzyj_num)
    EditText et_shop_release_hzyj_rent_hzyj_rent_hzyj_num;
    //合作意金外面的大的布局
    @BindView(R.id.ll_release_two_hzyj_buy_all)
    LinearLayout ll_release_two_hzyj_buy_all;
    /**
     * Lease commission block; initEvent shows it only when shopType is not "buy", and hides the
     * sale block in that case.
     */
    @BindView(R.id.ll_release_two_hzyj_rent_all)
    LinearLayout ll_release_two_hzyj_rent_all;
    @BindView(R.id.tv_shop_release_hzyj_rent_left_unit)
    TextView tv_shop_release_hzyj_rent_left_unit;
    @BindView(R.id.tv_shop_release_hzyj_rent_right_unit)
    TextView tv_shop_release_hzyj_rent_right_unit;
    //合作意金按照月租或者年租的选择按钮
    @BindView(R.id.rl_release_two_hzyj_buy_sel)
    RelativeLayout rl_release_two_hzyj_buy_sel;
    /**
     * Lease "amount" option; its click handler makes et_shop_release_hzyj_rent_hzyj editable and
     * locks and clears the count box.
     */
    @BindView(R.id.rl_release_two_hzyj_rent_sel)
    RelativeLayout rl_release_two_hzyj_rent_sel;
    //按照个数按钮
    @BindView(R.id.rl_release_two_hzyj_num_sel)
    RelativeLayout rl_release_two_hzyj_num_sel;
    /**
     * Radio-style icons; the click cases in onClick swap them between the selected and unselected
     * mipmaps.
     */
    @BindView(R.id.iv_release_two_hzyj_buy_sel)
    ImageView iv_release_two_hzyj_buy_sel;
    @BindView(R.id.iv_release_two_hzyj_rent_sel)
    ImageView iv_release_two_hzyj_rent_sel;
    @BindView(R.id.iv_release_two_hzyj_num_sel)
    ImageView iv_release_two_hzyj_num_sel;
    @BindView(R.id.ll_shop_release_two_fcz_all)
    LinearLayout ll_shop_release_two_fcz_all;
    private ImageCaptureManager captureManager;
    /**
     * Adapters for the three grids; loadAdpater* builds a new one each time the backing list is
     * replaced.
     */
    private GridAdapter gridAdapter;
    private GridAdapter gridAdapter2;
    private GridAdapter gridAdapter3;
    /**
     * Created in initEvent. It submits the listing and queries approval status, then reports back
     * through response(what).
     */
    private IShopReleaseTwoAPresenter mIShopReleaseTwoAPresenter;
    /**
     * "buy" for a sale, anything else is treated as a lease. It is overwritten from the "type"
     * extra in initEvent.
     */
    private String shopType = "rent";
    PopupWindow win_zz;
    /**
     * The day popup, built once in initDayDataBind and shown by openZzPop; win_zz is its inner
     * PopupWindow.
     */
    CommonPopupWindow window_zz;
    ListView lv_areas_one_zz;
    ListView lv_areas_two_zz;
    /**
     * Shop photo paths. After initPicker or loadAdpater the "000000" add tile is the last entry,
     * so size 1 means no real photo is selected.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<String> imagePaths2 = new ArrayList<>();
    private ArrayList<String> imagePaths3 = new ArrayList<>();
    PopDayAdapter popZzAdapter;
    Intent intentCompantAuthentication;
    Intent intentUserAuthenticationGr;
    Intent intentMyReleaseAllActivity;
    /**
     * Page-one data from the "shopEntity" extra; releaseBrandNetData reads most of the submitted
     * fields from it.
     */
    private ShopEditOneEntity shopEditOneEntity;
    /**
     * Real paths per group with the "000000" tile filtered out, rebuilt just before that group
     * uploads; imageUpload*(i) index into these lists.
     */
    List<String> stringList1 = new ArrayList<>();
    List<String> stringList2 = new ArrayList<>();
    List<String> stringList3 = new ArrayList<>();
    /**
     * A new OSS client is created on every commit in commitNetData, and all three upload groups
     * share it.
     */
    OssService ossService;
    /**
     * Per-group count of progress reports equal to 100.0; when the count equals the group's
     * stringList size, the group is treated as finished.
     */
    int uploadSize;
    int uploadSize2;
    int uploadSize3;
    /**
     * Loading dialog created in commitInfo and shown or dismissed from the upload callbacks. The
     * AlertDialog in showDialogReleaseYes is a separate local variable.
     */
    Dialog dialog;
    /**
     * Target URLs per group, appended when each upload starts, so their order follows stringList
     * order and not completion order.
     */
    List<String> dataImgUrl = new ArrayList<>();
    List<String> dataImgUrl2 = new ArrayList<>();
    List<String> dataImgUrl3 = new ArrayList<>();
    /**
     * Set when any upload reports negative progress; commitNetData resets it for each submit.
     */
    public boolean isYes = false;
    /**
     * Comma-joined URL strings per group, passed as photo1..photo3. A group that is never uploaded
     * stays "".
     */
    String allPhotoAll = "";
    String allPhotoAll2 = "";
    String allPhotoAll3 = "";
    //出租建议结束时间
    private String v_jysj = "7";
    private List<String> dayList = new ArrayList<>();
    /**
     * Filled from response code 9000. While it is "" the contract button does nothing.
     */
    private String userTypes = "";
    //合作意金的字符串
    String hzyjStr = "";
    //合作意金的形式 出售什么出租的  默认是按照月租计算
    boolean hzyjType = true;
    //合作意金的类型  1代表按元计算   2代表按照套数来计算多少元
    String commissionType = "1";
    //是否签订了合同签字
    private boolean isHt = false;

    /**
     * Single click handler for every view that initEvent registers with this.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.ll_shop_release_jysj_tc:
                //经营建议时间
                openZzPop();
                break;
            case R.id.btn_activity_shop_release_commit:
                //发布商铺的提交按钮
                commitInfo();
                break;
            case R.id.btn_release_two_ht:
                //发布商铺签订合同
                if (userTypes.equals("2") || userTypes.equals("5")) {
                    startActivity(intentUserAuthenticationGr);
                } else if (userTypes.equals("3")) {
                    startActivity(intentCompantAuthentication);
                }
                //点击跳转合同
                break;
            // Sale "amount" mode: enables the sale box, locks the count box and clears it. hzyjStr
            // is reset here and is rebuilt from the boxes only in commitInfo.
            case R.id.rl_release_two_hzyj_buy_sel:
                //出售的合作意金
                iv_release_two_hzyj_buy_sel.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_release_two_hzyj_num_sel.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                //页面的编辑框是可以输入的
                et_shop_release_hzyj_buy_hzyj.setFocusable(true);
                et_shop_release_hzyj_buy_hzyj.setFocusableInTouchMode(true);
                et_shop_release_hzyj_buy_hzyj.requestFocus();
                //后面的编辑框就不能操作了，把里面的数据置空
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusable(false);
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusableInTouchMode(false);
                // true selects amount mode (commissionType "1"); false selects per-count mode
                // (commissionType "2").
                hzyjType = true;
                //赋值最终提交的字符串为空
                hzyjStr="";
                //把另外个框的值置空
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setText("");
                break;
            case R.id.rl_release_two_hzyj_rent_sel:
                //按照月租计算出租
                iv_release_two_hzyj_rent_sel.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_release_two_hzyj_num_sel.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                //页面的编辑框是可以输入的
                et_shop_release_hzyj_rent_hzyj.setFocusable(true);
                et_shop_release_hzyj_rent_hzyj.setFocusableInTouchMode(true);
                et_shop_release_hzyj_rent_hzyj.requestFocus();
                //后面的编辑框就不能操作了，把里面的数据置空
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusable(false);
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusableInTouchMode(false);
                //按照月租或者年租计算出租
                hzyjType = true;
                //赋值最终提交的字符串为空
                hzyjStr="";
                //把另外个框的值置空
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setText("");
                break;
            // Per-count mode: both amount boxes are locked and cleared so that only the count box
            // feeds hzyjStr.
            case R.id.rl_release_two_hzyj_num_sel:
                //按照套数计算
                iv_release_two_hzyj_rent_sel.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                iv_release_two_hzyj_buy_sel.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                iv_release_two_hzyj_num_sel.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                //前面的编辑框不能输入
                et_shop_release_hzyj_rent_hzyj.setFocusable(false);
                et_shop_release_hzyj_rent_hzyj.setFocusableInTouchMode(false);
                et_shop_release_hzyj_buy_hzyj.setFocusable(false);
                et_shop_release_hzyj_buy_hzyj.setFocusableInTouchMode(false);
                //按套数的编辑框可以输入
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusable(true);
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusableInTouchMode(true);
                et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.requestFocus();
                //赋值最终提交的字符串为空
                hzyjStr="";
                hzyjType = false;
                //清空之前的提交数据
                et_shop_release_hzyj_rent_hzyj.setText("");
                et_shop_release_hzyj_buy_hzyj.setText("");
                break;
        }

    }

    /**
     * Picks the commission source, validates the form in a fixed order, and starts the upload
     * chain only if every check passes.
     */
    private void commitInfo() {
        //此时需要把编辑框的值给到提交的最终值上面
        if (shopType.equals("rent")&&hzyjType) {
            //出租
            //点击了出租并并且按照月租或者年租的方式
            commissionType="1";
            hzyjStr=et_shop_release_hzyj_rent_hzyj.getText().toString();
        }else if(shopType.equals("buy")&&hzyjType){
            //出售的按钮
            commissionType="1";
            hzyjStr=et_shop_release_hzyj_buy_hzyj.getText().toString();
        }else if(!hzyjType){
            //按照套数
            commissionType="2";
            hzyjStr=et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.getText().toString();
        }
        // Each failed check shows one toast and stops, so only the first problem is reported. A
        // size below 2 means the list holds only the add tile.
        if (imagePaths.size() < 2) {
            Toast.makeText(mContext, "请上传商铺照片", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_two_spjs.getText().toString().length() < 1) {
            Toast.makeText(mContext, "请输入商铺介绍", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_two_zbpb.getText().toString().length() < 1) {
            Toast.makeText(mContext, "请输入周边配套", Toast.LENGTH_SHORT).show();
        } else if (hzyjStr.length() <1) {
            Toast.makeText(mContext, "请输入合作佣金", Toast.LENGTH_SHORT).show();
        } else if (et_activity_shop_release_two_lxr.getText().length() < 1) {
            Toast.makeText(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
        } else if (et_activity_shop_release_two_lxrdh.getText().length() < 1) {
            Toast.makeText(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
        } else if (!Tool.isPhoneNum(et_activity_shop_release_two_lxrdh.getText().toString())) {
            Toast.makeText(mContext, "请输入正确的联系人电话", Toast.LENGTH_SHORT).show();
        } else {
            // The loading dialog is created here, but the upload progress callbacks are what show
            // it (dialog.show()) or close it.
            dialog = DialogUtil.createLoadingDialog(mContext, "发布中...");

            // Drops the add tile so that only real file paths are uploaded.
            stringList1.clear();
            for (int i = 0; i < imagePaths.size(); i++) {
                if (!imagePaths.get(i).equals("000000")) {
                    stringList1.add(imagePaths.get(i));
                }
            }
            commitNetData();
        }
    }

    /**
     * 提交房源
     */
    private void commitNetData() {
        // Resets every counter, URL list, joined string and the failure flag, so a repeated commit
        // does not mix results from the previous attempt.
        uploadSize = 0;
        uploadSize2 = 0;
        uploadSize3 = 0;
        isYes = false;
        dataImgUrl.clear();
        dataImgUrl2.clear();
        dataImgUrl3.clear();
        allPhotoAll = "";
        allPhotoAll2 = "";
        allPhotoAll3 = "";
        ossService = new OssService(mContext, Constants.AliOSS_ACCESSKEYID,
                Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        // Client set up once per commit, before any beginupload call.
        ossService.initOSSClient();
        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        // All shop photos start uploading at once; the group's completion is detected by counting
        // reports in the callback.
        for (int i = 0; i < stringList1.size(); i++) {
            imageUpload(i);
        }


    }

    /**
     * 上传单个到阿里云服务器
     */
    private void imageUpload(int i) {
        // A UUID without its four hyphens gives 32 hex characters, so each object key is "cbmls"
        // plus 32 characters plus ".png", unique per upload.
        String fileName = "cbmls" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        // The public URL of the object, built from the bucket, endpoint and folder. This URL, not
        // the local path, is what the listing stores.
        String url = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT +
                "/" + Constants.AliOSS_FOLDER + fileName;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(i).toString());
        // Recorded before the upload begins, so the joined string keeps selection order even if
        // uploads finish out of order.
        dataImgUrl.add(url);
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + fileName, stringList1.get(i).toString());
        // Each call registers a progress callback on the shared ossService, and this callback
        // drives the rest of the chain.
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                // Progress is handled on the main thread, so the counters, the joined strings and
                // the dialog are changed on one thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed upload reports -1; the dialog then closes and stays closed.
                        if (progress < 0) {
                            isYes = true;
                        }
                        //加上这个的目的是要等着这个结束了  在进行其他操作
                        if (progress == 100.0) {
                            uploadSize = uploadSize + 1;
                        }

                        // Example: with 3 shop photos the third 100.0 report brings uploadSize to
                        // 3, and only that report builds the URL string and moves on.
                        if (uploadSize == stringList1.size() && progress == 100.0) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int k = 0; k < dataImgUrl.size(); k++) {
                                // Builds "u1,u2,u3," from dataImgUrl; the next line strips the
                                // trailing comma.
                                allPhotoAll = allPhotoAll + dataImgUrl.get(k).toString() + ",";
                            }
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);

                            // The lists always contain the add tile, so a size above 1 means the
                            // certificate grid holds at least one real photo to upload next.
                            if (imagePaths2.size() > 1) {
                                stringList2.clear();
                                for (int i = 0; i < imagePaths2.size(); i++) {
                                    if (!imagePaths2.get(i).equals("000000")) {
                                        stringList2.add(imagePaths2.get(i));
                                    }
                                }
                                Log.e("imagePath2", "汇总的集合2：" + stringList2.size());
                                for (int i = 0; i < stringList2.size(); i++) {
                                    imageUpload2(i);
                                }
                            } else if (imagePaths3.size() > 1) {
                                stringList3.clear();
                                for (int i = 0; i < imagePaths3.size(); i++) {
                                    if (!imagePaths3.get(i).equals("000000")) {
                                        stringList3.add(imagePaths3.get(i));
                                    }
                                }
                                Log.e("imagePath3", "汇总的集合3：" + stringList3.size());
                                for (int i = 0; i < stringList3.size(); i++) {
                                    imageUpload3(i);
                                }
                            } else {
                                // Neither optional grid has photos, so the listing is submitted
                                // with "" for photo2 and photo3.
                                releaseBrandNetData(allPhotoAll, allPhotoAll2, allPhotoAll3);
                            }
                        } else {
                            // Any report that does not finish the group lands here, including
                            // intermediate progress values.
                            Log.e("imagePaths", "progress-----条件失败");
                            // A report that does not complete the group shows the loading dialog
                            // again, or closes it once an upload of this submit failed (isYes).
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
     * 提交商铺的网络请求
     */
    private void releaseBrandNetData(String photo1, String photo2, String photo3) {
        // A sale goes through submitShopSell, which also takes getV_dj, commissionType, getV_sf,
        // getV_df and getV_wyf; a lease ends its argument list at commissionType.
        if (shopType.equals("buy")) {
            //出售的商铺
            mIShopReleaseTwoAPresenter.submitShopSell(Tool.getUserAddress(mContext).getCityId(),shopEditOneEntity.getAreasOneV(), shopEditOneEntity.getAreasTwoV(), shopEditOneEntity.getV_xxdz(),
                    shopEditOneEntity.getLxOneV(), shopEditOneEntity.getV_lc(), shopEditOneEntity.getV_mk(),
                    shopEditOneEntity.getV_js(), shopEditOneEntity.getV_cg(), shopEditOneEntity.getV_jzmj(),
                    shopEditOneEntity.getV_symj(), shopEditOneEntity.getV_jyzt(), shopEditOneEntity.getV_sflj(),
                    shopEditOneEntity.getSbOneV(), shopEditOneEntity.getSbTwoV(), shopEditOneEntity.getV_rzj(),
                    shopEditOneEntity.getV_zrf(),shopEditOneEntity.getV_zrf_v(), shopEditOneEntity.getV_yj_sel(), shopEditOneEntity.getV_yj(),
                    shopEditOneEntity.getFkfsOneV(), shopEditOneEntity.getV_ptss(), shopEditOneEntity.getV_tsbq(),
                    shopEditOneEntity.getZzOneV(), shopEditOneEntity.getYyzjData(), et_shop_release_two_spjs.getText().toString(),
                    et_shop_release_two_zbpb.getText().toString(), photo1, photo2, photo3, hzyjStr, v_jysj,
                    et_activity_shop_release_two_lxr.getText().toString(), et_activity_shop_release_two_lxrdh.getText().toString(),
                    shopEditOneEntity.getV_sffg(), Tool.getUser(mContext).getData().getId(),shopEditOneEntity.getV_dj(),
                    commissionType,shopEditOneEntity.getV_sf(),shopEditOneEntity.getV_df(),shopEditOneEntity.getV_wyf());
            Log.e("impl","-----------------------提交佣金："+et_shop_release_hzyj_rent_hzyj.getText().toString());
        } else {
            //租赁的商铺
            mIShopReleaseTwoAPresenter.submitShopLease(Tool.getUserAddress(mContext).getCityId(),shopEditOneEntity.getAreasOneV(), shopEditOneEntity.getAreasTwoV(), shopEditOneEntity.getV_xxdz(),
                    shopEditOneEntity.getLxOneV(), shopEditOneEntity.getV_lc(), shopEditOneEntity.getV_mk(),
                    shopEditOneEntity.getV_js(), shopEditOneEntity.getV_cg(), shopEditOneEntity.getV_jzmj(),
                    shopEditOneEntity.getV_symj(), shopEditOneEntity.getV_jyzt(), shopEditOneEntity.getV_sflj(),
                    shopEditOneEntity.getSbOneV(), shopEditOneEntity.getSbTwoV(), shopEditOneEntity.getV_rzj(),
                    shopEditOneEntity.getV_zrf(), shopEditOneEntity.getV_zrf_v(),shopEditOneEntity.getV_yj_sel(), shopEditOneEntity.getV_yj(),
                    shopEditOneEntity.getFkfsOneV(), shopEditOneEntity.getV_ptss(), shopEditOneEntity.getV_tsbq(),
                    shopEditOneEntity.getZzOneV(), shopEditOneEntity.getYyzjData(), et_shop_release_two_spjs.getText().toString(),
                    et_shop_release_two_zbpb.getText().toString(), photo1, photo2, photo3, hzyjStr, v_jysj,
                    et_activity_shop_release_two_lxr.getText().toString(), et_activity_shop_release_two_lxrdh.getText().toString()
                    , shopEditOneEntity.getV_sffg(), Tool.getUser(mContext).getData().getId(),commissionType);
        }
    }

    /**
     * 上传单个到阿里云服务器
     */
    private void imageUpload2(int i) {
        String fileName = "cbmls" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        String url = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT +
                "/" + Constants.AliOSS_FOLDER + fileName;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList2.get(i).toString());
        dataImgUrl2.add(url);
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + fileName, stringList2.get(i).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress < 0) {
                            isYes = true;
                        }
                        //加上这个的目的是要等着这个结束了  在进行其他操作
                        if (progress == 100.0) {
                            uploadSize2 = uploadSize2 + 1;
                        }
                        // Completion check for the second group; the count must reach
                        // stringList2.size() on a 100.0 report.
                        if (uploadSize2 == stringList2.size() && progress == 100.0) {
                            Log.e("imagePaths", "progress-----条件成立");

                            for (int k = 0; k < dataImgUrl2.size(); k++) {
                                allPhotoAll2 = allPhotoAll2 + dataImgUrl2.get(k).toString() + ",";
                            }
                            allPhotoAll2 = allPhotoAll2.substring(0, allPhotoAll2.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串2：-->" + allPhotoAll2);
                            // After the second group finishes, the third group uploads if it has a
                            // real photo; otherwise the listing is submitted with allPhotoAll3
                            // still "".
                            if (imagePaths3.size() > 1) {
                                stringList3.clear();
                                for (int i = 0; i < imagePaths3.size(); i++) {
                                    if (!imagePaths3.get(i).equals("000000")) {
                                        stringList3.add(imagePaths3.get(i));
                                    }
                                }
                                Log.e("imagePath3", "汇总的集合3：" + stringList3.size());
                                for (int i = 0; i < stringList3.size(); i++) {
                                    imageUpload3(i);
                                }
                            } else {
                                releaseBrandNetData(allPhotoAll, allPhotoAll2, allPhotoAll3);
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
     * 上传单个到阿里云服务器
     */
    private void imageUpload3(int i) {
        String fileName = "cbmls" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        String url = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT +
                "/" + Constants.AliOSS_FOLDER + fileName;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList3.get(i).toString());
        dataImgUrl3.add(url);
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + fileName, stringList3.get(i).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress < 0) {
                            isYes = true;
                        }
                        //加上这个的目的是要等着这个结束了  在进行其他操作
                        if (progress == 100.0) {
                            uploadSize3 = uploadSize3 + 1;
                        }
                        if (uploadSize3 == stringList3.size() && progress == 100.0) {
                            Log.e("imagePaths", "progress-----条件成立");

                            for (int k = 0; k < dataImgUrl3.size(); k++) {
                                allPhotoAll3 = allPhotoAll3 + dataImgUrl3.get(k).toString() + ",";
                            }
                            allPhotoAll3 = allPhotoAll3.substring(0, allPhotoAll3.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串2：-->" + allPhotoAll3);
                            // By now allPhotoAll is filled, and allPhotoAll2 is filled or ""
                            // depending on whether the second group was uploaded.
                            releaseBrandNetData(allPhotoAll, allPhotoAll2, allPhotoAll3);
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

    @Override
    protected void initEvent() {
        // The presenter is created first because later responses and submissions depend on it.
        mIShopReleaseTwoAPresenter = new ShopReleaseTwoAPresenterImpl(this);
        // The photo grids get their adapters and click listeners only in passPermissons, so a
        // denial leaves them unset, and then the activity finishes.
        getpermission();
        rl_app_title_return.setOnClickListener(this);
        ll_shop_release_jysj_tc.setOnClickListener(this);
        //发布按钮
        btn_activity_shop_release_commit.setOnClickListener(this);
        btn_release_two_ht.setOnClickListener(this);
        //出售的选择按钮
        rl_release_two_hzyj_buy_sel.setOnClickListener(this);
        //出租的选择按钮
        rl_release_two_hzyj_rent_sel.setOnClickListener(this);
        rl_release_two_hzyj_num_sel.setOnClickListener(this);
        //设置是否可以编辑输入  默认是不让输入的，选择按照月租或者年租来即可
        et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusable(false);
        et_shop_release_hzyj_rent_hzyj_rent_hzyj_num.setFocusableInTouchMode(false);
        if (getIntent().getStringExtra("type") != null) {
            shopType = getIntent().getStringExtra("type");
        }

        // A sale shows the second photo grid and the sale commission block; a lease hides both and
        // shows the lease block.
        if (shopType.equals("buy")) {
            tv_app_title_title.setText("商铺出售");
            ll_shop_release_two_fcz_all.setVisibility(View.VISIBLE);
            ll_release_two_hzyj_buy_all.setVisibility(View.VISIBLE);
            ll_release_two_hzyj_rent_all.setVisibility(View.GONE);
        } else {
            tv_app_title_title.setText("商铺出租");
            ll_shop_release_two_fcz_all.setVisibility(View.GONE);
            ll_release_two_hzyj_buy_all.setVisibility(View.GONE);
            ll_release_two_hzyj_rent_all.setVisibility(View.VISIBLE);
        }
        if (getIntent().getSerializableExtra("shopEntity") != null) {
            shopEditOneEntity = (ShopEditOneEntity) getIntent().getSerializableExtra("shopEntity");
            Log.e("duixiang", "传递过来的对象不为空，商铺的详细地址为：" + shopEditOneEntity.getV_xxdz());
        }
        //初始化数据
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
     * Builds the popup once. A tap on an item stores the chosen value, updates the label and
     * closes the popup.
     */
    private void initDayDataBind(List<String> dayList) {
        //pop_arease
        //宽高，点击一条后，消失
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        // The popup is full width and 30% of the screen height; for example, a 2000 px display
        // gives (int)(2000 * 0.3) = 600 px.
        window_zz = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.3)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_zz = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_zz = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                // The layout has two lists; only the first one is used here.
                lv_areas_two_zz.setVisibility(View.GONE);

                popZzAdapter = new PopDayAdapter(mContext, dayList);
                lv_areas_one_zz.setAdapter(popZzAdapter);
            }

            @Override
            protected void initEvent() {

                lv_areas_one_zz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Marks the row as selected in the adapter before the popup closes, and
                        // stores the same dayList value that the label shows.
                        popZzAdapter.setCheckItem(position);
                        v_jysj = dayList.get(position);
                        tv_shop_release_jysj_day.setText(dayList.get(position));
                        window_zz.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow popupWindow = getPopupWindow();
                // Undoes the dimming applied in openZzPop. This runs on every dismissal, whether
                // it comes from a selection or from any other close.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };
    }


    private void openZzPop() {
        // Closes the keyboard first so it does not cover the popup anchored at the bottom.
        Tool.hideKeyboard(this, activity_popup);
        win_zz = window_zz.getPopupWindow();
        win_zz.setAnimationStyle(R.style.animTranslate);
        window_zz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity to 30% opacity while the popup is open; the dismiss listener sets it
        // back to 1.0.
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    private void getpermission() {
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // Lets PermissionsUtils send the user to the system settings; it then calls one of the two
        // callbacks below.
        PermissionsUtils.showSystemSetting = true;
        PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
    }

    /**
     * On grant, all three grids are initialised. On denial, the activity closes, because the grids
     * cannot work without access.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            initPicker();
            initPicker2();
            initPicker3();
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(mContext, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    };


    /**
     * Forwards the result to PermissionsUtils so it can decide between passPermissons and
     * forbitPermissons.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Sets up the shop photo grid: the column count, the click routing between picker and preview,
     * and the initial list holding only the add tile.
     */
    private void initPicker() {

        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Asks for storage access again with request code 1 if write permission is still missing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = dm.widthPixels;
        int densityDpi = dm.densityDpi;
        // Integer screen width in inches, with at least 3 columns; for example, 1080 px at 480 dpi
        // gives 2, so 3 columns, and 1440 px at 320 dpi gives 4.
        int mWindowW = width / densityDpi;//屏幕宽度（英寸）
        int columns = mWindowW < 3 ? 3 : mWindowW;
        mgv_list_sp.setNumColumns(columns);

        mgv_list_sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap on the add tile opens the multi-select picker with the current list, so
                // earlier selections stay checked. A tap on a photo opens the preview at that
                // position.
                if ("000000".equals(parent.getItemAtPosition(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(8); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The add tile is the only entry until the first picker result arrives.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(mContext, imagePaths);
        mgv_list_sp.setAdapter(gridAdapter);
    }

    /**
     * Same setup as initPicker, for the second grid with imagePaths2 and its request codes.
     */
    private void initPicker2() {

        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = dm.widthPixels;
        int densityDpi = dm.densityDpi;
        int mWindowW = width / densityDpi;//屏幕宽度（英寸）
        int columns = mWindowW < 3 ? 3 : mWindowW;
        mgv_list_fcz.setNumColumns(columns);

        mgv_list_fcz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if ("000000".equals(parent.getItemAtPosition(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(8); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths2); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE_2);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths2);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE_2);
                }
            }
        });
        imagePaths2.add("000000");
        gridAdapter2 = new GridAdapter(mContext, imagePaths2);
        mgv_list_fcz.setAdapter(gridAdapter2);
    }

    /**
     * Same setup as initPicker, for the third grid with imagePaths3 and its request codes.
     */
    private void initPicker3() {

        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = dm.widthPixels;
        int densityDpi = dm.densityDpi;
        int mWindowW = width / densityDpi;//屏幕宽度（英寸）
        int columns = mWindowW < 3 ? 3 : mWindowW;
        mgv_list_wts.setNumColumns(columns);

        mgv_list_wts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if ("000000".equals(parent.getItemAtPosition(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(8); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths3); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE_3);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths3);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE_3);
                }
            }
        });
        imagePaths3.add("000000");
        gridAdapter3 = new GridAdapter(mContext, imagePaths3);
        mgv_list_wts.setAdapter(gridAdapter3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker or preview results are ignored, so the grid keeps its current list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // The picker returns "select_result" and the preview returns "preview_result";
                    // both replace the whole list.
                    loadAdpater(data.getStringArrayListExtra("select_result"));
                    break;
                case REQUEST_PREVIEW_CODE:
                    loadAdpater(data.getStringArrayListExtra("preview_result"));
                    break;
                case REQUEST_CAMERA_CODE_2:
                    loadAdpater2(data.getStringArrayListExtra("select_result"));
                    break;
                case REQUEST_PREVIEW_CODE_2:
                    loadAdpater2(data.getStringArrayListExtra("preview_result"));
                    break;
                case REQUEST_CAMERA_CODE_3:
                    loadAdpater3(data.getStringArrayListExtra("select_result"));
                    break;
                case REQUEST_PREVIEW_CODE_3:
                    loadAdpater3(data.getStringArrayListExtra("preview_result"));
                    break;
            }

        }
    }

    /**
     * Replaces the shop photo list with the returned paths and moves the add tile to the end.
     */
    private void loadAdpater(ArrayList<String> paths) {
        //商铺照片
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        // The list passed to the picker included the add tile, so it can come back in the result.
        // It is removed here and added again last, so it appears exactly once at the end.
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);

        // A new adapter is set on the grid, so it redraws from the replaced list.
        gridAdapter = new GridAdapter(mContext, imagePaths);
        mgv_list_sp.setAdapter(gridAdapter);
        try {
            new JSONArray(imagePaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same replacement as loadAdpater, for the second grid.
     */
    private void loadAdpater2(ArrayList<String> paths) {
        //房产证照片
        if (imagePaths2 != null && imagePaths2.size() > 0) {
            imagePaths2.clear();
        }
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths2.addAll(paths);

        gridAdapter2 = new GridAdapter(mContext, imagePaths2);
        mgv_list_fcz.setAdapter(gridAdapter2);
        try {
            new JSONArray(imagePaths2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same replacement as loadAdpater, for the third grid.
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

        gridAdapter3 = new GridAdapter(mContext, imagePaths3);
        mgv_list_wts.setAdapter(gridAdapter3);
        try {
            new JSONArray(imagePaths2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_release_two;
    }

    /**
     * Presenter results: 1 is a successful publish, 102 and 1022 show the returned message, 202
     * opens login, 9000 carries user info and 9001 carries approval status.
     */
    @Override
    public <T> void response(T o, int what) {
        switch (what) {
            case 1:
                // The null check covers a response that arrives before any commit has created the
                // loading dialog.
                if (dialog != null)
                    DialogUtil.closeDialog(dialog);
                // Publish succeeded: the loading dialog is closed before the non-cancelable result
                // dialog appears.
                showDialogReleaseYes("releaseHouse");
                break;
            case 102:
                DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, (String) o, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, (String) o, Toast.LENGTH_SHORT).show();
                break;
            //请求失败，token过期
            case 202:
                DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, "" + o, Toast.LENGTH_SHORT).show();
                // Login opens on top of this activity; this activity itself is not finished here.
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 9000:
                // Stores the user type. Only types "2", "3" and "5" go on to query approval
                // status, and that query's answer comes back as 9001.
                UserTokenInfoEntity userTokenInfoEntity = JSONObject.parseObject((String) o, UserTokenInfoEntity.class);
                userTypes = userTokenInfoEntity.getData().getUserType();
                if (userTypes.equals("2") || userTypes.equals("3") || userTypes.equals("5")) {
                    mIShopReleaseTwoAPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                }
                break;
            case 9001:
                UserAppRoveEntity userAppRoveEntity = JSONObject.parseObject((String) o, UserAppRoveEntity.class);
                // Sign flag "1" hides the contract button; any other value shows it again.
                if (userAppRoveEntity.getSignFlag().equals("1")) {
                    btn_release_two_ht.setVisibility(View.GONE);
                    isHt = true;
                } else {
                    btn_release_two_ht.setVisibility(View.VISIBLE);
                    isHt = false;
                }
                break;
        }
    }

    /**
     * This view supplies no values to the presenter and always returns null.
     */
    @Override
    public <T> T request(int requestFlag) {
        return null;
    }

    /**
     * Shows the publish-result dialog. Only the "releaseHouse" type gets a message and button
     * handlers.
     */
    private void showDialogReleaseYes(String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View dview = View.inflate(this.mContext, R.layout.dialog_release_house, null);
        builder.setView(dview);
        // A local AlertDialog that hides the field of the same name; the loading dialog is not
        // touched here.
        AlertDialog dialog = builder.create();
        TextView tv_dialog_msg = (TextView) dview.findViewById(R.id.tv_dialog_msg);
        TextView tv_dialog_shop_details_cancel = (TextView) dview.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = (TextView) dview.findViewById(R.id.tv_dialog_shop_details_commit);

        if (!type.equals("releaseUser") && type.equals("releaseHouse")) {
            // Registers this activity with BaseApplication before either button calls
            // BaseApplication.finishActivity().
            BaseApplication.addActivity(this);
            String[] keywords = {"【发布的商铺】"};
            tv_dialog_msg.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_f16752), "平台将在3个工作日之内审核，审核通过后自动上架(可被他人搜索到)，您可以在工作管理的【发布的商铺】中进行中查看", keywords));
            //点击查看查看的商铺  我的发布商铺
            tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Extras that open the release list screen with the "sp" source and the "1"
                    // tab value, marked with releaseGo "yes".
                    intentMyReleaseAllActivity.putExtra("num", "1");
                    intentMyReleaseAllActivity.putExtra("source", "sp");
                    intentMyReleaseAllActivity.putExtra("releaseGo", "yes");
                    startActivity(intentMyReleaseAllActivity);
                    BaseApplication.finishActivity();
                }
            });
            //点击返回首页
            tv_dialog_shop_details_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "back" choice only calls BaseApplication.finishActivity() and closes the
                    // dialog, without starting any screen.
                    BaseApplication.finishActivity();
                    dialog.dismiss();
                }
            });
        }
        // Not cancelable, so the user must pick one of the two buttons to leave the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

}
