/*
 * Lists settlement cards in an EasyRecyclerView adapter, one row per TempHistory showing its card
 * name and number. Rows are supplied through the base adapter. Each row is drawn by a CardHolder
 * that binds its two text views once, and setData copies the two strings into them.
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

import java.util.ArrayList;

/**
 * 结算卡列表, 每行卡名与卡号
 */
public class SettlementCardAdapter extends RecyclerArrayAdapter<SettlementCardAdapter.TempHistory> {

    /**
     * 行数据来自 addAll
     */
    public SettlementCardAdapter(Context context, ArrayList<TempHistory> list) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int type) {
        // type is ignored; all rows share one layout.
        return new CardHolder(viewGroup);
    }

    /**
     * Plain row model; only cardName and cardNumber are shown.
     */
    public static class TempHistory {
        private int type;
        private String cardName;
        private String cardNumber;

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
    }

    public static class CardHolder extends BaseViewHolder<TempHistory> {

        @BindView(R.id.txt_card_name)
        TextView cardName;

        @BindView(R.id.txt_card_number)
        TextView cardNumber;

        public CardHolder(ViewGroup parent) {
            super(parent, R.layout.layout_settlement_card_item);
            // Binding in the constructor lets a recycled holder reuse its views without new
            // lookups.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TempHistory data) {
            super.setData(data);
            TextHelper.setText(cardName, data.getCardName());
            TextHelper.setText(cardNumber, data.getCardNumber());
        }
    }
}
