/*
 * Requests an SMS verification code and, on success, becomes a 60-second countdown during which it
 * stays disabled. start disables the button before the request goes out, so it cannot be sent
 * twice. A failure re-enables it and passes the result to RequestFailedHandler, while success
 * hands off to countDown. Detaching from the window cancels a running countdown and restores the
 * label.
 */
package com.zenvito.anypay.merchant.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.utils.TextHelper;

/**
 * Description: 获取短信验证码按钮: 向服务器请求验证码, 成功后在按钮上倒计时, 结束前不能再点
 */
public class GetCodeButton extends Button {
    private static final int COUNT_DOWN_SECONDS = 60;

    private CountDownTimer timer;
    private CharSequence normalText;

    public GetCodeButton(Context context) {
        super(context);
    }

    public GetCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GetCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param mobile 接收验证码的手机号
     * @param extra  附加参数
     * @param type   验证码用途 (3 开通理财账户)
     */
    public void start(String mobile, String extra, int type) {
        setEnabled(false);
        NetTools.excute(HttpService.getInstance().getSmsCode(mobile, extra, type), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    countDown();
                } else {
                    setEnabled(true);
                    RequestFailedHandler.handleFailed(GetCodeButton.this, taskResult);
                }
            }
        });
    }

    private void countDown() {
        // The label is saved before the first tick overwrites it, so onFinish and
        // onDetachedFromWindow can put it back.
        normalText = getText();
        timer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 59,400 ms gives (59400 + 999) /
                // 1000 = 60, so the first tick shows 60 rather than 59.
                TextHelper.setText(GetCodeButton.this, "%d秒后重新获取", (millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                setText(normalText);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // onFinish does not clear timer, so after a finished countdown this branch still runs and
        // sets the same label and enabled state again.
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(normalText);
            setEnabled(true);
        }
    }
}
