// Stand-in for the payeco payment plugin (PayecoPluginPayIn): no payment is made. doPay answers
// on the main thread with respCode "W101" (not paid); only after a test calls payNextOrder() does
// the next doPay answer respCode "0000" with the request's order fields, after telling the
// merchant's backend, as the payment provider does: it posts those fields to "pay/notify" under
// the app's server address (its "server_url" setting).
package com.payeco.android.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class PayecoPluginPayIn {

    private static boolean sPayNext;

    /** For tests only: the next doPay reports the order paid. */
    public static void payNextOrder() {
        sPayNext = true;
    }

    public static void doPay(final Activity activity, Map<String, Object> params, final PayecoPluginPayCallBack callBack) {
        final boolean paid = sPayNext;
        sPayNext = false;
        final Object request = params.get("upPay.Req");
        final Handler main = new Handler(Looper.getMainLooper());
        final String notifyUrl = serverUrl(activity) + "pay/notify";
        new Thread(new Runnable() {
            @Override
            public void run() {
                String resultStr = null;
                String error = null;
                try {
                    JSONObject result = paid && request != null ? new JSONObject(request.toString()) : new JSONObject();
                    result.put("respCode", paid ? "0000" : "W101");
                    result.put("respDesc", paid ? "支付成功" : "未支付");
                    if (paid) {
                        notifyBackend(notifyUrl, result.toString());
                    }
                    resultStr = result.toString();
                } catch (Exception e) {
                    error = e.getMessage();
                }
                final String answer = resultStr;
                final String errMsg = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.callBack(answer, answer == null ? "-1" : null, errMsg);
                    }
                });
            }
        }).start();
    }

    private static String serverUrl(Activity activity) {
        int id = activity.getResources().getIdentifier("server_url", "string", activity.getPackageName());
        return id == 0 ? "" : activity.getString(id);
    }

    private static void notifyBackend(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
        OutputStream out = connection.getOutputStream();
        out.write(body.getBytes("UTF-8"));
        out.close();
        int code = connection.getResponseCode();
        connection.disconnect();
        if (code != 200) {
            throw new IllegalStateException("支付通知失败 " + code);
        }
    }
}
