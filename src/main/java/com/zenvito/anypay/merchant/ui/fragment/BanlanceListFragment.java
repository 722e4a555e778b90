/*
 * Lists balance payments for one asset between startDate and endDate in a pull-to-refresh,
 * load-more EasyRecyclerView. onCreate puts the arguments back into fields, and init then builds
 * the adapter and listeners, so both must run before any query. getBlanaceList does the first
 * load, refreshBalanceList reloads page one, and loadMoreBalanceList appends rows after the last
 * item's running number. All three share type, the date range and getPayments, which cancel uses
 * to stop the newest request.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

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
import com.zenvito.component.network.service.ThreadPoolTool;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;
import com.zenvito.component.utils.TextHelper;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

@Layout(layoutId = R.layout.fragment_balance_list)
public class BanlanceListFragment extends AnyPayFragment implements IQueryBalance {



	/**
	 * Bundle key for the title. The other arguments use literal keys, and onCreate must read them
	 * with exactly the same strings.
	 */
	private static final String ARG_TITLE = "fragmentTitle";

	@BindView(R.id.text_timerange)
	TextView textTimerange;

	@BindView(R.id.recyclerView)
	EasyRecyclerView easyRecyclerView;

	@BindView(R.id.loadingView)
	LoadingView loadingView;

	/**
	 * Holds the most recently started request. Each query overwrites it, so cancel can reach only
	 * the latest one.
	 */
	private HttpTask getPayments;

	private BalanceListAdapter balanceListAdapter;

	private DateTime startDate;

	private DateTime endDate;

	private Assets assets;

	/**
	 * Page index within the host. Only position 1 starts loading by itself in init.
	 */
	private int position;

	public BanlanceListFragment() {
	}

	/**
	 * Payment type of the last query, reused by pull-to-refresh and load-more. It stays null until
	 * getBlanaceList or refreshBalanceList sets it.
	 */
	private String type;

	/**
	 * The values are stored in fields and in the arguments Bundle, so they are restored when the
	 * system recreates the fragment.
	 */
	public static BanlanceListFragment newInstance(String title, int position, Assets assets, DateTime startDate, DateTime endDate) {
		BanlanceListFragment fragment = new BanlanceListFragment();
		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		args.putInt("position", position);
		args.putSerializable("assets", assets);
		args.putSerializable("startDate", startDate);
		args.putSerializable("endDate", endDate);
		fragment.setTITLE(title);
		fragment.setArguments(args);
		fragment.startDate = startDate;
		fragment.endDate = endDate;
		fragment.assets = assets;
		fragment.position = position;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fragment recreated by the system starts with empty fields, so they are reloaded here
		// from the arguments Bundle that newInstance filled.
		Bundle args = getArguments();
		if (args != null) {
			position = args.getInt("position");
			assets = (Assets) args.getSerializable("assets");
			startDate = (DateTime) args.getSerializable("startDate");
			endDate = (DateTime) args.getSerializable("endDate");
		}
	}

	@Override
	public void init() {
		TextHelper.setText(textTimerange, String.format("%s至%s", startDate.format("MM月DD日"), endDate.format("MM月DD日")));
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setSmoothScrollbarEnabled(true);
		balanceListAdapter = new BalanceListAdapter(getContext(), String.valueOf(assets.getTotalAmount()));
		easyRecyclerView.setAdapter(balanceListAdapter);
		easyRecyclerView.setLayoutManager(layoutManager);
		easyRecyclerView.setErrorView(R.layout.layout_recyclerview_error);
		balanceListAdapter.setNoMore(R.layout.layout_recyclerview_nomore);
		// Shows the refresh indicator at once, before any request has been sent.
		easyRecyclerView.setRefreshing(true);
		easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshBalanceList(type);
			}
		});
		balanceListAdapter.setMore(R.layout.layout_recyclerview_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				loadMoreBalanceList();
			}
		});
		// The other pages load only when getBlanaceList is called on them. Position 1 reads the
		// host's current choice, so its host must be a BalanceDetailActivity.
		if(position == 1 && balanceListAdapter.getCount() == 0) {
			BalanceDetailActivity.Type type = ((BalanceDetailActivity) getActivity()).getChoiceType();
			getBlanaceList(type.getCode());
		}
	}


	@Override
	public void getBlanaceList(String type) {
		this.type = type;
		// The range is sent as "start,end" in the YYYYMMDDhhmmss pattern. An empty third argument
		// is used for the first page, while loadMoreBalanceList sends the last item's running
		// number there.
		getPayments = HttpService.getInstance().getPayments(type, String.format("%s,%s", startDate.format("YYYYMMDDhhmmss"), endDate.format("YYYYMMDDhhmmss")), "");
		NetTools.excute(getPayments, loadingView, new NetTools.CallBack() {
			@Override
			public void onComplete(TaskResult result) {
				if (result.isSuccess()) {
					loadingView.hideProgress();
					List<Payments> payments = JSON.parseArray((String) result.getResult(), new TypeToken<List<Payments>>() {
					});
					balanceListAdapter.refresh(payments);
					// resumeMore turns the load-more footer back on after an earlier stopMore or
					// pauseMore.
					balanceListAdapter.resumeMore();
				} else if (result.isEmptyData()){
					loadingView.setEmptyText("您当前没有交易记录");
				}else {
					RequestFailedHandler.handleFailed(getView(), result);
				}
			}
		});
	}

	@Override
	public void refreshBalanceList(String type) {
		this.type = type;
		getPayments = HttpService.getInstance().getPayments(type, String.format("%s,%s", startDate.format("YYYYMMDDhhmmss"), endDate.format("YYYYMMDDhhmmss")), "");
		// The full-screen loading view is passed only when the list is empty. When rows are
		// already shown, the swipe indicator alone signals the reload.
		LoadingView loadingView2 = balanceListAdapter.getCount() > 0 ? null : loadingView;
		NetTools.excute(getPayments, loadingView2, new NetTools.CallBack() {
			@Override
			public void onComplete(TaskResult result) {
				if (result.isSuccess()) {
					// Old rows are cleared only on success, so a failed refresh keeps the current
					// list on screen.
					balanceListAdapter.clear();
					loadingView.hideProgress();
					List<Payments> payments = JSON.parseArray((String) result.getResult(), new TypeToken<List<Payments>>() {
					});
					balanceListAdapter.refresh(payments);
					balanceListAdapter.resumeMore();
				} else if (result.isEmptyData()){
					loadingView.setEmptyText("您当前没有交易记录");
					loadingView.noData();
				}else {
					RequestFailedHandler.handleFailed(getView(), result);
				}
			}
		});
	}

	@Override
	public void loadMoreBalanceList() {
		// The last row's running number is the paging cursor. For example, with 20 rows the number
		// from item 19 is sent. At least one row must be in the adapter.
		Payments payments1 = balanceListAdapter.getItem(balanceListAdapter.getCount() - 1);
		getPayments = HttpService.getInstance().getPayments(type, String.format("%s,%s", startDate.format("YYYYMMDDhhmmss"), endDate.format("YYYYMMDDhhmmss")), payments1.getRunningNo());
		// No loading view is passed, so loading more never covers the existing list.
		NetTools.excute(getPayments, new NetTools.CallBack() {
			@Override
			public void onComplete(TaskResult result) {
				if (result.isSuccess()) {
					List<Payments> payments = JSON.parseArray((String) result.getResult(), new TypeToken<List<Payments>>() {
					});
					balanceListAdapter.loadMore(payments);
				} else if (result.isEmptyData()){
					// An empty page ends paging. stopMore switches to the no-more footer set in
					// init, and the notify redraws the list.
					balanceListAdapter.stopMore();
					result.setError("没有更多数据");
					balanceListAdapter.notifyDataSetChanged();
				}else {
					// pauseMore suspends paging without ending it, so a later successful load or
					// refresh can turn it on again through resumeMore.
					balanceListAdapter.pauseMore();
					RequestFailedHandler.handleFailed(getView(), result);
				}
			}
		});
	}


	@Override
	public void cancel() {
		// Only the latest request is cancelled; earlier ones from overlapping calls keep running.
		if(getPayments != null)
			ThreadPoolTool.getInstance().cancel(getPayments.getTAG());
	}
}
