/*
 * Lets the user file an offline commission: they pick a type and a location from two-level popup
 * lists, fill in contact and size or price fields, and submit through the presenter. In onCreate
 * the fragment stores the presenter and context in static fields. initView fetches the EditTexts
 * into static fields, and each onResume asks the presenter for category data. A status-1 response
 * parses that JSON and builds both popups, whose list clicks write the chosen names and values
 * into shared fields. The static commitData validates those fields and submits them, and a
 * status-2 response ends the loading dialog, shows a confirmation and resets the form.
 */
package com.up.upcbmls.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.PopLineAreasOneAdapter;
import com.up.upcbmls.adapter.PopLineAreasTwoAdapter;
import com.up.upcbmls.adapter.PopLineLxATwodapter;
import com.up.upcbmls.adapter.PopLineLxAdapter;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.LineEntrustEntity;
import com.up.upcbmls.presenter.impl.LineEntrustZhaoFPresenterImpl;
import com.up.upcbmls.presenter.inter.ILineEntrustZhaoFPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;
import com.up.upcbmls.view.inter.ILineEntrustZhaoFView;

import java.util.ArrayList;
import java.util.List;

//线下委托出
public class LineEntrustChuFragment extends BaseFragment implements View.OnClickListener, ILineEntrustZhaoFView {


    /**
     * Clickable rows that open the location and type popups; the two TextViews below show the
     * chosen labels.
     */
    @BindView(R.id.ll_shop_release_wz)
    LinearLayout ll_shop_release_wz;
    @BindView(R.id.ll_shop_release_splx)
    LinearLayout ll_shop_release_splx;
    @BindView(R.id.tv_shop_release_lx)
    TextView tv_shop_release_lx;
    @BindView(R.id.tv_shop_release_wz)
    TextView tv_shop_release_wz;


    /**
     * Fixed value passed both to findAppLookJson when loading categories and to saveLookAll when
     * submitting.
     */
    private static String helpTyp = "2";
    /**
     * IDs of the chosen area and region; static so the static commitDataNet can read them, and an
     * empty areasTwoV means no location has been chosen yet.
     */
    private static String areasOneV = "", areasTwoV = "";
    /**
     * Values of the chosen type group and subtype; lxTwoV also decides which price rows are
     * visible, and an empty lxTwoV fails validation.
     */
    private static String lxOneV = "", lxTwoV = "";
    /**
     * Each onCreate replaces this shared presenter, so commitData always submits through the most
     * recently created instance's presenter.
     */
    private static ILineEntrustZhaoFPresenter mILineEntrustZhaoFPresenter;

    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;
    /**
     * Static so commitDataNet can read and initView can fill them; calling commitData before
     * initView has run throws a NullPointerException.
     */
    static EditText et_activity_release_user_yj_lxr, et_activity_release_user_yj_lxrdh;
    static EditText et_shop_release_mj_max_v, et_shop_release_mj_min_v;
    static EditText et_shop_release_cg_v, et_shop_release_dj_v, et_shop_release_rzj_v;
    /**
     * Optional input rows shown or hidden by the selected subtype value; see the type popup
     * listeners.
     */
    @BindView(R.id.ll_line_entrust_dj)
    LinearLayout ll_line_entrust_dj;
    @BindView(R.id.ll_line_entrust_rzj)
    LinearLayout ll_line_entrust_rzj;
    @BindView(R.id.ll_line_entrust_zrf)
    LinearLayout ll_line_entrust_zrf;

    /**
     * Created only when category data arrives (response status 1) and replaced on every later
     * status-1 response; until then they are null and the open methods return without showing
     * anything.
     */
    CommonPopupWindow window_wz, window_splx;
    PopupWindow win_splx, win_wz;
    PopLineAreasOneAdapter popAreasOneAdapter;
    PopLineAreasTwoAdapter popAreasTwoAdapter;
    PopLineLxAdapter popLxAdapter;
    PopLineLxATwodapter popLineLxATwodapter;

