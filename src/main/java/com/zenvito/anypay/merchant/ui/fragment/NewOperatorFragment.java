/*
 * Form for adding or editing an operator: a name, a mobile number and one of two role cards. init
 * copies any cached Operator into the fields and then loads the role list into the shared
 * functions list, which fills both cards and marks the entry that matches the operator's role.
 * Taps on the cards flip isCheckHost and reset each entry's checked flag, and setOperatorId and
 * handlerPermissions later read both of these. next checks the required fields, copies them into
 * mOperator and calls commit, which relies on the role list having been loaded. commit sends an
 * add or a modify request and then offers two ways out in a dialog.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.ui.activity.NewIndexActivity;
import com.zenvito.anypay.merchant.ui.activity.operator.OperatorRightActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.oper.Function;
import com.zenvito.anypay.merchant.ui.bean.oper.Operator;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.widget.CheckTextGroup;
import com.zenvito.anypay.merchant.widget.InfoDialog;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.base.AppActManager;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Layout(layoutId = R.layout.fragment_new_operator)
public class NewOperatorFragment extends AnyPayFragment implements View.OnClickListener {

    @BindView(R.id.opratorName)
    EditText opratorName;
    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.checkedGroup)
    CheckTextGroup checkedGroup;
    @BindView(R.id.icon_check_first)
    ImageView iconCheckFirst;
    @BindView(R.id.txt_check_first)
    TextView txtCheckFirst;
    @BindView(R.id.txt_info_first)
    TextView txtInfoFirst;
    @BindView(R.id.icon_check_other)
    ImageView iconCheckOther;
    @BindView(R.id.txt_check_other)
    TextView txtCheckOther;
    @BindView(R.id.txt_info_other)
    TextView txtInfoOther;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.layout_one)
    RelativeLayout layoutOne;
    @BindView(R.id.layout_two)
    RelativeLayout layoutTwo;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.layout_opr)
    LinearLayout layoutOpr;

    /**
     * The operator being edited. It comes from the app cache in init, or next builds it when
     * nothing was cached; whether it has an id decides which request commit sends.
     */
    private Operator mOperator;

    /**
     * Maps an input view id to the message checkEmpty shows when that field is blank. init fills
     * it for the name and phone fields.
     */
    private Map<Integer, String> emptyMessage = new HashMap<Integer, String>();

    @Override
    public void init() {
        // A null result means the screen opens with no preset operator, so both fields stay empty
        // and the phone stays editable.
        mOperator = getApp().getCacheClear(Operator.class);
        if (null != mOperator) {
            opratorName.setText(mOperator.getName());
            phoneNum.setText(mOperator.getMobile());
            // The cast needs the host to be OperatorRightActivity. Its isNewOperator flag decides
            // whether the phone may be edited, so an existing operator keeps its mobile fixed.
            OperatorRightActivity rightActivity = (OperatorRightActivity) getAppActivity();
            if (!rightActivity.isNewOperator()) {
                phoneNum.setEnabled(false);
            } else {
                phoneNum.setEnabled(true);
            }
        }
        emptyMessage.put(R.id.opratorName, "请填写操作员名称");
        emptyMessage.put(R.id.phoneNum, "请填写正确的操作员手机号");
        // Both role cards send their taps to onClick below, not through ButterKnife.
        layoutOne.setOnClickListener(this);
        layoutTwo.setOnClickListener(this);
        //初始化数据
        initUserRight();
    }

    @OnClick(R.id.next)
    public void next() {
        // checkEmpty gets the id-to-message map, and the form is submitted only when it returns
        // true.
        if (checkedGroup.checkEmpty(emptyMessage, null)) {
            //提交数据并取新增还是取修改的的请求任务
            if (null == mOperator) {
                // A new operator has no id, and that is what sends commit down the add branch.
                mOperator = new Operator();
            }
            mOperator.setName(opratorName.getText().toString());
            mOperator.setMobile(phoneNum.getText().toString());
            commit();
        }
    }

    /**
     * The last add and modify tasks are kept so that the commit callback can tell, by tag, which
     * request finished.
     */
    private HttpTask newOperator;
    private HttpTask modifyOperator;

    private void initUserRight() {
        // Loads the role entries. Entry 0 fills card one, and each later entry overwrites card
        // two, so with three or more entries card two shows the last one.
        final HttpTask getUserRight = HttpService.getInstance().getOperatorRights();
        NetTools.excute(getUserRight, loadingView, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    //处理json

                    functions = JSON.parseArray(result, new TypeToken<List<Function>>() {
                    });

                    for (int i = 0; i < functions.size(); i++) {
                        if (i == 0) {
                            txtCheckFirst.setText(functions.get(i).getName());
                            txtInfoFirst.setText(functions.get(i).getRemark());
                            // The first card starts selected, so its entry starts checked.
                            functions.get(i).setChecked(isCheckHost);
                            // isCheckHost is still true at this point, so changeOperatorFirst
                            // changes nothing and the entry is only marked checked.
                            if (null != mOperator && mOperator.getRoleId().equals(functions.get(i).getId())) {
                                changeOperatorFirst();
                                functions.get(i).setChecked(true);
                            }
                        } else {
                            txtCheckOther.setText(functions.get(i).getName());
                            txtInfoOther.setText(functions.get(i).getRemark());
                            // A role that matches a later entry moves the selection to card two.
                            // changeOperatorSecond resets every checked flag by its own id test,
                            // and the next line marks this entry again.
                            if (null != mOperator && mOperator.getRoleId().equals(functions.get(i).getId())) {
                                changeOperatorSecond();
                                functions.get(i).setChecked(true);
                            }
                        }

                    }
                    // With one entry or none, card two is hidden, and onClick also refuses to
                    // select it.
                    if (functions.size() <= 1) {
                        layoutTwo.setVisibility(View.INVISIBLE);
                    }
                    // The role area appears only after a successful load.
                    layoutOpr.setVisibility(View.VISIBLE);
                } else {
                    RequestFailedHandler.handleFailed(getView(), taskResult);
                }

            }
        });
    }

    /**
     * Card one maps to functions[0] and card two to functions[1]. For example, with ids [r1, r2]
     * and card two selected, the role id becomes r2.
     */
    private void setOperatorId() {
        if (isCheckHost) {
            mOperator.setRoleId(functions.get(0).getId());
        } else {
            mOperator.setRoleId(functions.get(1).getId());
        }
    }

    /**
     * The checked ids are joined before either branch runs. Both branches set the role id first,
     * so the request carries the card selection as well as the permission string.
     */
    private void commit() {
        String str = handlerPermissions(functions);
        HttpTask httpTask = null;
        if (!TextUtils.isEmpty(mOperator.getId())) {
            //修改
            setOperatorId();
            httpTask = HttpService.getInstance().modifyOperaor(mOperator, str, null);
            modifyOperator = httpTask;
        } else {
            setOperatorId();
            httpTask = HttpService.getInstance().newOperator(mOperator, str, null);
            newOperator = httpTask;
        }

        // A LoadingDialog covers the screen while this request runs, unlike the inline loadingView
        // used for the role list.
        NetTools.excute(httpTask, new LoadingDialog(getContext()), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    //新增用户
                    if (newOperator != null && newOperator.getTAG().equals(taskResult.getTag())) {
                        //表示新增用户
                        new InfoDialog(getAppActivity(), true, "提示", "角色 " + opratorName.getText().toString() + " 添加成功")
                                .setCancel("返回列表页", new InfoDialog.OnClickListener() {
                                    @Override
                                    public void onClick(InfoDialog dialog, View v) {
                                        dialog.dismiss();
                                        // The cached Operator is dropped before the host finishes
                                        // with RESULT_OK.
                                        getApp().getCacheClear(Operator.class);
                                        AnyPayActivity rightActivity = getAppActivity();
                                        rightActivity.setResult(Activity.RESULT_OK);
                                        rightActivity.finish();
                                    }
                                })
                                .setConfirm("返回首页", new InfoDialog.OnClickListener() {
                                    @Override
                                    public void onClick(InfoDialog dialog, View v) {
                                        dialog.dismiss();
                                        //返回首页的话，就需要将之前activity 除了首页外所有的页面全部给finish掉
                                        AppActManager.getInstance().finishExcept(NewIndexActivity.INDEX_TAG);
                                    }
                                })
                                .setDialogCancelable(true)
                                .show();
                    } else {//修改用户
                        // Any success whose tag does not match the stored add task is treated as a
                        // modification. Its dialog offers the same two ways out.
                        new InfoDialog(getAppActivity(), true, "提示", "角色 " + opratorName.getText().toString() + " 修改成功")
                                .setCancel("返回列表页", new InfoDialog.OnClickListener() {
                                    @Override
                                    public void onClick(InfoDialog dialog, View v) {
                                        dialog.dismiss();
                                        getApp().getCacheClear(Operator.class);
                                        AnyPayActivity rightActivity = getAppActivity();
                                        rightActivity.setResult(Activity.RESULT_OK);
                                        rightActivity.finish();
                                    }
                                })
                                .setConfirm("返回首页", new InfoDialog.OnClickListener() {
                                    @Override
                                    public void onClick(InfoDialog dialog, View v) {
                                        dialog.dismiss();
                                        //返回首页的话，就需要将之前activity 除了首页外所有的页面全部给finish掉
                                        AppActManager.getInstance().finishExcept(NewIndexActivity.INDEX_TAG);
                                    }
                                })
                                .setDialogCancelable(true)
                                .show();
                    }
                } else {
                    RequestFailedHandler.handleFailed(getView(), taskResult);
                }
            }
        });
    }

    /**
     * Role entries from initUserRight. The list is null until that request succeeds, and each
     * entry's checked flag follows the selected card.
     */
    List<Function> functions;

    /**
     * Joins the ids of the checked entries. For example, checked a and b give "a,b,"; the comma at
     * index 3 becomes a space, giving "a,b ", and trim returns "a,b". With nothing checked the
     * result is empty.
     */
    private String handlerPermissions(List<Function> functions) {
        StringBuilder rightStr = new StringBuilder("");
        for (Function function : functions) {
            if (function.isChecked()) {
                rightStr.append(function.getId()).append(",");//权限id以逗号分隔
            }
        }
        if (rightStr.lastIndexOf(",") > 0) {
            rightStr.setCharAt(rightStr.lastIndexOf(","), ' ');
        }
        return rightStr.toString().trim();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and the next click handler to this fragment through the
        // inflated view.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings after the base teardown.
        mUnbinder.unbind();
    }

    /**
     * True while card one is selected. It starts true, so card one is the default, and
     * setOperatorId reads it to pick the role.
     */
    boolean isCheckHost = true;

    /**
     * Selects card one: it highlights that card, greys card two and checks only the entry whose id
     * equals the literal. It does nothing if card one is already selected.
     */
    private void changeOperatorFirst() {
        if (!isCheckHost) {
            layoutOne.setBackgroundResource(R.drawable.bg_radius_coner_blue);
            iconCheckFirst.setBackgroundResource(R.drawable.icon_check_blue);
            txtCheckFirst.setTextColor(Color.parseColor("#00A0EA"));
            txtInfoFirst.setTextColor(Color.parseColor("#00A0EA"));
            layoutTwo.setBackgroundResource(R.drawable.bg_edt_radius_corner_gray);
            iconCheckOther.setBackgroundResource(R.drawable.icon_check_gray1);
            txtCheckOther.setTextColor(Color.parseColor("#222222"));
            txtInfoOther.setTextColor(Color.parseColor("#555555"));
            isCheckHost = true;
            if (functions != null) {
                for (Function function : functions) {
                    if ("1474424723720".equals(function.getId())) {
                        function.setChecked(true);
                    } else {
                        function.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Mirror of changeOperatorFirst for card two, with its own id literal. It does nothing if card
     * two is already selected.
     */
    private void changeOperatorSecond() {
        if (isCheckHost) {
            layoutTwo.setBackgroundResource(R.drawable.bg_radius_coner_blue);
            iconCheckOther.setBackgroundResource(R.drawable.icon_check_blue);
            txtCheckOther.setTextColor(Color.parseColor("#00A0EA"));
            txtInfoOther.setTextColor(Color.parseColor("#00A0EA"));
            layoutOne.setBackgroundResource(R.drawable.bg_edt_radius_corner_gray);
            iconCheckFirst.setBackgroundResource(R.drawable.icon_check_gray1);
            txtCheckFirst.setTextColor(Color.parseColor("#222222"));
            txtInfoFirst.setTextColor(Color.parseColor("#555555"));
            isCheckHost = false;
            if (functions != null) {
                for (Function function : functions) {
                    if ("1474424723721".equals(function.getId())) {
                        function.setChecked(true);
                    } else {
                        function.setChecked(false);
                    }
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_one:
                changeOperatorFirst();
                break;
            case R.id.layout_two:
                // Card two can be selected only before the list has loaded or when the list has
                // more than one entry, which matches the card being hidden in initUserRight.
                if (functions == null || functions.size() > 1) {
                    changeOperatorSecond();
                }

                break;
            default:
                break;
        }
    }

}
