/*
 * Shows the merchant name and merchant id from locally stored login data. The name comes from the
 * operator's name when Operators.load returns one, else from the session account. The id comes
 * from the session's real merchant info. When neither is stored, the views keep their layout text.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.utils.TextHelper;

/**
 * 用户提额: 商户名称, 商户号与等级
 */
@Layout(layoutId = R.layout.activity_user_extraction_amount)
public class UserExtractionAmountActivity extends AnyPayActivity {

    @BindView(R.id.tv_merchat_name)
    TextView merchantName;
    @BindView(R.id.tv_merchat_id)
    TextView merchantId;
    @BindView(R.id.iv_merchat)
    ImageView icon;
    @BindView(R.id.tv_lv)
    TextView level;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // Sets the toolbar background to white after initToolbar has set it up.
        toolbar.setBackgroundColor(Color.WHITE);
        Session session = Session.load();
        Operators operators = Operators.load();
        // The null check lets a missing session leave merchant null instead of throwing.
        Merchant merchant = session == null ? null : session.getRealMerchantInfo();
        // The operator's name takes priority; the session account is used only when no operator is
        // stored.
        if (operators != null) {
            TextHelper.setText(merchantName, operators.getName());
        } else if (session != null) {
            TextHelper.setText(merchantName, session.getAccount());
        }
        if (merchant != null) {
            TextHelper.setText(merchantId, merchant.getId());
        }
    }
}
