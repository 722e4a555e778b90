/*
 * Shows a detail screen for a savings product: a fixed HTML description, two collapsible panes,
 * two headline figures, and two tabs that switch between a line chart of daily yield and a list of
 * daily income rows. init sets placeholder values and configures the chart. It then either reads a
 * cached Assets object or has queryAccountInfo fetch, cache and display one. Both paths end in
 * initData, which fills the shared profitLists, sorts it by date and builds the chart and the list
 * from it. The x-axis label formatter reads that same list, so the list must be filled and sorted
 * before the chart draws.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.finance.FinanceBindCardActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.balance.Assets;
import com.zenvito.anypay.merchant.ui.bean.balance.FinanceOverview;
import com.zenvito.anypay.merchant.ui.bean.finance.ProfitList;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.date.DateTime;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.TextHelper;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.AxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

/**
 * The Layout annotation supplies the layout resource. onClick casts getActivity() to
 * FinanceBindCardActivity, so any other host activity causes a ClassCastException on that click.
 */
@Layout(layoutId = R.layout.fragment_finance_createaccount)
public class FinanceCreateAccountFragment extends AnyPayFragment {

    @BindView(R.id.baseDetail)
    TextView baseDetail;

    /**
     * Static HTML of labeled product details, rendered into baseDetail by init through
     * Html.fromHtml so the bold labels and br line breaks take effect.
     */
    private String finance_index_procol_1 = "<b>合作机构：</b>漕河泾支行与上海银行股份有限公司<br/>" +
            "<b>接入基金：</b>易方达易理财货币市场基金<br/>" +
            "<b>基金代码：</b>000359<br/>" +
            "<b>基金类型：</b>货币型基金<br/>" +
            "<b>基金合同生效日：</b>2013年10月24日<br/>" +
            "<b>基金托管人：</b>中国工商银行股份有限公司<br/>" +
            "<b>资产规模：</b>13,298,006,942.12元(数据来源于2015年3季报)<br/>" +
            "<b>固定收益投资比例：</b>66.18%(数据来源于2015年3季报)<br/>" +
            "<b>投资比例：</b>存款投资比例上限最高达100%<br/>" +
            "<b>投资目标：</b>在有效控制投资风险和保持高流动性的基础上，力争获得高于业绩比较基准的投资回报<br/>" +
            "<b>业绩比较基准：</b>中国人民银行公布的七天通知存款利率（税后）<br/>" +
            "<b>风险收益特征：</b>本基金为货币市场基金，是证券投资基金中的低风险品种。本基金的预期风险和预期收益低于股票型基金、混合型基金和债券型基金";
    /**
     * arraw1 and content1 pair up in baseContent, and arraw2 and content2 in tradeContent; each
     * arrow flips between up and down as its pane is shown or hidden.
     */
    @BindView(R.id.arraw1)
    ImageView arraw1;
    @BindView(R.id.arraw2)
    ImageView arraw2;
    @BindView(R.id.content1)
    LinearLayout content1;
    @BindView(R.id.content2)
    LinearLayout content2;
    @BindView(R.id.line_chart)
    LineChart mLineChart;

    /**
     * Daily rows shared by initData, initLineData and the x-axis formatter; after sorting, the
     * position of each row is both its chart x value and its place in the income list.
     */
    private List<ProfitList> profitLists = new ArrayList<>();

    @BindView(R.id.profitValue)
    TextView profitValue;
    @BindView(R.id.profitPerValue)
    TextView profitPerValue;
    @BindView(R.id.profitLabel)
    TextView profitLabel;
    @BindView(R.id.profitPerLabel)
    TextView profitPerLabel;
    /**
     * Underline views for the two tabs; the selected tab's underline takes colorPrimary and the
     * other's turns white.
     */
    @BindView(R.id.profitSelected)
    View profitSelected;
    @BindView(R.id.profitPerSelected)
    View profitPerSelected;
    @BindView(R.id.container)
    LinearLayout container;

    /**
     * Two decimals with thousands grouping, e.g. 1234.5 formats as 1,234.50; used for the headline
     * figures and the list rows.
     */
    private DecimalFormat format = new DecimalFormat("###,###,##0.00");

    /**
     * Four decimals for left-axis labels, e.g. 0.0312 shows as 0.0312 where the two-decimal format
     * would show 0.03.
     */
    private DecimalFormat formatChartValue = new DecimalFormat("###,###,##0.0000");

