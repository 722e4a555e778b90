/*
 * Moves money out of the finance account to the merchant's settlement bank card. onCreate reads
 * the wording flag and the available balance from the app cache and shows the card from the
 * session; each edit checks the amount against that balance, and the next button is enabled only
 * while 0 < amount ≤ balance. The click fixes the amount in money. FinancePasswdKeyboardActivity
 * then returns a password and pinKey, withdraw posts FIN002_0050, writes the new balance into the
 * cached Assets and opens ManagerMoneyWithdrawalsDetailActivity. Any return from that screen
 * closes this one.
 */
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.balance.Assets;
import com.zenvito.anypay.merchant.ui.bean.enums.BankCode;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.anypay.merchant.ui.bean.merchant.Statements;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.TextHelper;

import java.text.DecimalFormat;

/**
 * 理财账户转出 (提现) 到结算银行卡: 输入金额, 在 FinancePasswdKeyboardActivity 输入支付密码后提交,
 * 成功后由 ManagerMoneyWithdrawalsDetailActivity 显示进度。缓存 ManagerMoneyWithdrawalsActivity_title
 * 为 true 时称 "提现", 否则称 "转出"; 余额取自缓存的 Assets。
 */
@Layout(layoutId = R.layout.activity_manager_money_withdrawals)
public class ManagerMoneyWithdrawalsActivity extends AnyPayActivity {
    /**
     * The two request codes tell the password keyboard result apart from the return of the detail
     * screen.
     */
    private static final int REQUEST_PASSWORD = 10021;
    private static final int REQUEST_DETAIL = 10022;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.img_bank)
    ImageView imgBank;
    @BindView(R.id.text_bank_name)
    TextView textBankName;
    @BindView(R.id.text_bank_code)
    TextView textBankCode;
    @BindView(R.id.edt_withdrawals_money)
    EditText edtWithdrawalsMoney;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.amountLabel)
    TextView amountLabel;
    @BindView(R.id.tips2)
    TextView tips2;
    @BindView(R.id.allCasher)
    TextView allCasher;
    @BindView(R.id.amountTips)
    TextView amountTips;

    /**
     * Plain two-decimal format with no grouping, so the text it puts in the field through
     * allCasher parses back with Double.parseDouble: 1234.5 becomes 1234.50.
     */
    private DecimalFormat format = new DecimalFormat("0.00");
    private String title;
    /**
     * 可转出余额
     */
    private double balance;
    /**
     * Amount string fixed when next is pressed; withdraw and the detail screen use it rather than
     * rereading the field.
     */
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        Boolean isCasher = (Boolean) getApp().getCache("ManagerMoneyWithdrawalsActivity_title");
        // Only a stored Boolean true gives 提现; a missing key, null or false gives 转出.
        title = isCasher != null && isCasher ? "提现" : "转出";
        setActTitle(title);
        TextHelper.setText(amountLabel, title + "金额");
        TextHelper.setText(tips, title + "到结算银行卡");

        Assets assets = getApp().getCache(Assets.class);
        // Without cached Assets the balance is 0, so any positive amount exceeds it and next stays
        // disabled.
        balance = assets == null ? 0 : assets.getBalanceAmount();
        showBalance();

        Merchant merchant = Session.load().getSettle();
        // The bank block is filled only when the session has settlement statements; otherwise the
        // layout's defaults stay.
        if (merchant != null && merchant.getStatements() != null) {
            Statements statements = merchant.getStatements();
            imgBank.setImageResource(BankCode.Default.getBankCode(statements.getBankID()).getBankIcon());
            TextHelper.setText(textBankName, statements.getBankName());
            String bankAcc = statements.getBankAcc();
            // Keeps the last four characters, so 12345678 shows as 尾号5678; an account of four or
            // fewer characters, or an empty one, is shown whole.
            if (!TextUtils.isEmpty(bankAcc) && bankAcc.length() > 4) {
                bankAcc = bankAcc.substring(bankAcc.length() - 4);
            }
            TextHelper.setText(textBankCode, "尾号" + bankAcc);
        }
        // Starts disabled because the field is empty and textChanged has not run yet.
        btnNext.setEnabled(false);
    }

    private void showBalance() {
        amountTips.setTextColor(getResources().getColor(R.color.text_grey_color));
        TextHelper.setText(amountTips, "可" + title + "余额 " + format.format(balance) + " 元");
    }

    /**
     * 输入的金额, 不是数字时为 0
     */
    private double inputMoney() {
        // Uses the trimmed text; an empty field or text like 1.2.3 throws NumberFormatException
        // and yields 0, which the callers treat as no amount.
        try {
            return Double.parseDouble(edtWithdrawalsMoney.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @OnTextChanged(R.id.edt_withdrawals_money)
    public void textChanged(CharSequence s, int start, int before, int count) {
        double amount = inputMoney();
        // With a balance of 100.00: 150 shows the red over-balance tip and disables next; 50
        // restores the grey balance line and enables it; 0 or unparsable text leaves next
        // disabled.
        if (amount > balance) {
            amountTips.setTextColor(getResources().getColor(R.color.red));
            TextHelper.setText(amountTips, "输入金额超过可" + title + "余额");
            btnNext.setEnabled(false);
        } else {
            showBalance();
            btnNext.setEnabled(amount > 0);
        }
    }

    @OnClick(R.id.allCasher)
    public void allCasher() {
        // setText fires textChanged, which enables next when the balance is positive.
        edtWithdrawalsMoney.setText(format.format(balance));
        // Puts the cursor at the end so further typing appends to the filled amount.
        edtWithdrawalsMoney.setSelection(edtWithdrawalsMoney.getText().length());
    }

    @OnClick(R.id.btn_next)
    public void onClick(View view) {
        double amount = inputMoney();
        // Rechecked at click time with the same rule textChanged applies.
        if (amount <= 0 || amount > balance) {
            showSnackBar(edtWithdrawalsMoney, "请输入正确的" + title + "金额");
            return;
        }
        // Rounded to two decimals here, so 12.3456 is submitted as 12.35.
        money = format.format(amount);
        forwardForResult(FinancePasswdKeyboardActivity.class, REQUEST_PASSWORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the detail screen, whatever its result code, closes this screen as well.
        if (requestCode == REQUEST_DETAIL) {
            finish();
        } else if (requestCode == REQUEST_PASSWORD && resultCode == RESULT_OK) {
            // Keyboard results other than RESULT_OK are ignored, and the entered amount stays in
            // place.
            withdraw(data.getStringExtra("pinKey"), data.getStringExtra("pwd"));
        }
    }

    private void withdraw(String pinKey, String pwd) {
        // Sends the amount string prepared in onClick, not the field's current text.
        HttpTask httpTask = HttpService.getInstance().FIN002_0050(Session.load().getAccount(), money, pwd, pinKey);
        NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    JSONObject result = (JSONObject) taskResult.getResult();
                    // The server's remaining balance replaces the local one, so a further attempt
                    // here is checked against the new figure.
                    balance = result.getDoubleValue("balance");
                    Assets assets = getApp().getCache(Assets.class);
                    // The new balance is written into the available part of the cached Assets and
                    // saved back; if either is missing, the cache stays as it was.
                    if (assets != null && assets.getAvailable() != null) {
                        assets.getAvailable().setFinancialAcc(balance);
                        getApp().saveCache(assets);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("money", money);
                    // The detail screen receives the formatted amount, a fixed type string and the
                    // server's expected arrival day text.
                    bundle.putString("type", "101");
                    bundle.putString("dateString", result.getString("expectArriveDayStr"));
                    forwardForResult(ManagerMoneyWithdrawalsDetailActivity.class, bundle, REQUEST_DETAIL);
                } else {
                    // On failure the screen stays open with the amount still entered, so the user
                    // can retry.
                    RequestFailedHandler.handleFailed(edtWithdrawalsMoney, taskResult);
                }
            }
        });
    }
}