    /**
     * Subtypes of the type group clicked last; the nested second-list listener indexes into this
     * list.
     */
    List<LineEntrustEntity.ListBean.ChildrentBean> childListBeanXListlx = new ArrayList<>();
    ListView lv_areas_one_lx, lv_areas_two_lx;
    /**
     * Display names used for the label text, kept apart from the values sent to the server.
     */
    String lxOne = "", lxTwo = "";
    String areasOne = "", areasTwo = "";
    ListView lv_areas_one, lv_areas_two;
    /**
     * Loading dialog created in commitDataNet and closed in response status 2; static because the
     * method that opens it is static.
     */
    static Dialog dialog;
    static String channel = "2";//渠道
    /**
     * Activity set in onCreate; the static validation toasts and loading dialog need it.
     */
    private static Context context;
    List<LineEntrustEntity.AreaListBean.RegionsListBean> childListBeanXList = new ArrayList<>();

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_line_entrust2;
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public <T> T request(int param) {
        // Unused view callback here; always returns null.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view, so its results come back through response.
        mILineEntrustZhaoFPresenter = new LineEntrustZhaoFPresenterImpl(this);
        context = getActivity();
    }

    @Override
    protected void initView() {
        initListener();
        et_activity_release_user_yj_lxr = (EditText) view.findViewById(R.id.et_activity_release_user_yj_lxr);
        et_activity_release_user_yj_lxrdh = (EditText) view.findViewById(R.id.et_activity_release_user_yj_lxrdh);
        et_shop_release_mj_min_v = (EditText) view.findViewById(R.id.et_shop_release_mj_min_v);
        et_shop_release_mj_max_v = (EditText) view.findViewById(R.id.et_shop_release_mj_max_v);
        et_shop_release_cg_v = (EditText) view.findViewById(R.id.et_shop_release_cg_v);
        et_shop_release_rzj_v = (EditText) view.findViewById(R.id.et_shop_release_rzj_v);
        et_shop_release_dj_v = (EditText) view.findViewById(R.id.et_shop_release_dj_v);
    }

    private void initListener() {
        // Hidden from the start; only selecting a subtype with value "3" shows it again.
        ll_line_entrust_zrf.setVisibility(View.GONE);
        ll_shop_release_splx.setOnClickListener(this);
        ll_shop_release_wz.setOnClickListener(this);
    }


    /**
     * Static entry point, so callers can submit without holding a fragment reference; everything
     * it reads lives in static fields.
     */
    public static void commitData() {
        commitDataNet();
    }

