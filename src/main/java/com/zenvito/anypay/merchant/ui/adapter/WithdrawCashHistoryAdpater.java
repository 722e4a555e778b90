/*
 * Lists history rows in a RecyclerView, all of them with the one HistoryHolder layout. Each
 * TempHistory carries four display strings that are shown exactly as given. HistoryHolder binds
 * its four TextViews once when it is built, and setData copies the strings into them one to one.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.anypay.merchant.R;
import com.zenvito.component.utils.TextHelper;
import com.zenvito.uicomponet.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 提现, 充值与转账记录: 卡名, 卡号 (或时间), 金额与状态
 */
public class WithdrawCashHistoryAdpater extends RecyclerArrayAdapter<WithdrawCashHistoryAdpater.TempHistory> {

    /**
     * 行数据来自 addAll
     */
    public WithdrawCashHistoryAdpater(Context context, List<TempHistory> list) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int type) {
        return new HistoryHolder(viewGroup);
    }

    /**
     * Plain row data; the getters feed HistoryHolder.setData, and no value is formatted or checked
     * on the way.
     */
    public static class TempHistory {
        private int type;
        private String cardName;
        private String cardNumber;
        private String withdrawAmount;
        private String withdrawStatus;

        public void setType(int type) {
            this.type = type;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getWithdrawAmount() {
            return withdrawAmount;
        }

        public void setWithdrawAmount(String withdrawAmount) {
            this.withdrawAmount = withdrawAmount;
        }

        public String getWithdrawStatus() {
            return withdrawStatus;
        }

        public void setWithdrawStatus(String withdrawStatus) {
            this.withdrawStatus = withdrawStatus;
        }
    }

    public static class HistoryHolder extends BaseViewHolder<TempHistory> {

        @BindView(R.id.txt_card_name)
        TextView cardName;

        @BindView(R.id.txt_card_number)
        TextView cardNumber;

        @BindView(R.id.txt_withdraw_amount)
        TextView withdrawAmount;

        @BindView(R.id.txt_withdraw_status)
        TextView withdrawStatus;

        /**
         * The constructor binds the views immediately, so the item layout must contain all four
         * ids or construction throws.
         */
        public HistoryHolder(ViewGroup parent) {
            super(parent, R.layout.layout_withdraw_history_item);
            ButterKnife.bind(this, itemView);
        }

        /**
         * All four fields are written on every call, so a recycled holder shows nothing left over
         * from its earlier row.
         */
        @Override
        public void setData(TempHistory data) {
            super.setData(data);
            TextHelper.setText(cardName, data.getCardName());
            TextHelper.setText(cardNumber, data.getCardNumber());
            TextHelper.setText(withdrawAmount, data.getWithdrawAmount());
            TextHelper.setText(withdrawStatus, data.getWithdrawStatus());
        }
    }
}
