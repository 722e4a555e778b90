/*
 * Shows the merchant's asset figures (total, balance, settle and frozen amounts) as formatted text
 * and as a pie chart, and opens related screens from three tappable rows. The data comes from the
 * cached Assets object when one exists. Otherwise it is fetched from the server, cached, and then
 * drawn. The order of calls is always initView, then initChartView, which finishes by calling
 * initData, and each of them needs assets to be non-null. The balance row opens the merchant
 * balance screen only when the asset data's finance overview reports secondAccState "1"; in every
 * other case it shows the create-balance dialog.
 */
package com.zenvito.anypay.merchant.ui.activity.balance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.FrozenBlanceActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.ui.bean.balance.Assets;
import com.zenvito.anypay.merchant.util.IndexDialogUtil;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.TaskStatus;
import com.zenvito.component.utils.JSON;
import com.zenvito.component.utils.TextHelper;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;

@Layout(layoutId = R.layout.activity_blance)
public class BalanceActivity extends AnyPayActivity implements OnChartValueSelectedListener {

    public static final String ASSETS = "ASSETS";
    @BindView(R.id.toolbar)
    android.support.v7.widget.Toolbar toolbar;
    @BindView(R.id.totalBalance)
    TextView totalBalance;
    @BindView(R.id.balanceAmount)
    TextView balanceAmount;
    @BindView(R.id.freezenAmount)
    TextView freezenAmount;
    @BindView(R.id.settleAmount)
    TextView settleAmount;
    @BindView(R.id.mPieChart)
    PieChart mPieChart;