    private static void commitDataNet() {
        // Checks run in a fixed order and only the first failure shows a toast: type, location,
        // contact name, phone present, then phone format via Tool.isPhoneNum.
        if (lxTwoV.length() < 1) {
            Toast.makeText(context, "请选择类型", Toast.LENGTH_SHORT).show();
        } else if (areasTwoV.length() < 1) {
            Toast.makeText(context, "请选择位置", Toast.LENGTH_SHORT).show();
        } else if (et_activity_release_user_yj_lxr.getText().toString().length() < 1) {
            Toast.makeText(context, "请输入联系人", Toast.LENGTH_SHORT).show();
        } else if (et_activity_release_user_yj_lxrdh.getText().toString().length() < 1) {
            Toast.makeText(context, "请输入联系方式", Toast.LENGTH_SHORT).show();
        } else if (!Tool.isPhoneNum(et_activity_release_user_yj_lxrdh.getText().toString())) {
            Toast.makeText(context, "请输入正确的联系方式", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is shown before the request; response status 2 closes it.
            dialog = DialogUtil.createLoadingDialog(context, "提交中...");
            // Arguments go in the order the presenter expects: city, helpTyp, type values, area
            // IDs, min and max area, contact, phone, user ID, channel, then the three price
            // fields.
            mILineEntrustZhaoFPresenter.saveLookAll(Tool.getUserAddress(context).getCityId(), helpTyp,
                    lxOneV, lxTwoV, areasOneV, areasTwoV, et_shop_release_mj_min_v.getText().toString(), et_shop_release_mj_max_v.getText().toString(),
                    et_activity_release_user_yj_lxr.getText().toString(),
                    et_activity_release_user_yj_lxrdh.getText().toString(), Tool.getUser(context).getData().getId(),
                    channel, et_shop_release_cg_v.getText().toString()
                    , et_shop_release_dj_v.getText().toString(), et_shop_release_rzj_v.getText().toString());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the fragment rebuilds both popups with fresh
        // adapters; the static chosen values are kept across the rebuild.
        mILineEntrustZhaoFPresenter.findAppLookJson(Tool.getUserAddress(mContext).getCityId(), helpTyp);//物品分类
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shop_release_splx:
                openLxPop();
                break;
            case R.id.ll_shop_release_wz:
                openAreasPop();
                break;
        }
    }

    @Override
    public <T> void response(T data, int status) {
        // Status 1 carries category JSON and status 2 follows a successful submit; the other
        // listed statuses only show the returned message, and 202 also opens the login screen.
        switch (status) {
            case 1:
                // The payload must be a JSON String; the cast fails on any other type.
                LineEntrustEntity classify = JSONObject.parseObject((String) data, LineEntrustEntity.class);
                initDataBind(classify);
                break;
            case 2:
                // Guards against a status 2 arriving when no submit from this class created a
                // dialog.
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                showDialogReleaseYes("wt");
                delEditTextInfo();
                break;
            case 202://token过期
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Resets the chosen values to empty so the next commitData fails validation until a type and
     * location are picked again; the labels go back to their prompt texts.
     */
    private void delEditTextInfo() {
        lxOneV = "";
        lxTwoV = "";
        areasOneV = "";
        areasTwoV = "";
        tv_shop_release_lx.setText("请选择类型");//物品类型
        tv_shop_release_wz.setText("请选择区域");
        et_shop_release_mj_min_v.setText("");
        et_activity_release_user_yj_lxrdh.setText("");
        et_shop_release_cg_v.setText("");
        et_shop_release_dj_v.setText("");
        et_shop_release_rzj_v.setText("");
    }


    /**
     * 提交成功提示
     */
    private void showDialogReleaseYes(String type) {
        // A non-cancelable dialog built from dialog_release_wt; it can only be dismissed through
        // the close area that the "wt" branch wires up.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_release_wt, null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        RelativeLayout rl_dialog_close = (RelativeLayout) view.findViewById(R.id.rl_dialog_close);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_msg = (TextView) view.findViewById(R.id.tv_dialog_msg);
        Button btn_dialog_just = (Button) view.findViewById(R.id.btn_dialog_just);
        // Only "wt" hides the extra button, sets the message and attaches a close handler; any
        // other type shows the dialog with none of these.
        if (type.equals("wt")) {
            btn_dialog_just.setVisibility(View.GONE);
            tv_dialog_msg.setText("工作人员会尽快联系您~");
            rl_dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler finishes the activity through BaseApplication and dismisses the
                    // dialog only when BaseApplication.list is non-null; otherwise the click does
                    // nothing.
                    if (BaseApplication.list != null) {
                        BaseApplication.finishActivity();
                        alertDialog.dismiss();
                    }
                }
            });
        }
        alertDialog.setCancelable(false);
        alertDialog.show();

    }


    /**
     * Rebuilds both popups from one response: type groups from getList and areas from getAreaList.
     */
    private void initDataBind(final LineEntrustEntity classify) {
        initLxDataBind(classify.getList());//初始化物品类型
        initAreasDataBind(classify.getAreaList());//初始化区域
    }


    /**
     * Builds the type popup but does not show it; openLxPop does that on a row click.
     */
    private void initLxDataBind(final List<LineEntrustEntity.ListBean> list) {
        final DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        // The popup spans the full width and 30% of the screen height, e.g. a 1920 px display
        // gives (int)(1920*0.3) = 576 px.
        window_splx = new CommonPopupWindow(mContext, R.layout.pop_arease,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.3)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_lx = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_lx = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                popLxAdapter = new PopLineLxAdapter(mContext, list);
                lv_areas_one_lx.setAdapter(popLxAdapter);
                // The second list starts with the first group's subtypes, so the list needs at
                // least one group; list.get(0) throws on an empty list.
                popLineLxATwodapter = new PopLineLxATwodapter(mContext, list.get(0).getChildrent());
                lv_areas_two_lx.setAdapter(popLineLxATwodapter);
            }

