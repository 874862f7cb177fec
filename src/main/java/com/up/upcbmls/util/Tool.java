package com.up.upcbmls.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.MsgTypeEntity;
import com.up.upcbmls.entity.UserAddress;
import com.up.upcbmls.entity.UserAddressZp;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.entity.UserTokenInfoEntityZp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 工具类. The app's store: the logged-in user of each backend and the chosen city of each
 * backend, kept in SharedPreferences as JSON; a user is logged in while getUser() is not null.
 * Also checks of phone and ID numbers, and small screen helpers.
 */
public class Tool {

    private static final String SP_NAME = "upcbmls_user";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_ZP = "userZp";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_ADDRESS_ZP = "addressZp";
    private static final String KEY_MSG = "msgType";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static void save(Context context, String key, Object value) {
        sp(context).edit().putString(key, JSON.toJSONString(value)).commit();
    }

    private static <T> T read(Context context, String key, Class<T> type) {
        String json = sp(context).getString(key, null);
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, type);
    }

    private static void remove(Context context, String key) {
        sp(context).edit().remove(key).commit();
    }

    /** 保存用户 (main backend): the login reply. */
    public static void saveUser(Context context, UserTokenInfoEntity user) {
        save(context, KEY_USER, user);
    }

    /** @return the logged-in user of the main backend, or null when nobody is logged in */
    public static UserTokenInfoEntity getUser(Context context) {
        return read(context, KEY_USER, UserTokenInfoEntity.class);
    }

    /** 退出登录 (main backend) */
    public static void deleteUser(Context context) {
        remove(context, KEY_USER);
    }

    /** 保存用户 (Zp backend) */
    public static void saveUserZp(Context context, UserTokenInfoEntityZp user) {
        save(context, KEY_USER_ZP, user);
    }

    public static UserTokenInfoEntityZp getUserZp(Context context) {
        return read(context, KEY_USER_ZP, UserTokenInfoEntityZp.class);
    }

    public static void deleteUserZp(Context context) {
        remove(context, KEY_USER_ZP);
    }

    /** 保存所选城市 (main backend) */
    public static void saveAddress(Context context, UserAddress address) {
        save(context, KEY_ADDRESS, address);
    }

    /** @return the chosen city of the main backend, or null before one is chosen */
    public static UserAddress getUserAddress(Context context) {
        return read(context, KEY_ADDRESS, UserAddress.class);
    }

    /** 保存所选城市 (Zp backend) */
    public static void saveAddressZp(Context context, UserAddressZp address) {
        save(context, KEY_ADDRESS_ZP, address);
    }

    public static UserAddressZp getUserAddressZp(Context context) {
        return read(context, KEY_ADDRESS_ZP, UserAddressZp.class);
    }

    /** 保存消息类型 */
    public static void saveMsg(Context context, MsgTypeEntity msg) {
        save(context, KEY_MSG, msg);
    }

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern TEL = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$|^\\d{7,8}$");

    /** 是否手机号 */
    public static boolean isPhoneNum(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /** 是否手机号 (exact) */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE.matcher(input).matches();
    }

    /** 是否固定电话 */
    public static boolean isTel(CharSequence input) {
        return input != null && TEL.matcher(input).matches();
    }

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 身份证号校验.
     *
     * @return 0 when the number is valid; 1 empty or of a wrong length, 2 wrong characters, 3 no
     * such birth date, 4 wrong check digit
     */
    public static int validator(String idCard) {
        if (idCard == null) {
            return 1;
        }
        String id = idCard.trim().toUpperCase();
        if (id.length() != 15 && id.length() != 18) {
            return 1;
        }
        if (!(id.length() == 15 ? id.matches("\\d{15}") : id.matches("\\d{17}[\\dX]"))) {
            return 2;
        }
        String birth = id.length() == 15 ? "19" + id.substring(6, 12) : id.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            if (date.after(new Date())) {
                return 3;
            }
        } catch (ParseException e) {
            return 3;
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            if (ID_CHECK[sum % 11] != id.charAt(17)) {
                return 4;
            }
        }
        return 0;
    }

    /** 隐藏软键盘 of the given view's window */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 隐藏软键盘 of the activity */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        hideKeyboard(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /** 屏幕宽度 (px) */
    public static int getWindowsWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    /** 屏幕高度 (px) */
    public static int getWindowsHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    /**
     * 缩略图 for a share: the bitmap scaled to at most 120 px a side.
     *
     * @param needRecycle whether the source bitmap is recycled afterwards
     */
    public static Bitmap createBitmapThumbnail(Bitmap bitmap, boolean needRecycle) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.min(1f, 120f / Math.max(width, height));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
        if (needRecycle && thumb != bitmap) {
            bitmap.recycle();
        }
        return thumb;
    }

    /** 拨打电话: asks, then opens the dialer with the number. */
    public static void showPhoneDialog(final Activity activity, final String phone) {
        new AlertDialog.Builder(activity)
                .setTitle("拨打电话")
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .show();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** 本地版本号 (versionCode) */
    public static int getLocalVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** 本地版本名 (versionName) */
    public static String getLocalVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /** 退出程序: finishes the collected activities; the caller finishes itself. */
    public static void exitApp() {
        BaseApplication.finishActivity();
        BaseApplication.list.clear();
    }
}