    /**
     * Null until a cache hit in onCreate or a successful fetch. initView, initChartView and
     * initData dereference it without checks, so they may only run after it is set.
     */
    private Assets assets;
    /**
     * Two fixed decimals with comma grouping, e.g. 1234567.5 becomes "1,234,567.50" and 0 becomes
     * "0.00".
     */
    private DecimalFormat format;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // Blank until data is set, so no default message shows while loading or after failure.
        mPieChart.setNoDataText(" ");
        // Must be built before initView runs on either the cache path or the fetch path.
        format = new DecimalFormat("###,###,##0.00");
        // A cached Assets object skips the network entirely, so the figures shown may be older
        // than the server's.
        assets = AnyPayApplication.getAppContext().getCache(Assets.class);
        if (assets != null) {
            initView();
            initChartView();
        }else {
            // Only on a cache miss; the views stay at their layout defaults until the request
            // returns.
            getBalance();
        }
    }


    private void initView() {
        double totalAmount = assets.getTotalAmount();
        double balance = assets.getBalanceAmount();
        double settle = assets.getSettleAmount();
        double frozen = assets.getFrozenAmount();
        // The total is formatted on its own and is not computed from the three parts below.
        TextHelper.setText(totalBalance, format.format(totalAmount));
        TextHelper.setText(balanceAmount, format.format(balance));
        TextHelper.setText(freezenAmount, format.format(frozen));
        TextHelper.setText(settleAmount, format.format(settle));

    }

    private void getBalance() {
        // The LoadingDialog is shown while the request runs. On success the parsed Assets replace
        // the field and are cached, then both views are filled. On any other status a tip dialog
        // is shown, and its button closes this screen.
        NetTools.excute(HttpService.getInstance().getAssets(null), new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                super.onComplete(taskResult);
                if (taskResult.getStatus() == TaskStatus.success) {
                    String json = taskResult.getResult().toString();
                    assets = JSON.parseObject(json, Assets.class);
                    // Saved before drawing, so later screens that read getCache(Assets.class) see
                    // this result.
                    getApp().saveCache(assets);
                    initView();
                    initChartView();
                } else {
                    showTipsDialog("商户资产信息查询失败!", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Closing is the only way out of the failure case, because there is no
                            // data to show.
                            finish();
                        }
                    });
                }
            }
        });
    }

    private void initChartView() {
        // Slices are sized by each entry's share of the sum; the numbers themselves are hidden
        // later by setDrawValues(false).
        mPieChart.setUsePercentValues(true);
        mPieChart.setDescription("");

        mPieChart.setExtraOffsets(5, 15, 5, 5);

        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        mPieChart.setCenterTextSize(12);
        mPieChart.setCenterText("");
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(getResources().getColor(R.color.white));
        mPieChart.setTransparentCircleColor(getResources().getColor(R.color.background));
        mPieChart.setTransparentCircleAlpha(110);

        mPieChart.setHoleRadius(78f);
        //内环中间
        mPieChart.setTransparentCircleRadius(31f);

        mPieChart.setDrawCenterText(true);

        mPieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        mPieChart.setOnChartValueSelectedListener(this);

        // Runs a 1400 ms vertical fill-in animation when the chart first draws.
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);


        mPieChart.setDrawEntryLabels(false);
        mPieChart.setEntryLabelColor(getResources().getColor(R.color.colorPrimary));
        mPieChart.setEntryLabelTextSize(10f);
        mPieChart.setTop(40);
        // The chart is fully configured before data is set, so the first draw uses these settings.
        initData();
    }

    /**
     * Entries are added in the order settle, balance, frozen, and the colors list must follow the
     * same order so that each index pairs a slice with its color. When totalAmount is 0, a
     * placeholder entry of value 1 is placed first. For example, with all amounts at 0 the entries
     * are [1, 0, 0, 0], and the placeholder fills the whole ring in the background color.
     */
    protected void initData() {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        //当前商户账户无任何金额，饼状图初始化
        double totalAmount = assets.getTotalAmount();
        if (totalAmount == 0) {
            PieEntry settleEntry = new PieEntry(1, "无额度");
            entries.add(settleEntry);
        }
        PieEntry settleEntry = new PieEntry((float) assets.getSettleAmount(), "待结算资金");
        entries.add(settleEntry);
        PieEntry blanceEntry = new PieEntry((float) assets.getBalanceAmount(), "余额");
        entries.add(blanceEntry);
        PieEntry frozenEntry = new PieEntry((float) assets.getFrozenAmount(), "冻结金额");
        entries.add(frozenEntry);

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);
        dataSet.setValueLineWidth(50f);
        //不显示数字比列值
        dataSet.setDrawValues(false);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Mirrors the placeholder branch above; without it every slice color would shift by one
        // index.
        if (totalAmount == 0) {
            colors.add(getResources().getColor(R.color.background));
        }
        colors.add(getResources().getColor(R.color.balance_color1));
        colors.add(getResources().getColor(R.color.balance_color2));
        colors.add(getResources().getColor(R.color.balance_color3));


        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Two decimal places if values are ever drawn.
        data.setValueFormatter(new DefaultValueFormatter(2));
        data.setValueTextSize(11f);
        data.setValueTextColor(getResources().getColor(R.color.colorPrimary));
        mPieChart.setData(data);

        // undo all highlights

        mPieChart.highlightValues(null);

        mPieChart.invalidate();
        mPieChart.setNoDataText(" ");
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {


    }

    @Override
    public void onNothingSelected() {
        Logger.d("=========================onNothingSelected=========================");
    }


    @OnClick(R.id.settleLayout)
    public void settleLayout() {
        forward(SettleActivity.class);
    }

    @OnClick(R.id.freezenLayout)
    public void freezenLayout() {
        forward(FrozenBlanceActivity.class);
    }


    @OnClick(R.id.balanceLayout)
    public void balanceLayout() {
        // A tap can arrive before a fetch completes, so a missing assets object or overview falls
        // back to the create dialog. The string comparison is null-safe when secondAccState is
        // null.
        if (assets != null && assets.getFinanceOverview() != null) {
            if ("1".equals(assets.getFinanceOverview().getSecondAccState())) {
                forward(MerchantBalanceActivity.class);
            } else {
                IndexDialogUtil.showCreateBalanceFinanceDialog(BalanceActivity.this);

            }
        } else {
            IndexDialogUtil.showCreateBalanceFinanceDialog(BalanceActivity.this);

        }

    }
}
