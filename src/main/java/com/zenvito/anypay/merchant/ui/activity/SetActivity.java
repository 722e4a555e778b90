/*
 * A settings screen that opens the help, feedback, password-change and about pages and logs the
 * user out. Help gets a click listener set by hand in onCreate; the other items are wired by
 * @OnClick. Logout clears the stored session, starts LoginActivity, then calls exitApp on the
 * application object.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.passwd.ModifyLoginPwdActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.widget.MenuItemView;
import com.zenvito.component.annotation.Layout;

/**
 * 设置: 使用帮助、意见反馈、登录密码、关于我们、退出登录
 */
@Layout(layoutId = R.layout.activity_set)
public class SetActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.help)
    MenuItemView help;
    @BindView(R.id.feedback)
    MenuItemView feedback;
    @BindView(R.id.passwd)
    MenuItemView passwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar and help fields must already be bound when these lines run, or they are
        // null.
        initToolbar(toolbar);
        // 帮助只绑定了控件, 点击在这里设置
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forward(HelperActivity.class);
            }
        });
    }

    /**
     * 意见反馈
     */
    @OnClick(R.id.feedback)
    public void Feedback() {
        forward(FeedBackActivity.class);
    }

    /**
     * 修改登录密码
     */
    @OnClick(R.id.passwd)
    public void passwd() {
        forward(ModifyLoginPwdActivity.class);
    }

    /**
     * 关于我们
     */
    @OnClick(R.id.alipay)
    public void alipay() {
        // The view with id alipay opens AboutActivity.
        forward(AboutActivity.class);
    }

    /**
     * 退出登录: 清除会话和缓存, 关闭所有页面后回到登录页
     */
    @OnClick(R.id.logout)
    public void logout() {
        // Session.clear runs before LoginActivity is started, so the login screen starts with no
        // stored session.
        Session.clear();
        forward(LoginActivity.class);
        // exitApp runs only after the login screen has been started.
        getApp().exitApp();
    }
}
