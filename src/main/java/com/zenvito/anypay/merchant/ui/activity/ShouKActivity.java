/*
 * Shows the merchant's name and a QR code for collecting payment, built from the account's scanpay
 * URL. onCreate reads the session, registers on the EventBus, and uses cached Assets if there are
 * any. When nothing is cached, it calls getShoukQrCode, which fetches the assets and saves them to
 * the cache. Both paths treat a URL whose last path segment is empty or the text "null" as having
 * no bound code, and then open the bind dialog, which forwards to BindDeskCodeActivity. A
 * COLLECTION_MESSAGE event closes the screen, and onDestroy unregisters the subscription made in
 * onCreate.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.balance.Assets;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.util.QRCodeUtil;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.TaskStatus;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;
import com.zenvito.component.utils.TextHelper;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Layout(layoutId = R.layout.activity_shou_k)
public class ShouKActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.merchantName)
    TextView merchantName;
    @BindView(R.id.shoukQrCode)
    ImageView shoukQrCode;
    /**
     * Set only by the network path; the cached path in onCreate works with a local variable of the
     * same name instead.
     */
    private Assets assets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        Session session = Session.load();
        String _merchantName = session.getSettle().getBasic().getName();
        // Registered here and unregistered in onDestroy, so events reach this instance only while
        // it is alive.
        EventBus.getDefault().register(this);
        TextHelper.setText(merchantName, _merchantName);
        Assets assets = getApp().getCache(Assets.class);
        if (assets == null) {
            getShoukQrCode();
        } else {
            String scanpayUrl = assets.getScanpayUrl();

            if (TextUtils.isEmpty(scanpayUrl)) {
                showBindDialog();
            } else {
                int lastIndex = scanpayUrl.lastIndexOf("/");
                String empty_code = scanpayUrl.substring(lastIndex + 1, scanpayUrl.length());
                if (TextUtils.isEmpty(empty_code) || "null".equals(empty_code)) {
                    showBindDialog();

                } else {
                    // ORing the opaque alpha byte onto 0x0000A0EA gives the ARGB color 0xFF00A0EA
                    // for the code, which is drawn at size 800.
                    Bitmap getCollectQrcode = QRCodeUtil.createQRCode(scanpayUrl, 800, 0xff000000 | 0x0000A0EA);
                    shoukQrCode.setImageBitmap(getCollectQrcode);
                }
            }
        }

    }

    /**
     * The dialog's only button passes empty_code "1" to BindDeskCodeActivity and then finishes
     * this screen, so it does not stay behind the binding screen.
     */
    private void showBindDialog() {
        showTipsDialog("当前用户还未绑定桌台码", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                Bundle bundle = new Bundle();
                bundle.putString("empty_code", "1");
                forward(BindDeskCodeActivity.class, bundle);
                finish();
            }
        });
    }


    /**
     * Fetches assets for the session account and caches them for the next visit. It then draws the
     * QR code at 500x500, or shows the bind dialog when no code is bound. On a failed request, the
     * dialog's button closes the activity.
     */
    private void getShoukQrCode() {
        HttpService httpService = HttpService.getInstance();
        String account = Session.load().getAccount();
        HttpTask assetsTask = httpService.getAssets(account);
        NetTools.excute(assetsTask, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                super.onComplete(taskResult);
                if (taskResult.getStatus() == TaskStatus.success) {
                    String json = taskResult.getResult().toString();
                    assets = JSON.parseObject(json, Assets.class);
                    getApp().saveCache(assets);
                    String scanpayUrl = assets.getScanpayUrl();
                    // Unlike onCreate, an empty URL short-circuits to a null code, which then
                    // takes the same bind-dialog branch as the "null" text.
                    String code = TextUtils.isEmpty(scanpayUrl) ? null : scanpayUrl.substring(scanpayUrl.lastIndexOf("/") + 1);
                    if (TextUtils.isEmpty(code) || "null".equals(code)) {
                        showBindDialog();
                    } else {
                        Bitmap getCollectQrcode = QRCodeUtil.create2DCoderBitmap(scanpayUrl,500,500);
                        shoukQrCode.setImageBitmap(getCollectQrcode);
                    }
                } else {
                    showTipsDialog("二维码获取失败!", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    });
                }
            }
        });
    }
    @Subscriber(tag = "COLLECTION_MESSAGE")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onRecevierCollection(String order){
        Log.d("TAG","onRecevierCollection " + order);
        finish();
    }

    @OnClick(R.id.alipay)
    public void alipay() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
