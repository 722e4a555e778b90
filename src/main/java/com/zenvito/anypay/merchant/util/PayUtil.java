/*
 * Starts a Payeco plugin payment, either for a package purchase or for a POS application. When the
 * payment completes, it opens the matching result screen and finishes the calling activity. Both
 * methods write their request into one shared static map, which also holds fixed environment and
 * package-name entries. Each call therefore replaces the previous request in that map.
 */
package com.zenvito.anypay.merchant.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.zenvito.anypay.merchant.ui.activity.fee.PackBuyResultActivity;
import com.zenvito.anypay.merchant.ui.activity.posapply.PosApplyResultActivity;
import com.zenvito.anypay.merchant.ui.bean.pay.RequestParams4PayBean;
import com.zenvito.anypay.merchant.ui.bean.pay.ResponsRequestParams4PayBean;
import com.google.gson.Gson;
import com.payeco.android.plugin.PayecoPluginPayCallBack;
import com.payeco.android.plugin.PayecoPluginPayIn;

import java.util.HashMap;
import java.util.Map;

public class PayUtil {

    /**
     * Shared by both pay methods and filled once by the static block. Only the "upPay.Req" entry
     * changes between calls.
     */
    private static final Map<String, Object> params = new HashMap<String, Object>();

    static {
        params.put("Environment", "00");
        params.put("thePackageName", "com.zenvito.anypay.merchant");//自己App的包名
    }


    public static void getPayForPack(final Activity activity, String request, RequestParams4PayBean obj, String name, String activationDate) {

        // Overwrites any request left in the map by an earlier payment.
        params.put("upPay.Req", request);
        //发起支付
        PayecoPluginPayIn.doPay(activity, params, new PayecoPluginPayCallBack() {
            @Override
            public void callBack(String resultStr, String errCode, String errMsg) {
                // A non-null errCode shows a long toast with the code and message and leaves the
                // user on the current screen.
                if (errCode != null) {
                    Toast.makeText(activity.getApplicationContext(), String.format("发生异常，错误码：%s，错误描述：%s", errCode, errMsg), Toast.LENGTH_LONG).show();
                } else {
                    // resultStr is parsed with Gson. Any respCode other than "W101", including a
                    // missing one, opens the result screen. "W101" leaves the current activity
                    // open.
                    if (!"W101".equals(new Gson().fromJson(resultStr, ResponsRequestParams4PayBean.class).getRespCode())) {
                        Intent intent = new Intent(activity, PackBuyResultActivity.class);
                        // The result screen reads these extras under the keys "name" and
                        // "activeDate".
                        intent.putExtra("name", name);
                        intent.putExtra("activeDate", activationDate);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            }
        });
    }


    public static void getPayForPosApply(final Activity activity, String request, RequestParams4PayBean obj, String id) {
        params.put("upPay.Req", request);
        //发起支付
        PayecoPluginPayIn.doPay(activity, params, new PayecoPluginPayCallBack() {
            @Override
            public void callBack(String resultStr, String errCode, String errMsg) {
                if (errCode != null) {
                    Toast.makeText(activity.getApplicationContext(), String.format("发生异常，错误码：%s，错误描述：%s", errCode, errMsg), Toast.LENGTH_LONG).show();
                } else {
                    // Same rule as the package flow; here the application id is passed on as
                    // "aplId".
                    if (!"W101".equals(new Gson().fromJson(resultStr, ResponsRequestParams4PayBean.class).getRespCode())) {
                        Intent intent = new Intent(activity, PosApplyResultActivity.class);
                        intent.putExtra("aplId", id);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            }
        });
    }


}
