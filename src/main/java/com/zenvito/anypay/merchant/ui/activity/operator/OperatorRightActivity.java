package com.zenvito.anypay.merchant.ui.activity.operator;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.fragment.NewOperatorFragment;
import com.zenvito.component.annotation.Layout;

/**
 * 新增 / 修改店员, 内容为 NewOperatorFragment; 修改的店员由调用方放在缓存里
 */
@Layout(layoutId = R.layout.activity_operator_right)
public class OperatorRightActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private boolean isNewOperator = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        if (getIntent().getExtras() != null) {
            isNewOperator = getIntent().getExtras().getBoolean("isNewOperator", true);
        }
        setActTitle(isNewOperator ? "新增店员" : "修改店员");
        NewOperatorFragment fragment = new NewOperatorFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, fragment.getTAG());
        transaction.commit();
    }

    /**
     * 新增店员时可以填写手机号, 修改时不能改
     */
    public boolean isNewOperator() {
        return isNewOperator;
    }
}
