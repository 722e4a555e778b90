/*
 * Shows the home page's notice dialogs. showDialog picks its message from the state of the
 * session's default settlement operator and offers only a dismiss button. The two finance dialogs
 * differ only in text and share showFinanceDialog, whose confirm button writes a false
 * isCreateAccount flag to the app cache and opens FinanceBindCardActivity with the same value as
 * an extra, while its cancel button just closes the dialog.
 */
package com.zenvito.anypay.merchant.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvito.anypay.merchant.ui.activity.finance.FinanceBindCardActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.widget.InfoDialog;

/**
 * 首页的提示对话框: 商家未认证 (功能不可用), 未开通理财账户
 */
public class IndexDialogUtil {

    /**
     * 商家还未审核通过时, 按门店状态提示
     */
    public static void showDialog(Context context, Session session) {
        // A null session or a null default operator leaves state null, which falls through to the
        // final else and shows the not-yet-certified message.
        Operators operators = session == null ? null : session.getDefaultSettle();
        String state = operators == null ? null : operators.getState();
        String message;
        // The constant comes first so a null state cannot throw. "1" means the certification
        // details are unfinished, "2" under review, "4" rejected; every other value gets the
        // default message.
        if ("1".equals(state)) {
            message = "您的商家认证信息还未填写完成，完成认证后才能使用该功能";
        } else if ("2".equals(state)) {
            message = "商家认证审核中，审核通过后才能使用该功能";
        } else if ("4".equals(state)) {
            message = "商家认证审核不通过，请修改认证信息后重新提交";
        } else {
            message = "您还未进行商家认证，认证通过后才能使用该功能";
        }
        new InfoDialog(context, "提示", message)
                .setConfirm("我知道了", new InfoDialog.OnClickListener() {
                    @Override
                    public void onClick(InfoDialog dialog, View button) {
                        // Closing the dialog is the only action here.
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 未开通理财账户: 提示去开户
     */
    public static void showCreateFinanceDialog(Context context) {
        showFinanceDialog(context, "您还未开通理财账户，开通后即可提现、理财");
    }

    /**
     * 余额页未开通理财账户: 提示去开户
     */
    public static void showCreateBalanceFinanceDialog(Context context) {
        showFinanceDialog(context, "您还未开通理财账户，开通后即可查看账户余额");
    }

    /**
     * context is final because the confirm listener uses it later to start the activity.
     */
    private static void showFinanceDialog(final Context context, String message) {
        new InfoDialog(context, "提示", message)
                .setConfirm("立即开通", new InfoDialog.OnClickListener() {
                    @Override
                    public void onClick(InfoDialog dialog, View button) {
                        dialog.dismiss();
                        // The cache entry is written before startActivity, so it already holds
                        // false when FinanceBindCardActivity opens.
                        AnyPayApplication.getAppContext().saveCache("isCreateAccount", false);
                        Intent intent = new Intent(context, FinanceBindCardActivity.class);
                        intent.putExtra("isCreateAccount", false);
                        context.startActivity(intent);
                    }
                })
                .setCancel("暂不开通", new InfoDialog.OnClickListener() {
                    @Override
                    public void onClick(InfoDialog dialog, View button) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
