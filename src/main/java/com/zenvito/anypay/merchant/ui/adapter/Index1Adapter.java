/*
 * Drives the merchant home screen list as a fixed three-row adapter: a balance header, a trade and
 * profit summary, and a grid of business functions. loadInfo starts a batch of network tasks whose
 * shared callbacks cache assets, merchant info and the function list, then rebind every row and
 * stop the pull-to-refresh spinner. onBindViewHolder draws each row from those caches and the
 * stored operator state. Row and grid taps check that the operator state is "3" before opening
 * screens, and otherwise show the onboarding dialog or nothing. Finance taps re-fetch assets when
 * the cache lacks the needed state.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.AlipayUpdateMechantActivity;
import com.zenvito.anypay.merchant.ui.activity.BindDeskCodeActivity;
import com.zenvito.anypay.merchant.ui.activity.ChangeAcountCardActivity;
import com.zenvito.anypay.merchant.ui.activity.NewIndexActivity;
import com.zenvito.anypay.merchant.ui.activity.OrderflowActivity;
import com.zenvito.anypay.merchant.ui.activity.ScanCertificationActivity;
import com.zenvito.anypay.merchant.ui.activity.ShouKActivity;
import com.zenvito.anypay.merchant.ui.activity.TinyMerchantSignActivity;
import com.zenvito.anypay.merchant.ui.activity.WxAndAlipayUpdateActivity;
import com.zenvito.anypay.merchant.ui.activity.WxUpdateMechantActivity;
import com.zenvito.anypay.merchant.ui.activity.d0.D0Activity;
import com.zenvito.anypay.merchant.ui.activity.d0.D0SetActivity;
import com.zenvito.anypay.merchant.ui.activity.finance.FinanceBindCardActivity;
import com.zenvito.anypay.merchant.ui.activity.finance.ManagerMoneyAppreciationActivity;
import com.zenvito.anypay.merchant.ui.activity.finance.ManagerMoneyWithdrawalsActivity;
import com.zenvito.anypay.merchant.ui.activity.merchant.NewImportActivity;
import com.zenvito.anypay.merchant.ui.activity.newfee.FeeManagerActivity;
import com.zenvito.anypay.merchant.ui.activity.operator.OperatorActivity;
import com.zenvito.anypay.merchant.ui.activity.posactivation.PosActivationActivity;
import com.zenvito.anypay.merchant.ui.activity.posapply.PosApplyActivity;
import com.zenvito.anypay.merchant.ui.activity.refund.OrderRefundActivity;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.activity.term.TermManagerActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.ui.bean.app.Apps;
import com.zenvito.anypay.merchant.ui.bean.app.AppsData;
import com.zenvito.anypay.merchant.ui.bean.balance.Assets;
import com.zenvito.anypay.merchant.ui.bean.balance.FinanceOverview;
import com.zenvito.anypay.merchant.ui.bean.fee.MerchantFee;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.util.IndexDialogUtil;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;
import com.zenvito.anypay.merchant.util.StringUtil;
import com.zenvito.anypay.merchant.widget.WrapGridLayoutManager;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.TaskStatus;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.TextHelper;
import com.dinuscxj.itemdecoration.GridDividerItemDecoration;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The inner holders and the click listener are non-static, so they use the adapter's fields,
 * caches, forward helper and asset queries directly.
 */
