// Stand-in for the payeco payment plugin (PayecoPluginPayIn): no payment is made. doPay answers
// on the main thread with respCode "W101" (not paid); only after a test calls payNextOrder() does
// the next doPay answer respCode "0000" with the request's order fields.
package com.payeco.android.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Map;

public class PayecoPluginPayIn {

    private static boolean sPayNext;

    /** For tests only: the next doPay reports the order paid. */
    public static void payNextOrder() {
        sPayNext = true;
    }

    public static void doPay(Activity activity, Map<String, Object> params, final PayecoPluginPayCallBack callBack) {
        final boolean paid = sPayNext;
        sPayNext = false;
        final Object request = params.get("upPay.Req");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject result = paid && request != null ? new JSONObject(request.toString()) : new JSONObject();
                    result.put("respCode", paid ? "0000" : "W101");
                    result.put("respDesc", paid ? "支付成功" : "未支付");
                    callBack.callBack(result.toString(), null, null);
                } catch (Exception e) {
                    callBack.callBack(null, "-1", e.getMessage());
                }
            }
        });
    }
}
