/*
 * Lets a merchant pick a start and an end date, checks that range, and shows the matching balance
 * payment records in a paged list. The two picker dialogs report back through onDateSet, which
 * uses each dialog's tag to choose which date field to set. queryOrder validates the range with
 * checkDate and then getBlanaceList loads the first page. Swipe-to-refresh reloads that page with
 * refreshBalanceList, and reaching the list end appends pages with loadMoreBalanceList. All three
 * build the same start,end period from startDate and endDate and share the type field and the
 * getPayments task, which cancel stops.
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

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.ui.activity.balance.BalanceDetailActivity;
import com.zenvito.anypay.merchant.ui.adapter.BalanceListAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.balance.Assets;
import com.zenvito.anypay.merchant.ui.bean.balance.Payments;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.date.DateTime;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.TaskStatus;
import com.zenvito.component.network.service.ThreadPoolTool;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;
import com.zenvito.component.utils.TextHelper;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.List;
import java.util.TimeZone;

@Layout(layoutId = R.layout.fragment_balance_select_time)
public class BanlanceSelectTimeFragment extends AnyPayFragment implements IQueryBalance,DatePickerDialog.OnDateSetListener {

    private static final String ARG_TITLE = "fragmentTitle";

    @BindView(R.id.layout_selecttime)
    LinearLayout pickDateLayout;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * 起始日期
     */
    @BindView(R.id.dateStart)
    TextView dateStart;
    /**
     * 结束日期
     */
    @BindView(R.id.dateEnd)
    TextView dateEnd;
    /**
     * Set by newInstance and kept in the arguments, so a recreated fragment has it too. It must be
     * set before init runs, because init reads its total amount.
     */
    private Assets assets;

    /**
     * Taken once in init; both pickers open at this date, and it is the first endDate.
     */
    private DateTime nowDate;
    /**
     * Null until the user picks a start date; checkDate, refreshBalanceList and changeType treat
     * null as "no range chosen yet".
     */
    private DateTime startDate;
    /**
     * Begins as the current moment with its time of day, becomes a date-only value once picked,
     * and is reset to now by resetData.
     */
    private DateTime endDate;
    private BalanceListAdapter balanceListAdapter;

    /**
     * Holds only the latest request, so cancel can reach that one alone.
     */
    private HttpTask getPayments;
    /**
     * Remembered from the last query so that swipe refresh and load-more ask for the same type.
     */
    private String type;

    @Override
    public void init(){
        nowDate = DateTime.now(TimeZone.getDefault());
        endDate = nowDate;
        balanceListAdapter = new BalanceListAdapter(getContext(),String.valueOf(assets.getTotalAmount()));
        LinearLayoutManager linearLayout = new LinearLayoutManager(this.getContext());
        linearLayout.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setAdapter(balanceListAdapter);
        // Sets the pull-to-refresh spinner to scale in while moving from 20 px above the top down
        // to 100 px.
        recyclerView.getSwipeToRefresh().setProgressViewOffset(true,-20,100);
        recyclerView.setErrorView(R.layout.layout_recyclerview_error);
        balanceListAdapter.setNoMore(R.layout.layout_recyclerview_nomore);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reuses the stored type, so a refresh repeats the last query rather than reading
                // the host's current choice.
                refreshBalanceList(type);
            }
        });
        // Registers loadMoreBalanceList as the callback for the "more" footer layout.
        balanceListAdapter.setMore(R.layout.layout_recyclerview_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreBalanceList();
            }
        });
    }

    /**
     * The title goes both into the arguments and into setTITLE. The assets object goes into the
     * arguments too, and onCreate restores it when the system recreates the fragment.
     */
    public static BanlanceSelectTimeFragment newInstance(String title, Assets assets) {
        BanlanceSelectTimeFragment fragment = new BanlanceSelectTimeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE,title);
        // The "assets" key must match the one onCreate reads back.
        args.putSerializable("assets", assets);
        fragment.setTITLE(title);
        fragment.setArguments(args);
        // Also set on the field so it is filled even before onCreate runs.
        fragment.assets = assets;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            assets = (Assets) getArguments().getSerializable("assets");
        }
    }

    /**
     * Opens the picker at today's date. The picker counts months from 0 and DateTime counts from
     * 1, so the month has one subtracted here and one added back in onDateSet; the "startDate" tag
     * routes the result.
     */
    @OnClick(R.id.dateStartLayout)
    public void dateStartLayout(){
        //显示日期选择器
        DatePickerDialog dpd = DatePickerDialog.newInstance(this,
                nowDate.getYear(),nowDate.getMonth()-1,nowDate.getDay());
        dpd.setAccentColor(getResources().getColor(R.color.colorPrimary));
        dpd.show(getActivity().getFragmentManager(),"startDate");
    }

    /**
     * Tagged "endDate"; like the start picker it opens at today, not at the end date already
     * chosen.
     */
    @OnClick(R.id.dateEndLayout)
    public void dateEndLayout(){
        //显示日期选择器
        DatePickerDialog dpd = DatePickerDialog.newInstance(this,
                nowDate.getYear(),nowDate.getMonth()-1,nowDate.getDay());
        dpd.setAccentColor(getResources().getColor(R.color.colorPrimary));
        dpd.show(getActivity().getFragmentManager(),"endDate");
    }

    @OnClick(R.id.queryOrder)
    public void queryOrder(){
        if(checkDate()){
            // Hides the date row so the list gets the space while results load.
            showLoadData();
            // Empties the list first so rows from an earlier range don't show while the new
            // request runs.
            balanceListAdapter.clear();
            balanceListAdapter.notifyDataSetChanged();
            recyclerView.setRefreshing(true);
            // The host must be a BalanceDetailActivity; the code of its selected type is sent with
            // the request.
            BalanceDetailActivity.Type choiceType = ((BalanceDetailActivity)getActivity()).getChoiceType();
            getBlanaceList(choiceType.getCode());
        }
    }

    /**
     * Returns false after showing a message when no start date is set, when start is after end, or
     * when the range spans more than three months.
     */
    private boolean checkDate(){
        if (startDate == null) {
            showSnackBar("请先选择开始时间");
            return false;
        }
        if (startDate.gt(endDate)) {
            showSnackBar("开始时间不能大于结束时间");
            return false;
        }

        // Steps back three months and drops endDate's time of day. If the target month is shorter,
        // LastDay clamps the day, so an end on day 31 lands on day 30 of a 30-day month.
        DateTime minDate = endDate.minus(0, 3, 0,
                endDate.getHour() == null ? 0 : endDate.getHour(),
                endDate.getMinute() == null ? 0 : endDate.getMinute(),
                endDate.getSecond() == null ? 0 : endDate.getSecond(),
                endDate.getNanoseconds() == null ? 0 : endDate.getNanoseconds(),
                DateTime.DayOverflow.LastDay);
        // Strips any leftover time so the comparison below is by calendar day alone.
        minDate = DateTime.forDateOnly(minDate.getYear(), minDate.getMonth(), minDate.getDay());
        // A start exactly three months before the end passes; one day earlier fails.
        if(minDate.gt(startDate)){

            showSnackBar("所选时间区域不能超过三个月");
            return false;
        }
        return true;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Logger.d("Date Pick==>year(%s)monthOfYear(%s)dayOfMonth(%s)",year,monthOfYear,dayOfMonth);
        // Adds one back to the zero-based picker month, so month index 4 is stored as month 5.
        DateTime data = DateTime.forDateOnly(year,monthOfYear+1,dayOfMonth);
        Logger.d("tag==>%s",view.getTag());
        // Any tag other than "startDate" sets the end date.
        if("startDate".equals(view.getTag())){
            this.startDate = data;
            TextHelper.setText(dateStart,data.format("M月DD日"));
        } else {
            this.endDate = data;
            TextHelper.setText(dateEnd,data.format("M月DD日"));
        }
    }

    @Override
    public void getBlanaceList(String type) {
        // Stored so that later refreshes and load-more calls use the same type.
        this.type = type;
        // The period is both dates as YYYYMMDDhhmmss joined by a comma. An empty third argument
        // requests the first page; loadMoreBalanceList passes the last row's running number there
        // instead.
        getPayments = HttpService.getInstance().getPayments(type,String.format("%s,%s",
                startDate.format("YYYYMMDDhhmmss"),endDate.format("YYYYMMDDhhmmss")), "");
        // Passing the loading view lets it cover the list while the first page loads.
        NetTools.excute(getPayments, loadingView, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if(taskResult.isSuccess()){
                    balanceListAdapter.clear();
                    List<Payments> orderList = JSON.parseArray((String)taskResult.getResult(),new TypeToken<List<Payments>>(){});
                    balanceListAdapter.refresh(orderList);
                    // Enables load-more again in case an earlier stopMore or pauseMore switched it
                    // off.
                    balanceListAdapter.resumeMore();
                } else if(taskResult.isEmptyData()){
                    loadingView.setEmptyText("您当前没有交易记录");
                } else{
                    RequestFailedHandler.handleFailed(getView(),taskResult);
                }
            }
        });
    }

    @Override
    public void refreshBalanceList(String type) {
        this.type = type;
        // Without a start date no period can be built, so the spinner is stopped and the user is
        // prompted.
        if (startDate == null) {
            recyclerView.setRefreshing(false);
            showSnackBar("请先选择开始时间");
            return;
        }
        getPayments = HttpService.getInstance().getPayments(type,String.format("%s,%s",
                startDate.format("YYYYMMDDhhmmss"),endDate.format("YYYYMMDDhhmmss")), "");
        // With rows already shown, only the swipe spinner runs and no loading view is passed; with
        // an empty list the loading view covers the list instead. The local variable shadows the
        // field, so the callback names the field explicitly.
        LoadingView loadingView = balanceListAdapter.getCount()>0?null:this.loadingView;
        if(loadingView == null)recyclerView.setRefreshing(true);
        NetTools.excute(getPayments, loadingView, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                TaskStatus status = taskResult.getStatus();
                // Stops the spinner on every outcome before the result is handled.
                recyclerView.setRefreshing(false);
                if(status.isSuccess()){
                    balanceListAdapter.clear();
                    // Clears the loading view's progress display, which was shown when the list
                    // was empty.
                    BanlanceSelectTimeFragment.this.loadingView.hideProgress();
                    List<Payments> orderList = JSON.parseArray((String)taskResult.getResult(),new TypeToken<List<Payments>>(){});
                    balanceListAdapter.refresh(orderList);
                    balanceListAdapter.resumeMore();
                } else if(status.isDataEmpty()){
                    BanlanceSelectTimeFragment.this.loadingView.setEmptyText("您当前没有交易记录");
                    BanlanceSelectTimeFragment.this.loadingView.noData();
                } else{
                    RequestFailedHandler.handleFailed(getView(),taskResult);
                }
            }
        });
    }

    @Override
    public void loadMoreBalanceList() {
        // Takes the last loaded row's running number and sends it as the third argument, so the
        // request continues after the rows already shown.
        Payments payments = balanceListAdapter.getItem(balanceListAdapter.getCount() - 1);
        getPayments = HttpService.getInstance().getPayments(type,String.format("%s,%s",
                startDate.format("YYYYMMDDhhmmss"),endDate.format("YYYYMMDDhhmmss")), payments.getRunningNo());
        // No loading view is passed, so paging doesn't cover the rows already on screen.
        NetTools.excute(getPayments, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                TaskStatus status = taskResult.getStatus();
                if(status.isSuccess()){
                    List<Payments> orderList = JSON.parseArray((String)taskResult.getResult(),new TypeToken<List<Payments>>(){});
                    balanceListAdapter.loadMore(orderList);
                } else if(status.isDataEmpty()){
                    // Stops further load-more calls, since the server reported no more data.
                    balanceListAdapter.stopMore();
                    taskResult.setError("没有更多数据");
                    balanceListAdapter.notifyDataSetChanged();
                } else{
                    // Pauses load-more rather than stopping it, so the footer can retry after a
                    // failure.
                    balanceListAdapter.pauseMore();
                    RequestFailedHandler.handleFailed(getView(),taskResult);
                }
            }
        });
    }

    @Override
    public void cancel() {
        // Cancels by the task's tag; requests replaced in getPayments earlier are not reached.
        if(getPayments!=null)ThreadPoolTool.getInstance().cancel(getPayments.getTAG());
    }

    /**
     * 显示时间选择控件
     */
    private void showPickDate(){
        // Brings back the date row with the list and loading view, the state before any query.
        pickDateLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示刷新的加载框
     */
    private void showLoadData(){
        pickDateLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 重置所有数据
     */
    public void resetData(String type){
        showPickDate();
        // Clearing startDate makes changeType and refreshBalanceList treat the screen as
        // unqueried.
        startDate = null;
        endDate = DateTime.now(TimeZone.getDefault());
        TextHelper.setText(dateStart,"请选择");
        TextHelper.setText(dateEnd,endDate.format("M月DD日"));
        this.type = type;
    }

    public void changeType(String type){
        // With no range chosen it only resets the screen; otherwise it reloads the current range
        // at once with the new type, without running checkDate again.
        if(startDate == null)resetData(type);
        else
            getBlanaceList(type);
    }

}