public class Index1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 账户总额
     */
    private static final int TYPE_HEADER_POSITION = 0;
    /**
     * 昨日收益、累计收益、当日收益
     */
    private static final int TYPE_PROFIT_POSITION = 1;
    /**
     * 业务中心
     */
    private static final int TYPE_FUNCTION_POSITION = 2;

    /**
     * Activity used as the context for intents, dialogs, analytics events and resources. It also
     * carries the flag that limits the create-finance dialog to one showing.
     */
    private NewIndexActivity newIndex;
    /**
     * Points to the grid adapter of the most recently created or bound FUNCTION row.
     * notifyMenuItemData and getAppList act on whatever it holds at that moment.
     */
    private MenuItemAdapter menuItemAdapter;
    /**
     * Loaded at construction and reloaded when merchant info arrives. Click handlers read the
     * operator from here, while onBindViewHolder and merchantImport read Operators.load() instead.
     */
    private Session session = Session.load();
    private List<Apps> appsList = new ArrayList<>();
    /**
     * Grouped two-decimal format for money, for example 1234567.5 becomes "1,234,567.50" and 0
     * becomes "0.00".
     */
    private DecimalFormat format = new DecimalFormat("###,###,##0.00");
    private SharedPrefUtil sharedPref;
    private AppsData appsData;
    private SwipeRefreshLayout refreshLayout;
    private boolean isCreateFinanceAccount = false;
    public static final String ISSHOULDSHOW_FINANCE = "isShouldShowFinanceTipDialog";
    private Assets assets;
    /**
     * Task handles are kept so the shared batch callbacks can tell, through isTaskResult, which
     * request a result belongs to. queryMerchantAssets replaces getAssets with its own task.
     */
    private HttpTask getFuncList, getAssets, getMerchantInfo;
    private HttpTask deviceToken;

    public Index1Adapter(NewIndexActivity newIndex, SwipeRefreshLayout refreshLayout) {
        super();
        this.newIndex = newIndex;
        sharedPref = SharedPrefUtil.getInstance();
        this.refreshLayout = refreshLayout;
    }

    /**
     * Valid only after a FUNCTION row has been created, because menuItemAdapter is first assigned
     * in that holder's constructor.
     */
    public void notifyMenuItemData() {
        menuItemAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads the session into a local, leaving the field as it was, and chooses the batch by the
     * default operator's state. In state "3" it fetches assets, the function list and the device
     * token binding, then checks the sign status separately. In every other case, including no
     * operator, it fetches merchant info instead of assets.
     */
    public void loadInfo() {
        Session session = Session.load();
        // This task is built on every call but is run only by the two branches that do not reach
        // state "3".
        this.getMerchantInfo = HttpService.getInstance().getMerchantByRunningNo("");
        Operators operators = session.getDefaultSettle();
        // The function list is requested only when nothing is cached under "App_funclist". The
        // stored "AppHashcode" is sent with the request.
        appsData = (AppsData) getApp().getCache("App_funclist");
        // 获取 DeviceToken
        String deviceTokenStr = SharedPrefUtil.getInstance().load("deviceToken");
        Log.d("TAG", "deviceTokenStr " + deviceTokenStr);
        // The push binding is attempted only when a device token has been saved earlier.
        if (!TextUtils.isEmpty(deviceTokenStr)) {
            this.deviceToken = HttpService.getInstance().management_push_bind(deviceTokenStr);
        }
        if (appsData == null) {
            this.getFuncList = HttpService.getInstance().getApps(sharedPref.load("AppHashcode"));
        }
        if (operators != null) {
            if ("3".equals(operators.getState())) {
                //已达通过态
                assets = getApp().getCache(Assets.class);
                if (assets != null && assets.getFinanceOverview() != null &&
                        "1".equals(assets.getFinanceOverview().getSecondAccState())) {
                    isCreateFinanceAccount = true;
                }
                this.getAssets = HttpService.getInstance().getAssets(session.getAccount());
                NetTools.excute(pageInfoQueryCallback, getAssets, getFuncList, deviceToken);
                QuerryCheckStatus();
            } else {
                NetTools.excute(refreshMerchantInfo, getMerchantInfo, getFuncList, deviceToken);
            }
        } else {
            NetTools.excute(refreshMerchantInfo, getMerchantInfo, getFuncList, deviceToken);
        }
    }

    /**
     * Asks for the sign status. When the answer carries a non-empty url, it saves "signQcode" as
     * "200" unless a code is already stored; UPGRADE_MERCHANT refuses to proceed without that key.
     * This runs outside the batch, so its own map callback also rebinds the rows and stops the
     * spinner.
     */
    private void QuerryCheckStatus() {
        HttpService httpService = HttpService.getInstance();
        HttpTask httpTask = httpService.queryQcodeSignStatus();
        NetTools.excute(httpTask, new NetTools.CallBack() {

            @Override
            public void onComplete(Map<String, TaskResult> taskResults) {
                notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onComplete(TaskResult taskResult) {
                super.onComplete(taskResult);
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);
                    //用于标记 小微状态
                    String url = jsonObject.getString("url");
                    String resultMsg = jsonObject.getString("resultMsg");
                    if (!TextUtils.isEmpty(url)) {
                        String code = SharedPrefUtil.getInstance().load("signQcode");
                        if (TextUtils.isEmpty(code)) {
                            SharedPrefUtil.getInstance().save("signQcode", "200");
                        }
                    }
                } else {
                    RequestFailedHandler.handleFailed(refreshLayout, taskResult);
                }
            }
        });
    }

    /**
     * View types 0 and 1 get the merchant and balance layouts; any other type gets the function
     * grid layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;

        if (viewType == TYPE_HEADER_POSITION) {
            view = inflater.inflate(R.layout.layout_index_merchant, parent, false);
            holder = new HEADER(view);
        } else if (viewType == TYPE_PROFIT_POSITION) {
            view = inflater.inflate(R.layout.layout_index_balance, parent, false);
            holder = new PROFIT(view);
        } else {
            view = inflater.inflate(R.layout.layout_index_functions, parent, false);
            holder = new FUNCTION(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Caches are read on every bind, so a row shows what the last completed request stored.
        // With no cached assets the balance is 0, shown as "0.00".
        assets = getApp().getCache(Assets.class);
        Operators operators = Operators.load();
        switch (type) {
            case TYPE_HEADER_POSITION:
                HEADER header = (HEADER) holder;
                // The preference defaults to true, so amounts show on first run. Reading it on
                // each bind keeps a toggle made in eye() after rebinding and in new holders.
                header.isEyeOpen = sharedPref.load("isIndexEyeOpen", true);
                double balanceAmount = 0;
                if (assets != null) {
                    balanceAmount = (double) assets.getTotalAmount();
                }
                if (header.isEyeOpen) {
                    header.eye.setImageResource(R.drawable.icon_eye_open);
                    TextHelper.setText(header.balanceText, format.format(balanceAmount));
                } else {
                    header.eye.setImageResource(R.drawable.icon_eye_close);
                    TextHelper.setText(header.balanceText, "****");
                }
                if (operators != null) {
                    if ("3".equals(operators.getState())) {
                        header.importedLayout.setVisibility(View.VISIBLE);
                        header.notImportLayout.setVisibility(View.GONE);
                        TextHelper.setText(header.balanceText, header.isEyeOpen ? format.format(balanceAmount) : "****");
                    } else {
                        // Outside state "3" the header shows the onboarding prompt. States "1",
                        // "2" and "4" each set their own prompt text and button label. Any other
                        // state keeps the text from the layout or an earlier bind.
                        header.importedLayout.setVisibility(View.GONE);
                        header.notImportLayout.setVisibility(View.VISIBLE);
                        header.notImportInfoLabel.setVisibility(View.GONE);
                        if ("1".equals(operators.getState())) {
                            header.notImportInfo.setText("还有未完成信息，继续填写");
                            header.notImportInfo.setTextColor(newIndex.getResources().getColor(R.color.text_index_yellow_color));
                            header.merchantImport.setText("继续填写");
                        } else if ("2".equals(operators.getState())) {
                            header.notImportInfo.setText("商家认证审核中，请耐心等待");
                            header.notImportInfo.setTextColor(newIndex.getResources().getColor(R.color.text_index_yellow_color));
                            header.merchantImport.setText("商家认证");
                        } else if ("4".equals(operators.getState())) {
                            header.notImportInfo.setText("审核不通过，立即修改");
                            header.notImportInfo.setTextColor(newIndex.getResources().getColor(R.color.text_index_yellow_color));
                            header.merchantImport.setText("重新认证");
                        }
                    }
                } else {
                    // With no stored operator at all, the prompt invites certification in white
                    // text instead of the yellow used for unfinished states.
                    header.importedLayout.setVisibility(View.GONE);
                    header.notImportLayout.setVisibility(View.VISIBLE);
                    header.notImportInfo.setText("即刻认证，享受商家智慧经营");
                    header.notImportInfo.setTextColor(newIndex.getResources().getColor(R.color.white));
                    header.merchantImport.setText("商家认证");
                }
                break;
            case TYPE_PROFIT_POSITION:
                PROFIT profit = (PROFIT) holder;
                // Figures are written only for state "3" with cached assets; otherwise the
                // TextViews keep their layout or earlier values. A missing finance overview leaves
                // both profit fields untouched while the trade figures still update.
                if (operators != null) {
                    if ("3".equals(operators.getState())) {
                        assets = getApp().getCache(Assets.class);
                        if (assets != null) {
                            TextHelper.setText(profit.tradeAmount, format.format(assets.getTradeAmountToday()));
                            TextHelper.setText(profit.tradeTimes, String.valueOf(assets.getTradeCountToday()));
                            FinanceOverview financeOverview = assets.getFinanceOverview();
                            if (financeOverview != null) {
                                TextHelper.setText(profit.yestodayProfit, format.format(financeOverview.getGainsYesterday()));
                                TextHelper.setText(profit.totalProfit, format.format(financeOverview.getGainsTotal()));
                            }
                        }
                    }
                }
                break;
            case TYPE_FUNCTION_POSITION:
                FUNCTION function = (FUNCTION) holder;
                // The grid adapter is taken from the bound row's RecyclerView, so menuItemAdapter
                // follows the row on screen and not an older holder.
                this.menuItemAdapter = (MenuItemAdapter) function.recyclerView.getAdapter();
                // The grid is filled only while it is empty: from the cached list if present,
                // otherwise by starting a fetch that fills it when it answers.
                if (this.menuItemAdapter.getItemCount() == 0) {
                    AppsData appsData = (AppsData) getApp().getCache("App_funclist");
                    if (appsData != null) {
                        Operators operator = Operators.load();
                        this.menuItemAdapter.refresh(appsData.getApps());
                    } else {
                        function.getAppList();
                    }
                }
                break;
        }
    }

    /**
     * The row count never depends on data. Each row decides from the caches what to display,
     * including an empty state.
     */
    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * Position maps directly to view type for 0 and 1. Every later position, which with three
     * items is only 2, is the function grid.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        switch (position) {
            case 0:
                type = TYPE_HEADER_POSITION;
                break;
            case 1:
                type = TYPE_PROFIT_POSITION;
                break;
            default:
                type = TYPE_FUNCTION_POSITION;
        }
        return type;
    }

    /**
     * Header row with the masked or visible balance, the cash-out and receive buttons and the
     * onboarding prompt. ButterKnife.bind in the constructor fills the fields and must finish
     * before onBindViewHolder uses them.
     */
    public class HEADER extends RecyclerView.ViewHolder {
        @BindView(R.id.eye)
        ImageView eye;
        @BindView(R.id.balanceText)
        TextView balanceText;
        @BindView(R.id.notImportInfo)
        TextView notImportInfo;
        @BindView(R.id.notImportInfoLabel)
        TextView notImportInfoLabel;
        @BindView(R.id.merchantImport)
        Button merchantImport;
        @BindView(R.id.importedLayout)
        LinearLayout importedLayout;
        @BindView(R.id.notImportLayout)
        LinearLayout notImportLayout;
        /**
         * Local copy of the "isIndexEyeOpen" preference. onBindViewHolder overwrites it before
         * each draw, so this initial value matters only until the first bind.
         */
        private boolean isEyeOpen = true;

        HEADER(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Flips the mask, saves the new choice and redraws only the balance text: "****" when
         * closing, or the formatted cached total (0.00 if nothing is cached) when opening. The eye
         * icon is updated at the next bind.
         */
        @OnClick(R.id.eye)
        public void eye() {
            if (isEyeOpen) {
                isEyeOpen = false;
                sharedPref.save("isIndexEyeOpen", false);
                balanceText.setText("****");
            } else {
                isEyeOpen = true;
                sharedPref.save("isIndexEyeOpen", true);
                Assets assets = getApp().getCache(Assets.class);
                double balanceAmount = 0;
                if (assets != null) {
                    balanceAmount = (double) assets.getTotalAmount();
                }
                TextHelper.setText(balanceText, format.format(balanceAmount));
            }
        }

        @OnClick(R.id.balanceText)
        public void balanceText() {

        }

        /**
         * Logs a "Withdraw" event. For state "3" it checks the finance account through
         * queryAccountForCasher. Any other state, or no operator, shows the onboarding dialog.
         */
        @OnClick(R.id.casher)
        public void casher(View view) {
            MobclickAgent.onEvent(newIndex, "Withdraw");
            Operators operators = session.getDefaultSettle();
            if (operators != null) {
                if ("3".equals(operators.getState())) {
                    queryAccountForCasher();
                } else {
                    IndexDialogUtil.showDialog(newIndex, session);
                }
            } else {
                IndexDialogUtil.showDialog(newIndex, session);
            }
        }

        /**
         * State "3" opens the receive screen. State "1" or no operator shows the onboarding
         * dialog. States "2", "4" or any other value do nothing.
         */
        @OnClick(R.id.gotMoney)
        public void gotMoney(View view) {
            MobclickAgent.onEvent(newIndex, "Receipt");
            Operators operators = session.getDefaultSettle();
            Log.e("TAG", "operators " + operators);
            if (operators != null) {
                if ("3".equals(operators.getState())) {
                    forward(ShouKActivity.class, null);
                } else if ("1".equals(operators.getState())) {
                    IndexDialogUtil.showDialog(newIndex, session);
                }
            } else {
                IndexDialogUtil.showDialog(newIndex, session);
            }
        }

        /**
         * Uses the stored Operators record rather than the session. An empty state starts scan
         * certification, and any other state continues the import form. With no operator the tap
         * does nothing.
         */
        @OnClick(R.id.merchantImport)
        public void merchantImport(View view) {
            final Operators operators = Operators.load();
            Log.d("TAG", "operators " + operators);
            if (operators != null) {
                String state = operators.getState();
                if (StringUtil.isEmpty(state)) {
                    forward(ScanCertificationActivity.class, null);
                } else {
                    forward(NewImportActivity.class, null);
                }
            }
        }
    }

    /**
     * Summary row with today's trade amount and count and yesterday's and total profit. Tapping
     * the profit area leads into finance management, and tapping the trade area opens the order
     * flow.
     */
    public class PROFIT extends RecyclerView.ViewHolder {
        @BindView(R.id.tradeAmount)
        TextView tradeAmount;
        @BindView(R.id.tradeTimes)
        TextView tradeTimes;
        @BindView(R.id.yestodayProfit)
        TextView yestodayProfit;
        @BindView(R.id.totalProfit)
        TextView totalProfit;
        @BindView(R.id.profitLayout)
        LinearLayout profitLayout;

        PROFIT(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only state "3" opens the order flow; every other case ignores the tap without a dialog.
         */
        @OnClick(R.id.tradeLayout)
        public void tradeLayout(View view) {
            Operators operators = session.getDefaultSettle();
            if (operators != null) {
                if ("3".equals(operators.getState())) {
                    forward(OrderflowActivity.class, null);
                }
            }
        }

        /**
         * Passes true so that an account state other than "1" shows the create-finance dialog
         * instead of the bind-card screen.
         */
        @OnClick(R.id.profitLayout)
        public void financeLayout(View view) {
            Operators operators = session.getDefaultSettle();
            if (operators != null) {
                if ("3".equals(operators.getState())) {
                    queryAccountForFinanceManager(true);
                } else {
                    IndexDialogUtil.showDialog(newIndex, session);
                }
            } else {
                IndexDialogUtil.showDialog(newIndex, session);
            }
        }
    }

    /**
     * Function grid row. The constructor builds a four-column grid with one divider drawable for
     * both directions and a new MenuItemAdapter, which also replaces the adapter's menuItemAdapter
     * field. appsList starts empty, so the grid shows nothing until onBindViewHolder fills it from
     * the cache or through getAppList.
     */
    public class FUNCTION extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        FUNCTION(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            menuItemAdapter = new MenuItemAdapter();
            WrapGridLayoutManager layoutManager = new WrapGridLayoutManager(newIndex, 4, recyclerView);
            recyclerView.setLayoutManager(layoutManager);
            Drawable divider = itemView.getResources().getDrawable(R.drawable.shape_divider);
            GridDividerItemDecoration dividerItemDecoration = new GridDividerItemDecoration(newIndex, 1);
            dividerItemDecoration.setVerticalDivider(divider);
            dividerItemDecoration.setHorizontalDivider(divider);

            recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.setAdapter(menuItemAdapter);

            Operators operators = Operators.load();
            menuItemAdapter.refresh(appsList);
            menuItemAdapter.setOnItemClickListener(new FunctionClick(itemView));
        }

        /**
         * Fetches the function list, stores it under "App_funclist" and shows it in the grid.
         */
        void getAppList() {
            // A failed request shows nothing and is not retried here. If the grid is still empty
            // at the next bind, onBindViewHolder starts another fetch.
            NetTools.excute(HttpService.getInstance().getApps(sharedPref.load("AppHashcode")),
                    new NetTools.CallBack() {
                        @Override
                        public void onComplete(TaskResult taskResult) {
                            super.onComplete(taskResult);
                            if (taskResult.getStatus() == TaskStatus.success) {

                                AppsData data = JSON.parseObject((String) taskResult.getResult(), AppsData.class);
                                getApp().saveCache("App_funclist", data);
                                // Refreshes the adapter-level menuItemAdapter, which belongs to
                                // the latest created or bound FUNCTION row and may not be this
                                // holder's own grid.
                                menuItemAdapter.refresh(data.getApps());
                            }
                        }
                    });
        }
    }

    /**
     * 选择升级渠道对话框
     */
    private void electUpdateChannel() {
        // The selected index picks the target: 0 WeChat only, 1 Alipay only, 2 both. The dialog
        // closes before the screen opens.
        new MaterialDialog.Builder(newIndex).title("选择升级").items("微信", "支付宝", "微信与支付宝")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                forward(WxUpdateMechantActivity.class, null);
                                break;
                            case 1:
                                forward(AlipayUpdateMechantActivity.class, null);
                                break;
                            case 2:
                                forward(WxAndAlipayUpdateActivity.class, null);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Handles grid taps by app id. Its own forward overloads shadow the adapter's forward, so
     * unqualified forward calls inside resolve here and accept any Class. itemView is kept as the
     * anchor for failure messages.
     */
    private class FunctionClick implements MenuItemAdapter.ItemClickListener {
        private View itemView = null;

        FunctionClick(View itemView) {
            this.itemView = itemView;
        }

        public void forward(Class cls) {
            Intent i = new Intent(newIndex, cls);
            newIndex.startActivity(i);
        }

        /**
         * Both branches start the same screen; the only difference is whether the bundle's extras
         * are attached.
         */
        public void forward(Class cls, Bundle bundle) {
            if (bundle != null) {
                Intent i = new Intent(newIndex, cls);
                i.putExtras(bundle);
                newIndex.startActivity(i);
            } else {
                Intent i = new Intent(newIndex, cls);
                newIndex.startActivity(i);
            }
        }

        private HttpTask FIN001_00032;

        /**
         * The ids tested first (SETTLE, PROTOCOL_DL, UPGRADE_MERCHANT, LITTLE_MERCHANT_PROTOCOL,
         * SCAN_BIND_TERMINAL, SETTLE_CHANGE_MANAGE) have their own state rules. Every other id
         * needs state "3" and is matched in the last block, where an unmatched id does nothing.
         */
        @Override
        public void onItemClick(Apps apps) {
            // SETTLE has no state check: an empty state starts scan certification and any other
            // state continues the import. With no operator the tap does nothing.
            if ("SETTLE".equals(apps.getId())) {
                MobclickAgent.onEvent(newIndex, "MerchantRegister");
                Operators operators = Operators.load();
                Log.d("TAG", "operators " + operators);
                if (operators != null) {
                    String state = operators.getState();
                    if (StringUtil.isEmpty(state)) {
                        forward(ScanCertificationActivity.class);
                    } else {
                        forward(NewImportActivity.class);
                    }
                }
            } else if ("PROTOCOL_DL".equals(apps.getId())) {
                MobclickAgent.onEvent(newIndex, "PROTOCOL_DL");
                // Opens the item's url in whichever app handles VIEW. FLAG_ACTIVITY_NEW_TASK is
                // required because the activity is started from the application context rather
                // than an activity.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri content_url = Uri.parse(apps.getUrl());
                intent.setData(content_url);
                getApp().startActivity(intent);
            }
            else if ("UPGRADE_MERCHANT".equals(apps.getId())) {

                // QuerryCheckStatus writes this key when the sign status carries a url. Without
                // it, the upgrade is refused with a toast.
                String code = SharedPrefUtil.getInstance().load("signQcode");

                final Operators operators = session.getDefaultSettle();
                if (operators != null) {
                    //已达通过态
                    if ("3".equals(operators.getState())) {

                        //是否为餐饮行业
                        String category = session.getSettle().getBasic().getCategory();
                        // The upgrade proceeds only when the code exists and the category is
                        // exactly "餐饮". An empty category and any other category get different
                        // toasts.
                        if (!TextUtils.isEmpty(code)) {

                            if ("餐饮".equals(category)) {
                                MobclickAgent.onEvent(newIndex, "UPGRADE_MERCHANT");
                                electUpdateChannel();
                            } else if (TextUtils.isEmpty(category)) {

                                ToastUtils.showToast(getApp(), "行业类别为空不能升级商户");

                            } else if (!"餐饮".equals(category)) {
                                ToastUtils.showToast(getApp(), "只有餐饮行业才能升级商户");
                            }
                        } else {
                            if (TextUtils.isEmpty(code)) {
                                ToastUtils.showToast(getApp(), "小微报备没成功不能升级商户");

                            }
                        }
                    } else {
                        IndexDialogUtil.showDialog(newIndex, session);
                    }
                } else {
                    IndexDialogUtil.showDialog(newIndex, session);
                }

            } else if ("LITTLE_MERCHANT_PROTOCOL".equals(apps.getId())) {
                final Operators operators = session.getDefaultSettle();
                if (operators != null) {
                    //已达通过态
                    if ("3".equals(operators.getState())) {
                        MobclickAgent.onEvent(newIndex, "LITTLE_MERCHANT_PROTOCOL");
                        forward(TinyMerchantSignActivity.class);
                    } else {
                        IndexDialogUtil.showDialog(newIndex, session);
                    }
                } else {
                    IndexDialogUtil.showDialog(newIndex, session);
                }
            } else if ("SCAN_BIND_TERMINAL".equals(apps.getId())) {//设备二维码管理
                final Operators operators = session.getDefaultSettle();
                if (operators != null) {
                    //已达通过态
                    if ("3".equals(operators.getState())) {
                        MobclickAgent.onEvent(newIndex, "SCAN_BIND_TERMINAL");
                        Bundle bundle = new Bundle();
                        bundle.putString("empty_code", "0");
                        forward(BindDeskCodeActivity.class, bundle);
                    }
                } else {
                    IndexDialogUtil.showDialog(newIndex, session);
                }
            } else if ("SETTLE_CHANGE_MANAGE".equals(apps.getId())) {
                final Operators operators = session.getDefaultSettle();
                if (operators != null) {
                    //已达通过态
                    if ("3".equals(operators.getState())) {
                        MobclickAgent.onEvent(newIndex, "SETTLE_CHANGE_MANAGE");
                        forward(ChangeAcountCardActivity.class);
                    } else {
                        IndexDialogUtil.showDialog(newIndex, session);
                    }
                } else {
                    IndexDialogUtil.showDialog(newIndex, session);
                }
            } else {
                // Remaining ids all require state "3". Otherwise, or with no operator, the
                // onboarding dialog is shown instead.
                final Operators operators = session.getDefaultSettle();
                if (operators != null) {
                    //已达通过态
                    if ("3".equals(operators.getState())) {
                        if ("POS_APPLY".equals(apps.getId())) {
                            MobclickAgent.onEvent(newIndex, "POSapply");
                            forward(PosApplyActivity.class);
                        } else if ("OPERATOR_MANAGE".equals(apps.getId())) {
                            MobclickAgent.onEvent(newIndex, "Operatormgmt");
                            forward(OperatorActivity.class);
                        } else if ("TERMINAL_MANAGE".equals(apps.getId())) {
                            MobclickAgent.onEvent(newIndex, "Terminalmgmt");
                            forward(TermManagerActivity.class);
                        } else if ("FINANCING".equals(apps.getId())) {
                            MobclickAgent.onEvent(newIndex, "Financial");
                            queryAccountForFinanceManager(false);
                        } else if ("SETTLE".equals(apps.getId())) {
                            forward(NewImportActivity.class, null);
                            MobclickAgent.onEvent(newIndex, "MerchantRegister");
                        } else if ("RATE_MANAGE".equals(apps.getId())) {//费率管理
                            MobclickAgent.onEvent(newIndex, "RateManagement");
                            // A cached fee package skips the request; otherwise queryMerchantFee
                            // loads and caches it before opening the screen.
                            MerchantFee merchantFee = getApp().getCache(MerchantFee.class);
                            if (merchantFee != null) {
                                forward(FeeManagerActivity.class);
                            } else {
                                queryMerchantFee();
                            }
                        } else if ("POS_REGISTER".equals(apps.getId())) {//pos激活
                            MobclickAgent.onEvent(newIndex, "PosActive");
                            forward(PosActivationActivity.class);
                        } else if ("D0".equals(apps.getId())) {//设置 D0
                            MobclickAgent.onEvent(newIndex, "D0");
                            queryD0();
                        } else if ("REFUND".equals(apps.getId())) {//退款
                            MobclickAgent.onEvent(newIndex, "REFUND");
                            forward(OrderRefundActivity.class);
                        }

                    } else {
                        IndexDialogUtil.showDialog(newIndex, session);
                    }
                } else {
                    IndexDialogUtil.showDialog(newIndex, session);
                }
            }
        }

        /**
         * Shows a loading dialog while asking for the D0 result. It caches the whole response
         * object under "d0State" for the next screen, then opens the settings screen when "signed"
         * is true and the signing screen otherwise. Failures are reported against the grid row.
         */
        private void queryD0() {
            HttpTask httpTask = HttpService.getInstance().management_d0_getResult();
            NetTools.excute(httpTask, new LoadingDialog(newIndex), new NetTools.CallBack() {
                @Override
                public void onComplete(TaskResult taskResult) {
                    super.onComplete(taskResult);
                    if (taskResult.isSuccess()) {
                        String result = (String) taskResult.getResult();
                        JSONObject jsonObject = JSON.parseObject(result);
                        boolean signed = jsonObject.getBoolean("signed");
                        getApp().saveCache("d0State", jsonObject);
                        if (signed) {
                            forward(D0SetActivity.class);
                        } else {
                            forward(D0Activity.class);
                        }
                    } else {
                        RequestFailedHandler.handleFailed(itemView, taskResult);
                    }
                }
            });
        }

        /**
         * 查询费率信息
         */
        private void queryMerchantFee() {
            // Caches the parsed fee so a later RATE_MANAGE tap opens FeeManagerActivity without
            // another request. Failures are reported against the grid row.
            HttpTask httpTask = HttpService.getInstance().getMercPack();
            NetTools.excute(httpTask, new LoadingDialog(newIndex), new NetTools.CallBack() {
                @Override
                public void onComplete(TaskResult taskResult) {
                    if (taskResult.isSuccess()) {
                        String reuslt = (String) taskResult.getResult();
                        MerchantFee merchantFee = JSON.parseObject(reuslt, MerchantFee.class);
                        getApp().saveCache(merchantFee);
                        forward(FeeManagerActivity.class);
                    } else {
                        RequestFailedHandler.handleFailed(itemView, taskResult);
                    }
                }
            });
        }
    }

    /**
     * Callback for queryMerchantAssets. It is called only when the request succeeds and receives
     * the parsed assets.
     */
    public interface QueryAssetsListener {
        void queryComplete(Assets assets);
    }

    /**
     * Withdrawal opens only when the second account state is "1"; any other state shows the
     * create-finance dialog. With no cached overview it fetches assets and runs again on the fresh
     * cache when they hold an overview, otherwise it shows the create-finance dialog. If the fetch
     * fails, the listener is not called and nothing opens.
     */
    private void queryAccountForCasher() {
        assets = getApp().getCache(Assets.class);
        if (assets != null && assets.getFinanceOverview() != null) {
            if ("1".equals(assets.getFinanceOverview().getSecondAccState())) {
                getApp().saveCache("ManagerMoneyWithdrawalsActivity_title", true);
                forward(ManagerMoneyWithdrawalsActivity.class, null);
            } else {
                IndexDialogUtil.showCreateFinanceDialog(newIndex);
            }
        } else {
            queryMerchantAssets(new QueryAssetsListener() {
                @Override
                public void queryComplete(Assets assets) {
                    if (assets != null && assets.getFinanceOverview() != null) {
                        // Re-entry relies on the assets that queryMerchantAssets has just cached.
                        // Because they hold an overview, it finishes in the first branch instead
                        // of fetching again.
                        queryAccountForCasher();
                    } else {
                        IndexDialogUtil.showCreateFinanceDialog(newIndex);
                    }
                }
            });
        }

    }

    /**
     * Uses cached assets only when they already show account state "1". Any other cached state, or
     * no cache, triggers a fresh fetch first, so an account opened since the last fetch is
     * noticed. A failed fetch stops the flow with no further call.
     */
    private void queryAccountForFinanceManager(boolean isShowFinanceDialog) {
        Assets assets = getApp().getCache(Assets.class);
        if (assets != null && assets.getFinanceOverview() != null && "1".equals(assets.getFinanceOverview().getSecondAccState())) {
            handFinanceAccount(assets, isShowFinanceDialog);
        } else {
            queryMerchantAssets(new QueryAssetsListener() {
                @Override
                public void queryComplete(Assets assets) {
                    handFinanceAccount(assets, isShowFinanceDialog);
                }
            });
        }
    }

    /**
     * Account state "1" leads to the profit screen. Other states show the create-finance dialog
     * when the flag is true, or else open bind-card with "isCreateAccount" false, set both as an
     * extra and in the cache. Null assets or a missing overview do nothing.
     */
    private void handFinanceAccount(Assets assets, boolean isShowFinanceDialog) {
        if (assets != null && assets.getFinanceOverview() != null) {
            if ("1".equals(assets.getFinanceOverview().getSecondAccState())) {
                queryAccountProfit();
            } else {
                if (isShowFinanceDialog) {
                    IndexDialogUtil.showCreateFinanceDialog(newIndex);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCreateAccount", false);
                    getApp().saveCache("isCreateAccount", false);
                    forward(FinanceBindCardActivity.class, bundle);
                }

            }
        }
    }

    /**
     * Shows a loading dialog, then on success caches the parsed assets in both the field and the
     * app cache, marks isCreateFinanceAccount for state "1" and calls the listener. Replacing
     * getAssets changes which task the batch callbacks recognise as the assets result.
     */
    private void queryMerchantAssets(final QueryAssetsListener queryAssetsListener) {
        getAssets = HttpService.getInstance().getAssets(session.getAccount());
        NetTools.excute(getAssets, new LoadingDialog(newIndex), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    assets = JSON.parseObject(result, Assets.class);
                    getApp().saveCache(assets);
                    if (assets != null && assets.getFinanceOverview() != null) {
                        if ("1".equals(assets.getFinanceOverview().getSecondAccState())) {
                            isCreateFinanceAccount = true;
                        }
                    }
                    if (queryAssetsListener != null) {
                        queryAssetsListener.queryComplete(assets);
                    }
                } else {
                    RequestFailedHandler.handleFailed(refreshLayout, taskResult);
                }
            }
        });
    }

    /**
     * Starts an AnyPayActivity screen from the home activity, adding the bundle's extras only when
     * a bundle is given.
     */
    private void forward(Class<? extends AnyPayActivity> cls, Bundle bundle) {
        Intent i = new Intent(newIndex, cls);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        newIndex.startActivity(i);
    }

    /**
     * Fetches assets again even though handFinanceAccount has just seen them, caches the result
     * and then opens the appreciation screen. The account comes from a fresh Session.load() rather
     * than the session field.
     */
    private void queryAccountProfit() {
        HttpTask httpTask = HttpService.getInstance().getAssets(Session.load().getAccount());
        NetTools.excute(httpTask, new LoadingDialog(newIndex), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    Assets assets = JSON.parseObject(taskResult.getResult().toString(), Assets.class);
                    getApp().saveCache(assets);
                    forward(ManagerMoneyAppreciationActivity.class, null);
                } else {
                    RequestFailedHandler.handleFailed(refreshLayout, taskResult);
                }
            }
        });
    }

    /**
     * Per-task callback for the batch run when the operator is not in state "3". Merchant info
     * replaces the stored session's settle data and operator relations, and the session is saved.
     * A function list result is cached. Failures other than unauthorized are dropped without a
     * message.
     */
    private NetTools.CallBack refreshMerchantInfo = new NetTools.CallBack() {
        @Override
        public void onComplete(TaskResult taskResult) {
            if (taskResult.isSuccess()) {
                if (taskResult.isTaskResult(getMerchantInfo)) {
                    Session merchant = JSON.parseObject((String) taskResult.getResult(),
                            Session.class);
                    // The field is reloaded from storage before changes are made, so after save
                    // the adapter's session and the stored one agree.
                    session = Session.load();
                    Operators operators = session.getDefaultSettle();
                    session.setSettle(merchant.getRealMerchantInfo());
                    session.setOperatorRelaList(merchant.getOperatorRelas());
                    session.save();
                } else if (taskResult.isTaskResult(getFuncList)) {
                    if (taskResult.getResult() != null) {
                        String json = taskResult.getResult().toString();
                        AppsData data = JSON.parseObject(json, AppsData.class);
                        getApp().saveCache("App_funclist", data);
                    }
                }
            } else if (taskResult.isUnauthorized()) {
                RequestFailedHandler.handleFailed(refreshLayout, taskResult);
            }
        }

        @Override
        public void onComplete(Map<String, TaskResult> taskResults) {
            // Runs once the whole batch has finished, so all rows are rebound together with every
            // cache the tasks wrote, and the spinner stops.
            notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
        }
    };
    /**
     * Per-task callback for the state "3" batch. Assets are cached, and account state "0" shows
     * the create-finance dialog only while the activity's flag is set, clearing the flag
     * afterwards. A device token result only logs whether "result" was "S".
     */
    private NetTools.CallBack pageInfoQueryCallback = new NetTools.CallBack() {
        @Override
        public void onComplete(TaskResult taskResult) {
            if (taskResult.isSuccess()) {
                String json = (String) taskResult.getResult();
                if (taskResult.isTaskResult(getAssets)) {
                    assets = JSON.parseObject(json, Assets.class);
                    getApp().saveCache(assets);
                    if (assets != null && assets.getFinanceOverview() != null) {
                        String state = assets.getFinanceOverview().getSecondAccState();
                        if ("3".equals(state)) {
                            isCreateFinanceAccount = true;
                        } else if ("0".equals(state)) {
                            if (newIndex.isShowFinianceDialog()) {
                                IndexDialogUtil.showCreateFinanceDialog(newIndex);
                                newIndex.setShowFinianceDialog(false);
                            }
                        }
                    }
                } else if (taskResult.isTaskResult(getMerchantInfo)) {
                    Session merchant = JSON.parseObject((String) taskResult.getResult(),
                            Session.class);
                    session = Session.load();
                    session.setSettle(merchant.getMerchantReq());
                    session.setOperatorRelaList(merchant.getOperatorRelas());
                    session.save();
                } else if (taskResult.isTaskResult(getFuncList)) {
                    AppsData data = JSON.parseObject(json, AppsData.class);
                    getApp().saveCache("App_funclist", data);
                } else if (taskResult.isTaskResult(deviceToken)) {
                    Logger.d("绑定DeviceToken");
                    JSONObject jsonObject = JSON.parseObject((String) taskResult.getResult());
                    String result = jsonObject.getString("result");
                    String returnMsg = jsonObject.getString("returnMsg");
                    if ("S".equals(result)) {
                        Logger.d("绑定DeviceToken成功");
                    } else {
                        Logger.d("绑定DeviceToken失败 " + returnMsg);
                    }
                }
            } else if (taskResult.isUnauthorized()) {
                RequestFailedHandler.handleFailed(refreshLayout, taskResult);
            }
        }

        @Override
        public void onComplete(Map<String, TaskResult> taskResults) {
            notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
        }
    };

    /**
     * Every cache read and write in this adapter goes through the application object returned
     * here, so rows, holders and callbacks share one store.
     */
    private AnyPayApplication getApp() {
        return AnyPayApplication.getAppContext();
    }
}
