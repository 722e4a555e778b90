/*
 * Receives callbacks from the Huawei push SDK. When a non-empty device token arrives, it is sent
 * to the server through HttpService's bind task. The reply's "result" field is then checked for
 * "S" to log whether the bind succeeded. Pass-through push messages are decoded as UTF-8 and only
 * logged.
 */
package com.zenvito.anypay.merchant.push;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.huawei.android.pushagent.PushReceiver;
import com.orhanobut.logger.Logger;

public class HuaweiPushRevicer extends PushReceiver {
    @Override
    public void onToken(Context context, String token) {
        // Empty or null tokens are ignored, so nothing is bound until the SDK delivers a real
        // token.
        if (!TextUtils.isEmpty(token)) {
            Log.i("HuaweiPushRevicer", "onToken: " + token);
            BindToken(token);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            }
        }
    }

    private void BindToken(String sdkToken) {
        HttpTask httpTask = HttpService.getInstance().management_push_bind(sdkToken);
        NetTools.excute(httpTask, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                Logger.d("Register deviceToken Result:%s", taskResult);
                // Only a successful task has its result parsed as JSON; a failed task gets no
                // further handling after the debug line.
                if (taskResult.isSuccess()) {
                    String taskResultResult = (String) taskResult.getResult();
                    Logger.d("PushReceiver taskResultResult " + taskResultResult);
                    JSONObject jsonObject = JSON.parseObject(taskResultResult);
                    String result = jsonObject.getString("result");
                    String returnMsg = jsonObject.getString("returnMsg");
                    // Any result other than "S", including a missing field, is logged as a failed
                    // bind.
                    if ("S".equals(result)) {
                        Log.i("HuaweiPushRevicer", "绑定DeviceToken成功");
                    } else {
                        Log.i("HuaweiPushRevicer", "绑定DeviceToken失败");
                    }
                }
            }
        });
    }


    @Override
    public void onPushMsg(Context context, byte[] msg, String token) {
        try {
            // A decoding failure is caught and printed, not rethrown, so the receiver carries on.
            String content = new String(msg, "UTF-8");
            Log.i("HuaweiPushRevicer", "收到PUSH透传消息,消息内容为:" + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
