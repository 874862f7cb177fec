/*
 * Collects a transfer or lease listing, uploads its photos and then sends the form. initEvent
 * reads the intent's type extra to choose a mode, sets up the photo grid, whose list always ends
 * with ADD_TILE as the add button, and requests the areas, which response code 1 stores for
 * chooseArea. commit checks the form and starts uploadPhotos. The upload callback counts finished
 * photos and calls send with the joined URLs once every photo is up, and send calls saveInfoCz or
 * saveInfoZhr. Codes 2 and 3 close the screen, and each response or failed upload closes the
 * loading dialog.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.gridadapter.GridAdapter;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.presenter.impl.ReleaseTransferLeaseAPresenterImpl;
import com.up.upcbmls.presenter.inter.IReleaseTransferLeaseAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.OssService;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.inter.IReleaseTransferLeaseAView;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Publishes a shop for transfer (转让, type "zhr", the default) or for lease (出租, extra type
 * "cz") on the Zp backend: photos, area and business circle, address, size, monthly rent, and for a
 * transfer the fee (or "negotiable" with the switch), and a contact. Photos go up through
 * OssService first; the form then goes to publish/auth/getPublishInfo (codes 2 and 3).
 */
public class ReleaseTransferLeaseActivity extends BaseActivity implements View.OnClickListener, IReleaseTransferLeaseAView {

    private static final String TYPE_ZHR = "zhr";
    private static final String TYPE_CZ = "cz";
    private static final String ADD_TILE = "000000";
    /**
     * The picker and the preview return their lists under different extras, and onActivityResult
     * uses this code to choose which one to read.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.gv_activity_release_transfer_lease)
    MyGridView gv_activity_release_transfer_lease;
    @BindView(R.id.activity_popup)
    RelativeLayout activity_popup;
    @BindView(R.id.ll_activity_release_transfer_lease_gone)
    LinearLayout ll_activity_release_transfer_lease_gone;
    @BindView(R.id.tv_activity_release_rent_seek_qy_v)
    TextView tv_activity_release_rent_seek_qy_v;
    @BindView(R.id.rl_activity_release_transfer_lease_areas)
    RelativeLayout rl_activity_release_transfer_lease_areas;
    @BindView(R.id.et_activity_release_transfer_lease_address)
    EditText et_activity_release_transfer_lease_address;
    @BindView(R.id.et_activity_release_transfer_lease_mj)
    EditText et_activity_release_transfer_lease_mj;
    @BindView(R.id.et_activity_release_transfer_lease_yzj)
    EditText et_activity_release_transfer_lease_yzj;
    @BindView(R.id.et_activity_release_transfer_lease_zrf)
    EditText et_activity_release_transfer_lease_zrf;
    @BindView(R.id.witch_my)
    Switch witch_my;
    @BindView(R.id.et_activity_release_transfer_lease_lxr)
    EditText et_activity_release_transfer_lease_lxr;
    @BindView(R.id.btn_activity_release_transfer_lease_commit)
    Button btn_activity_release_transfer_lease_commit;

    private IReleaseTransferLeaseAPresenter mIReleaseTransferLeaseAPresenter;
    private Dialog mDialog;
    /**
     * Stays TYPE_ZHR unless the intent's type extra is exactly "cz".
     */
    private String type = TYPE_ZHR;
    private JSONArray areas;
    private String areaId = "";
    private String businessAreaId = "";

    /**
     * Chosen photo paths followed by ADD_TILE. onActivityResult replaces the whole list rather
     * than changing it in place.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * One URL per photo, in the order uploads were started. They are joined into the imgs value
     * once every upload has finished.
     */
    private final ArrayList<String> uploadUrls = new ArrayList<>();
    /**
     * Counts uploads that reported 100. When it reaches the number of photos, the form is sent.
     */
    private int uploaded;
    private OssService ossService;

    @Override
    protected int getLayout() {
        return R.layout.activity_release_transfer_lease;
    }

