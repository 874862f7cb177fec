/*
 * Runs a request form that collects a two-level type choice, a two-level area choice, a contact
 * name and phone number, a size range and three price fields, then sends them through the
 * presenter. Each time the fragment resumes it asks the presenter for option data. A status-1
 * response parses that JSON and builds the two bottom popups from it. Row taps in the popups write
 * the chosen names and values into fields, many of them static, so the static commitData() can
 * read the form without an instance. commitData() works only after onCreate and initView have set
 * the context, the presenter and the EditText fields. A status-2 response closes the loading
 * dialog, shows the success dialog and clears the form.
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

/**
 * Acts as both the click handler for the two selector rows and the view the presenter reports back
 * to through response().
 */
public class LineEntrustZhaoFragment extends BaseFragment implements View.OnClickListener, ILineEntrustZhaoFView  {
    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;
    @BindView(R.id.ll_shop_release_splx)
    LinearLayout ll_shop_release_splx;
    @BindView(R.id.ll_shop_release_wz)
    LinearLayout ll_shop_release_wz;
    @BindView(R.id.tv_shop_release_lx)
    TextView tv_shop_release_lx;
    @BindView(R.id.tv_shop_release_wz)
    TextView tv_shop_release_wz;
    @BindView(R.id.ll_line_entrust_rzj)
    LinearLayout ll_line_entrust_rzj;
    @BindView(R.id.ll_line_entrust_dj)
    LinearLayout ll_line_entrust_dj;
    @BindView(R.id.ll_line_entrust_zrf)
    LinearLayout ll_line_entrust_zrf;

    /**
     * Static so the static submit path can read them. They are assigned in initView and stay null
     * until the layout has been inflated.
     */
    static EditText et_activity_release_user_yj_lxr;
    static EditText et_activity_release_user_yj_lxrdh;

    static EditText et_shop_release_mj_min_v;
    static EditText et_shop_release_mj_max_v;

    static EditText et_shop_release_cg_v;
    static EditText et_shop_release_rzj_v;
    static EditText  et_shop_release_dj_v;

    ListView lv_areas_one_lx;
    ListView lv_areas_two_lx;
    PopLineLxAdapter popLxAdapter;
    PopLineLxATwodapter popLineLxATwodapter;
    List<LineEntrustEntity.ListBean.ChildrentBean> childListBeanXListlx = new ArrayList<>();
    /**
     * Display names of the chosen type levels, used only to build the label text shown in
     * tv_shop_release_lx.
     */
    String lxOne = "";
    String lxTwo = "";
    /**
     * Values that are submitted for the type choice. An empty lxTwoV means no type was picked,
     * which commitDataNet rejects; delEditTextInfo resets both to empty.
     */
    private static String lxOneV = "";
    private static String lxTwoV = "";


