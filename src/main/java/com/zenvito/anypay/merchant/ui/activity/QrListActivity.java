/*
 * Shows a list of QR codes fetched from the server. onCreate sets up the RecyclerView with a
 * QrcodeListAdapter that wraps the infos list, then requests the list once while a loading dialog
 * is shown. The response is a Base64 string holding a JSON array; each element becomes a
 * QrcodeInfo with its "status" as description and its "codeNo" as serial, and the adapter is then
 * refreshed. An empty decoded payload swaps the list for the empty message of loadingView, and a
 * failed request is reported through that same view.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.ui.adapter.QrcodeListAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.device.QrcodeInfo;
import com.zenvito.anypay.merchant.util.Base64Util;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.dinuscxj.itemdecoration.LinearDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@Layout(layoutId = R.layout.activity_qrlist)
public class QrListActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.device_list)
    RecyclerView device_ist;
    private QrcodeListAdapter mMoreInfoAdapter;
    /**
     * Backs the adapter from the moment it is built; the response handler appends to it and then
     * hands it to setData again.
     */
    private List<QrcodeInfo> infos = new ArrayList<>();
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    /**
     * Holds only the most recently built entry; each pass of the loop assigns a new object before
     * adding it.
     */
    private QrcodeInfo info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);

        device_ist.setLayoutManager(new LinearLayoutManager(this));
        device_ist.addItemDecoration(new LinearDividerItemDecoration(this, 1));
        mMoreInfoAdapter = new QrcodeListAdapter(infos);
        device_ist.setAdapter(mMoreInfoAdapter);

        // The only call to getQrList, so the list is filled once per activity instance.
        getQrList();
    }

    //获取二维码列表信息
    private void getQrList(){

        HttpService httpService = HttpService.getInstance();
        HttpTask httpTask = httpService.getQrList();

        NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {

            @Override
            public void onComplete(TaskResult taskResult) {
                super.onComplete(taskResult);
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    // The payload is decoded from Base64 before JSON parsing; an empty decoded
                    // string leads to the no-data branch.
                    String qrlist = Base64Util.base64ToString(result);
                    if (!TextUtils.isEmpty(qrlist)) {
                        JSONArray array = JSONArray.parseArray(qrlist);
                        // Example: an array with two objects yields two entries, each taking its
                        // desc from "status" and its sn from "codeNo".
                        for (int i = 0; i < array.size(); i++) {
                            info = new QrcodeInfo();
                            JSONObject jsonObject = array.getJSONObject(i);
                            info.setDesc(jsonObject.getString("status"));
                            info.setSn(jsonObject.getString("codeNo"));
                            // Entries are appended, not replaced; infos starts empty because this
                            // handler runs once, from onCreate.
                            infos.add(info);
                        }
                        // setData followed by notifyDataSetChanged redraws the whole list at once.
                        mMoreInfoAdapter.setData(infos);
                        mMoreInfoAdapter.notifyDataSetChanged();
                    }else {
                        // The list is hidden and loadingView made visible, since the empty text is
                        // shown inside loadingView.
                        device_ist.setVisibility(View.GONE);
                        loadingView.setVisibility(View.VISIBLE);
                        loadingView.setEmptyText("您当前没有可用的二维码");
                        loadingView.noData();
                    }
                } else {
                    // On failure loadingView reports the error, and the list stays as it was,
                    // which is empty on the first load.
                    RequestFailedHandler.handleFailed(loadingView, taskResult);
                }
            }



        });
    }
}
