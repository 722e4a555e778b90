/*
 * Collects the person's ID number, bank card, phone and SMS code to open an account, then submits
 * the merchant import and leads into setting a payment password. onResume reads the cached
 * merchant and the session and prefills the name, bank account and phone. next validates the input
 * and sends FIN001_00031, whose callback copies the returned bank details into the merchant's
 * statements, caches the merchant and then posts the merchant data. When that post succeeds,
 * SetPayPasswordActivity opens with request code 501, and onActivityResult either sets the
 * password through FIN001_0020 or offers to skip it. jump posts the merchant data directly and
 * leaves out account opening.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.finance.SetPayPasswordActivity;
import com.zenvito.anypay.merchant.ui.activity.merchant.BaseImportFragment;
import com.zenvito.anypay.merchant.ui.base.AnyPayHtmlActivity;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.anypay.merchant.ui.bean.merchant.Statements;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.widget.GetCodeButton;
import com.zenvito.anypay.merchant.widget.InfoDialog;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.TextHelper;

import java.text.MessageFormat;

@Layout(layoutId = R.layout.fragment_import_createaccount)
public class ImportCreateAccountFragment extends BaseImportFragment {

    /**
     * The merchant-submission task; it is reassigned both by the account-opening callback and by
     * jump.
     */
    private HttpTask postManchantInfo;
    @BindView(R.id.tips)
    TextView tips;

    @BindView(R.id.getcodebutton)
    GetCodeButton getcodebutton;
    @BindView(R.id.eidt_code)
    EditText messageCode;
    @BindView(R.id.personName)
    TextView personName;
    @BindView(R.id.personID)
    EditText personID;
    @BindView(R.id.personBankAcc)
    EditText personBankAcc;
    @BindView(R.id.personPhone)
    EditText personPhone;
    @BindView(R.id.proctl)
    CheckBox proctl;

    /**
     * Loaded from the app cache key "newImportMerchant" in onResume; next and jump dereference it,
     * so they rely on that cache entry having been filled.
     */
    private Merchant merchant;
    private Session session;
    /**
     * Taken from the merchant in next before the request is sent; secondPostCallBack fills it with
     * the returned bank details and sets it back on the merchant.
     */
    private Statements statements;
    private HttpTask FIN001_00031;
    private InfoDialog infoDialog;

    /**
     * Runs after the account-opening request. On success it rewrites the settlement data with the
     * server's values and chains the merchant submission. On failure it reports against the tips
     * view.
     */
    private NetTools.CallBack secondPostCallBack = new NetTools.CallBack() {
        @Override
        public void onComplete(TaskResult taskResult) {
            if (taskResult.isSuccess()) {
                JSONObject jsonObject = (JSONObject) taskResult.getResult();
                String vaccountNo = jsonObject.getString("vaccountNo");
                String opnBnkCity = jsonObject.getString("opnBnkCity");
                String opnBnkProv = jsonObject.getString("opnBnkProv");
                String opnBnkDesc = jsonObject.getString("opnBnkDesc");
                String bankNm = jsonObject.getString("bankNm");
                String wcLbnkNo = jsonObject.getString("wcLbnkNo");
                String bankName = jsonObject.getString("bankName");

                // When the server returns no bank name but the bank code is UCB, a generic city
                // commercial bank name is filled in instead.
                if (TextUtils.isEmpty(bankName) && "UCB".equals(bankNm)) {
                    bankName = "城市商业银行";
                }

                statements.setBankAcc(vaccountNo);
                statements.setSubbranchNo(wcLbnkNo);
                statements.setSubbranchName(opnBnkDesc);
                statements.setProvCode(opnBnkProv);
                statements.setCityCode(opnBnkCity);
                // Only province and city codes come back, so the names are blanked rather than
                // left from earlier data.
                statements.setProvName("");
                statements.setCityName("");
                statements.setBankID(bankNm);
                statements.setBankName(bankName);
                // The admin ID comes from the on-screen ID field, not from the response.
                statements.setAdminID(personID.getText().toString());
                merchant.setStatements(statements);

                // The merchant is cached both in the app cache and in the session's settle data
                // before the submission starts, so the returned bank data are stored whatever the
                // submission result.
                getApp().saveCache(merchant);

                //缓存入件信息
                Session.load().setSettle(merchant).save();

                //入件
                postManchantInfo = HttpService.getInstance().postMerchants(merchant.getRunningNo(), merchant.getStatements());
                // The submission is chained inside this callback, so it starts only after account
                // opening has succeeded.
                NetTools.excute(postManchantInfo, new LoadingDialog(getContext()), new NetTools.CallBack() {
                    @Override
                    public void onComplete(TaskResult taskResult) {
                        if (taskResult.isSuccess()) {
                            // Re-cached under the same key onResume reads, so a later resume shows
                            // the updated bank data.
                            getApp().saveCache("newImportMerchant", merchant);
                            //缓存入件信息
                            Session.load().setSettle(merchant).save();
                            // Request code 501 is the one onActivityResult checks for both its
                            // success and cancel branches.
                            forwardForResult(SetPayPasswordActivity.class, 501);
                        } else {
                            // A failed submission is reported with getcodebutton as the anchor
                            // view.
                            RequestFailedHandler.handleFailed(getcodebutton, taskResult);
                        }
                    }
                });
            } else
                RequestFailedHandler.handleFailed(tips, taskResult);
        }
    };


    @Override
    public void init() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on every resume, so returning from another screen picks up the latest cached
        // merchant and session.
        merchant = (Merchant) getApp().getCache("newImportMerchant");
        session = Session.load();
        TextHelper.setText(tips, MessageFormat.format("发送验证码至{0}(APP注册)手机号", session.getAccount()));
        // With no cached merchant the fields are left as they are; only the tips text is set.
        if (merchant != null) {
            TextHelper.setText(personName, merchant.getStatements().getBankAccName());
            String accountNo = merchant.getStatements().getBankAcc();
            TextHelper.setText(personBankAcc, accountNo);
            TextHelper.setText(personPhone, session.getAccount());
        }

    }

    /**
     * Used only by jump: a successful submission goes straight to nextPage, with no account
     * opening or password step.
     */
    private NetTools.CallBack postMerchantInfoCallback = new NetTools.CallBack(){

        @Override
        public void onComplete(TaskResult taskResult) {
            if (taskResult.isSuccess()) {
                nextPage();
            } else {
                RequestFailedHandler.handleFailed(personID, taskResult);
            }
        }
    };

    /**
     * Fields are checked in order, and only the first problem is shown, in a snackbar anchored on
     * that field. For example, if both the ID and the code are empty, only the ID message appears.
     * Returns true only when all four fields are non-empty and the protocol box is ticked.
     */
    private boolean checkInput() {

        if (TextUtils.isEmpty(personID.getText())) {
            showSnackBar(personID, "请输入身份证号码");
        } else if (TextUtils.isEmpty(personBankAcc.getText())) {
            showSnackBar(personBankAcc, "请输入银行卡号");
        } else if (TextUtils.isEmpty(personPhone.getText())) {
            showSnackBar(personPhone, "请输入手机号");
        } else if (TextUtils.isEmpty(messageCode.getText())) {
            showSnackBar(messageCode, "请输入验证码");
        } else if (!proctl.isChecked()) {
            showSnackBar(proctl, "请勾选协议");
        } else {
            return true;
        }
        return false;
    }

    @OnClick(R.id.getcodebutton)
    public void getcodebutton(){
        // The code is requested for whatever number is in the phone field, which onResume prefills
        // with the session account.
        getcodebutton.start(personPhone.getText().toString(), "", 3);
    }

    @OnClick(R.id.next)
    public void next() {
        if (checkInput()) {

            statements = merchant.getStatements();

            Session session = Session.load();
            // The request combines values typed on this screen (code, ID, phone, card number) with
            // bank details already held in the statements; the trade password is sent empty.
            FIN001_00031 = HttpService.getInstance().FIN001_00031(
                    messageCode.getText().toString(),//验证码
                    session.getAccount(), //用户帐号
                    statements.getBankAccName(), //姓名
                    personID.getText().toString(), //证件号码
                    personPhone.getText().toString(), //手机号
                    "",//交易密码
                    "1",//密码服务使用情况
                    statements.getSubbranchName(),//所在支行
                    statements.getProvCode(),//所在省份
                    statements.getCityCode(),//所在城市
                    statements.getBankID(),//银行代码
                    statements.getSubbranchNo(),//支行号
                    personBankAcc.getText().toString(),//银行账号
                    statements.getBankName()//银行名称
            );

            // The result is handled by secondPostCallBack, which chains the merchant submission.
            NetTools.excute(secondPostCallBack, new LoadingDialog(getContext()), FIN001_00031);

        }
    }

    @OnClick(R.id.jump)
    public void jump(){
        // Skips input validation and account opening, and posts the cached merchant as it stands.
        postManchantInfo = HttpService.getInstance().postMerchants(merchant.getRunningNo(), merchant.getStatements());
        NetTools.excute(postManchantInfo, new LoadingDialog(getContext()), postMerchantInfoCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK from the password screen carries the pinKey and the two password steps read
        // below.
        if (resultCode == Activity.RESULT_OK && requestCode == 501) {
            final String pinKey = data.getStringExtra("pinKey");
            String step1Passwd = data.getStringExtra("step1Passwd");
            String step2Passwd = data.getStringExtra("step2Passwd");
            // The same pinKey is passed alongside each of the two password steps.
            HttpTask httpTask = HttpService.getInstance().FIN001_0020(Session.load().getAccount(), "0", "", step1Passwd, pinKey, step2Passwd, pinKey);
            NetTools.excute(httpTask, new LoadingDialog(getContext()), new NetTools.CallBack() {
                @Override
                public void onComplete(TaskResult taskResult) {
                    if (taskResult.isSuccess()) {
                        String msg = "密码设置成功!";
                        // nextPage runs only after the user dismisses the success dialog.
                        new InfoDialog(getContext(), true, "提示", msg).setConfirm("确定", new InfoDialog.OnClickListener() {
                            @Override
                            public void onClick(InfoDialog infoDialog, View button) {
                                infoDialog.dismiss();
                                nextPage();
                            }
                        }).show();
                    } else {
                        RequestFailedHandler.handleFailed(personID, taskResult);
                    }
                }
            });

        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 501) {

            // On cancel, the user can either skip the password and move on with nextPage, or
            // reopen the password screen with the same code 501, which brings the flow back here.
            infoDialog = new InfoDialog(getContext(), "提示", "设置支付密码能保障资金安全\n确定放弃设置支付密码？")
                    .setCancel("放弃设置，提交审核", new InfoDialog.OnClickListener() {
                        @Override
                        public void onClick(InfoDialog infoDialog, View button) {
                            infoDialog.dismiss();
                            nextPage();
                        }
                    })
                    .setConfirm("继续设置", new InfoDialog.OnClickListener() {
                        @Override
                        public void onClick(InfoDialog infoDialog, View button) {
                            infoDialog.dismiss();
                            forwardForResult(SetPayPasswordActivity.class, 501);
                        }
                    });
            infoDialog.show();
        }
    }

    @OnClick(R.id.protocol1)
    public void protocol1() {
        // Opens the balance financial agreement page; unlike the check fragment, no title extra is
        // passed.
        String registerAgreementUrl = HttpService.getInstance().getBlance_financial_agreement();
        Bundle bundle = new Bundle();
        bundle.putString("url", registerAgreementUrl);
        forward(AnyPayHtmlActivity.class, bundle);
    }

    @OnClick(R.id.protocol2)
    public void protocol2() {
        // Same pattern as protocol1, but for the electronic account agreement URL.
        String registerAgreementUrl = HttpService.getInstance().getElec_account_agreement();
        Bundle bundle = new Bundle();
        bundle.putString("url", registerAgreementUrl);
        forward(AnyPayHtmlActivity.class, bundle);
    }
}