    ListView lv_areas_one;
    ListView lv_areas_two;
    String areasOne = "";
    String areasTwo = "";
    /**
     * Ids that are submitted for the area choice. An empty areasTwoV fails validation in
     * commitDataNet.
     */
    private static String areasOneV = "";
    private static String areasTwoV = "";
    /**
     * Region list of the first-level area row tapped last; the replacement second-level listener
     * indexes into it.
     */
    List<LineEntrustEntity.AreaListBean.RegionsListBean> childListBeanXList = new ArrayList<>();
    static String channel = "2"; //频道
    /**
     * Set in onCreate to the hosting activity; the static submit path uses it for toasts, the
     * loading dialog and the stored user and address lookups.
     */
    private static Context context;
    private static ILineEntrustZhaoFPresenter mILineEntrustZhaoFPresenter;
    PopLineAreasOneAdapter popAreasOneAdapter;
    PopLineAreasTwoAdapter popAreasTwoAdapter;
    /**
     * Sent both when fetching the options and when submitting, so both requests carry the same
     * search type.
     */
    private static String helpTyp = "1"; //收寻类型 1 找 2 售
    /**
     * Raw PopupWindow objects taken from the CommonPopupWindow wrappers each time a popup opens.
     * The wrappers stay null until option data has arrived.
     */
    PopupWindow win_wz;
    PopupWindow win_splx;
    CommonPopupWindow window_wz;
    CommonPopupWindow window_splx;
    /**
     * Loading dialog created on submit; response() closes it when the status-2 success arrives.
     */
    static Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is given this fragment as its view, so its results come back through
        // response().
        mILineEntrustZhaoFPresenter = new LineEntrustZhaoFPresenterImpl(this);
        context = getActivity();
    }

    /**
     * Public static entry point for submitting the form, so a caller that holds no instance can
     * trigger it.
     */
    public static void commitData() {
        commitDataNet();
    }

    private static void commitDataNet() {
        // Checks run in a fixed order: type, area, contact name, phone present, phone format. The
        // first failure shows a toast and stops, and the request is sent only when all five pass.
        // The size range and the three price fields are not checked and are sent exactly as typed,
        // even when empty.
        if (lxTwoV.length() <1){
            Toast.makeText(context, "请选择类型", Toast.LENGTH_SHORT).show();
        }else if (areasTwoV.length()<1){
            Toast.makeText(context, "请选择位置", Toast.LENGTH_SHORT).show();
        }
        else if (et_activity_release_user_yj_lxr.getText().toString().length()<1){
            Toast.makeText(context, "请输入联系人", Toast.LENGTH_SHORT).show();
        } else if (et_activity_release_user_yj_lxrdh.getText().toString().length()<1){
            Toast.makeText(context, "请输入联系方式", Toast.LENGTH_SHORT).show();
        } else if (!Tool.isPhoneNum(et_activity_release_user_yj_lxrdh.getText().toString())){
            Toast.makeText(context, "请输入正确的联系方式", Toast.LENGTH_SHORT).show();
        }else {

            // The loading dialog opens before the request. The call then passes the city id from
            // the stored address and the stored user's id alongside the form values.
            dialog = DialogUtil.createLoadingDialog(context, "提交中...");
            //服务器数据传值
            mILineEntrustZhaoFPresenter.saveLookAll(
                    Tool.getUserAddress(context).getCityId(),
                    helpTyp,
                    lxOneV,
                    lxTwoV,
                    areasOneV,
                    areasTwoV,
                    et_shop_release_mj_min_v.getText().toString(),
                    et_shop_release_mj_max_v.getText().toString(),
                    et_activity_release_user_yj_lxr.getText().toString(),
                    et_activity_release_user_yj_lxrdh.getText().toString(),
                    Tool.getUser(context).getData().getId(),

                    channel,  // 频道
                    et_shop_release_cg_v.getText().toString(),
                    et_shop_release_dj_v.getText().toString(),
                    et_shop_release_rzj_v.getText().toString()
            );

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_line_entrust;
    }

    @Override
    protected void initView() {
        // The EditTexts are looked up by hand into static fields rather than bound, so the static
        // commit path can reach them through the class.
        initListener();
        et_activity_release_user_yj_lxr = (EditText) view.findViewById(R.id.et_activity_release_user_yj_lxr);
        et_activity_release_user_yj_lxrdh = (EditText) view.findViewById(R.id.et_activity_release_user_yj_lxrdh);

        et_shop_release_mj_min_v = (EditText) view.findViewById(R.id.et_shop_release_mj_min_v);
        et_shop_release_mj_max_v = (EditText) view.findViewById(R.id.et_shop_release_mj_max_v);
        et_shop_release_cg_v= (EditText) view.findViewById(R.id.et_shop_release_cg_v);
        et_shop_release_rzj_v= (EditText) view.findViewById(R.id.et_shop_release_rzj_v);
        et_shop_release_dj_v= (EditText) view.findViewById(R.id.et_shop_release_dj_v);

    }

    private void initListener() {

        // This row starts hidden, and nothing in this fragment makes it visible again.
        ll_line_entrust_zrf.setVisibility(View.GONE);//默认委托

        ll_shop_release_splx.setOnClickListener(this);
        ll_shop_release_wz.setOnClickListener(this);
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the options are fetched again. Each status-1 reply rebuilds
        // both popups, replacing the earlier ones and their adapters.
        mILineEntrustZhaoFPresenter.findAppLookJson(
                Tool.getUserAddress(mContext).getCityId(),
                helpTyp
        );

    }

    @Override
    public void onClick(View view) {
        // Only the type row and the area row register this fragment as their listener.
        switch (view.getId()) {
            case R.id.ll_shop_release_splx:
                openLxPop();
                break;
            case R.id.ll_shop_release_wz:
                openAreasPop();
                break;

        }
    }

    @Override
    public <T> T request(int code) {
        return null;
    }

    @Override
    public <T> void response(T data, int status) {
        // Status 1 carries the option JSON and status 2 marks a successful submit. Status 202
        // shows the message and opens the login screen, while 1022 and 102 only toast the message.
        // Any other status is ignored.
        switch (status) {
            case 1: //请求成功
                // The data is cast to String and parsed with fastjson into the entity holding both
                // the type list and the area list.
                LineEntrustEntity classify = JSONObject.parseObject((String) data, LineEntrustEntity.class);
                initDataBind(classify);
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                // The null check matters because the dialog exists only once a submit has started.
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                showDialogReleaseYes("wt");
                // Clearing after success empties the static values, so another submit fails
                // validation until new choices are made.
                delEditTextInfo();
                break;
            case 202://当前用户未登录
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Resets the chosen values, the two selector labels and every text field. It leaves the
     * popups' checked rows and the rzj/dj row visibility as they were.
     */
    private void delEditTextInfo() {
        lxOneV = "";
        lxTwoV = "";
        areasOneV = "";
        areasTwoV = "";

        tv_shop_release_lx.setText("请选择类型");
        tv_shop_release_wz.setText("请选择区域");

        et_shop_release_mj_min_v.setText("");
        et_shop_release_mj_max_v.setText("");

        et_activity_release_user_yj_lxr.setText("");
        et_activity_release_user_yj_lxrdh.setText("");

        et_shop_release_cg_v.setText("");
        et_shop_release_dj_v.setText("");
        et_shop_release_rzj_v.setText("");
    }

    /**
     * Only the "wt" type is configured here: the extra button is hidden and the message set.
     * Because the dialog is not cancelable, back presses and outside taps do not close it. The
     * close row calls BaseApplication.finishActivity() and then dismisses, but only when
     * BaseApplication.list is not null.
     */
    private void showDialogReleaseYes(String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_release_wt, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        RelativeLayout rl_dialog_close = (RelativeLayout) view.findViewById(R.id.rl_dialog_close);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_msg = (TextView) view.findViewById(R.id.tv_dialog_msg);
        Button btn_dialog_just = (Button) view.findViewById(R.id.btn_dialog_just);
        if (type.equals("wt")) {
            btn_dialog_just.setVisibility(View.GONE);
            tv_dialog_msg.setText("工作人员会尽快联系您~");
            rl_dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseApplication.list != null) {
                        BaseApplication.finishActivity();
                        dialog.dismiss();
                    }
                }
            });
        }

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * One response feeds both popups, so the type and area choices always come from the same
     * reply.
     */
    private void initDataBind(LineEntrustEntity classify) {
        initLxDataBind(classify.getList());
        initAreasDataBind(classify.getAreaList());
    }

    //初始化 类型
    private void initLxDataBind(List<LineEntrustEntity.ListBean> list) {
        // The popup height is 30% of the screen height in pixels; for example, a 2000 px tall
        // screen gives a 600 px popup.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int pop_height = outMetrics.heightPixels;
         window_splx = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, (int) (pop_height * 0.3)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_lx = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_lx = (ListView) view.findViewById(R.id.lv_item_double_list_2);

                //添加一级
                popLxAdapter = new PopLineLxAdapter(mContext, list);
                lv_areas_one_lx.setAdapter(popLxAdapter);

                //添加二级
                popLineLxATwodapter = new PopLineLxATwodapter(mContext,list.get(0).getChildrent() );
                lv_areas_two_lx.setAdapter(popLineLxATwodapter);

            }

            @Override
            protected void initEvent() {


                //一级列表点击

                lv_areas_one_lx.setOnItemClickListener((parent, view, position, id) -> {
                            popLxAdapter.setCheckItem(position);

                            lxOne =list.get(position).getName();//得到name
                            lxOneV =list.get(position).getValue();
                            //添加二级
                            childListBeanXListlx = list.get(position).getChildrent();
                            popLineLxATwodapter = new PopLineLxATwodapter(mContext, childListBeanXListlx);
                            lv_areas_two_lx.setAdapter(popLineLxATwodapter);

                            //添加二级列表的点击

                            lv_areas_two_lx.setOnItemClickListener((parent1, view1, position1, id1) -> {
                                popLineLxATwodapter.setCheckItem(position1);

                                lxTwo =  childListBeanXListlx.get(position1).getName();//得到name
                                lxTwoV =  childListBeanXListlx.get(position1).getValue();


                                // The label falls back to the placeholder when both names equal
                                // it; otherwise it joins them, so names A and B give "A-B".
                                if (lxOne.equals("请选择") && lxTwo.equals("请选择")) {
                                    tv_shop_release_lx.setText("请选择");
                                } else {
                                    tv_shop_release_lx.setText(lxOne + "-" + lxTwo);
                                }
                                // 当为仓单时  显示 入仓价  否则默认
                                if (lxTwoV.equals("2")){
                                    ll_line_entrust_rzj.setVisibility(View.VISIBLE);
                                    ll_line_entrust_dj.setVisibility(View.GONE);
                                }else {
                                    ll_line_entrust_rzj.setVisibility(View.GONE);
                                    ll_line_entrust_dj.setVisibility(View.VISIBLE);
                                }
                                window_splx.dismisss();
                            });


                        }

                );
                // Default second-level listener, active until a first-level row is tapped. It ties
                // the pick to entry 0, sets lxOneV as well, and builds the label from entry 0's
                // name without the placeholder check.
                lv_areas_two_lx.setOnItemClickListener((parent, view, position, id) -> {
                    popLineLxATwodapter.setCheckItem(position);
                    tv_shop_release_lx.setText(list.get(0).getName() + "-" + list.get(0).getChildrent().get(position).getName());
                    lxOneV =list.get(0).getValue();
                    lxTwoV = list.get(0).getChildrent().get(position).getValue();
                    // 当为仓单时  显示 入仓价  否则默认
                    if (lxTwoV.equals("2")){
                        ll_line_entrust_rzj.setVisibility(View.VISIBLE);
                        ll_line_entrust_dj.setVisibility(View.GONE);
                    }else {
                        ll_line_entrust_rzj.setVisibility(View.GONE);
                        ll_line_entrust_dj.setVisibility(View.VISIBLE);
                    }
                    window_splx.dismisss();
                });

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Restores full window opacity and clears the dim flag that openLxPop set when it
                // showed the popup.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
            }
        };

    }

    //初始化 地域
    private void initAreasDataBind(List<LineEntrustEntity.AreaListBean> list) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int pop_height = outMetrics.heightPixels;
         // The area popup is taller, at half the screen height; a 2000 px screen gives 1000 px.
         window_wz = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, (int) (pop_height * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two = (ListView) view.findViewById(R.id.lv_item_double_list_2);

                //添加一级
                popAreasOneAdapter = new PopLineAreasOneAdapter(mContext, list);
                lv_areas_one.setAdapter(popAreasOneAdapter);

                //添加二级
                if (list.size() != 0) {
                    popAreasTwoAdapter = new PopLineAreasTwoAdapter(mContext, list.get(0).getRegionsList());
                    lv_areas_two.setAdapter(popAreasTwoAdapter);
                }
            }

            @Override
            protected void initEvent() {
                //一级列表点击

                lv_areas_one.setOnItemClickListener((parent, view, position, id) -> {
                            popAreasOneAdapter.setCheckItem(position);

                            areasOne = list.get(position).getArea_name();//得到name
                            areasOneV = list.get(position).getId();//得到id

                            childListBeanXList = list.get(position).getRegionsList();
                            popAreasTwoAdapter = new PopLineAreasTwoAdapter(mContext, childListBeanXList);
                            lv_areas_two.setAdapter(popAreasTwoAdapter);

                            lv_areas_two.setOnItemClickListener((parent1, view1, position1, id1) -> {
                                popAreasTwoAdapter.setCheckItem(position1);

                                areasTwo = childListBeanXList.get(position1).getName();//得到name
                                areasTwoV = childListBeanXList.get(position1).getId();//得到id

                                if (areasOne.equals("请选择") && areasTwo.equals("请选择")) {
                                    tv_shop_release_wz.setText("请选择");
                                } else {
                                    tv_shop_release_wz.setText(areasOne + "-" + areasTwo);
                                }
                                window_wz.dismisss();
                            });


                        }

                );
                lv_areas_two.setOnItemClickListener((parent, view, position, id) -> {
                    popAreasTwoAdapter.setCheckItem(position);
                    // Default listener for entry 0. Position 0 shows the placeholder label instead
                    // of a name, yet the id at that position is still stored as the chosen area.
                    if (position == 0) {
                        tv_shop_release_wz.setText("请选择");
                    } else {
                        tv_shop_release_wz.setText(list.get(0).getArea_name() + "-" + list.get(0).getRegionsList().get(position).getName());
                    }
                    areasOneV = list.get(0).getId();
                    areasTwoV = list.get(0).getRegionsList().get(position).getId();

                    window_wz.dismisss();
                });

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes the dimming applied by openAreasPop when this popup closes.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }


    private void openLxPop() {
        Tool.hideKeyboard(mContext, activity_popup);
         // The popup exists only after option data has arrived, so a tap made before that does
         // nothing beyond hiding the keyboard.
         if (window_splx == null) {
             return;
         }
         win_splx = window_splx.getPopupWindow();
        // The animation is set on the underlying PopupWindow before it is shown, so it applies to
        // this opening.
        win_splx.setAnimationStyle(R.style.animTranslate);
        window_splx.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        //设置背景色
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Same sequence as openLxPop, applied to the area popup.
     */
    private void openAreasPop() {
        Tool.hideKeyboard(mContext, activity_popup);
         if (window_wz == null) {
             return;
         }
         win_wz = window_wz.getPopupWindow();
        win_wz.setAnimationStyle(R.style.animTranslate);
        window_wz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        //设置背景色
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }
}
