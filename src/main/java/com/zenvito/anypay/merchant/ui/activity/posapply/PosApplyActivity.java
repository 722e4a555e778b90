package com.zenvito.anypay.merchant.ui.activity.posapply;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.machine.Model;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.utils.TextHelper;

import java.text.NumberFormat;

/**
 * POS机申领: 选择型号 (PosTypeActivity), 填写数量, 下一步支付押金 (POSApplyRechargePayActivity);
 * 菜单进入申领记录
 */
@Layout(layoutId = R.layout.activity_pos_apply)
public class PosApplyActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_pos_type)
    TextView txtPosType;
    @BindView(R.id.txt_deposit)
    TextView txtDeposit;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.txt_money)
    TextView txtMoney;

    /**
     * 选中的 pos机 (PosTypeDetailActivity 选择后留在缓存里)
     */
    private Model choiceModel;
    private NumberFormat numberFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        // 不沿用上一次申领选择的型号
        getApp().clearCache(Model.class);
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showMoney();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        choiceModel = getApp().getCache(Model.class);
        if (choiceModel != null) {
            TextHelper.setText(txtPosType, choiceModel.getVendorName() + choiceModel.getName());
            TextHelper.setText(txtDeposit, "¥ " + numberFormat.format(choiceModel.getDeposit()) + "元/台");
        }
        showMoney();
    }

    /**
     * 申领数量, 没填或不是正数时为 0
     */
    private int getNumber() {
        String number = edtNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number) || !TextUtils.isDigitsOnly(number)) {
            return 0;
        }
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 押金合计 = 单台押金 × 数量
     */
    private void showMoney() {
        if (choiceModel != null) {
            TextHelper.setText(txtMoney, "¥ " + numberFormat.format(choiceModel.getDeposit() * getNumber()) + "元");
        }
    }

    @OnClick(R.id.layout_select_pos)
    public void selectPos() {
        forward(PosTypeActivity.class);
    }

    @OnClick(R.id.next)
    public void next() {
        if (choiceModel == null) {
            showSnackBar("请选择POS机型号");
            return;
        }
        int number = getNumber();
        if (number <= 0) {
            showSnackBar("请输入申领数量");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", choiceModel.getCode());
        bundle.putInt("number", number);
        bundle.putParcelable("choiceModel", choiceModel);
        forward(POSApplyRechargePayActivity.class, bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pos_apply, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.apply_history) {
            forward(PosApplyHistoryActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
