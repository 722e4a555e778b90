package com.zenvito.anypay.merchant.ui.activity.posactivation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.machine.PosActivationInfo;
import com.zenvito.anypay.merchant.ui.bean.machine.PosBrand;
import com.zenvito.anypay.merchant.ui.bean.machine.PosType;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;

/**
 * POS 激活: 在 PosModelActivity 选择品牌和型号, 填写终端号与序列号后激活该终端
 */
@Layout(layoutId = R.layout.activity_pos_activation)
public class PosActivationActivity extends AnyPayActivity {
    private static final int REQUEST_MODEL = 101;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_pos_model)
    TextView txtPosModel;
    @BindView(R.id.edt_terminal_no)
    EditText edtTerminalNo;
    @BindView(R.id.edt_serial_no)
    EditText edtSerialNo;

    private PosBrand posBrand;
    private PosType posType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
    }

    @OnClick(R.id.layout_pos_model)
    public void chooseModel() {
        forwardForResult(PosModelActivity.class, REQUEST_MODEL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PosModelActivity 以 RESULT_CODE 返回所选的品牌和型号
        if (requestCode == REQUEST_MODEL && resultCode == PosModelActivity.RESULT_CODE && data != null) {
            posBrand = (PosBrand) data.getSerializableExtra("brand");
            posType = (PosType) data.getSerializableExtra("type");
            txtPosModel.setText(posBrand.getName() + " " + posType.getName());
        }
    }

    @OnClick(R.id.activation)
    public void activation() {
        final String terminalNo = edtTerminalNo.getText().toString().trim();
        String serialNo = edtSerialNo.getText().toString().trim();
        if (posBrand == null || posType == null) {
            showSnackBar("请选择POS型号");
            return;
        }
        if (TextUtils.isEmpty(terminalNo)) {
            showSnackBar("请输入终端号");
            return;
        }
        if (TextUtils.isEmpty(serialNo)) {
            showSnackBar("请输入终端序列号");
            return;
        }
        HttpTask httpTask = HttpService.getInstance().posActivation(terminalNo, serialNo, posBrand.getCode(), posType.getCode());
        NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    PosActivationInfo info = JSON.parseObject((String) taskResult.getResult(), PosActivationInfo.class);
                    showTipsDialog("终端" + info.getTerminalNo() + "激活成功", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    });
                } else {
                    RequestFailedHandler.handleFailed(edtTerminalNo, taskResult);
                }
            }
        });
    }
}
