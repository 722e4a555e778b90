/*
 * Lets a merchant pick a start and end date, checks the range, then fetches settlement bills for
 * it and shows them in a swipe-refreshable list. It also writes the summed amounts into the parent
 * settlement fragment. The date pickers feed startDate and endDate through onDateSet, and
 * queryOrder checks them with checkDate and the default settle operator's state. queryOrder then
 * swaps the picker panel for the list, reruns init and calls getBillsList. Pull-to-refresh goes
 * through refreshBillsList and the loading view's retry through getBillsList, and both parse the
 * same JSON reply. init must run before any request, since the callbacks use the adapter and the
 * parent fragment it stores.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.ui.activity.BillsDetailsActivity;
import com.zenvito.anypay.merchant.ui.adapter.BillsAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.Bills;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.util.callback.IQueryBills;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.date.DateTime;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.RetryListener;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.TaskStatus;
import com.zenvito.component.network.service.ThreadPoolTool;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.TextHelper;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.google.gson.reflect.TypeToken;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

@Layout(layoutId = R.layout.fragment_datepicker_order)
public class BillDatePickFragment extends AnyPayFragment implements IQueryBills, DatePickerDialog.OnDateSetListener {


    /**
     * Factory; position is kept for the swipe-refresh callback, which passes it on to
     * refreshBillsList.
     */
    public static BillDatePickFragment newInstance(String title, int position) {
        BillDatePickFragment fragment = new BillDatePickFragment();
        fragment.position = position;
        fragment.setTITLE(title);
        return fragment;
    }


    @BindView(R.id.dateStart)
    TextView dateStart;
    @BindView(R.id.dateEnd)
    TextView dateEnd;


    /**
     * Null until resetData presets a range or the user picks a start; checkDate, refreshBillsList
     * and showDateStart read it.
     */
    private DateTime startDate;
    /**
     * init sets this to the current time when it is still null; resetData or a picked end date
     * later replaces it.
     */
    private DateTime endDate;
    private DateTime nowDate;
    private SettleBillsFragement mBillsFragement;
    private BillsAdapter mBillsAdapter;

    @BindView(R.id.pickDateLayout)
    LinearLayout pickDateLayout;

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    protected int position;
    /**
     * The last request started, kept so cancel can stop it by its tag.
     */
    private HttpTask getBills;


    @Override
    public void init() throws Exception {
        // The cast requires this fragment to be nested in a SettleBillsFragement; the bill
        // callbacks write their totals into that parent's text views.
        mSettleBillsFragement = ((SettleBillsFragement) getParentFragment());
        nowDate = DateTime.now(TimeZone.getDefault());
        if (endDate == null) endDate = nowDate;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        mBillsAdapter = new BillsAdapter(getContext(), 1);
        recyclerView.setAdapter(mBillsAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setErrorView(R.layout.layout_recyclerview_error);
        mBillsAdapter.setNoMore(R.layout.layout_recyclerview_nomore);
        // Tapping a row opens the details screen, with the clicked Bills passed as a Serializable
        // under the key billItem.
        mBillsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bills bills = mBillsAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("billItem", bills);
                forward(BillsDetailsActivity.class, bundle);

            }
        });

        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshBillsList(position);
            }
        });
        // Retry reruns the query directly, without the operator-state gate that refreshBillsList
        // and queryOrder apply.
        loadingView.setRetryListener(new RetryListener() {
            @Override
            public void retry() {
                getBillsList();
            }
        });
    }


    /**
     * Requests the bills for the current range. On success it clears the list, shows the three
     * totals on the parent, and then shows either the empty text or the merged, sorted bills. An
     * empty-data result shows the empty text and an empty list; any other failure goes to
     * RequestFailedHandler.
     */
    @Override
    public void getBillsList() {
        HttpService httpService = HttpService.getInstance();
        getBills = httpService.getSettlementBills(startDate.toString(), endDate.toString());
        NetTools.excute(getBills, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    if (mBillsAdapter != null) {
                        mBillsAdapter.clear();
                        mBillsAdapter.notifyDataSetChanged();
                    }
                    loadingView.hideProgress();
                    String body = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(body);
                    String array = jsonObject.getString("resultList");
                    failAmount = jsonObject.getString("failAmount");
                    totalAmount = jsonObject.getString("totalAmount");
                    successAmount = jsonObject.getString("successAmount");
                    mSettleBillsFragement.tv_input_fail_money.setText("入账失败金额（元）： " + failAmount);
                    mSettleBillsFragement.tv_input_success_money.setText("入账成功金额（元）： " + successAmount);
                    mSettleBillsFragement.tv_input_total_money.setText(totalAmount);
                    mSettleBillsFragement.tv_amount_title.setText("应入账金额（元)");
                    // The Gson TypeToken carries the generic List<Bills> type to the parser.
                    List<Bills> billsList = com.zenvito.component.utils.JSON.parseArray(array, new TypeToken<List<Bills>>() {
                    });
                    if ((billsList.size() == 0)) {
                        if (loadingView != null) {
                            loadingView.setEmptyText("您当前没有订单信息");
                            loadingView.noData();

                        }
                    } else {
                        // Merging runs before sorting so that each settlement date is shown once;
                        // the sort uses the natural order of Bills.
                        FilTrationData(billsList);
                        Collections.sort(billsList);
                        mBillsAdapter.refresh(billsList);
                        mBillsAdapter.resumeMore();
                    }
                } else if (taskResult.isEmptyData()) {
                    if (loadingView != null) {
                        loadingView.setEmptyText("您当前没有订单信息");
                        loadingView.noData();
                        mBillsAdapter.refresh(new ArrayList<Bills>());
                    }
                } else {
                    RequestFailedHandler.handleFailed(getView(), taskResult);
                }

            }
        });

    }

    /**
     * Set by init from getParentFragment.
     */
    private SettleBillsFragement mSettleBillsFragement;
    /**
     * Totals from the last successful reply; they start at 0.00 and each success overwrites them
     * before they are shown on the parent.
     */
    private String failAmount = "0.00";

    private String totalAmount = "0.00";

    private String successAmount = "0.00";

    /**
     * Pull-to-refresh path. It does nothing before init or while no start date is set. If there is
     * no default settle operator, or its state is not 3, it shows the empty state instead of
     * requesting. Reply handling matches getBillsList, except that the swipe indicator is cleared
     * first and an empty-data status clears the adapter.
     */
    @Override
    public void refreshBillsList(final int position) {
        if (mSettleBillsFragement == null || startDate == null) {
            return;
        }
        Operators operators = Session.load().getDefaultSettle();
        if (operators == null || !"3".equals(operators.getState())) {
            loadingView.setEmptyText("您当前没有订单信息");
            loadingView.noData();
            return;
        }
        if (mBillsAdapter == null) {
            return;
        }
        HttpService httpService = HttpService.getInstance();
        getBills = httpService.getSettlementBills(startDate.toString(), endDate.toString());
        // Show the swipe indicator when the list already has items or there is no loading view
        if (mBillsAdapter.getCount() > 0 || loadingView == null) recyclerView.setRefreshing(true);
        NetTools.excute(getBills, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                TaskStatus status = taskResult.getStatus();
                if (recyclerView != null) {
                    recyclerView.setRefreshing(false);
                }
                if (status.isSuccess()) {
                    loadingView.hideProgress();
                    mBillsAdapter.clear();
                    String body = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(body);
                    String array = jsonObject.getString("resultList");
                    failAmount = jsonObject.getString("failAmount");
                    totalAmount = jsonObject.getString("totalAmount");
                    successAmount = jsonObject.getString("successAmount");
                    mSettleBillsFragement.tv_input_fail_money.setText("入账失败金额（元）： " + failAmount);
                    mSettleBillsFragement.tv_input_success_money.setText("入账成功金额（元）： " + successAmount);
                    mSettleBillsFragement.tv_input_total_money.setText(totalAmount);
                    mSettleBillsFragement.tv_amount_title.setText("应入账金额（元)");
                    List<Bills> billsList = com.zenvito.component.utils.JSON.parseArray(array, new TypeToken<List<Bills>>() {
                    });
                    if ((billsList.size() == 0)) {
                        if (loadingView != null) {
                            loadingView.setEmptyText("您当前没有订单信息");
                            loadingView.noData();

                        }
                    } else {
                        FilTrationData(billsList);
                        Collections.sort(billsList);
                        mBillsAdapter.refresh(billsList);
                        mBillsAdapter.resumeMore();
                    }
                } else if (status.isDataEmpty()) {
                    if (loadingView != null) {
                        loadingView.setEmptyText("您当前没有订单信息");
                        loadingView.noData();
                        mBillsAdapter.clear();
                    }
                } else {
                    RequestFailedHandler.handleFailed(getView(), taskResult);
                }
            }
        });

    }

    /**
     * Merges bills whose settlement dates are equal under ==. For each i, j walks down from the
     * end to i+1, so removing j never shifts an index still to be visited. Each match adds the
     * amount at j into i and drops j. Example: dates A,B,A with amounts 1,2,3 become A,B with
     * amounts 4,2.
     */
    private void FilTrationData(List<Bills> billsList) {
        //合并重复数据
        for (int i = 0; i < billsList.size() - 1; i++) {
            for (int j = billsList.size() - 1; j > i; j--) {
                if (billsList.get(j).getSettlementDate() == billsList.get(i).getSettlementDate()) {
                    billsList.get(i).setAmount(billsList.get(i).getAmount() + billsList.get(j).getAmount());
                    billsList.remove(j);
                }
            }
        }
    }


    /**
     * Query button handler. It checks the range and applies the same operator gate as
     * refreshBillsList, then hides the picker panel. Rerunning init builds a new adapter and
     * listeners and re-reads the parent before the bills are loaded.
     */
    @OnClick(R.id.queryOrder)
    public void queryOrder() {
        if (checkDate()) {
            Operators operators = Session.load().getDefaultSettle();
            if (operators == null || !"3".equals(operators.getState())) {
                loadingView.setEmptyText("您当前没有订单信息");
                loadingView.noData();
                return;
            }
            showLoadData();
            try {
                init();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getBillsList();

        }

    }

    private void showLoadData() {
        pickDateLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Accepts only a set start that is not after the end and lies within one month of it. The end
     * is moved back one month, its time of day is subtracted to reach midnight, and the result is
     * reduced to a date; if that is still after the start, the range is too long. For an end on
     * day 20 at 15:00 the bound is day 20 of the previous month, so a start on day 19 there is
     * rejected and day 20 passes.
     */
    private boolean checkDate() {
        if (startDate == null) {
            showSnackBar(dateEnd, "请先选择开始时间");
            return false;
        }

        if (startDate.gt(endDate)) {
            showSnackBar(dateEnd, "开始时间不能大于结束时间");
            return false;
        }
        // Time fields that are unset count as zero, so only the time parts that are present are
        // subtracted below.
        Integer nanos = endDate.getNanoseconds() == null ? 0 : endDate.getNanoseconds();
        Integer second = endDate.getSecond() == null ? 0 : endDate.getSecond();
        Integer minute = endDate.getMinute() == null ? 0 : endDate.getMinute();
        Integer hour = endDate.getHour() == null ? 0 : endDate.getHour();

        DateTime dateTime = endDate.minus(0, 1, 0, hour, minute, second, nanos, DateTime.DayOverflow.LastDay);

        dateTime = DateTime.forDateOnly(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay());

        if (dateTime.gt(startDate)) {
            showSnackBar(dateEnd, "所选时间区域不能超过一个月");
            return false;
        }
        return true;
    }

    /**
     * Cancels the last started bills request in the thread pool by its tag; does nothing if none
     * was started.
     */
    @Override
    public void cancel() {
        if (getBills != null)
            ThreadPoolTool.getInstance().cancel(getBills.getTAG());
    }

    /**
     * Opens the picker on the current start date. The picker counts months from zero, hence the
     * minus one, and the tag startDate tells onDateSet which field to set.
     */
    @OnClick(R.id.dateStartLayout)
    public void showDateStart() {
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                startDate.getYear(),
                startDate.getMonth() - 1,
                startDate.getDay()
        );
        dpd.setAccentColor(getResources().getColor(R.color.colorPrimary));
        dpd.show(getActivity().getFragmentManager(), "startDate");
    }

    /**
     * Same as showDateStart, but for the end date under the tag endDate.
     */
    @OnClick(R.id.dateEndLayout)
    public void showDateEnd() {
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                endDate.getYear(),
                endDate.getMonth() - 1,
                endDate.getDay()
        );
        dpd.setAccentColor(getResources().getColor(R.color.colorPrimary));
        dpd.show(getActivity().getFragmentManager(), "endDate");
    }

    /**
     * Returns to the picker panel and presets the range to one month back from now, then shows
     * both dates on their buttons.
     */
    public void resetData() {
        showPickDate();
        endDate = DateTime.now(TimeZone.getDefault());
        startDate = endDate.minus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.FirstDay);
        TextHelper.setText(dateStart, startDate.format("M月DD日"));
        TextHelper.setText(dateEnd, endDate.format("M月DD日"));
    }

    private void showPickDate() {
        // pickDateLayout is null before binding and after unbind, so this guard skips the
        // visibility changes then.
        if (pickDateLayout != null) {
            pickDateLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Handles both pickers. The dialog tag chooses the field, the zero-based month is shifted up
     * by one, and the day is stored at midnight. Any tag other than startDate sets the end date.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        DateTime dateTime = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0, 0, 0);
        if ("startDate".equals(view.getTag())) {
            startDate = dateTime;
            TextHelper.setText(dateStart, dateTime.format("M月DD日"));
        } else {
            endDate = dateTime;
            TextHelper.setText(dateEnd, dateTime.format("M月DD日"));
        }
    }

}
