/*
 * Collects account-opening details tied to a bank card, submits them, and then has the user set a
 * payment password. init pre-fills name, ID, card and phone from the stored Session and registers
 * the empty-field messages. onClick checks the fields and the agreement box, sends FIN001_00031,
 * and on success starts SetPayPasswordActivity for result 10012. onActivityResult sends the
 * returned password values with FIN001_0020 and, once the confirmation dialog is closed, asks
 * FinanceBindCardActivity to show its complete step. getcodebutton requests a code for the entered
 * phone, and the protocol methods open agreement pages in AnyPayHtmlActivity.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.finance.FinanceBindCardActivity;
import com.zenvito.anypay.merchant.ui.activity.finance.SetPayPasswordActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.base.AnyPayHtmlActivity;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.widget.CheckTextGroup;
import com.zenvito.anypay.merchant.widget.GetCodeButton;
import com.zenvito.anypay.merchant.widget.InfoDialog;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.TextHelper;

import java.util.HashMap;
import java.util.Map;

@Layout(layoutId = R.layout.fragment_bindcard)
public class FinanceBindCardFragment extends AnyPayFragment {
    @BindView(R.id.accountName)
    TextView accountName;
    @BindView(R.id.accountId)
    EditText accountId;
    @BindView(R.id.bankCard)
    EditText bankCard;
    @BindView(R.id.bankPhone)
    EditText bankPhone;
    @BindView(R.id.checkedGroup)
    CheckTextGroup checkedGroup;
    @BindView(R.id.eidt_code)
    TextView eidt_code;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.proctl)
    CheckBox proctl;
    @BindView(R.id.getcodebutton)
    GetCodeButton getcodebutton;

    /**
     * Maps a view id to the message for that field when it is empty. It is filled in init and
     * passed to checkedGroup.checkEmpty in check().
     */
    private Map<Integer, String> emptyMessage = new HashMap();
    /**
     * Holds the most recent account-opening request sent by onClick.
     */
    private HttpTask createAccount;
    /**
     * Settlement merchant loaded in init to pre-fill the form. onClick reads its own copy from
     * Session when it submits.
     */
    private Merchant merchant;

    public void init() {
        getAppActivity().setActTitle("开户");
        // On screen, the first three characters are replaced by the tip icon, through the span set
        // over range 0 to 3 below.
        String word = "img 绑定银行卡，资金同卡进出，保障资金安全";
        SpannableString sb = new SpannableString(word);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_yellow_tip); //这里是你imagespan要显示的图片
        // An ImageSpan draws the drawable inside its bounds, so without these the icon would take
        // up no space.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());   //这里设置图片的大小
        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        // The span covers characters 0 to 3. Inclusive-exclusive means text inserted at the start
        // joins the span, but text inserted at its end does not.
        sb.setSpan(imageSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tips.setText(sb);
        emptyMessage.put(R.id.accountId, "请填写身份证号码");
        emptyMessage.put(R.id.bankCard, "请填写银行卡号");
        emptyMessage.put(R.id.bankPhone, "请填写手机号");
        emptyMessage.put(R.id.eidt_code, "请填写验证码");
        // If the Session has no settlement merchant, or it lacks statements or basic data, the
        // getters below throw NullPointerException.
        merchant = Session.load().getSettle();
        //开户信息
        TextHelper.setText(accountName, merchant.getStatements().getBankAccName());
        TextHelper.setText(accountId, merchant.getBasic().getCorporateID());
        TextHelper.setText(bankCard, merchant.getStatements().getBankAcc());
        // The phone field starts with the session account and can be edited. The request still
        // sends session.getAccount() separately from this field.
        TextHelper.setText(bankPhone, Session.load().getAccount());
    }

    /**
     * onClick goes on to the agreement check and the request only when this returns true.
     */
    private boolean check() {
        return checkedGroup.checkEmpty(emptyMessage, null);
    }

    @OnClick(R.id.btn_next)
    public void onClick() {
        if (check()) {
            // The agreement box is tested only after check() has passed.
            if (!proctl.isChecked()) {
                showSnackBar(proctl, "请勾选协议");
            } else {
                // Reloads the Session, so the settlement data sent come from the current session
                // rather than from the merchant cached in init.
                Session session = Session.load();
                Merchant merchant = session.getSettle();
                // Order matters to the call. It sends the code, the account, the name, the ID, the
                // trimmed phone, the merchant id, "0" (open account), then the branch name,
                // province code, city code, bank id, branch number, card number and bank name.
                // Only the phone is trimmed.
                createAccount = HttpService.getInstance().FIN001_00031(eidt_code.getText().toString(), session.getAccount(), //手机号唯一商户号
                        accountName.getText().toString(), accountId.getText().toString(), bankPhone.getText().toString().trim(), //注册信息
                        merchant.getId(), "0", //0 开户
                        merchant.getStatements().getSubbranchName(), merchant.getStatements().getProvCode(), merchant.getStatements().getCityCode(),    //结算信息
                        merchant.getStatements().getBankID(), merchant.getStatements().getSubbranchNo(), bankCard.getText().toString(), merchant.getStatements().getBankName());
                // Runs the request with a LoadingDialog, and the callback reports success or
                // failure.
                NetTools.excute(createAccount, new LoadingDialog(getContext()), new NetTools.CallBack() {
                    @Override
                    public void onComplete(TaskResult result) {
                        if (result.isSuccess()) {
                            // Request code 10012 must match the check in onActivityResult, or the
                            // returned passwords are never sent.
                            forwardForResult(SetPayPasswordActivity.class, 10012);
                        } else {
                            // Failures go to RequestFailedHandler, with accountName as the view it
                            // reports against.
                            RequestFailedHandler.handleFailed(accountName, result);
                        }
                    }
                });
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or not OK are ignored, so nothing is sent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10012) {
                String pinKey = data.getStringExtra("pinKey");
                String step1Passwd = data.getStringExtra("step1Passwd");
                String step2Passwd = data.getStringExtra("step2Passwd");
                // Sends the account, "0", an empty string, and each of the two password values
                // with the same pinKey after it.
                HttpTask httpTask = HttpService.getInstance()
                        .FIN001_0020(Session.load().getAccount(), "0", "", step1Passwd, pinKey, step2Passwd, pinKey);
                NetTools.excute(httpTask, new LoadingDialog(getContext()), new NetTools.CallBack() {
                    @Override
                    public void onComplete(TaskResult result) {
                        if (result.isSuccess()) {
                            String msg = "密码设置成功!";
                            new InfoDialog(getContext(), true, "提示", msg).setConfirm("确定", new InfoDialog.OnClickListener() {
                                @Override
                                public void onClick(InfoDialog dialog, View v) {
                                    dialog.dismiss();
                                    // Once the password is set the host moves on to its complete step.
                                    ((FinanceBindCardActivity) getAppActivity()).showCompleteFragment();
                                }
                            }).show();
                        } else {
                            RequestFailedHandler.handleFailed(accountName, result);
                        }
                    }
                });
            }
        }
    }

    private void showCreatedAccountDilog() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_finance_created_tips, null);
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        dialog.show();
        // The content is replaced after show(), once the dialog has built its own window content,
        // so the custom layout takes its place.
        dialog.getWindow().setContentView(layout);
        dialog.setCancelable(true);
        View createdAccount = layout.findViewById(R.id.createdAccount);
        createdAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.protocol1)
    public void protocol1() {
        // Hands the agreement URL from HttpService to AnyPayHtmlActivity under the "url" key;
        // protocol2 does the same with the other agreement.
        String registerAgreementUrl = HttpService.getInstance().getBlance_financial_agreement();
        Bundle bundle = new Bundle();
        bundle.putString("url", registerAgreementUrl);
        forward(AnyPayHtmlActivity.class, bundle);
    }

    @OnClick(R.id.protocol2)
    public void protocol2() {
        String registerAgreementUrl = HttpService.getInstance().getElec_account_agreement();
        Bundle bundle = new Bundle();
        bundle.putString("url", registerAgreementUrl);
        forward(AnyPayHtmlActivity.class, bundle);
    }

    @OnClick(R.id.getcodebutton)
    public void getcodebutton() {
        String mobile = bankPhone.getText().toString().trim();
        // An empty phone shows a snackbar and no code is requested. Otherwise the trimmed number
        // is passed to the button's start.
        if (!TextUtils.isEmpty(mobile)) {
            getcodebutton.start(mobile, "", 3);
        } else {
            showSnackBar(getcodebutton, "请先输入手机号码");
        }
    }
}
