/*
 * Screen where a user fills in a brand listing (a logo image, the brand and company names,
 * positioning, business type, areas and one or two contacts) and submits it. initEvent wires every
 * click to onClick, asks for permissions, and asks the presenter for option lists; response code 1
 * then builds seven bottom popups from them, and each popup writes a display label into a view and
 * a matching code string into a field. Submitting runs commitReleaseBrandInfo's checks in a fixed
 * order, uploads the picked images through OssService, joins their URLs and passes everything to
 * the presenter's brandReleased, whose reply comes back through response. The loading dialog field
 * is shared by the upload callback and response.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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

import butterknife.BindView;

import com.lidong.photopicker.ImageCaptureManager;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.releasebrand.BrandDwAdapter;
import com.up.upcbmls.adapter.releasebrand.BrandTzQyAdapter;
import com.up.upcbmls.adapter.releasebrand.BrandTzQyAdapter2;
import com.up.upcbmls.adapter.releasebrand.BrandTzQyAdapter3;
import com.up.upcbmls.adapter.releasebrand.BrandZwAdapter;
import com.up.upcbmls.adapter.releasebrand.GridAdapter333;
import com.up.upcbmls.adapter.releasebrand.ReleaseBrandYt1Adapter;
import com.up.upcbmls.adapter.releasebrand.ReleaseBrandYt2Adapter;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.BrandInitDataEntity;
import com.up.upcbmls.presenter.impl.ReleaseBrandAPresenterImpl;
import com.up.upcbmls.presenter.inter.IReleaseBrandAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.OssService;
import com.up.upcbmls.util.PermissionsUtils;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;
import com.up.upcbmls.view.inter.IReleaseBrandAView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * 发布品牌
 */
public class ReleaseBrandActivity extends BaseActivity implements View.OnClickListener, IReleaseBrandAView {

