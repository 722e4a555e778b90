/*
 * Shows the review status of a merchant sign application as a three-step horizontal flow, plus a
 * QR code once one is issued. onCreate gives the toolbar a white background and the title a
 * translucent black color, then queries the sign status with a loading dialog. The response's url
 * and resultMsg choose the step. A url selects step 2 and shows the code image; a message
 * containing the failure text selects step 3 in red with an info dialog; anything else stays at
 * step 1. A failed request only makes the flow view visible.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.util.GlideUtils;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;
import com.zenvito.anypay.merchant.widget.FlowViewHorizontal;
import com.zenvito.anypay.merchant.widget.InfoDialog;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;

import java.util.HashMap;
import java.util.Map;

@Layout(layoutId = R.layout.activity_tiny_merchart_sign)
public class TinyMerchantSignActivity extends AnyPayActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tiny_checkStepView)
    FlowViewHorizontal checkStepView;
    @BindView(R.id.img_signQrcode)
    ImageView img_signQrcode;

    /**
     * Labels for steps 1 to 3, passed to setProgress; the third matches the key that is recolored
     * on failure.
     */
    private String[] titles = {"审核中","签署二维码成功","申请失败"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar(toolbar);
        // 0xffffffff is opaque white.
        toolbar.setBackgroundColor(0xffffffff);
        title.setTextColor(getResources().getColor(R.color.alpha_70_black));
        QuerryCheckStatus();

    }

    private void QuerryCheckStatus() {

        HttpService httpService = HttpService.getInstance();
        HttpTask httpTask = httpService.queryQcodeSignStatus();
        NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                super.onComplete(taskResult);
                // The flow view becomes visible whatever the outcome, so it shows even when the
                // request fails.
                checkStepView.setVisibility(View.VISIBLE);
                if(taskResult.isSuccess()){
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);

                    String url = jsonObject.getString("url");
                    String msg = jsonObject.getString("resultMsg");
                    if(!TextUtils.isEmpty(url)){
                        // setProgress(2, 3, titles) marks the second of the three steps.
                        checkStepView.setProgress(2,3,titles);
                        img_signQrcode.setVisibility(View.VISIBLE);
                        GlideUtils.loadImageView(TinyMerchantSignActivity.this,url,img_signQrcode);

                        // "200" is saved under signQcode only the first time a url arrives; an
                        // existing value is left as it is.
                        String code = SharedPrefUtil.getInstance().load("signQcode");
                        if(TextUtils.isEmpty(code)){
                            SharedPrefUtil.getInstance().save("signQcode","200");
                        }

                    }else if(msg.contains("失败")){
                        // Reached when url is empty and resultMsg contains the failure text; the
                        // full message is then shown in the dialog.
                        checkStepView.setProgress(3,3,titles);

                        Map<String,String> map = new HashMap<>();
                        // The map is keyed by step title, so the label equal to titles[2] is drawn
                        // in red.
                        map.put("申请失败","#ff0000");
                        checkStepView.setKeyColor(map);

                        InfoDialog infoDialog = new InfoDialog(TinyMerchantSignActivity.this, "提示", msg);
                        infoDialog.setConfirm("确定", new InfoDialog.OnClickListener() {
                            @Override
                            public void onClick(InfoDialog infoDialog, View button) {
                                infoDialog.dismiss();
                            }
                        }).show();
                    }else{
                        // No url and no failure text mean the review is still pending, so the flow
                        // stays at step 1.
                        checkStepView.setProgress(1,3,titles);
                    }


                }
            }
        });

    }

}
