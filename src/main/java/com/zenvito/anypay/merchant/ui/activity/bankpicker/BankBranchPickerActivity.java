/*
 * Lets the user pick a bank branch for the bank, province and city passed in the Intent. The
 * branch list comes from the application cache through BankDataUtil; when the cache is empty, it
 * is fetched with HttpService, parsed and cached in the background, then shown. The full list
 * supports jumping by a side letter bar. Typing in the search box swaps in a second list of
 * matches found by BankDataUtil.searchBankBranchInfos. Every way of leaving, whether by choosing,
 * pressing back or pressing home, clears the branch cache and sets RESULT_OK. Only a choice also
 * saves the chosen BankInfo to the application cache.
 */
package com.zenvito.anypay.merchant.ui.activity.bankpicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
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

@Layout(layoutId = R.layout.activity_bankbrach_picker)
public class BankBranchPickerActivity extends AnyPayActivity implements TextWatcher {

    /**
     * Query parameters read from the Intent extras "bankCode", "bankName", "provinceCode" and
     * "cityCode" and passed unchanged to the branch request.
     */
    private String bankCode;
    private String bankName;
    private String provinceCode;
    private String cityCode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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

    private BankInfoAdapter bankInfoAdapter;
    private BankInfoResultListAdapter mResultAdapter;
    private List<BankInfo> bankInfoList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);

        Intent intent = getIntent();
        bankCode = intent.getStringExtra("bankCode");
        bankName = intent.getStringExtra("bankName");
        provinceCode = intent.getStringExtra("provinceCode");
        cityCode = intent.getStringExtra("cityCode");

        // A cached non-empty list is shown at once; a null or empty one triggers a network fetch,
        // and the list is built in the fetch's onComplete.
        List<BankInfo> bankInfoList = BankDataUtil.getAllBankBranchInfos();

        if (bankInfoList == null || bankInfoList.size() == 0) {
            queryBankInfo();
        } else {
            initViewData();
        }
        searchBox.setHint("请输入支行名或拼音");
        searchBox.addTextChangedListener(this);

        sideLetterBar.setOverlay(overlayView);
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Maps the touched letter to the first list position for that letter in the
                // full-list adapter and scrolls there.
                int position = bankInfoAdapter.getLetterPosition(letter);
                bankInfoListView.setSelection(position);
            }
        });
    }


    /**
     * 查询银行支行信息
     */
    private void queryBankInfo() {
        HttpTask queryBankInfo = HttpService.getInstance().getSubbranches(
                bankCode, bankName, provinceCode, cityCode);
        // doBackground runs the parsing off the UI thread and writes the result to the cache;
        // onComplete then updates the views.
        NetTools.excute(queryBankInfo, loadingView, new NetTools.CallBack() {
            @Override
            public void doBackground(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    final String result = (String) taskResult.getResult();
                    JSONObject resultJson = JSON.parseObject(result);
                    // Parses the branch JSON and stores it in the application cache; the returned
                    // list is not kept here because initViewData reads it back from the cache.
                    BankDataUtil.handlerBankBranchInfo(resultJson);
                }
            }

            @Override
            public void onComplete(TaskResult taskResult) {
                if (!taskResult.isSuccess()) {
                    // A failed result is split in two: empty data shows the "nothing found" text
                    // in loadingView, and any other failure goes to RequestFailedHandler.
                    if (taskResult.isEmptyData()) {
                        loadingView.setEmptyText(
                                BankBranchPickerActivity.this.getResources().getString(R.string.nothing_found));
                    } else {
                        RequestFailedHandler.handleFailed(loadingView, taskResult);
                    }
                } else {
                    initViewData();
                }
            }
        });
    }

    private void initViewData() {
        // Always re-reads the cache, so after a fetch it sees what doBackground stored; a null
        // result becomes an empty list so the adapter never gets null.
        bankInfoList = BankDataUtil.getAllBankBranchInfos();
        if (bankInfoList == null) {
            bankInfoList = new ArrayList<>();
        }
        bankInfoAdapter = new BankInfoAdapter(this, bankInfoList);
        bankInfoListView.setAdapter(bankInfoAdapter);
        // Selection can arrive from the adapter's own click callback or from the ListView row
        // click; both go through back.
        bankInfoAdapter.setOnBankInfoClickListener(new BankInfoAdapter.OnBankInfoClickListener() {
            @Override
            public void onBankInfoClick(BankInfo bankInfo) {
                back(bankInfo);
            }
        });
        bankInfoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                back(bankInfoAdapter.getItem(position));
            }
        });


        //搜索结果列表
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
     * The choice is handed back through the application cache, not through the result Intent; the
     * branch cache is cleared first so the next picker opens with a fresh fetch.
     */
    private void back(BankInfo bankInfo) {
        BankDataUtil.clearAllBankBranchInfos();
        getApp().saveCache(bankInfo);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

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
            List<BankInfo> result = BankDataUtil.searchBankBranchInfos(keyword);
            // With no matches only the empty view is shown, and the results adapter keeps whatever
            // data it last held.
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
        // Setting empty text fires afterTextChanged, which hides the same views; they are also
        // hidden here directly.
        searchBox.setText("");
        clearBtn.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        bankInfoSearchResultView.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button clears the branch cache and reports RESULT_OK just like a choice, so a
        // caller cannot tell a cancel from a choice by the result code alone.
        if (item.getItemId() == android.R.id.home) {
            BankDataUtil.clearAllBankBranchInfos();
            setResult(RESULT_OK);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BankDataUtil.clearAllBankBranchInfos();
        setResult(RESULT_OK);
        finish();
    }
}
