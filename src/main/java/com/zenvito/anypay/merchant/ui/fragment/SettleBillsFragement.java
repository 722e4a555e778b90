/*
 * Shows a merchant's settlement bills in five tabbed pages (today, yesterday, this week, this
 * month and a custom range) and exports the bills of a chosen range to an Excel file that is then
 * offered for emailing. init builds the pages from todayTime and wires the tab listeners: the
 * selected page is refreshed and re-initialised, and the page being left has its query cancelled.
 * The download button offers two fixed ranges that go straight to GetBills(DateTime, DateTime), or
 * a custom range that opens CustomDatePicker, whose callback onTimeSelected calls GetBills(String,
 * String). On a non-empty result the bills are sorted, written by initBillsExcel, and the
 * resulting filePath is handed to PostEmailBottonDialog. The isDetached flag is cleared in init
 * and set in onDetach, and every call into a child page checks it first.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.adapter.BillsPagerAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.Bills;
import com.zenvito.anypay.merchant.util.DateFormatUtils;
import com.zenvito.anypay.merchant.util.DateUtil;
import com.zenvito.anypay.merchant.util.ExcelUtil;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.util.callback.IQueryBills;
import com.zenvito.anypay.merchant.widget.CustomDatePicker;
import com.zenvito.anypay.merchant.widget.PostEmailBottonDialog;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.date.DateTime;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

@Layout(layoutId = R.layout.fragment_settle_bills)
public class SettleBillsFragement extends AnyPayFragment implements CustomDatePicker.Callback {

    /**
     * Static, so it is shared by every instance of this fragment and outlives any one of them;
     * each tab selection overwrites it with that tab's index.
     */
    private static int position = 0;
    /**
     * Set by initBillsExcel to the full .xls path, then read by the GetBills callbacks when they
     * open the email dialog, so the file must be written before the dialog is created.
     */
    private String filePath;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bills_tabLayout)
    TabLayout tableLayout;
    @BindView(R.id.bills_viewPager)
    ViewPager viewPager;
    private BillsPagerAdapter pagerAdapter;
    /**
     * The page of the currently selected tab; it starts as todayFragment and is replaced on each
     * tab selection.
     */
    private IQueryBills settleBillsFragment;
    private boolean isDetached;
    private BillsListFragment todayFragment = null;
    private BillsListFragment yestodayFragment = null;
    private BillsListFragment thisWeekFragment = null;
    private BillsListFragment thisMonthFragment = null;
    @BindView(R.id.tv_input_total_money)
    TextView tv_input_total_money;
    @BindView(R.id.tv_input_success_money)
    TextView tv_input_success_money;
    @BindView(R.id.tv_input_fail_money)
    TextView tv_input_fail_money;
    @BindView(R.id.tv_amount_title)
    TextView tv_amount_title;

    /**
     * Pages in tab order, so a tab's position is also its index here; the adapter and both tab
     * listeners rely on this.
     */
    private List<IQueryBills> billsList = new ArrayList<>();

    /**
     * Filled in by init; weekTime and monthTime are the start points for the export ranges, so
     * bill_download and initDatePicker need init to have run.
     */
    private DateTime yestodayTime, thisWeekTime, weekTime, monthTime;
    /**
     * Taken once when the fragment object is created, so every range is relative to that moment
     * rather than to when a tab is shown.
     */
    private DateTime todayTime = DateTime.now(TimeZone.getDefault());
    /**
     * Created with the fragment object rather than in init, so each call to init puts this same
     * instance back as the fifth page.
     */
    private BillDatePickFragment dateFragment = BillDatePickFragment.newInstance("指定时间段", 5);

    /**
     * 时间选择器
     */
    private CustomDatePicker mDatePicker;

    @Override
    public void init() throws Exception {
        initToolbar(toolbar);
        // Emptied first so that a repeated init does not append a second set of pages behind the
        // first.
        if (billsList.size() > 0) {
            billsList.clear();
        }
        //今日
        todayFragment = BillsListFragment.newInstance("今天", 1, todayTime.getStartOfDay(), todayTime.getEndOfDay());
        billsList.add(todayFragment);
        //昨日
        yestodayTime = todayTime.minus(0, 0, 1, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
        yestodayFragment = BillsListFragment.newInstance("昨天", 2, yestodayTime.getStartOfDay(), yestodayTime.getEndOfDay());
        billsList.add(yestodayFragment);
        //本周
        int minusDay = todayTime.getWeekDay() - 2;
        if (todayTime.getWeekDay() == 1) {
            minusDay = 6;
        }
        thisWeekTime = todayTime.minus(0, 0, minusDay, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
        thisWeekFragment = BillsListFragment.newInstance("本周", 3, thisWeekTime.getStartOfDay(), todayTime.getEndOfDay());
        billsList.add(thisWeekFragment);
        //近一周起点
        weekTime = todayTime.minus(0, 0, 7, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
        //本月
        thisMonthFragment = BillsListFragment.newInstance("本月", 4, todayTime.getStartOfMonth(), todayTime.getEndOfDay());
        billsList.add(thisMonthFragment);
        // One month back from today, used as the start of the "near one month" export and of the
        // date picker's initial range; DayOverflow.LastDay sets which day is used when the earlier
        // month is shorter.
        monthTime = todayTime.minus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
        //指定时间段
        billsList.add(dateFragment);

        // The today page is the first tab, so it is the current page until the user selects
        // another tab.
        settleBillsFragment = todayFragment;
        pagerAdapter = new BillsPagerAdapter(getChildFragmentManager(), billsList);
        // A limit of 5 with five pages keeps every page alive off screen, so switching tabs does
        // not destroy and rebuild them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        tableLayout.setupWithViewPager(viewPager);
        tableLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager itself on selection instead of relying only on the link made by
                // setupWithViewPager.
                viewPager.setCurrentItem(tab.getPosition(), true);
                settleBillsFragment = billsList.get(tab.getPosition());
                settleBillsFragment.refreshBillsList(tab.getPosition());
                position = tab.getPosition();
                // The switch has only a default branch, so every position goes through the same
                // type check below.
                switch (position) {
                    default:
                        // The custom-range page gets init and then resetData; init declares
                        // Exception, which is caught and printed so the tab switch still
                        // completes.
                        if (settleBillsFragment instanceof BillDatePickFragment) {
                            if (!isDetached) {
                                BillDatePickFragment date = (BillDatePickFragment) settleBillsFragment;
                                try {
                                    date.init();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                date.resetData();
                            }
                        } else {
                            if (!isDetached) {
                                BillsListFragment fragment = (BillsListFragment) settleBillsFragment;
                                fragment.init();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Cancels the query of the page being left so that only the selected page keeps
                // loading.
                int i = tab.getPosition();
                IQueryBills billsFragment = billsList.get(i);
                if (!isDetached) {
                    billsFragment.cancel();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //最后一个标签使用自定义视图
        final TabLayout.Tab tab = tableLayout.getTabAt(pagerAdapter.getCount() - 1);
        if (tab != null) {
            tab.setCustomView(pagerAdapter.getTabView(getContext(), pagerAdapter.getCount() - 1));
            if (tab.getCustomView() != null) {
                View tabView = (View) tab.getCustomView().getParent();
                tabView.setTag(pagerAdapter.getCount() - 1);
                tabView.setOnClickListener(mTabOnClickListener);
            }
        }
        isDetached = false;
    }

    /**
     * Moves the pager to the last page and resets dateFragment on every tap, even when that page
     * is already showing, where onTabReselected would do nothing.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
            if (!isDetached) {
                dateFragment.resetData();
            }
        }
    };

    /**
     * Installs the toolbar as the action bar when it is bound, enables the up and home buttons,
     * hides the built-in title and shows the activity's title in the title view instead; nothing
     * is set if there is no action bar.
     */
    private void initToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            getAppActivity().setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getAppActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            title.setText(getActivity().getTitle());
        }
    }

    /**
     * 初始化日期选择器
     */
    private void initDatePicker() {
        // The earliest selectable time is fixed and the latest is the current time; the initially
        // shown range runs from monthTime to the end of today, so init must already have set
        // monthTime.
        long beginTimestamp = DateFormatUtils.str2Long("2009-05-01", false);
        long endTimestamp = System.currentTimeMillis();
        String startTime = monthTime.getStartOfDay().toDate();
        String endTime = todayTime.getEndOfDay().toDate();

        mDatePicker = new CustomDatePicker(getContext(), startTime, endTime, beginTimestamp, endTimestamp);
        mDatePicker.setCallback(this);
        // Not cancelable, and this fragment is the callback, so a chosen range comes back only
        // through onTimeSelected.
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);

        mDatePicker.show(DateUtil.GetNowDate());
    }

    /**
     * 下载账单
     */
    @OnClick(R.id.tv_bill_download)
    public void bill_download() {
        // Item order fixes the meaning of which: 0 is the past week, 1 the past month, and any
        // other value opens the date picker.
        new MaterialDialog.Builder(getContext())
                .title("导出账单")
                .items("近一周", "近一月", "自定义时间")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        dialog.dismiss();
                        if (which == 0) {
                            // The past week starts seven days before today, so it covers eight
                            // calendar days including today.
                            GetBills(weekTime.getStartOfDay(), todayTime.getEndOfDay());
                        } else if (which == 1) {
                            // This range runs from one month ago to the end of today.
                            GetBills(monthTime.getStartOfDay(), todayTime.getEndOfDay());
                        } else {
                            initDatePicker();
                        }
                    }
                })
                .show();
    }

    /**
     * Sends the range as DateTime.toString values, while the email dialog receives toDate strings
     * of the same bounds.
     */
    private void GetBills(DateTime startTime, DateTime endTime) {
        HttpService httpService = HttpService.getInstance();
        HttpTask getBills = httpService.getSettlementBills(startTime.toString(), endTime.toString());
        NetTools.excute(getBills, new LoadingDialog(getContext()), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    // The response is a JSON object whose "resultList" member is read as a string
                    // and then parsed into Bills by a second JSON library with a Gson type token.
                    String array = JSON.parseObject(result).getString("resultList");
                    List<Bills> billsList = com.zenvito.component.utils.JSON.parseArray(array, new TypeToken<List<Bills>>() {
                    });
                    // An empty list shows the same toast as the isEmptyData branch below, so both
                    // forms of "no data" look the same to the user.
                    if (billsList.size() == 0) {
                        ToastUtils.showToast(getContext(), "该时间段内无账单数据");
                    } else {
                        // Sorts by the natural order of Bills; the merchant name and, in
                        // initBillsExcel, the file name come from the first bill after sorting.
                        Collections.sort(billsList);
                        String merchantName = billsList.get(0).getMerchantName();
                        // Must run before the dialog is built because it is what sets filePath.
                        initBillsExcel(billsList, merchantName);
                        new PostEmailBottonDialog(getContext(), merchantName, startTime.toDate(), endTime.toDate(), filePath).show();
                    }
                } else if (taskResult.isEmptyData()) {
                    ToastUtils.showToast(getContext(), "该时间段内无账单数据");
                } else {
                    RequestFailedHandler.handleFailed(getView(), taskResult);
                }
            }
        });
    }

    /**
     * Overload for the date picker: the picker's date strings are widened to whole days by
     * appending " 00:00:00" to the start and " 23:59:59" to the end, while the email dialog
     * receives the bare dates.
     */
    private void GetBills(String startTime, String endTime) {
        HttpService httpService = HttpService.getInstance();
        HttpTask getBills = httpService.getSettlementBills(startTime + " 00:00:00", endTime + " 23:59:59");
        NetTools.excute(getBills, new LoadingDialog(getContext()), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    String array = JSON.parseObject(result).getString("resultList");
                    List<Bills> billsList = com.zenvito.component.utils.JSON.parseArray(array, new TypeToken<List<Bills>>() {
                    });
                    if (billsList.size() == 0) {
                        ToastUtils.showToast(getContext(), "该时间段内无账单数据");
                    } else {
                        Collections.sort(billsList);
                        String merchantName = billsList.get(0).getMerchantName();
                        initBillsExcel(billsList, merchantName);
                        new PostEmailBottonDialog(getContext(), merchantName, startTime, endTime, filePath).show();
                    }
                } else if (taskResult.isEmptyData()) {
                    ToastUtils.showToast(getContext(), "该时间段内无账单数据");
                } else {
                    RequestFailedHandler.handleFailed(getView(), taskResult);
                }
            }
        });
    }

    /**
     * 获取SD卡根目录路径
     */
    public String getSDPath() {
        // Uses the external storage root when it is mounted; otherwise it falls back to the app's
        // internal files directory.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
        if (sdCardExist) {
            //获取根目录
            sdDir = Environment.getExternalStorageDirectory();
        } else {
            sdDir = getContext().getFilesDir();
        }
        String dir = sdDir.toString();
        return dir;
    }

    /**
     * 导出Excel
     */
    private void initBillsExcel(List<Bills> billsList, String merchantName) {
        // 创建Excel的存储位置
        filePath = getSDPath() + "/Bills";
        // Creates the Bills directory before ExcelUtil writes into it.
        makeDir(filePath);
        // 创建Excele工作簿
        String sheetName = merchantName + "结算对账单";
        String[] title = {"商户名", "商户号", "户名", "卡号", "结算金额(元)","出款状态", "失败原因", "打款时间"};
        // 创建excele工已作表
        String excelFileName = billsList.get(0).getMerchantNo() + ".xls";
        filePath += File.separator + excelFileName;
        // initExcel receives the sheet name and header row; writeObjListToExcel then writes the
        // bill rows to the same file path.
        ExcelUtil.initExcel(filePath, sheetName, title);
        ExcelUtil.writeObjListToExcel(billsList, filePath, getContext());
    }

    private void makeDir(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 时间段选择器不用时释放
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDatePicker != null) {
            // The picker exists only after a custom-range export has been started, hence the null
            // check.
            mDatePicker.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Set before the pages are cancelled so that any tab or click callback arriving later
        // skips its calls into the child pages.
        isDetached = true;
        for (IQueryBills fragment : billsList) {
            fragment.cancel();
        }
    }

    /**
     * 时间控件间隔回调
     */
    @Override
    public void onTimeSelected(String startTime, String endTime) {
        // The picker supplies date-only strings, which the String overload turns into full-day
        // bounds.
        GetBills(startTime,endTime);
    }
}
