/*
 * Handles push messages delivered through the Umeng message service. The intent's "body" JSON
 * becomes a UMessage, and its custom field is parsed again as JSON so that "type" can choose the
 * action. Type "0" posts a collection-amount text on the EventBus under COLLECTION_MESSAGE. Any
 * other type shows a system notification built from the title and the custom "content" value.
 */
package com.zenvito.anypay.merchant.push;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.util.NotificationHelper;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class MyPushIntentService extends UmengMessageService {
    private static final String TAG = MyPushIntentService.class.getName();

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            String message = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(message));
            Log.d("UMessage", msg.toString());
            Log.d(TAG, "message=" + message);    //消息体
            Log.d(TAG, "custom=" + msg.custom);    //自定义消息的内容
            Log.d(TAG, "title=" + msg.title);    //通知标题
            Log.d(TAG, "text=" + msg.text);
            String custom = msg.custom;
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(custom);
            String type = jsonObject.getString("type");
            String title = msg.title;
            // The type is compared as the string "0", so a missing or non-"0" type falls through
            // to the notification branch.
            if ("0".equals(type)) {
                String amount = jsonObject.getString("amount");
                EventBus.getDefault().post("微联宝收钱到账" + amount + "元", Constants.COLLECTION_MESSAGE);
            } else {
                String content = jsonObject.getString("content");
                NotificationHelper notificationUtils = new NotificationHelper(this, R.mipmap.ic_launcher, title, content);
                notificationUtils.notifyed();
            }
        } catch (Exception e) {
            // Any failure while parsing or showing the message is logged and swallowed, so one
            // malformed message stops only its own handling.
            Log.e(TAG, "Failed to handle push message", e);
        }
    }


}
