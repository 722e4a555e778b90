/*
 * Lets the user pick one role for the operator kept in the app cache, then writes that choice back
 * to the cache. init reads the cached operator, sets up a single-choice list and fetches the role
 * list over the network, pre-checking the role whose id matches the operator's role id. commit
 * takes the first checked role, copies its id and name onto the operator (creating one if the
 * cache had none), saves it and pops back to the previous screen. The checked flag lives on each
 * Function item and is shared by the click listener, the row binder and commit.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.oper.Function;
import com.zenvito.anypay.merchant.ui.bean.oper.Operator;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import com.zenvito.uicomponet.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 操作员权限设置: 列出 getOperatorRights 的角色, 选中一个后提交给缓存中的操作员
 */
@Layout(layoutId = R.layout.fragment_set_operator_right)
public class SetOperatorRightFragment extends AnyPayFragment {
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.commit)
    Button commit;

    private RightAdapter rightAdapter;
    /**
     * Operator read from the cache in init. If nothing is cached it is null, so no role starts
     * checked and commit creates a new operator.
     */
    private Operator mOperator;

    @Override
    public void init() {
        mOperator = getApp().getCache(Operator.class);
        rightAdapter = new RightAdapter(getContext());
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        easyRecyclerView.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 单选: 只保留点中的一项
                for (int i = 0; i < rightAdapter.getCount(); i++) {
                    // Every row is set, not just the clicked one, so only the clicked item stays
                    // checked; for example, clicking position 2 of 4 unchecks 0, 1 and 3.
                    rightAdapter.getItem(i).setChecked(i == position);
                }
                rightAdapter.notifyDataSetChanged();
            }
        });
        HttpTask httpTask = HttpService.getInstance().getOperatorRights();
        NetTools.excute(httpTask, loadingView, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    // The task result is taken as a JSON string and parsed into a list of Function
                    // items.
                    List<Function> functions = JSON.parseArray((String) taskResult.getResult(), new TypeToken<List<Function>>() {
                    });
                    for (Function function : functions) {
                        // Pre-checks the role whose id equals the cached operator's role id. The
                        // null test lets this pass run when no operator is cached, leaving every
                        // item unchecked.
                        function.setChecked(mOperator != null && function.getId().equals(mOperator.getRoleId()));
                    }
                    rightAdapter.addAll(functions);
                } else {
                    // On failure the list view is handed to the handler and the list stays empty.
                    RequestFailedHandler.handleFailed(easyRecyclerView, taskResult);
                }
            }
        });
    }

    @OnClick(R.id.commit)
    public void commit() {
        // Walks the items in order and acts on the first checked one, returning right after saving
        // so later items are not looked at.
        for (Function function : rightAdapter.getDatas()) {
            if (function.isChecked()) {
                if (mOperator == null) {
                    mOperator = new Operator();
                }
                mOperator.setRoleId(function.getId());
                mOperator.setRoleName(function.getName());
                getApp().saveCache(mOperator);
                // Popping the back stack returns to the screen that pushed this one.
                getSupportFragmentManager().popBackStack();
                return;
            }
        }
        // Reached only when no item is checked, so nothing is saved and the screen stays open.
        showSnackBar(commit, "请选择操作员权限");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings after the base class has torn down the view.
        mUnbinder.unbind();
    }

    static class RightAdapter extends RecyclerArrayAdapter<Function> {

        RightAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<Function>(parent, R.layout.item_operator_right) {
                @Override
                public void setData(Function data) {
                    CheckedTextView right = (CheckedTextView) itemView;
                    // Each row is a single CheckedTextView that shows the name and remark on two
                    // lines, with its check mark taken from the item's checked flag.
                    right.setText(data.getName() + "\n" + data.getRemark());
                    right.setChecked(data.isChecked());
                }
            };
        }
    }
}
