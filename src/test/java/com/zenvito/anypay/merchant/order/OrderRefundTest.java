/*
 * Runs the refund flow for account 13800000001. With no refund password set, the refund screen
 * finishes and starts the set-up screen, which refuses mismatched entries. Once the password is
 * set, the refund screen asks for it in a dialog and closes on a wrong one. After the right one,
 * an order is picked from the order flow screen, which was started for a result, then queried and
 * refunded. A second refund of the same order is refused by the server.
 */
package com.zenvito.anypay.merchant.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.activity.OrderflowActivity;
import com.zenvito.anypay.merchant.ui.activity.refund.OrderRefundActivity;
import com.zenvito.anypay.merchant.ui.activity.refund.RefundResultActivity;
import com.zenvito.anypay.merchant.ui.activity.refund.SetUpRefundPsdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderRefundTest extends OrderTestBase {

    /** Opens the refund screen and answers its refund-password dialog. */
    private OrderRefundActivity openWithPassword(String password) {
        // Remembers the current dialog so the wait below ends only on a new MaterialDialog shown
        // by this screen, not on one left over from an earlier call.
        Object before = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        OrderRefundActivity refund = Robolectric.buildActivity(OrderRefundActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.set_content)).setText(password);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The server's answer arrives as a toast, and the reset above cleared older toasts, so
        // this wait ends on the answer to this password.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return refund;
    }

    @Test
    public void setsThePasswordThenRefundsASelectedOrderOnce() {
        login("13800000001", "123456");
        OrderRefundActivity first = Robolectric.buildActivity(OrderRefundActivity.class).setup().get();
        // With no refund password set, the screen finishes on its own and starts the set-up
        // screen.
        waitFor(first::isFinishing);
        SetUpRefundPsdActivity setUp = next(first, SetUpRefundPsdActivity.class);
        ((EditText) setUp.findViewById(R.id.refund_set_up_psd)).setText("123456");
        ((EditText) setUp.findViewById(R.id.refund_set_up_psd_confirm)).setText("654321");
        click(setUp.findViewById(R.id.refund_btn_revoke));
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) setUp.findViewById(R.id.refund_set_up_psd_confirm)).setText("123456");
        click(setUp.findViewById(R.id.refund_btn_revoke));
        waitFor(setUp::isFinishing);
        assertEquals("设置退款密码成功", ShadowToast.getTextOfLatestToast());

        assertTrue(openWithPassword("000000").isFinishing());
        assertEquals("主管密码验证失败", ShadowToast.getTextOfLatestToast());
        OrderRefundActivity refund = openWithPassword("123456");
        assertEquals("主管密码验证成功", ShadowToast.getTextOfLatestToast());

        click(refund.findViewById(R.id.mbtnselect));
        ShadowActivity.IntentForResult select = shadowOf(refund).getNextStartedActivityForResult();
        // Tapping an order finishes the order flow screen. Its result code and intent are then
        // handed back to the refund screen by hand, as Android would deliver them.
        OrderflowActivity flow = Robolectric.buildActivity(OrderflowActivity.class, select.intent).setup().get();
        RecyclerView today = list(page(flow, 1));
        waitFor(() -> rows(today) >= 5);
        tapRow(today, 0);
        assertTrue(flow.isFinishing());
        shadowOf(refund).receiveResult(select.intent, shadowOf(flow).getResultCode(), shadowOf(flow).getResultIntent());

        click(refund.findViewById(R.id.mbtnQuery));
        // Querying fills the refund layout with the chosen order, P20006 at 300元.
        waitFor(() -> texts(refund.findViewById(R.id.order_refund_layout)).contains("300元"));
        click(refund.findViewById(R.id.refund_revoke));
        waitFor(refund::isFinishing);
        RefundResultActivity result = next(refund, RefundResultActivity.class);
        assertTrue(texts(result.getWindow().getDecorView()).contains("退款成功|订单号：P20006|"));

        // A direct second refund of P20006 returns result A with the already-refunded message.
        String again = (String) run(HttpService.getInstance().orderRefund("P20006", "300.0")).getResult();
        assertEquals("A", JSON.parseObject(again).getString("result"));
        assertEquals("订单已退款", JSON.parseObject(again).getString("returnMsg"));
    }
}
