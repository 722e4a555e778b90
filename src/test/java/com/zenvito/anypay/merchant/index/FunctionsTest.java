/*
 * Taps the home screen's entries by their labels and checks what each tap starts. It covers an
 * approved merchant and one whose certification is unfinished. For the approved account it also
 * checks that the protocol link opens a VIEW intent, that the upgrade entry shows a dialog or a
 * toast depending on the saved signQcode, and that withdrawal and cumulative profit ask for a
 * finance account. The other account gets an operator record before login. For that account the
 * gated entries show the certification prompt, and its continue button opens the merchant import
 * screen.
 */
package com.zenvito.anypay.merchant.index;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.ui.activity.BindDeskCodeActivity;
import com.zenvito.anypay.merchant.ui.activity.ChangeAcountCardActivity;
import com.zenvito.anypay.merchant.ui.activity.NewIndexActivity;
import com.zenvito.anypay.merchant.ui.activity.OrderflowActivity;
import com.zenvito.anypay.merchant.ui.activity.ShouKActivity;
import com.zenvito.anypay.merchant.ui.activity.TinyMerchantSignActivity;
import com.zenvito.anypay.merchant.ui.activity.d0.D0SetActivity;
import com.zenvito.anypay.merchant.ui.activity.finance.FinanceBindCardActivity;
import com.zenvito.anypay.merchant.ui.activity.merchant.NewImportActivity;
import com.zenvito.anypay.merchant.ui.activity.newfee.FeeManagerActivity;
import com.zenvito.anypay.merchant.ui.activity.operator.OperatorActivity;
import com.zenvito.anypay.merchant.ui.activity.posactivation.PosActivationActivity;
import com.zenvito.anypay.merchant.ui.activity.posapply.PosApplyActivity;
import com.zenvito.anypay.merchant.ui.activity.refund.OrderRefundActivity;
import com.zenvito.anypay.merchant.ui.activity.term.TermManagerActivity;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zenvito.anypay.merchant.PosScreen.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FunctionsTest extends IndexTestBase {

    /**
     * opened consumes the intent, so each call sees only the start from its own tap, and it
     * returns null when nothing was started.
     */
    private static String opened(NewIndexActivity index, String text) {
        click(index, text);
        waitFor(() -> shadowOf(index).peekNextStartedActivity() != null);
        Intent intent = shadowOf(index).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void anApprovedMerchantOpensEachFunctionAndTheHeaderEntries() {
        NewIndexActivity index = openIndex("13800000001");
        // Each pair is a label and the class it must start; the label doubles as the assert
        // message, so a failure names the entry.
        Object[][] targets = {{"商户认证", NewImportActivity.class}, {"小微商户签约", TinyMerchantSignActivity.class},
                {"台卡绑定", BindDeskCodeActivity.class}, {"结算卡变更", ChangeAcountCardActivity.class},
                {"POS申请", PosApplyActivity.class}, {"店员管理", OperatorActivity.class}, {"终端管理", TermManagerActivity.class},
                {"理财", FinanceBindCardActivity.class}, {"费率管理", FeeManagerActivity.class}, {"POS激活", PosActivationActivity.class},
                {"D0结算", D0SetActivity.class}, {"退款", OrderRefundActivity.class}, {"收款", ShouKActivity.class},
                {"今日交易额(元)", OrderflowActivity.class}};
        for (Object[] target : targets) {
            assertEquals((String) target[0], ((Class<?>) target[1]).getName(), opened(index, (String) target[0]));
        }
        click(index, "协议下载");
        // The protocol link is started through the application, so the queue is read from the
        // application's shadow rather than from the activity's.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(Intent.ACTION_VIEW.equals(browser.getAction()) && browser.getDataString().endsWith("files/protocol.html"));

        click(index, "商户升级");
        // With signQcode as saved after login, the upgrade entry opens a MaterialDialog; once it
        // is saved as empty, the same tap shows a toast instead.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        SharedPrefUtil.getInstance().save("signQcode", "");
        click(index, "商户升级");
        assertEquals("小微报备没成功不能升级商户", ShadowToast.getTextOfLatestToast());

        click(index, "提现");
        // The finance-account check answers asynchronously, so the test waits until a dialog with
        // a message is showing.
        waitFor(() -> dialogMessage() != null);
        assertTrue(dialogMessage().contains("开通理财账户"));
        ShadowDialog.getLatestDialog().dismiss();
        click(index, "累计收益(元)");
        waitFor(() -> dialogMessage() != null);
        assertTrue(dialogMessage().contains("开通理财账户"));
    }

    @Test
    public void aMerchantNotApprovedGetsTheCertificationDialog() {
        // Adds one operator to the account record before login, so that the home screen loads for
        // this account with that operator.
        server.find("accounts", "account", "13800000003").put("operators", JSON.parseArray(
                "[{\"id\":\"103\",\"operatorId\":\"20003\",\"name\":\"新店\",\"state\":\"1\",\"userRoleId\":\"1474424723719\"}]"));
        NewIndexActivity index = openIndex("13800000003");
        // Scrolls to row 2, the function grid, so that the labels to tap are laid out.
        showRow(index, 2);
        for (String function : new String[]{"POS申请", "费率管理", "店员管理"}) {
            click(index, function);
            waitFor(() -> dialogMessage() != null);
            assertTrue(function, dialogMessage().contains("商家认证信息还未填写完成"));
            ShadowDialog.getLatestDialog().dismiss();
        }
        // The receive entry sits in row 0, the header, so the list is scrolled back up first.
        showRow(index, 0);
        click(index, "收款");
        assertTrue(dialogMessage().contains("商家认证信息还未填写完成"));
        ShadowDialog.getLatestDialog().dismiss();
        // The dialog from the receive tap is still the latest one; its continue button must start
        // NewImportActivity.
        assertEquals(NewImportActivity.class.getName(), opened(index, "继续填写"));
    }
}
