/*
 * Shows DeviceInfo entries as rows of device name and serial number in a plain
 * RecyclerView.Adapter. The list given to the constructor or setData is used directly as the data
 * source. Item count and row contents follow whatever that list holds when the RecyclerView asks.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.bean.device.DeviceInfo;
import com.zenvito.component.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class BindDeviceAdapter extends RecyclerView.Adapter<BindDeviceAdapter.BindDeviceHolder> {

    /**
     * The constructor always replaces this initial empty list.
     */
    private List<DeviceInfo> feeList = new ArrayList<>();

    public BindDeviceAdapter(List<DeviceInfo> feeList) {
        this.feeList = feeList;
    }

    public void setData(List<DeviceInfo> feeList) {
        // Only swaps the reference; rows change on screen once the caller notifies the adapter.
        this.feeList = feeList;
    }

    @Override
    public BindDeviceAdapter.BindDeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // using the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_detail, parent, false);
        return new BindDeviceHolder(view);
    }

    @Override
    public void onBindViewHolder(BindDeviceAdapter.BindDeviceHolder holder, int position) {
        TextHelper.setText(holder.tv_device_name,feeList.get(position).getDeviceName());
        // Prefixes the serial with "SN: ", so a serial of ABC shows "SN: ABC".
        TextHelper.setText(holder.tv_sn,"SN: " + feeList.get(position).getSn());
    }

    @Override
    public int getItemCount() {
        return feeList.size();
    }

    public class BindDeviceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.device_name)
        TextView tv_device_name;
        @BindView(R.id.sn)
        TextView tv_sn;

        public BindDeviceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