            @Override
            protected void initEvent() {
                // Picking a group records its name and value, swaps in that group's subtypes and
                // replaces the second list's click listener so later picks index into the new
                // list.
                lv_areas_one_lx.setOnItemClickListener((parent, view1, position, id) -> {
                    popLxAdapter.setCheckItem(position);
                    lxOne = list.get(position).getName();
                    lxOneV = list.get(position).getValue();
                    childListBeanXListlx = list.get(position).getChildrent();
                    popLineLxATwodapter = new PopLineLxATwodapter(mContext, childListBeanXListlx);
                    lv_areas_two_lx.setAdapter(popLineLxATwodapter);
                    lv_areas_two_lx.setOnItemClickListener((parent1, view2, position1, id1) -> {
                        popLineLxATwodapter.setCheckItem(position1);
                        lxTwo = childListBeanXListlx.get(position1).getName();
                        lxTwoV = childListBeanXListlx.get(position1).getValue();
                        // If both picked rows carry the prompt text, the label shows the prompt
                        // alone instead of "prompt-prompt".
                        if (lxOne.equals("请选择") && lxTwo.equals("请选择")) {
                            tv_shop_release_lx.setText("请选择");
                        } else {
                            tv_shop_release_lx.setText(lxOne + "-" + lxTwo);
                        }

                        //按所选类型显示对应的价格输入项
                        if (lxTwoV.equals("2")) {
                            // Value "2" shows only the rzj row, "1" only the dj row, "3" the rzj
                            // and zrf rows; any other value leaves visibility unchanged.
                            ll_line_entrust_rzj.setVisibility(View.VISIBLE);
                            ll_line_entrust_dj.setVisibility(View.GONE);
                            ll_line_entrust_zrf.setVisibility(View.GONE);
                        } else if (lxTwoV.equals("1")) {
                            ll_line_entrust_rzj.setVisibility(View.GONE);
                            ll_line_entrust_dj.setVisibility(View.VISIBLE);
                            ll_line_entrust_zrf.setVisibility(View.GONE);
                        } else if (lxTwoV.equals("3")) {
                            ll_line_entrust_rzj.setVisibility(View.VISIBLE);
                            ll_line_entrust_dj.setVisibility(View.GONE);
                            ll_line_entrust_zrf.setVisibility(View.VISIBLE);
                        }
                        // Dismissing triggers the listener set in initWindow, which removes the
                        // dim.
                        window_splx.dismisss();
                    });
                });
                // Default listener used until a group is clicked: it always takes the subtype from
                // group 0 and sets lxOneV to group 0's value.
                lv_areas_two_lx.setOnItemClickListener((parent, view, position, id) -> {
                    popLineLxATwodapter.setCheckItem(position);
                    tv_shop_release_lx.setText(list.get(0).getName() + "-" + list.get(0).getChildrent().get(position).getName());
                    lxOneV = list.get(0).getValue();
                    lxTwoV = list.get(0).getChildrent().get(position).getValue();
                    if (lxTwoV.equals("2")) {
                        ll_line_entrust_rzj.setVisibility(View.VISIBLE);
                        ll_line_entrust_dj.setVisibility(View.GONE);
                        ll_line_entrust_zrf.setVisibility(View.GONE);
                    } else if (lxTwoV.equals("1")) {
                        ll_line_entrust_rzj.setVisibility(View.GONE);
                        ll_line_entrust_dj.setVisibility(View.VISIBLE);
                        ll_line_entrust_zrf.setVisibility(View.GONE);
                    } else if (lxTwoV.equals("3")) {
                        ll_line_entrust_rzj.setVisibility(View.VISIBLE);
                        ll_line_entrust_dj.setVisibility(View.GONE);
                        ll_line_entrust_zrf.setVisibility(View.VISIBLE);
                    }
                    window_splx.dismisss();
                });
            }


            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes the dimming applied in openLxPop by restoring alpha 1 and clearing
                // FLAG_DIM_BEHIND, whichever way the popup was closed.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1f;
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }


    /**
     * Same pattern as initLxDataBind, for areas and their regions, with no effect on the price
     * rows.
     */
    private void initAreasDataBind(final List<LineEntrustEntity.AreaListBean> areaList) {
        final DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        // Half the screen height, e.g. 1920 px gives 960 px.
        window_wz = new CommonPopupWindow(mContext, R.layout.pop_arease,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                popAreasOneAdapter = new PopLineAreasOneAdapter(mContext, areaList);
                lv_areas_one.setAdapter(popAreasOneAdapter);
                // Opens on the first area's regions; an empty area list throws here.
                popAreasTwoAdapter = new PopLineAreasTwoAdapter(mContext, areaList.get(0).getRegionsList());
                lv_areas_two.setAdapter(popAreasTwoAdapter);
            }

            @Override
            protected void initEvent() {
                // Picking an area stores its name and ID, then rebinds the region list and its
                // listener to that area's regions.
                lv_areas_one.setOnItemClickListener((parent, view1, position, id) -> {
                    popAreasOneAdapter.setCheckItem(position);
                    areasOne = areaList.get(position).getArea_name();
                    areasOneV = areaList.get(position).getId();
                    childListBeanXList = areaList.get(position).getRegionsList();
                    popAreasTwoAdapter = new PopLineAreasTwoAdapter(mContext, childListBeanXList);
                    lv_areas_two.setAdapter(popAreasTwoAdapter);
                    lv_areas_two.setOnItemClickListener((parent1, view2, position1, id1) -> {
                        popAreasTwoAdapter.setCheckItem(position1);
                        areasTwo = childListBeanXList.get(position1).getName();
                        areasTwoV = childListBeanXList.get(position1).getId();
                        // Both prompts selected makes the label show the prompt alone; otherwise
                        // it reads "area-region".
                        if (areasOne.equals("请选择") && areasTwo.equals("请选择")) {
                            tv_shop_release_wz.setText("请选择");
                        } else {
                            tv_shop_release_wz.setText(areasOne + "-" + areasTwo);
                        }
                        window_wz.dismisss();
                    });
                });
                // Default listener before any area click: it uses area 0, and position 0 shows the
                // prompt but still stores row 0's ID in areasTwoV.
                lv_areas_two.setOnItemClickListener((parent, view, position, id) -> {
                    popAreasTwoAdapter.setCheckItem(position);
                    if (position == 0) {
                        tv_shop_release_wz.setText("请选择");
                    } else {
                        tv_shop_release_wz.setText(areaList.get(0).getArea_name() + "-" + areaList.get(0).getRegionsList().get(position).getName());
                    }
                    areasOneV = areaList.get(0).getId();
                    areasTwoV = areaList.get(0).getRegionsList().get(position).getId();
                    window_wz.dismisss();
                });
            }


            @Override
            protected void initWindow() {
                super.initWindow();
                // Same dim-restoring dismiss listener as the type popup, so closing either popup
                // brightens the window.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1f;
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }


    /**
     * Hides the keyboard first so it does not cover the bottom-anchored popup; returns silently if
     * the category data has not arrived yet.
     */
    private void openLxPop() {
        Tool.hideKeyboard(mContext, activity_popup);
        if (window_splx == null) {
            return;
        }
        win_splx = window_splx.getPopupWindow();
        win_splx.setAnimationStyle(R.style.animTranslate);
        window_splx.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        //当PopUpWindow显示的时候，把背景透明度设置成0.3
        lp.alpha = 0.3f;
        // The window dims through both the flag and the alpha; the popup's dismiss listener
        // reverses both.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);

    }

    /**
     * Mirror of openLxPop for the location popup, with the same early return while window_wz is
     * null.
     */
    private void openAreasPop() {
        Tool.hideKeyboard(mContext, activity_popup);
        if (window_wz == null) {
            return;
        }
        // The animation is set on the underlying PopupWindow before it is shown, so the slide
        // applies to this showing.
        win_wz = window_wz.getPopupWindow();
        win_wz.setAnimationStyle(R.style.animTranslate);
        window_wz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        //当PopUpWindow显示的时候，把背景透明度设置成0.3
        lp.alpha = 0.3f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }


}
