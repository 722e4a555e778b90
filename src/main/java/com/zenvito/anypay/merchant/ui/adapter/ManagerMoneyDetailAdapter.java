/*
 * Shows account detail records in a recycler view, one row per record. The adapter creates a
 * DetailViewHolder for each row. Its setData formats the record's memo, time, signed amount and
 * balance. The adapter's bind step hides the divider only on the last row. refreshData replaces
 * the current list, while loadMoreData appends a further page.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.bean.finance.AccountDetail;
import com.zenvito.component.date.DateTime;
import com.zenvito.component.utils.TextHelper;
import com.zenvito.uicomponet.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class ManagerMoneyDetailAdapter extends RecyclerArrayAdapter<AccountDetail> {

    public ManagerMoneyDetailAdapter(Context context) {
        super(context);
    }


    public static class DetailViewHolder extends BaseViewHolder<AccountDetail> {
        @BindView(R.id.memo)
        TextView memo;
        @BindView(R.id.tradeTime)
        TextView tradeTime;
        @BindView(R.id.amt)
        TextView amt;
        @BindView(R.id.balanceValue)
        TextView balanceValue;
        @BindView(R.id.divider)
        View divider;
        /**
         * Groups thousands and keeps two decimals, so 1234.5 shows as 1,234.50 and 0.5 as 0.50.
         */
        private DecimalFormat format = new DecimalFormat("###,###,##0.00");
        @BindView(R.id.txxq)
        ImageView txxq;
        public DetailViewHolder(ViewGroup parent) {
            super(parent, R.layout.layout_detail_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(AccountDetail data) {
            super.setData(data);
            // Records whose type is not 100, 101 or 102 keep this plus sign and leave txxq's
            // visibility unchanged.
            String string = "+";
            TextHelper.setText(memo, data.getMemo());
            String tradeDate = data.getOrderTime();
            // An empty or null order time is passed on without formatting.
            if (!TextUtils.isEmpty(data.getOrderTime()))
                tradeDate = new DateTime(tradeDate).format("MM-DD hh:mm");
            TextHelper.setText(tradeTime, tradeDate);
            // The record type decides the sign shown before the amount
            if ("100".equals(data.getType())){
                string = "+";
                txxq.setVisibility(View.GONE);
            }
            else if ("101".equals(data.getType())) {
                // Only type 101 gets a minus, so an amount of 1234.5 reads -1,234.50.
                string = "-";
                txxq.setVisibility(View.GONE);
            }
            else if ("102".equals(data.getType())) {
                string = "+";
                txxq.setVisibility(View.GONE);
            }
            TextHelper.setText(amt, string + format.format(data.getAMT()));
            // The balance gets no sign, only the yuan symbol, as in ￥1,234.50.
            TextHelper.setText(balanceValue, "￥" + format.format(data.getBalance()));
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailViewHolder(parent);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
        // Holders are recycled, so the else branch must show the divider again on a holder that
        // once held the last row.
        if (position == getCount() - 1) {
            DetailViewHolder viewHolder = (DetailViewHolder) holder;
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            ((DetailViewHolder) holder).divider.setVisibility(View.VISIBLE);
        }
    }

    public void refreshData(List<AccountDetail> merchants) {
        // Clearing first makes the new records replace the old rows instead of adding to them.
        clear();
        addAll(merchants);
        notifyDataSetChanged();
    }

    public void loadMoreData(List<AccountDetail> accountDetails) {
        // Keeps the existing rows and adds the new records after them.
        addAll(accountDetails);
    }

}
