/*
 * Shows the cached operator's role, name and mobile number for editing. On next it checks the name
 * and phone fields, saves them onto the cached operator (creating one if none is cached) and opens
 * the role selection screen. The emptyMessage map filled in init supplies the per-field messages
 * that the check uses.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.oper.Operator;
import com.zenvito.anypay.merchant.widget.CheckTextGroup;
import com.zenvito.component.annotation.Layout;

import java.util.HashMap;
import java.util.Map;

/**
 * 操作员信息: 显示缓存中的操作员 (名称, 手机号, 角色); 下一步保存修改并进入权限设置
 */
@Layout(layoutId = R.layout.fragment_show_operator)
public class ShowOperatorFragment extends AnyPayFragment {
    @BindView(R.id.oprator)
    EditText oprator;
    @BindView(R.id.opratorName)
    EditText opratorName;
    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.checkedGroup)
    CheckTextGroup checkedGroup;

    private Operator mOperator;
    /**
     * Maps a field id to the message for that field. init only adds entries for the name and phone
     * fields, not the role field.
     */
    private Map<Integer, String> emptyMessage = new HashMap<Integer, String>();

    @Override
    public void init() {
        mOperator = getApp().getCache(Operator.class);
        if (mOperator != null) {
            oprator.setText(mOperator.getRoleName());
            opratorName.setText(mOperator.getName());
            phoneNum.setText(mOperator.getMobile());
        }
        emptyMessage.put(R.id.opratorName, "请填写操作员名称");
        emptyMessage.put(R.id.phoneNum, "请填写正确的操作员手机号");
    }

    @OnClick(R.id.next)
    public void next() {
        // Goes on only when checkEmpty returns true; how the messages are used is decided inside
        // CheckTextGroup.
        if (checkedGroup.checkEmpty(emptyMessage, null)) {
            if (mOperator == null) {
                mOperator = new Operator();
            }
            mOperator.setName(opratorName.getText().toString());
            mOperator.setMobile(phoneNum.getText().toString());
            getApp().saveCache(mOperator);
            // 权限设置页放在本页所在的容器中, 返回键回到本页
            getSupportFragmentManager().beginTransaction()
                    .replace(((View) getView().getParent()).getId(), new SetOperatorRightFragment())
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
