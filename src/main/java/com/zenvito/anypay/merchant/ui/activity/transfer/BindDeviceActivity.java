/*
 * Lists the devices bound to the merchant. onCreate wires the RecyclerView to a BindDeviceAdapter
 * backed by the infos list and then calls QuerryDeviceInfo, which fetches the device info under a
 * LoadingDialog. The response's qrList field holds Base64 text of a JSON array, and each element
 * becomes a DeviceInfo appended to infos before the adapter is refreshed. An empty qrList, or one
 * holding an empty array, swaps the list for the loading view's no-data state, and a failed
 * request shows its error as a toast.
 */
package com.zenvito.anypay.merchant.ui.activity.transfer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.adapter.BindDeviceAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.device.DeviceInfo;
import com.zenvito.anypay.merchant.util.Base64Util;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.LogUtils;
import com.dinuscxj.itemdecoration.LinearDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@Layout(layoutId = R.layout.activity_bind_device)
public class BindDeviceActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.device_list)
    RecyclerView device_ist;

    @BindView(R.id.loadingView)
    LoadingView loadingView;
    private BindDeviceAdapter mMoreInfoAdapter;
    /**
     * Backing list handed to the adapter at construction and again through setData; rows are
     * appended to it and never cleared.
     */
    private List<DeviceInfo> infos = new ArrayList<>();
    /**
     * Scratch holder; each loop pass assigns a fresh DeviceInfo, so the entries in infos are
     * distinct objects.
     */
    private DeviceInfo info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);

        device_ist.setLayoutManager(new LinearLayoutManager(this));
        device_ist.addItemDecoration(new LinearDividerItemDecoration(this, 1));

        mMoreInfoAdapter = new BindDeviceAdapter(infos);
        device_ist.setAdapter(mMoreInfoAdapter);

        QuerryDeviceInfo();
    }

    private void QuerryDeviceInfo() {
        HttpService instance = HttpService.getInstance();
        HttpTask deviceinfo = instance.getdeviceInfo();
        NetTools.excute(deviceinfo, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                super.onComplete(taskResult);
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject jo = JSON.parseObject(result);
                    // getString returns null when qrList is absent, and the isEmpty check below
                    // treats that as no devices.
                    String qrlist = jo.getString("qrList");
                    // "W10=" is the Base64 form of an empty list "[]"
                    if (TextUtils.isEmpty(qrlist)||qrlist.equals("W10=")) {
                        // Hides the list and shows loadingView with its no-data text in its place.
                        device_ist.setVisibility(View.GONE);
                        loadingView.setVisibility(View.VISIBLE);
                        loadingView.setEmptyText("您当前没有绑定设备");
                        loadingView.noData();
                    }else {
                        // The field holds Base64, so it is decoded first and JSONArray.parseArray
                        // then works on the decoded JSON text.
                        qrlist = Base64Util.base64ToString(qrlist);
                        LogUtils.e("绑定设备Json信息:  "+qrlist);
                        JSONArray array = JSONArray.parseArray(qrlist);
                        for (int i = 0; i < array.size(); i++) {
                            info = new DeviceInfo();
                            JSONObject joo = array.getJSONObject(i);
                            // The display name joins the ma and dm fields with no separator, so ma
                            // "X" and dm "10" give "X10". A missing field contributes the text
                            // "null".
                            info.setDeviceName(joo.getString("ma") + joo.getString("dm"));
                            info.setSn(joo.getString("sn"));
                            infos.add(info);
                        }
                        // setData followed by notifyDataSetChanged redraws the whole list once,
                        // after all rows are parsed.
                        mMoreInfoAdapter.setData(infos);
                        mMoreInfoAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On failure the error text from taskResult is shown as a toast and the list
                    // stays empty.
                    ToastUtils.showToast(BindDeviceActivity.this, taskResult.getError());
                }

            }
        });
    }


}
