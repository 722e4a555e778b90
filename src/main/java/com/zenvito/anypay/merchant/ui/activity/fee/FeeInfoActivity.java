/*
 * Shows a merchant's fee details: a base-rate list filled from a network request, a second list
 * with a detail adapter, and a pack panel that is hidden when no current pack was passed in.
 * onCreate reads the pack from the launching intent, wires both lists through initData, then
 * starts getBaseRateInfo. The request's callback filters the parsed entries with resetList and
 * hands them to the base adapter, which initData built with the same current pack. The list field
 * starts empty, so the base list shows nothing until the request succeeds.
 */
package com.zenvito.anypay.merchant.ui.activity.fee;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.adapter.FeeBaseInfoAdapter;
import com.zenvito.anypay.merchant.ui.adapter.FeeDetailInfoAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.enums.MerchantFee;
import com.zenvito.anypay.merchant.ui.bean.fee.FeeRate;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.widget.NoscrollRecyclerview;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

@Layout(layoutId = R.layout.activity_fee_info)
public class FeeInfoActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView_base)
    NoscrollRecyclerview recyclerViewBase;
    @BindView(R.id.recyclerView_info)
    RecyclerView recyclerViewInfo;
    @BindView(R.id.pack_type)
    TextView packType;
    @BindView(R.id.year_fee)
    TextView yearFee;
    @BindView(R.id.active_date)
    TextView activeDate;
    @BindView(R.id.fee_pack_info)
    LinearLayout feePackInfo;
    /**
     * Starts empty so the adapter built in initData has a list before the request returns; the
     * success callback replaces it with the parsed and filtered list.
     */
    private List<MerchantFee> feeList = new ArrayList<>();
    FeeBaseInfoAdapter feeBaseInfoAdapter;
    FeeRate currentPack;//当前所用商户费率套餐

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // getSerializable returns null when the key is absent, which leaves currentPack null; any
        // value stored under packInfo must be a FeeRate for the cast to succeed.
        currentPack = (FeeRate) getIntent().getExtras().getSerializable("packInfo");
        // initData must run first, because the callback started by getBaseRateInfo calls into
        // feeBaseInfoAdapter, which initData creates.
        initData();
        getBaseRateInfo();
    }

    private void initData() {

        feeBaseInfoAdapter = new FeeBaseInfoAdapter(feeList, currentPack);
        FeeDetailInfoAdapter feeDetailInfoAdapter = new FeeDetailInfoAdapter();

        recyclerViewBase.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewInfo.setLayoutManager(new LinearLayoutManager(this));

        recyclerViewBase.setAdapter(feeBaseInfoAdapter);
        recyclerViewInfo.setAdapter(feeDetailInfoAdapter);

        if (currentPack == null) {
            // INVISIBLE keeps the panel's space in the layout, unlike GONE.
            feePackInfo.setVisibility(View.INVISIBLE);
        }

    }

    public void getBaseRateInfo() {
        HttpTask httpTask = HttpService.getInstance().getBaseRateInformation();
        NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String reuslt = (String) taskResult.getResult();
                    // The anonymous TypeToken subclass carries the generic List<MerchantFee> type
                    // through to the parser.
                    feeList = JSON.parseArray(reuslt, new TypeToken<List<MerchantFee>>() {
                    });
                    // Filtering works in place on the freshly parsed list before the adapter
                    // receives it.
                    resetList(feeList);
                    feeBaseInfoAdapter.setData(feeList);
                    feeBaseInfoAdapter.notifyDataSetChanged();
                } else {
                    // On failure the shared handler reports against the root view, and the list
                    // keeps its previous contents.
                    RequestFailedHandler.handleFailed(getRootView(), taskResult);
                }
            }
        });
    }

    // Keeps only the entries whose card indicator is "00" or "01"
    private void resetList(List<MerchantFee> feeList) {
        // Stepping i back after a removal re-checks the slot the next element slid into. For
        // indicators 00,02,03,01: at i=1 the 02 entry is removed, i returns to 0 and then 1, where
        // 03 now sits and is removed, leaving 00,01.
        for (int i = 0; i < feeList.size(); i++) {
            if (!"01".equals(feeList.get(i).getCrdInd()) && !"00".equals(feeList.get(i).getCrdInd())) {
                feeList.remove(i);
                i--;
            }
        }
    }

    /**
     * Requests the merchant's pack data with a loading dialog in the same way as getBaseRateInfo,
     * and sends failures to the shared handler.
     */
    public void getMercPack() {
        HttpTask httpTask = HttpService.getInstance().getMercPack();
        NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String reuslt = (String) taskResult.getResult();

                } else {
                    RequestFailedHandler.handleFailed(getRootView(), taskResult);
                }
            }
        });
    }

}
