/*
 * Final step of the merchant import flow: confirming finishes the hosting activity. When an
 * agreement URL is stored in shared preferences, the user must first either tick the checkbox or
 * open the agreement. init logs an analytics event, loads the URL and ties the checkbox to the
 * hasLookMerchantAgreement flag, which confirm then reads. seeAgreement also sets the flag and
 * opens the agreement page.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.merchant.BaseImportFragment;
import com.zenvito.anypay.merchant.ui.base.AnyPayHtmlActivity;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;
import com.zenvito.component.annotation.Layout;
import com.umeng.analytics.MobclickAgent;

@Layout(layoutId = R.layout.fragment_import_check)
public class ImportCheckFragment extends BaseImportFragment {

    @BindView(R.id.checkbox_is_read)
    CheckBox checkbox_is_read;

    private String agreementUrl;
    /**
     * Set true by ticking the box or opening the agreement, and false by unticking the box;
     * confirm reads it only when agreementUrl is non-empty.
     */
    private boolean hasLookMerchantAgreement = false;

    @Override
    public void init() {

        MobclickAgent.onEvent(getContext(), "MerchantRegisterComplete");
        // A null or empty result counts as no agreement, so confirm then finishes without looking
        // at the flag.
        agreementUrl = SharedPrefUtil.getInstance().load("sp_android_merchant_agreement");
        checkbox_is_read.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                if(ischecked){
                    hasLookMerchantAgreement = true;
                } else {
                    hasLookMerchantAgreement = false;
                }

            }
        });
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        // With an agreement present and the flag still false, confirm only shows a toast and the
        // activity stays open.
        if(!TextUtils.isEmpty(agreementUrl)) {
            if(hasLookMerchantAgreement) {
                getAppActivity().finish();
            } else {
                Toast.makeText(getActivity(), "请先查看条码支付协议", Toast.LENGTH_SHORT).show();
            }

        }else {
            getAppActivity().finish();
        }
    }

    @OnClick(R.id.merchant_cb_agreement)
    public void seeAgreement() {

        // Opening the agreement counts as having read it, even if the checkbox is left unticked.
        if(!TextUtils.isEmpty(agreementUrl)) {
            hasLookMerchantAgreement = true;
        }

        // The agreement page is opened in AnyPayHtmlActivity with url and title extras; without a
        // URL the tap does nothing.
        if(!TextUtils.isEmpty(agreementUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", agreementUrl);
            bundle.putString("title", "微联宝特约商户条码支付受理协议书");
            forward(AnyPayHtmlActivity.class, bundle);
        }
    }

}
