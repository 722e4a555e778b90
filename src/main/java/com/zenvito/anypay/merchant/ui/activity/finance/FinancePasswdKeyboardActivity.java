/*
 * Collects a payment password through a PassGuardEdit widget and returns it in encrypted form.
 * onCreate sets up the widget with PassGuardEditUtils.initPwd and keeps the returned pinKey.
 * confirm() accepts at least six characters and returns the AES ciphertext with pinKey as
 * RESULT_OK. Close and forgot-password leave without a result.
 */
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

@Layout(layoutId = R.layout.activity_passwd_keyboard)
public class FinancePasswdKeyboardActivity extends AnyPayActivity {


	@BindView(R.id.password)
	PassGuardEdit password;
	@BindView(R.id.title)
	TextView title;

	Intent intent;
	private String pinKey;



	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Input type 0 is TYPE_NULL, so the system input method gets no text field to edit here.
		password.setInputType(0);
		intent = getIntent();
		// The heading uses the activity's own title.
		TextHelper.setText(title, getTitle().toString());

		try {
			// If initPwd throws, pinKey stays null and the activity remains open.
			pinKey = PassGuardEditUtils.initPwd(password, "abcdefghijklmnopqrstuvwxyz123456");
		} catch (Exception e) {
			Logger.e(e, e.getMessage());
			//发给前一个activity的数据
			Intent intent = new Intent();
			intent.putExtra("msg","密码键盘加载失败!");
			// Result code 0 equals RESULT_CANCELED; the "msg" extra tells the caller the keyboard
			// failed to load.
			setResult(0, intent);
		}
	}

	@OnClick(R.id.imageClose)
	public void imageClose(){
		finish();
	}


	@OnClick(R.id.forgetPasswd)
	public void forgetPasswd(){
		forward(ManagerMoneyForgetPwdActivity.class);
	}

	@OnClick(R.id.confirm)
	public void confirm(){
		String pwd = password.getAESCiphertext();
		int length = password.getLength();
		// An empty ciphertext or fewer than six characters, e.g. five digits, shows "支付密码错误" and
		// keeps the screen open.
		if(TextUtils.isEmpty(pwd) || length < 6){
			Toast.makeText(this, "支付密码错误", Toast.LENGTH_SHORT).show();
			return;
		}
		//发给前一个activity的数据
		Intent intent = new Intent();
		// pinKey is returned with the ciphertext so the caller receives both values from one
		// result.
		intent.putExtra("pinKey", pinKey);
		intent.putExtra("pwd", pwd);
		setResult(RESULT_OK, intent);
		finish();
	}
}
