/*
 * Checks the session handling of HttpService against the test server. Logging in stores a Session
 * whose account id, token and default operator id travel as the AID, TOKEN and OID headers of
 * later requests. A wrong password surfaces the server's message in a snackbar. Merchant lookup
 * tells an account bound to an old merchant from an unbound one. A request made with an expired
 * session is reported as unauthorized.
 */
package com.zenvito.anypay.merchant.net;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zenvito.anypay.merchant.ServerTestBase;
import com.zenvito.anypay.merchant.ui.bean.TempMerchant;
import com.zenvito.anypay.merchant.ui.bean.common.OriginalMerchant;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Basic;
import com.zenvito.anypay.merchant.ui.bean.merchant.Statements;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.network.service.TaskResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SessionTest extends ServerTestBase {

    @Test
    public void loginSavesTheSessionThatLaterRequestsCarry() {
        assertTrue(login("13800000001", "123456").isSuccess());
        Session session = Session.load();
        assertEquals("13800000001", session.getAccount());
        assertEquals("20001", session.getDefaultSettle().getOperatorId());

        // The response keeps the request that was sent, so the headers added from the stored
        // session can be read back.
        TaskResult apps = run(HttpService.getInstance().getApps(null));
        assertTrue(((String) apps.getResult()).contains("REFUND"));
        Request sent = apps.getResponse().request();
        assertEquals(session.getAccountId(), sent.header("AID"));
        assertEquals(session.getAccessToken(), sent.header("TOKEN"));
        assertEquals("20001", sent.header("OID"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TaskResult result = login("13800000001", "654321");
        assertTrue(result.getStatus().isFailure());
        // The plain AppCompatActivity supplies the content view that the handler anchors its
        // snackbar to; idling the main looper lets the snackbar show.
        RequestFailedHandler.handleFailed(activity.findViewById(android.R.id.content), result);
        ShadowLooper.idleMainLooper();
        TextView message = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("账号或密码错误", message.getText().toString());
    }

    @Test
    public void merchantOfABoundOldMerchantAndOfAnUnboundAccount() {
        login("13800000002", "123456");
        TempMerchant merchant = JSON.parseObject((String) run(HttpService.getInstance().getMerchantByRunningNo("")).getResult(), TempMerchant.class);
        assertTrue(merchant.isHasBind());
        assertEquals("1", merchant.getOriginalMerchant());
        String info = merchant.getOriginalMerchantInfo();
        // The same original-merchant JSON string is parsed into three bean types, and each reads
        // its own field: id, name and bank account.
        assertEquals("KY2000000001", com.zenvito.component.utils.JSON.parseObject(info, OriginalMerchant.class).getId());
        assertEquals("老街便利店", com.zenvito.component.utils.JSON.parseObject(info, Basic.class).getName());
        assertEquals("6217000000000000002", com.zenvito.component.utils.JSON.parseObject(info, Statements.class).getBankAcc());

        login("13800000003", "123456");
        merchant = JSON.parseObject((String) run(HttpService.getInstance().getMerchantByRunningNo("")).getResult(), TempMerchant.class);
        assertFalse(merchant.isHasBind());
        // Once the unbound account's type is changed to 0, the same lookup returns no data.
        assertTrue(run(HttpService.getInstance().ChangeMerchantType("0", "13800000003")).isSuccess());
        assertTrue(run(HttpService.getInstance().getMerchantByRunningNo("")).isEmptyData());
    }

    @Test
    public void staleTokenIsRefused() {
        login("13800000001", "123456");
        // Expiring the server's sessions for the account makes the locally stored token stale
        // without logging out.
        server.expireSessions("13800000001");
        TaskResult result = run(HttpService.getInstance().getApps(null));
        assertTrue(result.isUnauthorized());
        assertEquals("登录超时，请重新登录", result.getError());
    }
}
