/*
 * Shows a list of banks for the user to pick one, with a side letter bar for jumping through the
 * list and a keyword search box. On create it reads banks from BankDataUtil. If there are none, it
 * requests them through HttpService and feeds the parsed JSON to BankDataUtil before building the
 * list adapters. A pick from either the full list or the search results goes to back, which calls
 * BankDataUtil.clearAllBankInfos, stores the bank with getApp().saveCache, returns RESULT_OK and
 * finishes. Edits to the search box drive afterTextChanged, which shows or hides the result list,
 * the clear button and the empty view.
 */
package com.zenvito.anypay.merchant.ui.activity.bankpicker;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.adapter.BankInfoAdapter;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.adapter.BankInfoResultListAdapter;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.model.BankInfo;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.view.SideLetterBar;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行
 */
@Layout(layoutId = R.layout.activity_bank_picker)
public class BankPickerActivity extends AnyPayActivity implements TextWatcher {

    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;
    @BindView(R.id.listview_all_city)
    ListView bankInfoListView;
    @BindView(R.id.listview_search_result)
    ListView bankInfoSearchResultView;
    @BindView(R.id.tv_letter_overlay)
    TextView overlayView;
    @BindView(R.id.et_search)
    EditText searchBox;
    @BindView(R.id.iv_search_clear)
    ImageView clearBtn;
    @BindView(R.id.empty_view)
    ViewGroup emptyView;
    private List<BankInfo> bankInfoList;
    private BankInfoAdapter bankInfoAdapter;
    private BankInfoResultListAdapter mResultAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // This local only decides whether a network query is needed; the bankInfoList field is
        // filled later by initViewData. A null list and an empty list both lead to the query.
        List<BankInfo> bankInfoList = BankDataUtil.getAllBankInfos();
        if (bankInfoList == null || bankInfoList.size() == 0) {
            queryBankInfo(null);
        } else {
            initViewData();
        }
        searchBox.setHint("请输入银行名或拼音");
        searchBox.addTextChangedListener(this);
        sideLetterBar.setOverlay(overlayView);
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // bankInfoAdapter stays null until initViewData runs, for example while the bank
                // request is still pending, so letter taps are ignored until then.
                if (bankInfoAdapter == null) {
                    return;
                }
                // getLetterPosition gives the index of the first bank under the letter, or -1 when
                // no bank has that letter.
                int position = bankInfoAdapter.getLetterPosition(letter);
                bankInfoListView.setSelection(position);
            }
        });
    }

    private void queryBankInfo(String bankName) {
        HttpTask queryBankInfo = HttpService.getInstance()
                .getBanks(bankName);
        // doBackground parses the response text and hands the JSON to BankDataUtil. onComplete
        // then either builds the lists or reports the failure on loadingView.
        NetTools.excute(queryBankInfo, loadingView, new NetTools.CallBack() {
            @Override
            public void doBackground(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject resultJson = JSON.parseObject(result);
                    BankDataUtil.handlerBankInfo(resultJson);
                }
            }

            @Override
            public void onComplete(TaskResult taskResult) {
                if (!taskResult.isSuccess()) {
                    // An empty-data failure shows the nothing_found text; every other failure goes
                    // to RequestFailedHandler.
                    if (taskResult.isEmptyData()) {
                        loadingView.setEmptyText(getResources().getString(R.string.nothing_found));
                    } else {
                        RequestFailedHandler.handleFailed(loadingView, taskResult);
                    }
                } else {
                    // initViewData reads banks back from BankDataUtil, so it relies on
                    // handlerBankInfo having run in doBackground before this point.
                    initViewData();
                }
            }
        });
    }

    /**
     * Builds the adapters for the full list and the search results. A null list from BankDataUtil
     * becomes an empty list, so the adapter and the letter index are still built.
     */
    private void initViewData() {
        bankInfoList = BankDataUtil.getAllBankInfos();
        if (bankInfoList == null) {
            bankInfoList = new ArrayList<>();
        }
        bankInfoAdapter = new BankInfoAdapter(this, bankInfoList);
        // There are two click paths into back: this one fires when the bank name TextView is
        // tapped, and the item listener below fires when the row itself is tapped.
        bankInfoAdapter.setOnBankInfoClickListener(new BankInfoAdapter.OnBankInfoClickListener() {
            @Override
            public void onBankInfoClick(BankInfo bankInfo) {
                back(bankInfo);
            }
        });
        bankInfoListView.setAdapter(bankInfoAdapter);
        bankInfoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                back(bankInfoAdapter.getItem(position));
            }
        });

        // The result adapter starts with no data; afterTextChanged fills it through changeData.
        mResultAdapter = new BankInfoResultListAdapter(this, null);
        bankInfoSearchResultView.setAdapter(mResultAdapter);
        bankInfoSearchResultView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                back(mResultAdapter.getItem(position));
            }
        });
    }

    /**
     * Every selection path ends here. The bank data is cleared before the activity closes, so the
     * next launch loads it again.
     */
    private void back(BankInfo item) {
        BankDataUtil.clearAllBankInfos();
        getApp().saveCache(item);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    /**
     * An empty keyword hides the clear button, the empty view and the result list, which leaves
     * the full list showing. Any other keyword shows the result list and searches BankDataUtil. A
     * null or empty result shows emptyView and leaves the adapter untouched; a non-empty result
     * hides emptyView and replaces the adapter data.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        if (TextUtils.isEmpty(keyword)) {
            clearBtn.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            bankInfoSearchResultView.setVisibility(View.GONE);
        } else {
            clearBtn.setVisibility(View.VISIBLE);
            bankInfoSearchResultView.setVisibility(View.VISIBLE);
            List<BankInfo> result = BankDataUtil.searchBankInfos(keyword);
            if (result == null || result.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                mResultAdapter.changeData(result);
            }
        }
    }

    @OnClick(R.id.iv_search_clear)
    public void searchClear() {
        // setText("") also fires afterTextChanged with an empty keyword, which hides the same
        // views.
        searchBox.setText("");
        clearBtn.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        bankInfoSearchResultView.setVisibility(View.GONE);
    }

    /**
     * Leaving with back returns RESULT_OK and clears the bank data without saving any bank to the
     * cache.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_OK);
        BankDataUtil.clearAllBankInfos();
        finish();
    }
}
