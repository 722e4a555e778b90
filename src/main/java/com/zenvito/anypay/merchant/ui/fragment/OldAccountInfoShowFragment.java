/*
 * Shows the bank details of a stored merchant and asks the user to confirm them. init loads the
 * merchant through OriginalMerchant.load and fills in the bank name, legal person id, account type
 * and account number. The confirm button opens a yes/no dialog. Yes reloads the merchant and sends
 * a bind request with the saved merchant number, the name and the contact phone; on success it
 * opens BindDeskCodeActivity and closes this screen. No opens TransferMerchantActivity and closes
 * this screen.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.activity.BindDeskCodeActivity;
import com.zenvito.anypay.merchant.ui.activity.TransferMerchantActivity;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.common.OriginalMerchant;
import com.zenvito.anypay.merchant.ui.bean.merchant.Basic;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.TextHelper;

@Layout(layoutId = R.layout.fragment_import_account_show)
public class OldAccountInfoShowFragment extends AnyPayFragment {
    @BindView(R.id.private_no_legal)
    LinearLayout private_no_legal;
    @BindView(R.id.forPublic)
    LinearLayout forPublic;
    @BindView(R.id.forPrivate)
    LinearLayout forPrivate;
    @BindView(R.id.bankAccount)
    TextView bankAccount;
    @BindView(R.id.switch_legal)
    Switch switch_legal;
    @BindView(R.id.layout_personId)
    LinearLayout layout_personId;
    @BindView(R.id.bankBranchName)
    TextView bankBranchName;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.bankAddr)
    TextView bankAddr;
    @BindView(R.id.accountType)
    TextView accountType;
    @BindView(R.id.legalPersonId)
    TextView legalPersonId;
    @BindView(R.id.accountName)
    TextView accountName;
    @BindView(R.id.debit_card_opposite)
    ImageView debit_card_oppsote;
    @BindView(R.id.debit_opposite_layout)
    LinearLayout debit_opposite_layout;
    @BindView(R.id.debit_card_head)
    ImageView debit_card_head;
    @BindView(R.id.debit_head_layout)
    LinearLayout debit_head_layout;
    @BindView(R.id.btn_confim)
    Button btn_confim;
    @BindView(R.id.accountTypeLayout)
    LinearLayout accountTypeLayout;
    @BindView(R.id.layout_legal_debit)
    LinearLayout layout_legal_debit;

    private Basic basic;
    OriginalMerchant merchant;

    @Override
    public void init() {
        // The confirm button is made visible on each init.
        btn_confim.setVisibility(View.VISIBLE);
        merchant = new OriginalMerchant();
        merchant = OriginalMerchant.load();
        Log.d("TAG", "SHOW " + merchant.toString());
        // accType must be non-null because equals is called on it. A code of "0" shows the
        // public-account label, and any other code shows the private-account label.
        String accType = merchant.getBankAccType();
        TextHelper.setText(bankName, merchant.getBankName());
        TextHelper.setText(legalPersonId, merchant.getLegalPersonId());
        TextHelper.setText(accountType, accType.equals("0") ? "对公" : "对私");
        TextHelper.setText(bankAccount, merchant.getBankAcc());

    }

    @OnClick(R.id.btn_confim)
    public void confim() {
        popConfimDialog();
    }

    private void popConfimDialog() {
        new MaterialDialog.Builder(getActivity())
                .title("请确认信息是否正确")
                .titleColor(Color.RED)
                .positiveText("是")
                .negativeText("否")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The merchant is loaded again here instead of reusing the field, so the
                        // request uses whatever load returns when the user confirms.
                        OriginalMerchant merchant = OriginalMerchant.load();
                        // The merchant number comes from shared preferences under the key chantNo,
                        // not from the loaded merchant.
                        String merchantNO = SharedPrefUtil.getInstance().load("chantNo");
                        String contactPhone = merchant.getContactPhone();
                        String name = merchant.getName();
                        HttpService mHttpService = HttpService.getInstance();
                        // The bind request pairs that number with the merchant's name and contact
                        // phone.
                        HttpTask mHttpTask = mHttpService.bindOringinMerchant(merchantNO, name, contactPhone);
                        NetTools.excute(mHttpTask, new NetTools.CallBack() {
                            @Override
                            public void onComplete(TaskResult taskResult) {
                                String result = taskResult.toString();
                                Log.d("TAG", result);
                                // The response can arrive after the fragment has been detached.
                                // With no activity there is nothing to toast or finish, so the
                                // callback stops here.
                                if (getActivity() == null) {
                                    return;
                                }
                                if (taskResult.isSuccess()) {
                                    // On success the result is cast to String and shown as the
                                    // toast text.
                                    ToastUtils.showToast(getActivity(), (String) taskResult.getResult());
                                    Bundle bundle = new Bundle();
                                    // An empty_code of "1" is passed on to BindDeskCodeActivity in
                                    // the bundle.
                                    bundle.putString("empty_code", "1");
                                    forward(BindDeskCodeActivity.class, bundle);
                                    // Finishing the host removes this confirmation screen from the
                                    // back stack.
                                    getActivity().finish();
                                } else {
                                    // On failure the task's error text is shown and the screen
                                    // stays open.
                                    ToastUtils.showToast(getActivity(), taskResult.getError());
                                }

                            }
                        });
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Answering no sends the user to the merchant transfer screen and closes
                        // this one.
                        forward(TransferMerchantActivity.class);
                        getActivity().finish();
                    }
                })
                .show();
    }
}
