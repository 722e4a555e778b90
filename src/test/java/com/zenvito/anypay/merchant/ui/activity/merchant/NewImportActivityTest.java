/*
 * Walks the new merchant 13800000015 through certification in NewImportActivity and then checks
 * what the test server stored. The test prepares the city database, a GPS location and the saved
 * certification code QC0000000002. It then fills the basic-info step, a date picker, seven photos,
 * the settlement account step and the agreement. The stored merchant, found through the running
 * number of that code, is checked field by field, and one photo is fetched back over HTTP. Finally
 * the home list is scrolled until the merchant certification entry appears.
 */
package com.zenvito.anypay.merchant.ui.activity.merchant;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.activity.ImportTestBase;
import com.zenvito.anypay.merchant.ui.activity.NewIndexActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;
import com.zenvito.component.db.DbManagerImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.zenvito.anypay.merchant.PosScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class NewImportActivityTest extends ImportTestBase {

    @Test
    public void certifiesANewMerchantStepByStep() throws Exception {
        login("13800000015", "123456");
        grantCamera();
        AnyPayApplication app = AnyPayApplication.getAppContext();
        DbManagerImpl.init(app, app.getDaoConfig());   // 城市数据库, 与启动页一样
        BDLocation here = new BDLocation();
        here.setLocType(BDLocation.TypeGpsLocation);
        here.setProvince("广东省");
        here.setCity("广州市");
        here.setDistrict("天河区");
        here.setAddrStr("广东省广州市天河区体育西路8号");
        // The province, city and district set here are what the later check expects to see as
        // 广东省广州市天河区.
        LocationClient.setDeviceLocation(here);
        SharedPrefUtil.getInstance().save("QCCode", "QC0000000002");   // 扫码认证页存下的认证码
        Intent start = new Intent(app, NewImportActivity.class).putExtra("isMerchant", false);
        NewImportActivity a = Robolectric.buildActivity(NewImportActivity.class, start).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> a.findViewById(R.id.merchantName) != null);
        // With an empty form, the first check expected to fail is the merchant name.
        click(a, R.id.next);
        waitFor(() -> findText(root, "请输入正确的商户名") != null);
        assertNotNull(findText(root, "请输入正确的商户名"));

        type(a, R.id.merchantName, "晨光书店");
        type(a, R.id.shortName, "晨光");
        type(a, R.id.yy_num, "914401000000000009");
        type(a, R.id.fr_name, "赵六");
        type(a, R.id.fr_phoneNum, "440101199001010066");
        click(a, R.id.tx_select_industry);
        // Item 1 of the industry list is the one later stored as category 零售.
        chooseItem(1);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);   // 定位结果
        assertNotNull(findText(root, "广东省广州市天河区"));
        click(a, R.id.tv_select_id_start_time);
        // Running the pending transactions makes the date dialog fragment findable by its tag
        // right after the click.
        a.getFragmentManager().executePendingTransactions();
        DialogFragment date = (DialogFragment) a.getFragmentManager().findFragmentByTag("StartDate");
        // Pressing OK without changing the date keeps the picker's first day.
        date.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        click(a, R.id.tv_select_id_end_time);
        chooseItem(1);   // 长期
        // The 60 given for this photo is compared later with the width of the image the server
        // returns.
        takePhoto(a, R.id.threePartsBillImg, 60);
        for (int id : new int[]{R.id.lincencePhoto, R.id.shopPhoto, R.id.shopInner, R.id.casherPhoto,
                R.id.Id_card_head, R.id.Id_card_opposite}) {
            takePhoto(a, id);
        }
        click(a, R.id.next);
        waitFor(() -> a.findViewById(R.id.bankAccount) != null);

        type(a, R.id.bankAccount, "6222020000000000088");
        type(a, R.id.legalPersonId, "440101199001010066");
        click(a, R.id.bankNameLayout);
        pick(a, "工商");
        click(a, R.id.bankAddrLayout);
        pick(a, "广州");
        click(a, R.id.bankBranchLayout);
        pick(a, null);
        takePhoto(a, R.id.debit_card_head);
        takePhoto(a, R.id.debit_card_opposite);
        click(a, R.id.next);   // 结算账户提交后跳过开通理财账户
        waitFor(() -> a.findViewById(R.id.checkbox_is_read) != null);
        ((CheckBox) a.findViewById(R.id.checkbox_is_read)).setChecked(true);
        click(a, R.id.confirm);
        assertTrue(a.isFinishing());

        // The certification code record points to the merchant through its running number.
        JSONObject merchant = server.find("merchants", "runningNo", server.find("certQrCodes", "code", "QC0000000002").getString("runningNo"));
        assertEquals("2", merchant.getString("state"));
        JSONObject basic = merchant.getJSONObject("basic");
        assertEquals("晨光书店", basic.getString("name"));
        assertEquals("440100", basic.getString("cityCode"));
        assertEquals("零售", basic.getString("category"));
        assertEquals(LocalDate.now() + "|长期", basic.getString("validityOfIdCard"));   // 日期选择器打开在今天
        String threeParts = HttpService.getInstance().getImageLoadUrl(basic.getString("threePartsBillImg"));
        // The picture is read back through the URL the app builds from its stored id, then decoded
        // to check that the server kept the 60-pixel width.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(threeParts).build()).execute().body().bytes();
        assertEquals(60, BitmapFactory.decodeByteArray(served, 0, served.length).getWidth());
        assertNotNull(server.find("pictures", "id", basic.getString("idCardOppositeImg")));
        JSONObject statements = merchant.getJSONObject("statements");
        assertEquals("6222020000000000088", statements.getString("bankAcc"));
        assertEquals("102581000001", statements.getString("subbranchNo"));
        assertNotNull(server.find("pictures", "id", statements.getString("settleCardOppositeImg")));

        // 申请后首页的业务中心照常列出功能
        NewIndexActivity index = Robolectric.buildActivity(NewIndexActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) index.findViewById(R.id.recyclerView);
        // The scroll sits inside the poll so position 2 is brought into view again on each check,
        // because a RecyclerView lays out only the rows it shows and the entry's text would not be
        // found otherwise.
        waitFor(() -> {
            rows.scrollToPosition(2);
            return texts(index).contains("商户认证");
        });
        assertTrue(texts(index).contains("商户认证"));
    }

    /**
     * Sets the text of the view with the given id. The id must belong to an EditText in the step
     * now shown, or the lookup or the cast fails.
     */
    private static void type(NewImportActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