    @Override
    public void init() {
        getAppActivity().setActTitle("快线宝详情");
        baseDetail.setText(Html.fromHtml(finance_index_procol_1));

        // initData appends to this list, so clearing it here keeps a repeated init from stacking
        // old rows on new ones.
        if (profitLists != null) {
            profitLists.clear();
        }
        // Both detail panes start collapsed; baseContent and tradeContent toggle them.
        content1.setVisibility(View.GONE);
        content2.setVisibility(View.GONE);
        // Placeholder values stay visible until cached or fetched data replaces them.
        TextHelper.setText(profitValue, "0.00%");
        TextHelper.setText(profitPerValue, "0.00");
        // Axis styles and formatters are set here before any data exists, so showChart later only
        // supplies the data and the y range.
        initChart(mLineChart);
        // A cached Assets object skips the network request; without one, queryAccountInfo calls
        // initData itself once its request completes.
        Assets assets = getApp().getCache(Assets.class);
        if(assets == null) {
            queryAccountInfo();
        }else{
            FinanceOverview financeOverview = assets.getFinanceOverview();
            if(financeOverview != null) {
                // getSevenAnnualIncome is a fraction scaled to a percent, e.g. 0.0312 × 100
                // formats as 3.12%.
                TextHelper.setText(profitValue, format.format(financeOverview.getSevenAnnualIncome()*100) + "%");
                TextHelper.setText(profitPerValue, format.format(financeOverview.getMillionCopiesIncome()));
            }
            initData();
        }
    }

