/*
 * Shows merchant bills in a list whose row style is fixed per adapter: type 0 uses rows with
 * account number, amount, merchant name and a status icon, and any other type uses rows with
 * settlement date and expected amount. Each holder binds its views with ButterKnife in its
 * constructor and fills them in setData. refresh puts a batch ahead of the current items and
 * loadMore appends one, and both then redraw the whole list.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.bean.Bills;
import com.zenvito.component.utils.TextHelper;
import com.zenvito.uicomponet.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 我的账单
 *
 */

public class BillsAdapter extends RecyclerArrayAdapter<Bills> {
    /**
     * Set once in the constructor, so every row of this adapter uses the same holder class
     * whatever viewType is passed in.
     */
    private int type;

    public BillsAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return this.type == 0
                ? new TodayBillsHolder(parent) : new OtherBillsHolder(parent);
    }

    public void refresh(List<Bills> bills) {
        // Inserts at index 0 and keeps the existing items, so refreshed bills sit above those
        // loaded before.
        insert(0,bills);
        notifyDataSetChanged();
    }

    public void loadMore(List<Bills> bills) {
        addAll(bills);
        notifyDataSetChanged();
    }


    public class TodayBillsHolder extends BaseViewHolder<Bills> {
        @BindView(R.id.tv_bills_card_price)
        TextView tv_bills_card_price;
        @BindView(R.id.tv_bills_name)
        TextView tv_bills_name;
        @BindView(R.id.tv_bills_card_no)
        TextView tv_bills_card_no;
        @BindView(R.id.iv_bills_status)
        ImageView iv_bills_status;
        public TodayBillsHolder(ViewGroup parent) {
            super(parent, R.layout.layout_bills_today_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(Bills data) {
            super.setData(data);
            TextHelper.setText(tv_bills_card_no, data.getAccountNo());
            // Concatenating with an empty string turns whatever getAmount returns into text.
            TextHelper.setText(tv_bills_card_price, data.getAmount()+"");
            TextHelper.setText(tv_bills_name, data.getMerchantName());
            // Any status other than this exact literal gets the fail icon.
            if (data.getStatus().equals("成功")){
                iv_bills_status.setBackgroundResource(R.mipmap.ic_bills_success);

            }else{
                iv_bills_status.setBackgroundResource(R.mipmap.ic_bills_fail);

            }
        }
    }

    public class OtherBillsHolder extends BaseViewHolder<Bills> {
        @BindView(R.id.tv_bills_date)
        TextView tv_bills_date;
        @BindView(R.id.tv_bills_price)
        TextView tv_bills_price;

        public OtherBillsHolder(ViewGroup parent) {
            super(parent, R.layout.layout_bills_other_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(Bills data) {
            super.setData(data);
            // The settlement date goes through TextHelper.longToDate instead of being shown raw.
            TextHelper.setText(tv_bills_date, TextHelper.longToDate(data.getSettlementDate()));
            TextHelper.setText(tv_bills_price, "应入账金额： " + data.getAmount());

        }
    }

}
