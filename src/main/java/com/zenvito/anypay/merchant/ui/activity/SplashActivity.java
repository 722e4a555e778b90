/*
 * Shows a splash screen, asks the server for an advertising image, and then runs a countdown
 * before moving on. QueryAdvertisingLink stores picLink and loads it into iv_picture when it is
 * present. Every outcome of the request calls startJumpCountdown, which waits two seconds, hides
 * the default image, shows the jump label and starts a JumpThread with a count of 3. Tapping the
 * picture sets the static mIsClick flag and, when a link is known, forwards to AdJumpActivity with
 * that link and finishes.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.util.GlideUtils;
import com.zenvito.anypay.merchant.util.JumpThread;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.LogUtils;

@Layout(layoutId = R.layout.activity_splash)
public class SplashActivity extends AnyPayActivity {

    @BindView(R.id.iv_default)
    ImageView iv_default;

    @BindView(R.id.tv_jump)
    TextView tv_jump;

    @BindView(R.id.iv_picture)
    ImageView iv_picture;

    /**
     * Static, so the flag is shared across instances and readable from other classes; onCreate
     * resets it to false on each launch.
     */
    public static boolean mIsClick = false;

    /**
     * Null until an ad response with picLink arrives, so a tap before then forwards nothing.
     */
    private String mPicLink;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mIsClick=false;

        QueryAdvertisingLink();

    }

    @OnClick(R.id.iv_picture)
    public void iv_picture(){
        // The flag is set even when no link is known; in that case the tap changes nothing else.
        mIsClick = true;
       if(!TextUtils.isEmpty(mPicLink)){
           Bundle bundle = new Bundle();
           bundle.putString("picLink",mPicLink);
           forward(AdJumpActivity.class,bundle);
           finish();
       }
    }

    /**
     * 查询广告图片地址和广告连接地址
     */
    private void QueryAdvertisingLink() {
        final HttpService mHttpService = HttpService.getInstance();
        HttpTask mHttpTask = mHttpService.getdvertisingLink();
        NetTools.excute(mHttpTask, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                // The response is read for advertisingLink and picLink. A JSONException is
                // printed, and the countdown still starts.
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = JSON.parseObject(result);
                        String advertisingLink = jsonObject.getString("advertisingLink");
                        mPicLink = jsonObject.getString("picLink");
                        LogUtils.e(advertisingLink);
                        LogUtils.e(mPicLink);
                        if (!TextUtils.isEmpty(mPicLink)) {
                            // Only a non-empty link is handed to Glide; otherwise the default
                            // image stays until the countdown hides it.
                            GlideUtils.loadImageView(SplashActivity.this,mPicLink,iv_picture);
                        }
                        startJumpCountdown();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        startJumpCountdown();
                    }

                } else {
                    // Failed requests are reported, and the countdown still starts.
                    RequestFailedHandler.handleFailed(getRootView(), taskResult);
                    startJumpCountdown();

                }
            }
        });
    }

    private void startJumpCountdown() {
        // The Runnable runs 2000 ms after it is scheduled, so the splash stays up at least two
        // seconds before the label appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                iv_default.setVisibility(View.GONE);
                tv_jump.setVisibility(View.VISIBLE);
                // The label starts at 3, which matches the count passed to JumpThread.
                tv_jump.setText("跳转　3");
                // The label, the start count and this activity are handed to JumpThread, which
                // runs on a new thread rather than the UI thread.
                Thread t = new Thread(new JumpThread(tv_jump,3,SplashActivity.this));
                t.start();
            }
        },2000);
    }

}