    /**
     * Fetches the account's assets behind a loading dialog, caches them and fills the headline
     * figures. initData runs on success and on failure alike, so the chart and list always appear,
     * built from zero-value rows when nothing is cached.
     */
    private void queryAccountInfo() {
        HttpTask getAssets = HttpService.getInstance().getAssets(Session.load().getAccount());
        NetTools.excute(getAssets, new LoadingDialog(getContext()), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult ret) {
                String result = (String) ret.getResult();
                if (result != null) {
                    // The parsed Assets must be saved before initData runs, because initData reads
                    // the cache rather than this local object.
                    Assets assets = JSON.parseObject(result.toString(), Assets.class);
                    getApp().saveCache(assets);
                    FinanceOverview financeOverview = assets.getFinanceOverview();
                    if(financeOverview != null) {
                        TextHelper.setText(profitValue, format.format(financeOverview.getSevenAnnualIncome()*100) + "%");
                        TextHelper.setText(profitPerValue, format.format(financeOverview.getMillionCopiesIncome()));
                    }else{
                        TextHelper.setText(profitValue, "0.00%");
                        TextHelper.setText(profitPerValue, "0.00");
                    }
                    initData();
                } else {
                    // After the failure is reported through RequestFailedHandler, initData still
                    // runs and falls back to placeholder rows if the cache is empty.
                    RequestFailedHandler.handleFailed(mLineChart, ret);
                    initData();
                }
            }
        });
    }

    /**
     * Copies the cached daily list into profitLists, or seven zero-value rows when there is none,
     * and sorts it. It then builds the chart when there are at least three rows and appends one
     * list row per entry, newest first.
     */
    private void initData() {
        Assets assets = getApp().getCache(Assets.class);
        if(assets != null && assets.getFinanceOverview() != null){
            FinanceOverview financeOverview = assets.getFinanceOverview();
            if(financeOverview.getSevenAnnualIncomeList() != null && financeOverview.getSevenAnnualIncomeList().size() >0) {
                profitLists.addAll(assets.getFinanceOverview().getSevenAnnualIncomeList());
            }
        }
        if(profitLists == null) {
            profitLists = new ArrayList<>();
        }
        if (profitLists == null || profitLists.size() == 0) {
            // Fallback rows for the days one through seven before today, each dated as MMDD text
            // with zero income and zero yield.
            for(int i =1;i < 8;i++) {
                ProfitList profit = new ProfitList();
                DateTime dateTime = DateTime.now(TimeZone.getDefault());
                profit.setCreateDt(dateTime.minus(0, 0, i, 0, 0, 0, 0, DateTime.DayOverflow.LastDay).format("MMDD"));
                profit.setMillionOfIncome(0.00);
                profit.setSevenIncome(0.0);
                profitLists.add(profit);
            }
        }
        // Entries are sorted by createDt, and "MMDD" values later than today's are taken as last
        // year's, so late December orders before early January. A null createDt throws
        // NullPointerException here.
        final String today = DateTime.now(TimeZone.getDefault()).format("MMDD");
        Collections.sort(profitLists,new Comparator<ProfitList>() {
            @Override
            public int compare(ProfitList lhs, ProfitList rhs) {
                boolean lhsLastYear = lhs.getCreateDt().compareTo(today) > 0;
                boolean rhsLastYear = rhs.getCreateDt().compareTo(today) > 0;
                if (lhsLastYear != rhsLastYear) {
                    return lhsLastYear ? -1 : 1;
                }
                // Within the same year, plain string order is date order because both sides are
                // four-digit MMDD text, e.g. "0102" sorts before "0215".
                return lhs.getCreateDt().compareTo(rhs.getCreateDt());
            }
        });
        // With fewer than three rows the chart keeps its no-data text. The chart is also built
        // only while it has no data, so a later call leaves the existing chart unchanged.
        if (profitLists != null && profitLists.size() >=3 ) {
            if (mLineChart.getData() == null) {
                LineData mLineData = initLineData();
                showChart(mLineChart, mLineData);
            }
        }
        // Walking the sorted list backwards puts the newest day at the top of the container.
        for(int i = profitLists.size() -1;i >= 0;i--) {
            ProfitList profit = profitLists.get(i);
            View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_millon_profit_item,null);
            TextView profitDate = (TextView) v.findViewById(R.id.profitDate);
            TextView profitValue = (TextView) v.findViewById(R.id.profitValue);
            String dateString = profit.getCreateDt();
            // A four-character MMDD value is shown as MM-DD, e.g. 0309 becomes 03-09; any other
            // value is shown unchanged.
            if(!TextUtils.isEmpty(dateString) && dateString.length() == 4) {
                dateString = dateString.substring(0,2) + "-" + dateString.substring(2,4);
            }
            TextHelper.setText(profitDate, dateString);
            TextHelper.setText(profitValue,format.format(profit.getMillionOfIncome()));
            container.addView(v);
        }
    }

    /**
     * Builds one entry per sorted row, with x as the row index and y as that row's sevenIncome, so
     * x 0 is the oldest day. initData adds fallback rows to an empty list before calling here, so
     * the seven-zero branch does not run from that call.
     */
    private LineData initLineData() {
        ArrayList<Entry> yValues = new ArrayList<>();
        if(profitLists.size() > 0) {
            for (int i = 0; i < profitLists.size(); i++) {
                yValues.add(new Entry(i, (float) profitLists.get(i).getSevenIncome()));
            }
        }else{
            for(int i = 0;i < 7;i++) {
                yValues.add(new Entry(i, 0.00f));
            }
        }
        LineDataSet lineDataSet = new LineDataSet(yValues, "");
        lineDataSet.setLineWidth(1.75f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(getResources().getColor(R.color.colorPrimary));
        lineDataSet.setValueTextSize(10f);
        // Returning an empty string for every point hides the value labels on the line.
        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
                return "";
            }
        });
        // The area under the line is filled, and the gradient drawable set below supplies that
        // fill.
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(getResources().getColor(R.color.colorPrimary));
        lineDataSet.setFillAlpha(50);
        //通过代码的方式去创建一个Drawable
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_gradiant_color);
        // Alpha 200 out of 255 keeps the gradient fill partly transparent.
        drawable.setAlpha(200);
        lineDataSet.setFillDrawable(drawable);
        return new LineData(lineDataSet);
    }

    /**
     * Sets one x label per entry and a y range from 0 to the highest value plus 0.01, e.g. a
     * maximum of 0.0350 gives a top of 0.0450, then attaches the data.
     */
    private void showChart(BarLineChartBase lineChart, LineData lineData) {
        // Clearing first drops any earlier data before the new axis limits are applied.
        lineChart.clear();
        lineChart.notifyDataSetChanged();
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setLabelCount(lineData.getEntryCount());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.resetAxisMinValue();
        yAxis.setAxisMinValue(0f);
        //对Y轴设置当前报表的最大值
        yAxis.setAxisMaxValue(lineData.getYMax() + 0.01f);
        yAxis.setDrawTopYLabelEntry(true);

        lineChart.setData(lineData);
        lineChart.notifyDataSetChanged();
    }

    /**
     * Sets the fixed look of the chart: left axis from 0, x labels at the bottom, right axis
     * hidden, a white background and all touch, drag and scale input off, so the chart is
     * display-only.
     */
    private void initChart(BarLineChartBase lineChart) {
        YAxis yAxis = lineChart.getAxisLeft();
        //设置Y轴的最小值为0
        yAxis.setAxisMinValue(0f);
        if (yAxis.needsOffset()) {
            yAxis.setYOffset(-5f);
        }

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);

        // The float value passed in is ignored. Labels come from profitLists in call order through
        // a counter that advances on each call and goes back to 0 after labelCount calls. With
        // seven rows and seven labels, calls 0 to 6 return rows 0 to 6 as MM-DD. A value that is
        // not four characters gives an empty label.
        xAxis.setValueFormatter(new AxisValueFormatter() {

            private int index = 0;
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                int labelCount = axisBase.getLabelCount();
                String dateString = profitLists.get(index).getCreateDt();
                if(index == labelCount -1) {
                    index = 0;
                }else {
                    index++;
                }
                if(!TextUtils.isEmpty(dateString) && dateString.length() == 4) {
                    dateString = dateString.substring(0,2) + "-" + dateString.substring(2,4);
                }else{
                    dateString = "";
                }
                return dateString;
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });
        // Left-axis labels go through formatChartValue, so they show four decimals.
        mLineChart.getAxisLeft().setValueFormatter(new AxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                return formatChartValue.format(v);
            }

            @Override
            public int getDecimalDigits() {
                return 2;
            }
        });
        xAxis.setDrawGridLines(false);


        mLineChart.getAxisRight().setEnabled(false);
        lineChart.setDrawBorders(false);
        lineChart.setDescription("");
        // The no-data text shows whenever initData leaves the chart without data, i.e. with fewer
        // than three rows.
        lineChart.setNoDataText("无收益数据");
        lineChart.setNoDataTextColor(getResources().getColor(R.color.colorPrimary));
        //设置是否绘制网格背景
        lineChart.setDrawGridBackground(false);
        //设置折线图的背景颜色
        lineChart.setBackgroundColor(Color.WHITE);

        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
    }

    /**
     * 重新设置ImageView的大小
     */
    private void resetImageSize(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        Bitmap bipmap = ((BitmapDrawable) drawable).getBitmap();
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // 这个方法的作用可以将你的View的 widthMeasureSpec 和 heightMeasureSpec 给算出来。
        imageView.measure(0, 0);
        int measuredWidth = imageView.getMeasuredWidth();

        // 加入获得图片的宽高
        int bipmapHeight = bipmap.getHeight();
        int bipmapWidth = bipmap.getWidth();

        float rate = (float) measuredWidth / bipmapWidth;
        // 根据原始图片的比获得的高度
        layoutParams.height = (int) (bipmapHeight * rate);

        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Asks the host activity to show its bind-card fragment; this requires the cast to
     * FinanceBindCardActivity to succeed.
     */
    @OnClick(R.id.createAccount)
    public void onClick() {
        FinanceBindCardActivity activity = (FinanceBindCardActivity) getActivity();
        activity.showBindCardFragment();
    }

    /**
     * Toggles the first pane and points its arrow up while the pane is open.
     */
    @OnClick(R.id.baseContent)
    public void baseContent() {
        if (content1.getVisibility() == View.GONE) {
            content1.setVisibility(View.VISIBLE);
            arraw1.setImageResource(R.drawable.icon_arrow_up);

        } else {
            content1.setVisibility(View.GONE);
            arraw1.setImageResource(R.drawable.icon_arrow_down);
        }
    }

    /**
     * Selects the yield tab: colorPrimary on its underline, label and value, grey text and a white
     * underline on the other tab, and the chart shown in place of the income list.
     */
    @OnClick(R.id.profit)
    public void profitLayout() {
        int selectColor = getResources().getColor(R.color.colorPrimary);
        profitSelected.setBackgroundColor(selectColor);
        profitLabel.setTextColor(selectColor);
        profitValue.setTextColor(selectColor);

        int unselectColor = getResources().getColor(R.color.text_grey_color);
        profitPerSelected.setBackgroundColor(getResources().getColor(R.color.white));
        profitPerLabel.setTextColor(unselectColor);
        profitPerValue.setTextColor(unselectColor);

        mLineChart.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
    }

    /**
     * Mirror of profitLayout: selects the income tab and shows the list of daily rows in place of
     * the chart.
     */
    @OnClick(R.id.profitPer)
    public void profitPerLayout() {
        int selectColor = getResources().getColor(R.color.colorPrimary);
        profitPerSelected.setBackgroundColor(selectColor);
        profitPerLabel.setTextColor(selectColor);
        profitPerValue.setTextColor(selectColor);

        int unselectColor = getResources().getColor(R.color.text_grey_color);
        profitSelected.setBackgroundColor(getResources().getColor(R.color.white));
        profitLabel.setTextColor(unselectColor);
        profitValue.setTextColor(unselectColor);

        mLineChart.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles the second pane and points its arrow up while the pane is open.
     */
    @OnClick(R.id.tradeContent)
    public void tradeContent() {
        if (content2.getVisibility() == View.GONE) {
            content2.setVisibility(View.VISIBLE);
            arraw2.setImageResource(R.drawable.icon_arrow_up);

        } else {
            content2.setVisibility(View.GONE);
            arraw2.setImageResource(R.drawable.icon_arrow_down);

        }
    }
}
