/*
 * Wraps a full-width Dialog anchored to the bottom of the screen that offers two share targets. A
 * tap on either target does not share anything itself. It forwards an integer to the global SHARE
 * callback registered in CallbackManager, and the registered handler acts on it. Callers control
 * visibility through show() and dismiss().
 */
package com.zenvito.anypay.merchant.widget;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.util.callback.CallbackManager;
import com.zenvito.anypay.merchant.util.callback.CallbackType;
import com.zenvito.anypay.merchant.util.callback.IGlobalCallback;

public class ShareDialog {
    private Dialog mDialog;
    /**
     * Looked up once, when the object is created, so a SHARE callback registered later is not seen
     * by this dialog; it may be null, which the click handlers check.
     */
    final IGlobalCallback<Integer> callback = CallbackManager
            .getInstance()
            .getCallback(CallbackType.SHARE);

    public ShareDialog(final AppCompatActivity context) {
        mDialog = new Dialog(context, R.style.core_BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.core_dialogStyle);//添加动画
        // Removes the decor view's default padding so that the MATCH_PARENT width below really
        // reaches both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        RelativeLayout share_weixin = (RelativeLayout) view.findViewById(R.id.share_weixin);
        RelativeLayout share_friend = (RelativeLayout) view.findViewById(R.id.share_friend);
        share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The share_weixin target sends 0.
                    callback.executeCallback(0);
                }
            }
        });
        share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The share_friend target sends 1; a handler tells the two targets apart only
                    // by these values.
                    callback.executeCallback(1);
                }
            }
        });
        mDialog.setContentView(view);
    }

    /**
     * Safe to call when the dialog is not showing.
     */
    public void dismiss(){
        if (null != mDialog){
            mDialog.dismiss();
        }
    }

    public void isShowing(){
        if(mDialog != null){
            mDialog.isShowing();
        }
    }


    public void show(){
        if(mDialog != null){
            mDialog.show();
        }
    }
}