    @Override
    protected void initEvent() {
        // A missing extra or any value other than "cz" keeps transfer mode.
        if (TYPE_CZ.equals(getIntent().getStringExtra("type"))) {
            type = TYPE_CZ;
            tv_app_title_title.setText("发布出租");
            // A lease has no transfer fee.
            ll_activity_release_transfer_lease_gone.setVisibility(View.GONE);
        } else {
            tv_app_title_title.setText("发布转让");
        }
        mIReleaseTransferLeaseAPresenter = new ReleaseTransferLeaseAPresenterImpl(this);
        rl_app_title_return.setOnClickListener(this);
        rl_activity_release_transfer_lease_areas.setOnClickListener(this);
        btn_activity_release_transfer_lease_commit.setOnClickListener(this);
        // When the switch is on, the fee field is disabled, and commit no longer requires a fee.
        witch_my.setOnCheckedChangeListener((button, negotiable) -> et_activity_release_transfer_lease_zrf.setEnabled(!negotiable));

        // The list starts with only the tile, so an empty grid still shows the add button.
        imagePaths.add(ADD_TILE);
        gv_activity_release_transfer_lease.setAdapter(new GridAdapter(imagePaths, this));
        gv_activity_release_transfer_lease.setOnItemClickListener((parent, view, position, id) -> {
            if (ADD_TILE.equals(parent.getItemAtPosition(position))) {
                PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                intent.setSelectModel(SelectModel.MULTI);
                intent.setShowCarema(true);
                // Caps the selection at six photos.
                intent.setMaxTotal(6);
                intent.setSelectedPaths(imagePaths);
                startActivityForResult(intent, REQUEST_CAMERA_CODE);
            } else {
                PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                // position is the index of the tapped photo in imagePaths, so the preview opens on
                // that photo.
                intent.setCurrentItem(position);
                intent.setPhotoPaths(imagePaths);
                startActivityForResult(intent, REQUEST_PREVIEW_CODE);
            }
        });

        // The dialog is created before getAreas so that response code 1 can close it.
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        mIReleaseTransferLeaseAPresenter.getAreas(cityId(), type);
    }

