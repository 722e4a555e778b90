/*
 * Lists QR code entries, one row per QrcodeInfo, showing its description and its serial after a
 * fixed label. onCreateViewHolder inflates the row and lets the holder bind its views with
 * ButterKnife. onBindViewHolder then reads the entry at the row's position from the list the
 * adapter holds.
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
import com.zenvito.anypay.merchant.ui.bean.device.QrcodeInfo;
import com.zenvito.component.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class QrcodeListAdapter extends RecyclerView.Adapter<QrcodeListAdapter.BindDeviceHolder> {

    private List<QrcodeInfo> feeList = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, and a null list would make getItemCount
     * throw.
     */
    public QrcodeListAdapter(List<QrcodeInfo> feeList) {
        this.feeList = feeList;
    }

    /**
     * Only swaps the list reference. Nothing here notifies the adapter, so the rows show the new
     * list only after the caller notifies it.
     */
    public void setData(List<QrcodeInfo> feeList) {
        this.feeList = feeList;
    }

    @Override
    public BindDeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_code_detail, parent, false);
        return new BindDeviceHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BindDeviceHolder holder, int position) {
        TextHelper.setText(holder.tv_desc, feeList.get(position).getDesc());
        TextHelper.setText(holder.tv_sn, "二维码ID: " + feeList.get(position).getSn());
    }

    @Override
    public int getItemCount() {
        return feeList.size();
    }

    public class BindDeviceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sn)
        TextView tv_sn;
        @BindView(R.id.desc)
        TextView tv_desc;

        public BindDeviceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
