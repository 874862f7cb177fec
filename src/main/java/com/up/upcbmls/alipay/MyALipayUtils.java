package com.up.upcbmls.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order through the Alipay SDK. The order string comes signed from the app's server;
 * PayTask runs it off the main thread, and its answer ("resultStatus") is shown: 9000 paid,
 * 8000 and 6004 being processed, 6001 cancelled, anything else failed. The order's state is the
 * server's, so nothing here marks it paid.
 */
public class MyALipayUtils {
    private static final String TAG = "MyALipayUtils";

    private MyALipayUtils() {
    }

    public static class ALiPayBuilder {
        public MyALipayUtils build() {
            return new MyALipayUtils();
        }
    }

    public void toALiPay(final Activity activity, final String orderInfo) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String status;
                try {
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    status = result == null ? null : result.get("resultStatus");
                    Log.i(TAG, "alipay result " + result);
                } catch (RuntimeException e) {
                    Log.e(TAG, "alipay failed", e);
                    status = null;
                }
                final String message = message(status);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }, "alipay").start();
    }

    private static String message(String status) {
        if ("9000".equals(status)) {
            return "支付成功";
        }
        if ("8000".equals(status) || "6004".equals(status)) {
            return "支付结果确认中";
        }
        if ("6001".equals(status)) {
            return "支付已取消";
        }
        return "支付失败";
    }
}
