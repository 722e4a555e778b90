// Stand-in for the payeco payment plugin's PayecoPluginPayCallBack: the payment result.
package com.payeco.android.plugin;

public interface PayecoPluginPayCallBack {

    void callBack(String result, String errCode, String errMsg);
}
