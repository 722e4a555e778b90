/*
 * Shows a bottom-anchored popup for entering a payment password, with a title, a confirm button, a
 * close control and a forgot-password link. The constructor inflates and binds the layout first
 * and only then sets up the password field, because that setup needs the bound view. Confirming
 * reads the field's AES ciphertext and hands it, together with the pinKey kept from setup, to an
 * OnConfirmListener. Short or empty input shows a Snackbar instead.
 */
package com.zenvito.anypay.merchant.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.passguard.PassGuardEdit;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.util.PassGuardEditUtils;

public class PayPassPopupWindow extends PopupWindow {

    private Context context;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.password)
    PassGuardEdit password;
    @BindView(R.id.forgetPasswd)
    TextView forgetPasswd;

    /**
     * Optional; confirm() skips the callback when this is null but still dismisses.
     */
    private OnConfirmListener onConfirmListener;
    private View mPasswordView;
    private String pinKey;

    public PayPassPopupWindow(AnyPayActivity context, String title, String confirmText, OnConfirmListener confirmClick,View.OnClickListener forgetPassdListener ) {
        super(context);
        this.onConfirmListener = confirmClick;
        this.context = context;
        initView(title,confirmText,forgetPassdListener);
        // Must run after initView, since password is null until ButterKnife.bind fills it; the
        // returned value is stored and later passed to the listener unchanged.
        this.pinKey = PassGuardEditUtils.initPwd(password, "abcdefghijklmnopqrstuvwxyz123456");

    }

    /**
     * 初始化界面控件
     * @param title
     */
    private void initView(String title,String confirmText,View.OnClickListener forgetPassdListener) {
        mPasswordView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_paypass_keyborad, null);
        // Binds the @BindView fields and the @OnClick handlers (close and confirm) against the
        // inflated view; every later use of those views depends on this call.
        ButterKnife.bind(this,mPasswordView);
        // An empty or null title sets empty text rather than leaving whatever text the layout
        // defined.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }else {
            titleView.setText("");
        }

        // Unlike the title, an empty confirmText leaves the button's layout text in place.
        if (!TextUtils.isEmpty(confirmText)) {
            confirm.setText(confirmText);
        }

        forgetPasswd.setOnClickListener(forgetPassdListener);

        this.setContentView(mPasswordView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key and touch focus, which the password field needs for
        // input.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.push_bottom_anim);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // Treats a finger lifted above the top edge of pop_layout (the dimmed area over the
        // keyboard panel) as a tap outside, and dismisses. Returning true consumes every touch on
        // the root view, including ACTION_DOWN, so the ACTION_UP is still delivered here.
        mPasswordView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = mPasswordView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    @OnClick(R.id.close)
    public void imageClose(){
        dismiss();
    }
    @OnClick(R.id.confirm)
    public void confirm(){
        // With fewer than 6 characters (for example 5) or no ciphertext, a Snackbar is shown and
        // the window stays open for another try.
        String passwd = password.getAESCiphertext();
        int length = password.getLength();
        if(TextUtils.isEmpty(passwd) || length < 6){
            Snackbar.make(getContentView(), "支付密码错误",Snackbar.LENGTH_SHORT).show();
            return;
        }
        if(onConfirmListener != null){
            onConfirmListener.onConfirm(pinKey,passwd);
        }
        this.dismiss();
    }

    public void showWindow(){
        // The activity's decor view is used here only to supply a window token, so the window is
        // shown at the bottom of the screen.
        this.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Receives the value kept from password setup and the AES ciphertext of the entered password,
     * never the plain text.
     */
    public interface OnConfirmListener{
        public void onConfirm(String pinKey,String passwd);
    }

}
