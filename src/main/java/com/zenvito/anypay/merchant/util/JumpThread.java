/*
 * Counts down a splash screen on a background thread. Each second it decrements count and posts a
 * task to the UI thread, which either shows the remaining seconds on the label or, at zero, opens
 * NewIndexActivity and finishes the activity unless SplashActivity.mIsClick is set.
 */
package com.zenvito.anypay.merchant.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zenvito.anypay.merchant.ui.activity.NewIndexActivity;
import com.zenvito.anypay.merchant.ui.activity.SplashActivity;

/**
 * 广告页倒计时: 每秒把跳转标签减一, 数完后广告没有被点击就进入首页并关闭广告页
 */
public class JumpThread implements Runnable {

    private TextView tvJump;
    private int count;
    private Activity activity;

    public JumpThread(TextView tvJump, int count, Activity activity) {
        this.tvJump = tvJump;
        this.count = count;
        this.activity = activity;
    }

    @Override
    public void run() {
        while (count > 0) {
            try {
                // An interrupt ends the countdown at once, without navigating.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            count--;
            // left freezes this tick's value for the posted task, since count keeps changing on
            // this thread.
            final int left = count;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With count 3 the label shows 2, then 1, and the third tick navigates; a
                    // count of 0 or less never sleeps, never updates and never navigates.
                    if (left > 0) {
                        tvJump.setText("跳转　" + left);
                    } else if (!SplashActivity.mIsClick) {
                        activity.startActivity(new Intent(activity, NewIndexActivity.class));
                        activity.finish();
                    }
                }
            });
        }
    }
}
