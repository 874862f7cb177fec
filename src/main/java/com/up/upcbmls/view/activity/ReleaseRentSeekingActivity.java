/*
 * Collects a rent-seeking request and sends it through the presenter. initEvent creates the
 * presenter, wires the click handlers and asks for the city's choice lists. Response code 1 stores
 * those lists in choices, which onClick and chooseTwoLevels read, so a picker tapped before that
 * reply only shows a toast. Picks land in the id fields, commit checks the form and calls
 * saveData, and code 2 closes the screen. The single loading dialog is replaced before each
 * request and closed by whichever response comes next.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.presenter.impl.ReleaseRentSeekingAPresenterImpl;
import com.up.upcbmls.presenter.inter.IReleaseRentSeekingAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IReleaseRentSeekingAView;

/**
 * Publishes a rent-seeking request (求租) on the Zp backend: wanted area and business circle,
 * planned business, shop type, area and rent ranges and a contact. The choices come from
 * publish/getAreas (code 1); the form goes to publish/auth/getPublishInfo with type "qz" (code 2).
 */
public class ReleaseRentSeekingActivity extends BaseActivity implements View.OnClickListener, IReleaseRentSeekingAView {

    /** Publication type of a rent-seeking request on the Zp backend. */
    private static final String TYPE_QZ = "qz";

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.activity_popup)
    RelativeLayout activity_popup;
    /**
     * Each picker row has a matching _v TextView that shows the label of the chosen entry.
     */
    @BindView(R.id.rl_activity_release_rent_seek_qy)
    RelativeLayout rl_activity_release_rent_seek_qy;
    @BindView(R.id.tv_activity_release_rent_seek_qy_v)
    TextView tv_activity_release_rent_seek_qy_v;
    @BindView(R.id.rl_activity_release_rent_seek_jy)
    RelativeLayout rl_activity_release_rent_seek_jy;
    @BindView(R.id.tv_activity_release_rent_seek_jhjy_v)
    TextView tv_activity_release_rent_seek_jhjy_v;
    @BindView(R.id.rl_activity_release_rent_seek_lx)
    RelativeLayout rl_activity_release_rent_seek_lx;
    @BindView(R.id.tv_activity_release_rent_seek_lx_v)
    TextView tv_activity_release_rent_seek_lx_v;
    /**
     * Lower and upper bounds of the wanted area. Both must be non-empty, but their order and
     * numeric form are not checked.
     */
    @BindView(R.id.et_activity_release_rent_seek_mj_1)
    EditText et_activity_release_rent_seek_mj_1;
    @BindView(R.id.et_activity_release_rent_seek_mj_2)
    EditText et_activity_release_rent_seek_mj_2;
    /**
     * Lower and upper bounds of the monthly rent, checked the same way as the area pair.
     */
    @BindView(R.id.et_activity_release_rent_seek_zj_1)
    EditText et_activity_release_rent_seek_zj_1;
    @BindView(R.id.et_activity_release_rent_seek_zj_2)
    EditText et_activity_release_rent_seek_zj_2;
    @BindView(R.id.et_activity_release_rent_seek_lxr)
    EditText et_activity_release_rent_seek_lxr;
    @BindView(R.id.btn_activity_release_rent_seek_commit)
    Button btn_activity_release_rent_seek_commit;

    /**
     * Created in initEvent. Every request and callback of this screen goes through it.
     */
    private IReleaseRentSeekingAPresenter mIReleaseRentSeekingAPresenter;
    /**
     * Reassigned before each request so that the next response closes the dialog of that request.
     */
    private Dialog mDialog;

    /** The reply of publish/getAreas: areas[], shopBusinessTypes[] and shopTypes[]. */
    private JSONObject choices;
    /**
     * The picker callbacks fill these ids. An empty string means nothing has been chosen yet,
     * which commit tests with TextUtils.isEmpty.
     */
    private String areaId = "";
    private String businessAreaId = "";
    /**
     * Both are set together by the business-type picker: the outer entry's id and the inner
     * entry's childId.
     */
    private String parentManageType = "";
    private String sonManageType = "";
    /**
     * Set only by the shop-type picker. commit does not check it, so it is sent as "" when nothing
     * was picked.
     */
    private String shopType = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_release_rent_seeking;
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("发布求租");
        mIReleaseRentSeekingAPresenter = new ReleaseRentSeekingAPresenterImpl(this);
        rl_app_title_return.setOnClickListener(this);
        rl_activity_release_rent_seek_qy.setOnClickListener(this);
        rl_activity_release_rent_seek_jy.setOnClickListener(this);
        rl_activity_release_rent_seek_lx.setOnClickListener(this);
        btn_activity_release_rent_seek_commit.setOnClickListener(this);
        // The dialog has to exist before getAreasAll, so that response can close it when code 1
        // arrives.
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        // The city id comes from the user's stored Zp address, and the same id is sent again with
        // the form.
        mIReleaseRentSeekingAPresenter.getAreasAll(Tool.getUserAddressZp(mContext).getCityId(), TYPE_QZ);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.rl_activity_release_rent_seek_qy:
                // The parent's id becomes areaId and the child's childId becomes businessAreaId.
                // The label joins both names, so parent "A" with child "B" shows "A-B".
                chooseTwoLevels("areas", "请选择区域", (parent, child) -> {
                    areaId = parent.getString("id");
                    businessAreaId = child.getString("childId");
                    tv_activity_release_rent_seek_qy_v.setText(parent.getString("name") + "-" + child.getString("childName"));
                });
                break;
            case R.id.rl_activity_release_rent_seek_jy:
                chooseTwoLevels("shopBusinessTypes", "请选择经营业态", (parent, child) -> {
                    parentManageType = parent.getString("id");
                    sonManageType = child.getString("childId");
                    tv_activity_release_rent_seek_jhjy_v.setText(parent.getString("name") + "-" + child.getString("childName"));
                });
                break;
            case R.id.rl_activity_release_rent_seek_lx: {
                // Shop types are a flat list with no childList, so one dialog is enough. which is
                // the tapped row's index, in the same order that names built the labels.
                final JSONArray types = choices == null ? null : choices.getJSONArray("shopType");
                if (types == null || types.isEmpty()) {
                    Toast.makeText(mContext, "暂无可选类型", Toast.LENGTH_SHORT).show();
                    break;
                }
                new AlertDialog.Builder(mContext).setTitle("请选择类型")
                        .setItems(names(types, "name"), (d, which) -> {
                            shopType = types.getJSONObject(which).getString("id");
                            tv_activity_release_rent_seek_lx_v.setText(types.getJSONObject(which).getString("name"));
                        }).show();
                break;
            }
            case R.id.btn_activity_release_rent_seek_commit:
                commit();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the outer and inner JSONObjects once the second dialog has been tapped. It is not
     * called if the user backs out of either dialog.
     */
    private interface OnTwoLevelChosen {
        void onChosen(JSONObject parent, JSONObject child);
    }

    /**
     * Picks an entry of the list under key and then one of its childList.
     */
    private void chooseTwoLevels(String key, String title, OnTwoLevelChosen listener) {
        // A null choices (the lists have not arrived yet), a missing key and an empty array all
        // give the same toast.
        final JSONArray list = choices == null ? null : choices.getJSONArray(key);
        if (list == null || list.isEmpty()) {
            Toast.makeText(mContext, "暂无可选项", Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(mContext).setTitle(title)
                .setItems(names(list, "name"), (d, which) -> {
                    // The labels and the list share their order, so which selects the entry that
                    // was tapped.
                    final JSONObject parent = list.getJSONObject(which);
                    final JSONArray children = parent.getJSONArray("childList");
                    // An entry without children leaves the earlier pick and its fields unchanged.
                    if (children == null || children.isEmpty()) {
                        Toast.makeText(mContext, "暂无可选项", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    new AlertDialog.Builder(mContext).setTitle(parent.getString("name"))
                            .setItems(names(children, "childName"), (d2, which2) ->
                                    listener.onChosen(parent, children.getJSONObject(which2)))
                            .show();
                }).show();
    }

    /**
     * Builds the labels in list order so an item index maps back to its JSONObject. An entry that
     * lacks the key gets a null label from fastjson's getString.
     */
    private static String[] names(JSONArray list, String key) {
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.getJSONObject(i).getString(key);
        }
        return names;
    }

    /**
     * The checks run in a fixed order, and only the first failing one shows its message. Nothing
     * is sent until all of them pass.
     */
    private void commit() {
        String mj1 = et_activity_release_rent_seek_mj_1.getText().toString().trim();
        String mj2 = et_activity_release_rent_seek_mj_2.getText().toString().trim();
        String zj1 = et_activity_release_rent_seek_zj_1.getText().toString().trim();
        String zj2 = et_activity_release_rent_seek_zj_2.getText().toString().trim();
        String linkMan = et_activity_release_rent_seek_lxr.getText().toString().trim();
        // Only areaId is tested, because the picker always sets businessAreaId at the same moment.
        if (TextUtils.isEmpty(areaId)) {
            Toast.makeText(mContext, "请选择区域", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(sonManageType)) {
            Toast.makeText(mContext, "请选择经营业态", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mj1) || TextUtils.isEmpty(mj2)) {
            Toast.makeText(mContext, "请输入面积", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(zj1) || TextUtils.isEmpty(zj2)) {
            Toast.makeText(mContext, "请输入租金", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(linkMan)) {
            Toast.makeText(mContext, "请输入联系人", Toast.LENGTH_SHORT).show();
        } else {
            // A new dialog replaces the earlier one, and the response to saveData closes it.
            mDialog = DialogUtil.createLoadingDialog(mContext, "提交中...");
            // The presenter sends its twelve values in this order: cityId, type, parentManageType,
            // sonManageType, areaLower, areaUpper, monthlyRentLower, monthlyRentUpper, areaId,
            // businessAreaId, shopType, linkMan.
            mIReleaseRentSeekingAPresenter.saveData(Tool.getUserAddressZp(mContext).getCityId(), TYPE_QZ,
                    parentManageType, sonManageType, mj1, mj2, zj1, zj2, areaId, businessAreaId, shopType, linkMan);
        }
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

    /**
     * The presenter delivers the result and a code here. Code 1 carries the choice lists as a JSON
     * string, code 2 means published, 202 means a login is needed, and 102 or 1022 carry an error
     * message.
     */
    @Override
    public <T> void response(T data, int code) {
        // The dialog is closed for every code, including unknown codes, before the code is looked
        // at.
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        switch (code) {
            case 1:
                // data is cast to String. A value that is not valid JSON would make parseObject
                // throw here.
                choices = JSONObject.parseObject((String) data);
                break;
            case 2:
                Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
            // Shows the server text and opens the login screen. This screen stays open so the form
            // is not lost.
            case 202:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 102:
            case 1022:
                // Falls back to the fixed busy text when the message is an empty string.
                Toast.makeText(mContext, TextUtils.isEmpty(data + "") ? "系统繁忙~" : data + "", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