    private String cityId() {
        return Tool.getUserAddressZp(mContext).getCityId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the grid unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The camera request code reads select_result. Any other code reads preview_result.
        ArrayList<String> paths = data.getStringArrayListExtra(requestCode == REQUEST_CAMERA_CODE ? "select_result" : "preview_result");
        if (paths == null) {
            return;
        }
        // remove deletes the first tile, and add puts one at the end. For example, [a, 000000, b]
        // becomes [a, b, 000000]. A list without a tile just gains one.
        paths.remove(ADD_TILE);
        paths.add(ADD_TILE);
        imagePaths = paths;
        // A new adapter is set because imagePaths now points to a different list.
        gv_activity_release_transfer_lease.setAdapter(new GridAdapter(imagePaths, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.rl_activity_release_transfer_lease_areas:
                chooseArea();
                break;
            case R.id.btn_activity_release_transfer_lease_commit:
                commit();
                break;
            default:
                break;
        }
    }

    /**
     * Picks an area and then one of its business circles.
     */
    private void chooseArea() {
        // areas stays null until response code 1 arrives, so an early tap only shows a toast.
        if (areas == null || areas.isEmpty()) {
            Toast.makeText(mContext, "暂无可选区域", Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(mContext).setTitle("请选择区域")
                .setItems(names(areas, "name"), (d, which) -> {
                    final JSONObject area = areas.getJSONObject(which);
                    final JSONArray circles = area.getJSONArray("childList");
                    if (circles == null || circles.isEmpty()) {
                        Toast.makeText(mContext, "暂无可选商圈", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    new AlertDialog.Builder(mContext).setTitle(area.getString("name"))
                            .setItems(names(circles, "childName"), (d2, which2) -> {
                                areaId = area.getString("id");
                                businessAreaId = circles.getJSONObject(which2).getString("childId");
                                tv_activity_release_rent_seek_qy_v.setText(area.getString("name") + "-" + circles.getJSONObject(which2).getString("childName"));
                            }).show();
                }).show();
    }

    /**
     * Builds the labels in list order so the index of a tapped item matches its JSONObject.
     */
    private static String[] names(JSONArray list, String key) {
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.getJSONObject(i).getString(key);
        }
        return names;
    }

    /**
     * Only the first failing check shows its message. When all of them pass, the upload starts,
     * and the form is sent later from the upload callback.
     */
    private void commit() {
        // The tile always counts as one entry, so a size below 2 means no photo. One photo gives
        // [p, 000000], which has size 2 and passes.
        if (imagePaths.size() < 2) {
            Toast.makeText(mContext, "请上传图片", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(areaId)) {
            Toast.makeText(mContext, "请选择区域", Toast.LENGTH_SHORT).show();
        } else if (text(et_activity_release_transfer_lease_address).isEmpty()) {
            Toast.makeText(mContext, "请输入地址", Toast.LENGTH_SHORT).show();
        } else if (text(et_activity_release_transfer_lease_mj).isEmpty()) {
            Toast.makeText(mContext, "请输入面积", Toast.LENGTH_SHORT).show();
        } else if (text(et_activity_release_transfer_lease_yzj).isEmpty()) {
            Toast.makeText(mContext, "请输入月租金", Toast.LENGTH_SHORT).show();
        } else if (TYPE_ZHR.equals(type) && !witch_my.isChecked() && text(et_activity_release_transfer_lease_zrf).isEmpty()) {
            Toast.makeText(mContext, "请输入转让费", Toast.LENGTH_SHORT).show();
        } else if (text(et_activity_release_transfer_lease_lxr).isEmpty()) {
            Toast.makeText(mContext, "请输入联系人", Toast.LENGTH_SHORT).show();
        } else {
            uploadPhotos();
        }
    }

    /**
     * The text is trimmed, so a field holding only spaces counts as empty.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Uploads the chosen photos one by one; the form goes out once the last one is up.
     */
    private void uploadPhotos() {
        mDialog = DialogUtil.createLoadingDialog(mContext, "请稍后...");
        // Works on a copy without the tile. Its size is the target that the upload counter must
        // reach.
        final ArrayList<String> photos = new ArrayList<>(imagePaths);
        photos.remove(ADD_TILE);
        // Clearing the list and the counter lets a later commit start from zero.
        uploadUrls.clear();
        uploaded = 0;
        ossService = new OssService(mContext, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET,
                Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        // Progress is handled on the UI thread because it touches the dialog and may call send.
        ossService.setProgressCallback(progress -> runOnUiThread(() -> {
            // A failed upload reports -1; the form is then not sent, so the dialog closes.
            if (progress < 0) {
                DialogUtil.closeDialog(mDialog);
            }
            // Only an exact 100 counts as finished. With three photos, the third 100 triggers
            // send("u1,u2,u3").
            if (progress == 100.0) {
                uploaded++;
                if (uploaded == photos.size()) {
                    send(TextUtils.join(",", uploadUrls));
                }
            }
        }));
        for (String photo : photos) {
            // Each object gets a random name: cbmls, a UUID without dashes, and .png, whatever the
            // source format was.
            String name = "cbmls" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
            // The URL is added before its upload begins, so the joined string follows photo order,
            // not the order in which uploads finish.
            uploadUrls.add("http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + name);
            ossService.beginupload(mContext, Constants.AliOSS_FOLDER + name, photo);
        }
    }

    /**
     * Reads the fields again at send time, after all uploads have finished.
     */
    private void send(String imgs) {
        String address = text(et_activity_release_transfer_lease_address);
        String area = text(et_activity_release_transfer_lease_mj);
        String monthlyRent = text(et_activity_release_transfer_lease_yzj);
        String linkMan = text(et_activity_release_transfer_lease_lxr);
        // The presenter sends its values in the service's order: cityId, type, imgs, areaId,
        // businessAreaId, address, area, monthlyRent, (transfee, transfeeFlag,) linkMan.
        if (TYPE_CZ.equals(type)) {
            mIReleaseTransferLeaseAPresenter.saveInfoCz(cityId(), type, imgs, areaId, businessAreaId, address, area, monthlyRent, linkMan);
        } else {
            // Switch on gives transfeeFlag "1" and transfee "". Switch off gives "0" and the
            // trimmed fee text.
            String transfeeFlag = witch_my.isChecked() ? "1" : "0";
            String transfee = witch_my.isChecked() ? "" : text(et_activity_release_transfer_lease_zrf);
            mIReleaseTransferLeaseAPresenter.saveInfoZhr(cityId(), type, imgs, areaId, businessAreaId, address, area, monthlyRent,
                    transfee, transfeeFlag, linkMan);
        }
    }

    @Override
    public <T> T request(int code) {
        return null;
    }

    /**
     * Code 1 carries the areas JSON string, 2 and 3 mean published, 202 means a login is needed,
     * and 102 or 1022 carry an error message. The dialog is closed first for every code.
     */
    @Override
    public <T> void response(T data, int code) {
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        switch (code) {
            case 1:
                // Only the areas array is kept. A reply without it leaves areas null, so
                // chooseArea shows its toast.
                areas = JSONObject.parseObject((String) data).getJSONArray("areas");
                break;
            case 2:
            case 3:
                Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
            // Shows the server text and opens the login screen while this screen and its form stay
            // open.
            case 202:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 102:
            case 1022:
                // Uses the fixed busy text when the message is an empty string.
                Toast.makeText(mContext, TextUtils.isEmpty(data + "") ? "系统繁忙~" : data + "", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