    @BindView(R.id.tv_app_title_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_return;

    /**
     * The agreement icon and the agreement-agree text share one onClick case that toggles
     * isCommit, while the agreement text opens the agreement page through its own case.
     */
    @BindView(R.id.iv_activity_release_brand_agree)
    ImageView iv_activity_release_brand_agree;
    @BindView(R.id.tv_activity_release_brand_agreement)
    TextView tv_activity_release_brand_agreement;
    @BindView(R.id.tv_activity_release_brand_agreement_agree)
    TextView tv_activity_release_brand_agreement_agree;

    @BindView(R.id.btn_activity_release_brand_commit)
    Button btn_activity_release_brand_commit;


    /**
     * The add-contact row and the second-contact block are shown alternately;
     * commitReleaseBrandInfo reads the add row's visibility to decide whether contact 2 must be
     * validated, while releaseBrandNetData reads isAdd to decide whether contact 2's phone and
     * name are sent.
     */
    @BindView(R.id.ll_activity_release_brand_add_user_click)
    LinearLayout ll_activity_release_brand_add_user_click;
    @BindView(R.id.ll_activity_reliease_brand_add_user)
    LinearLayout ll_activity_reliease_brand_add_user;
    @BindView(R.id.ll_activity_release_brand_add_user_close)
    LinearLayout ll_activity_release_brand_add_user_close;
    /**
     * Hidden when the intent's type extra is "1" and shown for any other type value; initEvent
     * sets it.
     */
    @BindView(R.id.ll_release_brand_jm_all)
    LinearLayout ll_release_brand_jm_all;

    /**
     * Caption switched by initEvent between the expansion-area and franchise-area wording,
     * matching brandNature.
     */
    @BindView(R.id.tv_release_brand_qy_key)
    TextView tv_release_brand_qy_key;

    @BindView(R.id.ll_activity_release_brand_tzqy)
    LinearLayout ll_activity_release_brand_tzqy;
    @BindView(R.id.ll_activity_release_brand_ppdw)
    LinearLayout ll_activity_release_brand_ppdw;
    @BindView(R.id.ll_activity_release_brand_brand_tzqy1)
    LinearLayout ll_activity_release_brand_brand_tzqy1;
    @BindView(R.id.ll_activity_release_brand_zw1)
    LinearLayout ll_activity_release_brand_zw1;
    @BindView(R.id.ll_activity_release_brand_brand_tzqy2)
    LinearLayout ll_activity_release_brand_brand_tzqy2;
    @BindView(R.id.ll_activity_release_brand_zw2)
    LinearLayout ll_activity_release_brand_zw2;
    @BindView(R.id.ll_activity_release_brand_ppyt1)
    LinearLayout ll_activity_release_brand_ppyt1;

    @BindView(R.id.tv_activity_release_brand_pptzqy)
    TextView tv_activity_release_brand_pptzqy;
    @BindView(R.id.tv_activity_release_brand_ppdw)
    TextView tv_activity_release_brand_ppdw;
    @BindView(R.id.tv_activity_release_brand_ppyt)
    TextView tv_activity_release_brand_ppyt;

    @BindView(R.id.et_activity_release_brand_ppmc)
    EditText et_activity_release_brand_ppmc;
    @BindView(R.id.et_activity_release_brand_gsmc)
    EditText et_activity_release_brand_gsmc;
    @BindView(R.id.et_activity_release_brand_lxr1_dh)
    EditText et_activity_release_brand_lxr1_dh;
    @BindView(R.id.et_activity_release_brand_lxr1_name)
    EditText et_activity_release_brand_lxr1_name;
    @BindView(R.id.et_activity_release_brand_lxr2_dh)
    EditText et_activity_release_brand_lxr2_dh;
    @BindView(R.id.et_activity_release_brand_lxr2_name)
    EditText et_activity_release_brand_lxr2_name;
    /**
     * Minimum and maximum values are passed to brandReleased as the raw typed text; this class
     * neither parses nor checks them.
     */
    @BindView(R.id.et_shop_release_mj_min_v)
    EditText et_shop_release_mj_min_v;
    @BindView(R.id.et_shop_release_mj_max_v)
    EditText et_shop_release_mj_max_v;

    //添加联系人
    boolean isAdd = true;
    //是否同意了协议
    boolean isYesAgreement = false;

    //多图
    @BindView(R.id.gridView1)
    MyGridView gridView1;
    /**
     * Grid contents: the picked local paths followed by the "000000" entry that the grid click
     * handler treats as the picker tile. initPicker seeds it with that entry alone and loadAdpater
     * keeps it last, so its size is always one more than the number of picked images once
     * initPicker has run.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();
    /**
     * Paths to upload, rebuilt from imagePaths without the "000000" entry on every submit; its
     * size is both the logo check in commitReleaseBrandInfo and the number of completed uploads
     * the progress callback waits for.
     */
    List<String> stringList1 = new ArrayList<String>();
    /**
     * Filled by imageUpload in call order, so index i holds the URL built for stringList1 entry i,
     * whatever order the uploads finish in.
     */
    List<String> dataImgUrl = new ArrayList<String>();     //网络地址处理过的地址
    /**
     * Request codes that let onActivityResult tell the picker's result (extra select_result) from
     * the preview's (extra preview_result); both feed loadAdpater.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    private ImageCaptureManager captureManager;
    /**
     * Replaced with a new adapter on every loadAdpater call rather than notified of changes.
     */
    private GridAdapter333 gridAdapter;
    /**
     * Set when an upload reports negative progress; while it is true, progress callbacks that do
     * not finish the batch dismiss the loading dialog instead of showing it. commitNetData resets
     * it for each submit.
     */
    public boolean isYes = false;

    /**
     * Created in initEvent; brandReleasedPage fetches the option lists and brandReleased sends the
     * release, and both answer through response with a code.
     */
    private IReleaseBrandAPresenter mIReleaseBrandAPresenter;

    //投资/拓展区域选择
    //popu
    CommonPopupWindow window;
    /**
     * Views of the brand-area popup, assigned in its initView; tv_popup_yes and tv_popup_no are
     * also reassigned by the two contact-area popups, which use the same layout.
     */
    ListView lv_popup_balance_sqtx_bank_card;
    TextView tv_popup_yes, tv_popup_no;
    /**
     * Adapter over the expand-area list for the brand-area popup; its selection map is read
     * through the class itself, BrandTzQyAdapter.getIsSelected().
     */
    BrandTzQyAdapter brandTzQyAdapter;
    PopupWindow win;

    /**
     * Anchor view for every popup (shown at its bottom) and the view passed to Tool.hideKeyboard
     * before a popup opens.
     */
    @BindView(R.id.activity_popup)
    LinearLayout activityPopup;
    //提交的拓展区域list
    List<BrandInitDataEntity.ExpandAreaListBean> expandAreaListBeans = new ArrayList<>();


    /*品牌定位选择*/
    CommonPopupWindow window_ppdw;
    /**
     * Single-choice list of the positioning popup; a tap both records the choice and closes the
     * popup.
     */
    ListView lv_popup_balance_sqtx_bank_card_ppdw;
    BrandDwAdapter brandZwAdapterPpdw;
    PopupWindow win_ppdw;
    /**
     * Shared by the positioning and both position popups, each of which hides the layout's top bar
     * and divider, so these hold whichever popup built its view last.
     */
    LinearLayout ll_top_all2;
    View v_line2;

    /*品牌业态选择*/
    CommonPopupWindow window_ppyt;
    /**
     * Left list holds first-level business types and right list holds the second level of the
     * selected type.
     */
    ListView lv_popup_balance_sqtx_bank_card_ppyt1;
    ListView lv_popup_balance_sqtx_bank_card_ppyt2;
    PopupWindow win_ppyt;

    /*联系人1投资区域选择*/
    CommonPopupWindow window_lxr1;
    /**
     * List of contact 1's area popup, backed by BrandTzQyAdapter2 and collecting into
     * expandAreaListBeans2.
     */
    ListView lv_popup_balance_sqtx_bank_card1;
    @BindView(R.id.tv_activity_release_brand_lxr1_zw)
    TextView tv_activity_release_brand_lxr1_zw;
    @BindView(R.id.tv_activity_release_brand_lxr1_tzqy)
    TextView tv_activity_release_brand_lxr1_tzqy;
    BrandTzQyAdapter2 brandTzQyAdapter2;
    PopupWindow win_lxr1;

    /*联系人2投资区域选择*/
    CommonPopupWindow window_lxr2;
    /**
     * List of contact 2's area popup, backed by BrandTzQyAdapter3 and collecting into
     * expandAreaListBeans3.
     */
    ListView lv_popup_balance_sqtx_bank_card2;
    @BindView(R.id.tv_activity_release_brand_lxr2_zw)
    TextView tv_activity_release_brand_lxr2_zw;
    @BindView(R.id.tv_activity_release_brand_lxr2_tzqy)
    TextView tv_activity_release_brand_lxr2_tzqy;
    BrandTzQyAdapter3 brandTzQyAdapter3;
    PopupWindow win_lxr2;

    //提交的拓展区域list
    List<BrandInitDataEntity.ExpandAreaListBean> expandAreaListBeans2 = new ArrayList<>();
    //提交的拓展区域list
    List<BrandInitDataEntity.ExpandAreaListBean> expandAreaListBeans3 = new ArrayList<>();

    /*联系人1职位*/
    CommonPopupWindow window_lxr1_zw;
    /**
     * Position lists for the two contacts; both use BrandZwAdapter over the same post list but
     * keep separate adapters, so each remembers its own checked row.
     */
    ListView lv_popup_balance_sqtx_bank_card_lxr_zw;
    BrandZwAdapter brandZwAdapterLxrzw;
    PopupWindow win_lxr_zw;

    /*联系人2职位*/
    CommonPopupWindow window_lxr2_zw;
    ListView lv_popup_balance_sqtx_bank_card_lxr_zw2;
    BrandZwAdapter brandZwAdapterLxrzw2;
    PopupWindow win_lxr_zw2;


    //省市
    String provinceId = "110000";
    /**
     * Both start with the same code and are overwritten in initEvent from Tool.getUserAddress;
     * they are the first two arguments of brandReleased.
     */
    String cityId = "110000";
    //品牌类型，决定显示拓展区域还是加盟区域
    private String type;

    /*入参*/
    String logo = "";
    /**
     * Codes written by the popups and sent with the release: brandPositioning is a d_value,
     * brandBusiness is "p_id-id", and brandContactsArea is a list of "regions_id-id;" pairs with
     * the trailing semicolon kept. commitReleaseBrandInfo does not check these three, so an empty
     * string is sent when nothing was picked.
     */
    String brandPositioning = "";
    String brandBusiness = "";
    String brandContactsArea = "";

    /**
     * post1 and brandContactsArea1 are set by contact 1's position and area popups; the phone and
     * name sent for contact 1 are read from the edit texts at submit time.
     */
    String mobile1 = "";
    String userName1 = "";
    String post1 = "";
    String brandContactsArea1 = "";

    String mobile2 = "";
    String userName2 = "";
    String post2 = "";
    String brandContactsArea2 = "";


    /**
     * 权限管理类
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        // initPicker runs only from this callback, so the image grid stays without its picker tile
        // until permission is granted.
        @Override
        public void passPermissons() {
            //允许权限，加载图片
            initPicker();
        }

        // Denying any requested permission closes the whole screen after the toast.
        @Override
        public void forbitPermissons() {
            //不允许权限
            Toast.makeText(mContext, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限",
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    };
    /**
     * Agreement flag checked last in commitReleaseBrandInfo; it starts true, so the form counts as
     * agreed until the agreement control is tapped once.
     */
    private boolean isCommit = true;
    /**
     * "1" or "2", set from the type extra in initEvent; sent to brandReleased and also used by the
     * brand-area popup to pick its placeholder text.
     */
    private String brandNature = "1";


    /**
     * Single listener for every view wired in initEvent, dispatched by view id; popup list items
     * and dialog buttons have their own listeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_activity_release_brand_agreement_agree://同意协议
            case R.id.iv_activity_release_brand_agree://同意协议
                // isYesAgreement and isCommit always hold opposite values: starting at false and
                // true, the first tap sets isCommit false and shows the unselected icon, and the
                // next tap sets isCommit true and shows the selected icon again.
                if (isYesAgreement) {
                    //同意
                    isCommit = true;
                    iv_activity_release_brand_agree.setImageResource(R.mipmap.iv_xy_sel);
                    isYesAgreement = false;
                } else {
                    //不同意
                    isCommit = false;
                    iv_activity_release_brand_agree.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                    isYesAgreement = true;
                }
                break;
            case R.id.btn_activity_release_brand_commit://发布品牌
                commitReleaseBrandInfo();
                break;
            case R.id.rl_app_title_return: // 返回
                // The literal "count" makes showDialogPhone build the cancel confirmation rather
                // than the dial dialog; the hardware back key goes the same way through onKeyDown.
                showDialogPhone("count");
                break;

            case R.id.ll_activity_release_brand_add_user_click: //添加联系人
                // isAdd is true while contact 2 is hidden; the guard makes a repeated tap on an
                // already hidden row do nothing.
                if (isAdd) {
                    ll_activity_reliease_brand_add_user.setVisibility(View.VISIBLE);
                    ll_activity_release_brand_add_user_click.setVisibility(View.GONE);
                    isAdd = false;
                }
                break;
            case R.id.ll_activity_release_brand_add_user_close: //关闭联系人
                if (!isAdd) {
                    ll_activity_reliease_brand_add_user.setVisibility(View.GONE);
                    ll_activity_release_brand_add_user_click.setVisibility(View.VISIBLE);
                    // Closing the second contact clears these values and its two labels, so post2
                    // and brandContactsArea2 are sent empty. The contact's edit texts keep what was
                    // typed, but their phone and name are not sent while the contact is closed.
                    mobile2 = "";
                    userName2 = "";
                    post2 = "";
                    brandContactsArea2 = "";
                    tv_activity_release_brand_lxr2_zw.setText("请选择职位");
                    tv_activity_release_brand_lxr2_tzqy.setText("请选择负责区域");
                    isAdd = true;
                }
                break;

            case R.id.ll_activity_release_brand_ppyt1://品牌业态
                openPopupWindowPpyt();
                break;
            case R.id.ll_activity_release_brand_tzqy://投资区域
                openPopupWindowPpTzqy();
                break;
            case R.id.ll_activity_release_brand_brand_tzqy1://联系人1
                openPopupWindowLxrTzqy1();
                break;
            case R.id.ll_activity_release_brand_zw1://职位1
                openPopupWindowLxrZw1();
                break;
            case R.id.ll_activity_release_brand_brand_tzqy2://联系人2
                openPopupWindowLxrTzqy2();
                break;
            case R.id.ll_activity_release_brand_zw2://职位2
                openPopupWindowLxrZw2();
                break;
            case R.id.ll_activity_release_brand_ppdw://品牌定位
                openPopupWindowPpdw();
                break;

            case R.id.tv_activity_release_brand_agreement://发布品牌协议
                // Opens the agreement page in WebViewActivity, passing the page address, a title
                // and isShare set to false as extras.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("baseUrl", "http://m.brand-portal.example/brandAgreement?move=android");
                intent.putExtra("webTitle", "需求发布协议");
                intent.putExtra("isShare", false);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds one of two dialogs from the same layout: the string "count" gives the
     * cancel-publishing confirmation, whose cancel button finishes the activity, and any other
     * string is shown as a phone number whose commit button opens the dialer with it.
     */
    public void showDialogPhone(String phoneNum) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        final View view = View.inflate(mContext, R.layout.dialog_cancel, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        //初始化控件
        TextView tv_dialog_shop_details_title = view.findViewById(R.id.tv_dialog_shop_details_title);
        final TextView tv_dialog_shop_details_msg = view.findViewById(R.id.tv_dialog_shop_details_msg);
        final TextView tv_dialog_shop_details_cancel = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        final TextView tv_dialog_shop_details_commit = view.findViewById(R.id.tv_dialog_shop_details_commit);

        if (phoneNum.equals("count")) {
            //填事件
            tv_dialog_shop_details_title.setVisibility(View.INVISIBLE);
            tv_dialog_shop_details_msg.setText("确定要取消发布吗");
            tv_dialog_shop_details_cancel.setText("确定取消");
            tv_dialog_shop_details_commit.setText("继续发布");
            tv_dialog_shop_details_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Dismisses before finish so the dialog is not left attached to a finishing activity
            // window.
            tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
        } else {
            tv_dialog_shop_details_title.setText("联系方式");
            tv_dialog_shop_details_msg.setText(phoneNum);
            tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_f4583e));
            tv_dialog_shop_details_cancel.setText("取消");
            tv_dialog_shop_details_commit.setText("拨打");
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call, so no call permission is involved.
            tv_dialog_shop_details_commit.setOnClickListener(v -> {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tv_dialog_shop_details_msg.getText());
                intent.setData(data);
                startActivity(intent);
            });
        }
        // With cancel disabled, only the two buttons close the dialog; back presses and outside
        // taps are ignored.
        dialog.setCancelable(false);//点击空白区域无法关闭提示框
        dialog.show();
    }

    /*发布品牌，先上传图片，再发布*/
    private void commitReleaseBrandInfo() {
        //图片list追加
        stringList1.clear();
        // Copies imagePaths into stringList1 without the "000000" picker entry, then runs the
        // checks in order: image, brand name, contact 1 phone (empty, then Tool.isPhoneNum), name,
        // position, area, then contact 2 if shown, then the agreement. The first failing check
        // shows a toast and stops, and only a full pass reaches commitNetData.
        for (int i = 0; i < imagePaths.size(); i++) {
            if (!imagePaths.get(i).equals("000000")) {
                stringList1.add(imagePaths.get(i));
            }
        }
        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "最终集合1：" + stringList1.size() + "最终上传的图片地址1：----------------->:" + stringList1.get(i));
        }
        // With only the picker entry in imagePaths, stringList1 is empty and the logo toast
        // appears; company name, the min and max values and the three popup codes are never
        // checked.
        if (stringList1.size() < 1) {
            Toast.makeText(mContext, "请上传品牌LOGO", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(et_activity_release_brand_ppmc.getText())) {
            Toast.makeText(mContext, "请输入品牌名称", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(et_activity_release_brand_lxr1_dh.getText())) {
            Toast.makeText(mContext, "请输入联系电话", Toast.LENGTH_SHORT).show();
            return;
        } else if (!Tool.isPhoneNum(et_activity_release_brand_lxr1_dh.getText().toString())) {
            Toast.makeText(mContext, "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(et_activity_release_brand_lxr1_name.getText())) {
            Toast.makeText(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
            return;
        } else if (tv_activity_release_brand_lxr1_zw.getText().equals("请选择职位")) {
            Toast.makeText(mContext, "请选择联系人职位", Toast.LENGTH_SHORT).show();
            return;
        } else if (tv_activity_release_brand_lxr1_tzqy.getText().equals("请选择负责区域")) {
            Toast.makeText(mContext, "请选择联系人负责区域", Toast.LENGTH_SHORT).show();
            return;
        } else if (ll_activity_release_brand_add_user_click.getVisibility() == View.GONE) {//添加联系人
            if (TextUtils.isEmpty(et_activity_release_brand_lxr2_dh.getText())) {
                Toast.makeText(mContext, "请输入联系电话", Toast.LENGTH_SHORT).show();
                return;
            } else if (!Tool.isPhoneNum(et_activity_release_brand_lxr2_dh.getText().toString())) {
                Toast.makeText(mContext, "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(et_activity_release_brand_lxr2_name.getText())) {
                Toast.makeText(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                return;
            } else if (tv_activity_release_brand_lxr2_zw.getText().equals("请选择职位")) {
                Toast.makeText(mContext, "请选择联系人职位", Toast.LENGTH_SHORT).show();
                return;
            } else if (tv_activity_release_brand_lxr2_tzqy.getText().equals("请选择负责区域")) {
                Toast.makeText(mContext, "请选择联系人负责区域", Toast.LENGTH_SHORT).show();
                return;
            } else if (!isCommit) {
                Toast.makeText(mContext, "请阅读发布品牌协议", Toast.LENGTH_SHORT).show();
                return;
            } else {
                commitNetData();
            }
        } else if (!isCommit) {
            Toast.makeText(mContext, "请阅读发布品牌协议", Toast.LENGTH_SHORT).show();
        } else {
            commitNetData();
        }
    }

    /**
     * Per-submit upload state: uploadSize counts uploads that reported 100, and allPhotoAll
     * collects the comma-joined URLs; commitNetData resets both.
     */
    int uploadSize = 0;
    String allPhotoAll = "";

    AlertDialog dialogCancel;

    /**
     * Starts one upload per entry of stringList1 and returns at once; the release itself is sent
     * later from the progress callback when every upload has reported 100.
     */
    private void commitNetData() {
        // A loading dialog still on screen means a submit is in progress, so a second tap on the
        // commit button starts nothing.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        uploadSize = 0;
        isYes = false;
        dataImgUrl.clear();
        allPhotoAll = "";
        // A new OssService is created and initialised for each submit, before any imageUpload call
        // uses it.
        ossService = new OssService(this, Constants.AliOSS_ACCESSKEYID,
                Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        // The loading dialog is created and shown here. It is also shown or dismissed from the
        // progress callback at 500, and dismissed for good when response code 2 or a failure
        // code arrives.
        dialog = DialogUtil.createLoadingDialog(ReleaseBrandActivity.this, "发布中...");
        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        // Uploads are started back to back without waiting for each other, so their progress
        // callbacks can arrive interleaved.
        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "stringListAll：----------------->:" + stringList1.get(i));
            imageUpload(i);
        }
    }

    OssService ossService;
    Dialog dialog;

    /**
     * Uploads stringList1 entry i under a fresh random name and records the public URL it will
     * have, then registers the progress callback that counts completions and triggers the release.
     */
    private void imageUpload(int i) {
        //上传阿里 OSS
        String imgName = "cbmls_brand" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        String imgURL = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/"
                + Constants.AliOSS_FOLDER + imgName;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(i).toString());
        dataImgUrl.add(imgURL);
        ossService.beginupload(ReleaseBrandActivity.this, Constants.AliOSS_FOLDER + imgName, stringList1.get(i).toString());
        // The callback runs off the main thread, so its work is posted with runOnUiThread before
        // it touches the dialog or the views.
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed upload reports -1; the dialog then closes and stays closed.
                        if (progress < 0) {
                            isYes = true;
                        }
                        // Each report of exactly 100 counts one finished upload; intermediate
                        // values only show or dismiss the dialog in the else branch.
                        if (progress == 100) {
                            uploadSize += 1;
                        }
                        // Fires once the count reaches the number of images. With two images, URLs
                        // a and b, the loop builds "a,b," and the substring below drops the last
                        // comma to give "a,b".
                        if (uploadSize == stringList1.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int j = 0; j < dataImgUrl.size(); j++) {
                                allPhotoAll = allPhotoAll + dataImgUrl.get(j).toString() + ",";
                            }
                            // allPhotoAll is not empty here because validation requires at least
                            // one image, so removing the last character only strips the trailing
                            // comma.
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);
                            releaseBrandNetData(allPhotoAll);
                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            // Any report that does not finish the batch lands here: after a
                            // failure the dialog is dismissed, otherwise it is shown again.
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

    /*发布品牌入参*/
    private void releaseBrandNetData(String allPhotoAll) {
        // Sends the form through the presenter, reading the edit texts at this moment, so text
        // edited during the upload is what gets sent.
        Log.e("ReleaseBrandImpl", "brandReleasedPage-----40000000-->发布品牌--》品牌发布信息提交--》" + brandBusiness);

        // The presenter takes positional strings, so argument order matters: area codes, brand
        // name, image URLs, positioning, business, brand area, contact 1 and contact 2 (phone,
        // name, post, area), nature, company, then franchise min and max. Contact 2's phone and
        // name are sent empty while isAdd is true.
        mIReleaseBrandAPresenter.brandReleased(provinceId, cityId,
                et_activity_release_brand_ppmc.getText().toString(), allPhotoAll, brandPositioning,//品牌定位
                brandBusiness, brandContactsArea,//品牌业态,拓展区域
                et_activity_release_brand_lxr1_dh.getText().toString(),//联系人1电话
                et_activity_release_brand_lxr1_name.getText().toString(), post1, brandContactsArea1,//联系人1姓名,职位编号,负责区域
                isAdd ? "" : et_activity_release_brand_lxr2_dh.getText().toString(),//联系人2电话
                isAdd ? "" : et_activity_release_brand_lxr2_name.getText().toString(), post2, brandContactsArea2,//联系人2姓名,职位编号,负责区域
                brandNature, et_activity_release_brand_gsmc.getText().toString()              //品牌性质     公司名称
                , et_shop_release_mj_min_v.getText().toString() //加盟最低
                , et_shop_release_mj_max_v.getText().toString() //加盟最高
        );
    }

    /**
     * Only RESULT_OK results are handled; a cancelled picker or preview leaves imagePaths as it
     * was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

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

    /**
     * Sets up the screen from the type extra, reads the user's province and city, wires every
     * clickable view to onClick, then creates the presenter, checks permissions and requests the
     * option lists.
     */
    @Override
    protected void initEvent() {
        tv_activity_title.setText("发布品牌");
        // With no type extra, brandNature keeps its initial "1" and the area captions keep the
        // layout's own text.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
            if (type.equals("1")) {
                tv_release_brand_qy_key.setText("拓展区域：");
                tv_activity_release_brand_pptzqy.setText("请选择拓展区域");
                ll_release_brand_jm_all.setVisibility(View.GONE);
                //品牌性质
                brandNature = "1";
            } else {
                brandNature = "2";
                tv_release_brand_qy_key.setText("加盟区域：");
                tv_activity_release_brand_pptzqy.setText("请选择加盟区域");
                ll_release_brand_jm_all.setVisibility(View.VISIBLE);
            }
        }
        rl_app_return.setOnClickListener(this);
        // Tool.getUserAddress is called twice, once for each code; the defaults set in the field
        // declarations are only used if these calls are not reached.
        cityId = Tool.getUserAddress(this).getCityId();
        provinceId = Tool.getUserAddress(this).getProvinceId();

        ll_activity_release_brand_add_user_click.setOnClickListener(this);//添加联系人
        ll_activity_release_brand_add_user_close.setOnClickListener(this);//关闭联系人

        /*协议*/
        tv_activity_release_brand_agreement.setOnClickListener(this);
        tv_activity_release_brand_agreement_agree.setOnClickListener(this);
        iv_activity_release_brand_agree.setOnClickListener(this);
        //
        ll_activity_release_brand_tzqy.setOnClickListener(this);
        ll_activity_release_brand_brand_tzqy1.setOnClickListener(this);
        ll_activity_release_brand_brand_tzqy2.setOnClickListener(this);
        ll_activity_release_brand_ppdw.setOnClickListener(this);
        ll_activity_release_brand_zw1.setOnClickListener(this);
        ll_activity_release_brand_zw2.setOnClickListener(this);
        ll_activity_release_brand_ppyt1.setOnClickListener(this);

        //发布品牌
        btn_activity_release_brand_commit.setOnClickListener(this);

        //请求权限，加载初始化数据
        mIReleaseBrandAPresenter = new ReleaseBrandAPresenterImpl(this);
        // The presenter must exist before brandReleasedPage; the permission check comes first, and
        // initPicker runs only when it passes.
        getpermission();
        mIReleaseBrandAPresenter.brandReleasedPage();
    }

    /**
     * Always returns null; this screen supplies nothing on request.
     */
    @Override
    public <T> T request(int integer) {
        return null;
    }

    /**
     * Presenter results by code: 1 carries the option lists, 2 means the release succeeded, 102
     * and 1022 are messages shown after closing the loading dialog, and 202 closes the dialog and
     * opens the login screen.
     */
    @Override
    public <T> void response(T data, int code) {
        switch (code) {
            case 1://品牌初始化接口数据
                // The popup windows exist only after this call. The openPopupWindow methods
                // do nothing until this response has arrived.
                initDataBindWin((BrandInitDataEntity) data);
                break;
            case 2://品牌发布
                // dialog was created in commitNetData, so this assumes code 2 only follows a
                // submit; the screen finishes after showing the returned message.
                dialog.dismiss();
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case 102:
                DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            // The login screen is opened on top of this one, which stays open with its form
            // intact.
            case 202: //跳转登录
                DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 1022:
                DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /*初始化数据挂载到各弹窗*/
    private void initDataBindWin(BrandInitDataEntity brandInitDataEntity) {
        // Builds all seven popups from one response; if the response arrives again, each window
        // field is replaced by a new popup built from the new data.
        Tool.hideKeyboard(mContext, activityPopup);//隐藏键盘
        initPopupWindowPpyt(brandInitDataEntity);//挂载品牌业态
        initPopupWindowPpdw(brandInitDataEntity);//挂载品牌定位
        initPopupWindowPpTzqy(brandInitDataEntity);   //挂载投资区域
        initPopupWindowLxrTzqy1(brandInitDataEntity); //挂载联系人投资区域
        initPopupWindowLxrZw1(brandInitDataEntity); //挂载联系人职位
        initPopupWindowLxrTzqy2(brandInitDataEntity); //挂载联系人投资区域
        initPopupWindowLxrZw2(brandInitDataEntity); //挂载联系人职位
    }


    /**
     * 投资区域
     */
    public void initPopupWindowPpTzqy(final BrandInitDataEntity brandInitDataEntity) {
        // Screen height in pixels sets the popup height; for a 1920-pixel screen the popup below
        // is 960 pixels tall.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        // The brand-area popup is full width, takes half the screen height, and renames its second
        // button to a clear action.
        window = new CommonPopupWindow(
                this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (height * 0.5)) {

            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                tv_popup_yes = (TextView) view.findViewById(R.id.tv_popup_yes);
                tv_popup_no = (TextView) view.findViewById(R.id.tv_popup_no);
                tv_popup_no.setText("清空");

                brandTzQyAdapter = new BrandTzQyAdapter((ArrayList) brandInitDataEntity.getExpandAreaList(), ReleaseBrandActivity.this);
                lv_popup_balance_sqtx_bank_card.setAdapter(brandTzQyAdapter);
            }

            @Override
            protected void initEvent() {
                final List<Integer> selectedVal = new ArrayList<>();
                //设置列表点击事件，切换选中状态
                lv_popup_balance_sqtx_bank_card.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The row's ViewHolder comes from the view tag, so its text colour can be
                        // changed right away, before notifyDataSetChanged redraws.
                        final BrandTzQyAdapter.ViewHolder holder = (BrandTzQyAdapter.ViewHolder) view.getTag();

                        // Taps toggle the row: an unselected row is marked true in the adapter's
                        // map and its bean is appended to expandAreaListBeans, and a selected row
                        // is marked false and its bean is removed. The map is only written for
                        // keys it already has.
                        if (!BrandTzQyAdapter.getIsSelected().get(position)) {
                            holder.tv.setTextColor(getResources().getColor(R.color.color_2f7af7));
                            if (BrandTzQyAdapter.getIsSelected().containsKey(position)) {
                                BrandTzQyAdapter.getIsSelected().put(position, true);
                            }
                            brandTzQyAdapter.notifyDataSetChanged();
                            expandAreaListBeans.add(brandInitDataEntity.getExpandAreaList().get(position));
                        } else {
                            holder.tv.setTextColor(getResources().getColor(R.color.color_898989));
                            if (BrandTzQyAdapter.getIsSelected().containsKey(position)) {
                                BrandTzQyAdapter.getIsSelected().put(position, false);
                            }
                            brandTzQyAdapter.notifyDataSetChanged();
                            expandAreaListBeans.remove(brandInitDataEntity.getExpandAreaList().get(position));
                        }
                    }
                });

                //yes
                tv_popup_yes.setOnClickListener(view -> {
                    // Rebuilds the label and brandContactsArea from expandAreaListBeans in
                    // selection order. For areas A (regions_id 11, id 3) and B (regions_id 12, id
                    // 7) the label is "A、B" after the trailing separator is cut, and the code is
                    // "11-3;12-7;" with its semicolon kept.
                    String selectText = "";
                    brandContactsArea = "";
                    for (int i = 0; i < expandAreaListBeans.size(); i++) {
                        Log.e("brandError", "选中的信息" + expandAreaListBeans.get(i).getArea_name() + "---");
                        selectText = selectText + expandAreaListBeans.get(i).getArea_name() + "、";
                        //区域参数拼接 regions_id-id;regions_id-id;
                        brandContactsArea = brandContactsArea
                                + expandAreaListBeans.get(i).getRegions_id() + "-" + expandAreaListBeans.get(i).getId() + ";";
                    }
                    // With nothing selected the label goes back to the placeholder that matches
                    // brandNature, the franchise wording for "2" and the expansion wording
                    // otherwise.
                    if (selectText.length() == 0) {
                        tv_activity_release_brand_pptzqy.setText("2".equals(brandNature) ? "请选择加盟区域" : "请选择拓展区域");
                    } else {
                        tv_activity_release_brand_pptzqy.setText(selectText.substring(0, selectText.length() - 1));
                    }
                    window.dismisss();
                });

                //no
                tv_popup_no.setOnClickListener(view -> {
                    // Clearing empties the list, the code and the adapter's selection map
                    // together, so the next open starts with no row marked.
                    expandAreaListBeans.clear();
                    brandContactsArea = "";
                    BrandTzQyAdapter.initIsSelected();//清空
                    tv_activity_release_brand_pptzqy.setText("2".equals(brandNature) ? "请选择加盟区域" : "请选择拓展区域");
                    window.dismisss();//消失
                });
            }

            // Every popup restores full window opacity and clears the dim flag when dismissed,
            // undoing what its open method set.
            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * 品牌定位
     */
    public void initPopupWindowPpdw(final BrandInitDataEntity brandInitDataEntity) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        // Single-choice popup sized to its content; its top bar and divider are hidden since a tap
        // closes it directly.
        window_ppdw = new CommonPopupWindow(
                this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT) {

            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card_ppdw = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                ll_top_all2 = view.findViewById(R.id.ll_top_all);
                ll_top_all2.setVisibility(View.GONE);
                v_line2 = view.findViewById(R.id.v_line);
                v_line2.setVisibility(View.GONE);

                brandZwAdapterPpdw = new BrandDwAdapter((ArrayList) brandInitDataEntity.getBrandPositioningList(), ReleaseBrandActivity.this);
                lv_popup_balance_sqtx_bank_card_ppdw.setAdapter(brandZwAdapterPpdw);
            }

            @Override
            protected void initEvent() {
                //设置列表点击事件
                lv_popup_balance_sqtx_bank_card_ppdw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A tap marks the row, shows the chosen d_name, stores its d_value in
                        // brandPositioning and closes the popup, so a later tap simply replaces
                        // the previous choice.
                        brandZwAdapterPpdw.setCheckItem(position);
                        tv_activity_release_brand_ppdw.setText(brandInitDataEntity.getBrandPositioningList().get(position).getD_name());
                        brandPositioning = brandInitDataEntity.getBrandPositioningList().get(position).getD_value();//基础数据编号
                        window_ppdw.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * 品牌业态
     */
    public void initPopupWindowPpyt(final BrandInitDataEntity brandInitDataEntity) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        // Two-column business picker at half the screen height: the left list chooses a
        // first-level type and the right list its second-level entry.
        window_ppyt = new CommonPopupWindow(
                this, R.layout.item_double_list, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (height * 0.5)) {

            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card_ppyt1 = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_popup_balance_sqtx_bank_card_ppyt2 = (ListView) view.findViewById(R.id.lv_item_double_list_2);


                releaseBrandYt1Adapter = new ReleaseBrandYt1Adapter(ReleaseBrandActivity.this,
                        brandInitDataEntity.getBrandBusinessList());
                lv_popup_balance_sqtx_bank_card_ppyt1.setAdapter(releaseBrandYt1Adapter);

                // The right list starts with the second level of the first type, so
                // getBrandBusinessList must have at least one entry or get(0) throws while the
                // popup is built.
                releaseBrandYt2Adapter = new ReleaseBrandYt2Adapter(ReleaseBrandActivity.this,
                        brandInitDataEntity.getBrandBusinessList().get(0).getLevelTwoList());
                lv_popup_balance_sqtx_bank_card_ppyt2.setAdapter(releaseBrandYt2Adapter);
            }

            @Override
            protected void initEvent() {
                //一级业态点击后刷新二级业态列表
                lv_popup_balance_sqtx_bank_card_ppyt1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Remembers the first-level name and its second-level list, then gives the
                        // right list a new adapter over that list.
                        releaseBrandYt1Adapter.setCheckItem(position);
                        ppyt1 = brandInitDataEntity.getBrandBusinessList().get(position).getBusinessName();
                        levelTwoListBeans = brandInitDataEntity.getBrandBusinessList().get(position).getLevelTwoList();
                        releaseBrandYt2Adapter = new ReleaseBrandYt2Adapter(ReleaseBrandActivity.this, levelTwoListBeans);
                        lv_popup_balance_sqtx_bank_card_ppyt2.setAdapter(releaseBrandYt2Adapter);
                        // Replaces the right list's initial listener, so from now on a right-side
                        // tap uses levelTwoListBeans and ppyt1 instead of index 0.
                        lv_popup_balance_sqtx_bank_card_ppyt2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                releaseBrandYt2Adapter.setCheckItem(position);
                                ppyt2 = levelTwoListBeans.get(position).getBusinessName();
                                // brandBusiness is "p_id-id" of the chosen second-level entry;
                                // with p_id 5 and id 12 it is "5-12", and the label reads
                                // "first-second".
                                brandBusiness = levelTwoListBeans.get(position).getP_id() + "-" +
                                        levelTwoListBeans.get(position).getId();

                                tv_activity_release_brand_ppyt.setText(ppyt1 + "-" + ppyt2);
                                window_ppyt.dismisss();
                            }
                        });
                    }
                });

                // Used until a first-level row is tapped; it always reads the first type's list,
                // which is what the right list shows at that point.
                lv_popup_balance_sqtx_bank_card_ppyt2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        releaseBrandYt2Adapter.setCheckItem(position);
                        tv_activity_release_brand_ppyt.setText(
                                brandInitDataEntity.getBrandBusinessList().get(0).getBusinessName() + "-" + brandInitDataEntity.getBrandBusinessList().get(0).getLevelTwoList().get(position).getBusinessName());
                        brandBusiness = brandInitDataEntity.getBrandBusinessList().get(0).getLevelTwoList().get(position).getP_id() + "-" + brandInitDataEntity.getBrandBusinessList().get(0).getLevelTwoList().get(position).getId();

                        window_ppyt.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Names of the chosen first and second level, joined with "-" for the business label;
     * levelTwoListBeans holds the list the right column currently shows.
     */
    String ppyt1 = "";
    String ppyt2 = "";
    List<BrandInitDataEntity.BrandBusinessListBean.LevelTwoListBean> levelTwoListBeans;
    ReleaseBrandYt1Adapter releaseBrandYt1Adapter;
    ReleaseBrandYt2Adapter releaseBrandYt2Adapter;

    /**
     * 联系人一职位
     */
    public void initPopupWindowLxrZw1(final BrandInitDataEntity brandInitDataEntity) {
        // Position popup for contact 1: a tap shows the chosen d_name in contact 1's position
        // label, stores its d_value in post1 and closes.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        window_lxr1_zw = new CommonPopupWindow(
                this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT) {

            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card_lxr_zw = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                ll_top_all2 = view.findViewById(R.id.ll_top_all);
                ll_top_all2.setVisibility(View.GONE);

                v_line2 = view.findViewById(R.id.v_line);
                v_line2.setVisibility(View.GONE);

                brandZwAdapterLxrzw = new BrandZwAdapter((ArrayList) brandInitDataEntity.getBrandPostList(),
                        ReleaseBrandActivity.this);
                lv_popup_balance_sqtx_bank_card_lxr_zw.setAdapter(brandZwAdapterLxrzw);
            }

            @Override
            protected void initEvent() {
                //设置列表点击事件
                lv_popup_balance_sqtx_bank_card_lxr_zw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        brandZwAdapterLxrzw.setCheckItem(position);
                        tv_activity_release_brand_lxr1_zw.setText(brandInitDataEntity.getBrandPostList().get(position).getD_name());
                        post1 = brandInitDataEntity.getBrandPostList().get(position).getD_value();
                        window_lxr1_zw.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * 联系人一投资区域
     */
    public void initPopupWindowLxrTzqy1(final BrandInitDataEntity brandInitDataEntity) {
        // Contact 1's area popup behaves like the brand-area popup, but with BrandTzQyAdapter2's
        // own selection map, expandAreaListBeans2 and brandContactsArea1.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        window_lxr1 = new CommonPopupWindow(
                this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (height * 0.5)) {

            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card1 = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                tv_popup_yes = (TextView) view.findViewById(R.id.tv_popup_yes);
                tv_popup_no = (TextView) view.findViewById(R.id.tv_popup_no);
                tv_popup_no.setText("清空");

                brandTzQyAdapter2 = new BrandTzQyAdapter2((ArrayList) brandInitDataEntity.getExpandAreaList(), ReleaseBrandActivity.this);
                lv_popup_balance_sqtx_bank_card1.setAdapter(brandTzQyAdapter2);
            }

            @Override
            protected void initEvent() {
                //设置列表点击事件，切换选中状态
                lv_popup_balance_sqtx_bank_card1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        final BrandTzQyAdapter2.ViewHolder holder = (BrandTzQyAdapter2.ViewHolder) view.getTag();

                        // Same toggle as the brand-area popup, on BrandTzQyAdapter2's map and
                        // expandAreaListBeans2.
                        if (!BrandTzQyAdapter2.getIsSelected().get(position)) {
                            holder.tv.setTextColor(getResources().getColor(R.color.color_2f7af7));
                            if (BrandTzQyAdapter2.getIsSelected().containsKey(position)) {
                                BrandTzQyAdapter2.getIsSelected().put(position, true);
                            }
                            brandTzQyAdapter2.notifyDataSetChanged();
                            expandAreaListBeans2.add(brandInitDataEntity.getExpandAreaList().get(position));
                        } else {
                            holder.tv.setTextColor(getResources().getColor(R.color.color_898989));
                            if (BrandTzQyAdapter2.getIsSelected().containsKey(position)) {
                                BrandTzQyAdapter2.getIsSelected().put(position, false);
                            }
                            brandTzQyAdapter2.notifyDataSetChanged();
                            expandAreaListBeans2.remove(brandInitDataEntity.getExpandAreaList().get(position));
                        }
                    }
                });

                //yes
                tv_popup_yes.setOnClickListener(view -> {
                    // Builds brandContactsArea1 as "regions_id-id;" pairs and the label from area
                    // names; an empty selection puts back the placeholder that
                    // commitReleaseBrandInfo rejects.
                    String selectText = "";
                    brandContactsArea1 = "";
                    for (int i = 0; i < expandAreaListBeans2.size(); i++) {
                        Log.e("brandError", "选中的信息" + expandAreaListBeans2.get(i).getArea_name() + "---");
                        selectText = selectText + expandAreaListBeans2.get(i).getArea_name() + "、";
                        //区域参数拼接 regions_id-id;regions_id-id;
                        brandContactsArea1 = brandContactsArea1
                                + expandAreaListBeans2.get(i).getRegions_id() + "-" + expandAreaListBeans2.get(i).getId() + ";";
                    }
                    if (selectText.length() == 0) {
                        tv_activity_release_brand_lxr1_tzqy.setText("请选择负责区域");
                    } else {
                        tv_activity_release_brand_lxr1_tzqy.setText(selectText.substring(0, selectText.length() - 1));
                    }
                    window_lxr1.dismisss();
                });

                //no
                tv_popup_no.setOnClickListener(view -> {
                    // Clearing resets contact 1's selection list, code and adapter map, then
                    // restores the placeholder label.
                    expandAreaListBeans2.clear();
                    brandContactsArea1 = "";
                    BrandTzQyAdapter2.initIsSelected();//清空
                    tv_activity_release_brand_lxr1_tzqy.setText("请选择负责区域");
                    window_lxr1.dismisss();//消失
                });

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * 联系人二投资区域
     */
    public void initPopupWindowLxrTzqy2(final BrandInitDataEntity brandInitDataEntity) {
        // Contact 2's area popup, built like contact 1's but on BrandTzQyAdapter3,
        // expandAreaListBeans3 and brandContactsArea2.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        window_lxr2 = new CommonPopupWindow(
                this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (height * 0.5)) {

            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card2 = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                tv_popup_yes = (TextView) view.findViewById(R.id.tv_popup_yes);
                tv_popup_no = (TextView) view.findViewById(R.id.tv_popup_no);
                tv_popup_no.setText("清空");

                brandTzQyAdapter3 = new BrandTzQyAdapter3((ArrayList) brandInitDataEntity.getExpandAreaList(), ReleaseBrandActivity.this);
                lv_popup_balance_sqtx_bank_card2.setAdapter(brandTzQyAdapter3);
            }

            @Override
            protected void initEvent() {
                //设置列表点击事件，切换选中状态
                lv_popup_balance_sqtx_bank_card2.setOnItemClickListener((parent, view, position, id) -> {
                    final BrandTzQyAdapter3.ViewHolder holder = (BrandTzQyAdapter3.ViewHolder) view.getTag();

                    // Same toggle as the other area popups, on BrandTzQyAdapter3's map and
                    // expandAreaListBeans3.
                    if (!BrandTzQyAdapter3.getIsSelected().get(position)) {
                        holder.tv.setTextColor(getResources().getColor(R.color.color_2f7af7));
                        if (BrandTzQyAdapter3.getIsSelected().containsKey(position)) {
                            BrandTzQyAdapter3.getIsSelected().put(position, true);
                        }
                        brandTzQyAdapter3.notifyDataSetChanged();
                        expandAreaListBeans3.add(brandInitDataEntity.getExpandAreaList().get(position));
                    } else {
                        holder.tv.setTextColor(getResources().getColor(R.color.color_898989));
                        if (BrandTzQyAdapter3.getIsSelected().containsKey(position)) {
                            BrandTzQyAdapter3.getIsSelected().put(position, false);
                        }
                        brandTzQyAdapter3.notifyDataSetChanged();
                        expandAreaListBeans3.remove(brandInitDataEntity.getExpandAreaList().get(position));
                    }
                });

                //yes
                tv_popup_yes.setOnClickListener(view -> {
                    // Builds brandContactsArea2 and the label in the same way as for contact 1;
                    // the brand-area and contact-area selections stay independent of each other.
                    Log.e("brandError", "-----size:" + expandAreaListBeans3.size());
                    String selectText = "";
                    brandContactsArea2 = "";
                    for (int i = 0; i < expandAreaListBeans3.size(); i++) {
                        Log.e("brandError", "选中的信息" + expandAreaListBeans3.get(i).getArea_name() + "---");
                        selectText = selectText + expandAreaListBeans3.get(i).getArea_name() + "、";
                        //区域参数拼接 regions_id-id;regions_id-id;
                        brandContactsArea2 = brandContactsArea2
                                + expandAreaListBeans3.get(i).getRegions_id() + "-" + expandAreaListBeans3.get(i).getId() + ";";
                    }
                    if (selectText.length() == 0) {
                        tv_activity_release_brand_lxr2_tzqy.setText("请选择负责区域");
                    } else {
                        tv_activity_release_brand_lxr2_tzqy.setText(selectText.substring(0, selectText.length() - 1));
                    }
                    window_lxr2.dismisss();
                });

                //no
                tv_popup_no.setOnClickListener(view -> {
                    expandAreaListBeans3.clear();
                    brandContactsArea2 = "";
                    BrandTzQyAdapter3.initIsSelected();//清空
                    tv_activity_release_brand_lxr2_tzqy.setText("请选择负责区域");
                    window_lxr2.dismisss();//消失
                });

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(() -> {
                    WindowManager.LayoutParams lp = getWindow()
                            .getAttributes();
                    lp.alpha = 1f;
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                });
            }
        };
    }

    /**
     * 联系人二职位
     */
    public void initPopupWindowLxrZw2(final BrandInitDataEntity brandInitDataEntity) {
        // Position popup for contact 2: a tap shows the chosen d_name in contact 2's position
        // label, stores its d_value in post2 and closes.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        window_lxr2_zw = new CommonPopupWindow(
                this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT) {

            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card_lxr_zw2 = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                ll_top_all2 = view.findViewById(R.id.ll_top_all);
                ll_top_all2.setVisibility(View.GONE);

                v_line2 = view.findViewById(R.id.v_line);
                v_line2.setVisibility(View.GONE);


                brandZwAdapterLxrzw2 = new BrandZwAdapter((ArrayList) brandInitDataEntity.getBrandPostList(),
                        ReleaseBrandActivity.this);
                lv_popup_balance_sqtx_bank_card_lxr_zw2.setAdapter(brandZwAdapterLxrzw2);
            }

            @Override
            protected void initEvent() {
                //设置列表点击事件
                lv_popup_balance_sqtx_bank_card_lxr_zw2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        brandZwAdapterLxrzw2.setCheckItem(position);
                        tv_activity_release_brand_lxr2_zw.setText(brandInitDataEntity.getBrandPostList().get(position).getD_name());
                        post2 = brandInitDataEntity.getBrandPostList().get(position).getD_value();
                        window_lxr2_zw.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * 拓展区域
     */
    private void openPopupWindowPpTzqy() {
        // Every open method follows the same steps: hide the keyboard, return if the popup is not
        // built yet, set the slide animation, show it at the bottom of activityPopup and dim the
        // window.
        Tool.hideKeyboard(mContext, activityPopup);//隐藏键盘
        if (window == null) {
            return;
        }
        win = window.getPopupWindow();
        win.setAnimationStyle(R.style.animTranslate);
        window.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is set to 0.3 opacity with the dim flag; the popup's dismiss listener sets it
        // back to 1 and clears the flag.
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Opens contact 1's area popup in the same way as the others.
     */
    private void openPopupWindowLxrTzqy1() {
        Tool.hideKeyboard(mContext, activityPopup);//隐藏键盘
        if (window_lxr1 == null) {
            return;
        }
        win_lxr1 = window_lxr1.getPopupWindow();
        win_lxr1.setAnimationStyle(R.style.animTranslate);
        window_lxr1.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Opens contact 2's area popup in the same way as the others.
     */
    private void openPopupWindowLxrTzqy2() {
        Tool.hideKeyboard(mContext, activityPopup);//隐藏键盘
        if (window_lxr2 == null) {
            return;
        }
        win_lxr2 = window_lxr2.getPopupWindow();
        win_lxr2.setAnimationStyle(R.style.animTranslate);
        window_lxr2.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 品牌定位
     */
    private void openPopupWindowPpdw() {
        // Opens the positioning popup in the same way as the others.
        Tool.hideKeyboard(mContext, activityPopup);//隐藏键盘
        if (window_ppdw == null) {
            return;
        }
        win_ppdw = window_ppdw.getPopupWindow();
        win_ppdw.setAnimationStyle(R.style.animTranslate);
        window_ppdw.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 联系人1职位
     */
    private void openPopupWindowLxrZw1() {
        // Opens contact 1's position popup in the same way as the others.
        Tool.hideKeyboard(mContext, activityPopup);//隐藏键盘
        if (window_lxr1_zw == null) {
            return;
        }
        win_lxr_zw = window_lxr1_zw.getPopupWindow();
        win_lxr_zw.setAnimationStyle(R.style.animTranslate);
        window_lxr1_zw.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 联系人2职位
     */
    private void openPopupWindowLxrZw2() {
        // Opens contact 2's position popup in the same way as the others.
        Tool.hideKeyboard(mContext, activityPopup);//隐藏键盘
        if (window_lxr2_zw == null) {
            return;
        }
        win_lxr_zw2 = window_lxr2_zw.getPopupWindow();
        win_lxr_zw2.setAnimationStyle(R.style.animTranslate);
        window_lxr2_zw.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 品牌业态
     */
    private void openPopupWindowPpyt() {
        // Opens the business popup in the same way as the others.
        Tool.hideKeyboard(mContext, activityPopup);//隐藏键盘
        if (window_ppyt == null) {
            return;
        }
        win_ppyt = window_ppyt.getPopupWindow();
        win_ppyt.setAnimationStyle(R.style.animTranslate);
        window_ppyt.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 获取权限
     * 检查必要权限
     */
    private void getpermission() {
        // Location, phone state, storage write and camera are checked together, and
        // permissionsResult receives the outcome for the whole set.
        String[] PERMISSIONS_LOCATION = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // The flag is set on PermissionsUtils itself, so it holds for any later caller of that
        // utility as well.
        PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
        //这里的this不是上下文，是Activity对象！
        PermissionsUtils.getInstance().chekPermissions(this, PERMISSIONS_LOCATION, permissionsResult);
    }

    /**
     * Forwards the system result so PermissionsUtils can call back into permissionsResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //只需要调到这里就ok了
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 加载图片
     */
    private void initPicker() {
        String[] PERMISSIONS_ITINERARY = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        //列数：屏幕宽度除以densityDpi，至少1列
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Columns are the screen width divided by densityDpi: 1080 pixels at 480 dpi gives 2
        // columns, and a result of 0 is raised to 1.
        int numColumns = screenWidth / getResources().getDisplayMetrics().densityDpi;
        if (numColumns < 1) {
            numColumns = 1;
        }

        gridView1.setNumColumns(numColumns);
        // A grid tap on the "000000" entry opens the picker, and a tap on any other entry opens
        // the preview at that position.
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final String path = (String) parent.getItemAtPosition(position);

                if ("000000".equals(path)) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(ReleaseBrandActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true);
                    intent.setMaxTotal(1);
                    // The later setSelectModel call leaves SINGLE in effect, with a total of 1;
                    // the current imagePaths are passed in as the preselected paths.
                    intent.setSelectModel(SelectModel.SINGLE);
                    intent.setSelectedPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    // The preview receives the whole imagePaths list, "000000" entry included,
                    // with the tapped position as the starting item.
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(ReleaseBrandActivity.this);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });

        // Seeds the grid with only the picker entry; this runs once per permission pass.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter333(imagePaths, this);
        gridView1.setAdapter(gridAdapter);
    }

    /**
     * Replaces imagePaths with the returned paths and keeps the "000000" entry last; it mutates
     * the list it receives, and the new adapter shares imagePaths.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        // The returned list may already hold the picker entry, since imagePaths was passed to the
        // picker and preview, so it is removed before being appended once at the end.
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);

        gridAdapter = new GridAdapter333(imagePaths, this);
        gridView1.setAdapter(gridAdapter);
        // Logs imagePaths as a JSON array; an exception here is only printed and does not affect
        // the grid.
        try {
            JSONArray obj = new JSONArray(imagePaths);
            Log.e("--", obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back is consumed (true) and routed to the cancel confirmation, so leaving goes through that
     * dialog; every other key keeps the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 监控/拦截/屏蔽返回键
                showDialogPhone("count");
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Layout resource for this screen, returned to BaseActivity.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_release_brand;
    }
}
