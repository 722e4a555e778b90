/*
 * Collects a payment password twice on a PassGuardEdit secure input and returns it encrypted. The
 * step field tells confirm which phase it is in. Step 1 checks the first entry's ciphertext and
 * length. Step 2 compares the second ciphertext with the first, and on a match returns pinKey and
 * both ciphertexts with RESULT_OK. Close and back both return RESULT_CANCELED, and finish resets
 * step.
 */
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.passguard.PassGuardEdit;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.util.PassGuardEditUtils;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.utils.TextHelper;
import com.orhanobut.logger.Logger;

@Layout(layoutId = R.layout.activity_set_pay_password)
public class SetPayPasswordActivity extends AnyPayActivity {
    @BindView(R.id.password)
    PassGuardEdit password;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.confirm)
    Button confirm;
    /**
     * Step 1 means the first entry is pending and step 2 means the confirmation entry is pending.
     */
    private int step = 1;
    private String pinKey;
    private String step1Passwd;
    private String step2Passwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        password.setInputType(0);

        step = 1;
        confirm.setText("下一步");

        String titleText = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(titleText)){
            TextHelper.setText(title,titleText);
        }



        try {
            // If initialisation throws, the error is logged and pinKey stays null, and null is
            // what gets returned later.
            pinKey = PassGuardEditUtils.initPwd(password,"abcdefghijklmnopqrstuvwxyz123456");
        } catch (Exception e) {
            Logger.e(e,e.getMessage());
        }

    }


    @OnClick(R.id.imageClose)
    public void imageClose(){
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.confirm)
    public void confirm(){
        // The secure keyboard is stopped before the ciphertext and length are read.
        password.StopPassGuardKeyBoard();
        if (step == 1){
            step1Passwd = password.getAESCiphertext();
            password.setHint("请输入支付密码");
            // An empty ciphertext or fewer than 6 characters keeps the screen on step 1.
            if (TextUtils.isEmpty(step1Passwd) || password.getLength() < 6) {
                Toast.makeText(this,"请输入6到16个字符的密码",Toast.LENGTH_SHORT).show();
            } else {

                password.clear();
                password.setHint("请再次输入支付密码");

                step = 2;
                confirm.setText("确认");
            }
        } else if (step == 2){
            step2Passwd = password.getAESCiphertext();
            // Ciphertexts are compared, not plain text; on a mismatch only the second entry is
            // cleared and the screen stays on step 2.
            if (!step1Passwd.equals(step2Passwd)){
                password.clear();
                Toast.makeText(this,"两次输入的密码不一致",Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putExtra("pinKey",pinKey);
                intent.putExtra("step1Passwd",step1Passwd);
                intent.putExtra("step2Passwd",step2Passwd);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }

    @Override
    public void finish() {
        // Resets the phase on every exit path, whether cancel, back or success.
        step = 1;
        super.finish();
    }
}
