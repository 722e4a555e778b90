/*
 * A RecyclerView adapter for payment cards. Each row shows the card name and number and a
 * selection icon. The icon is visible only on the first row. All rows use the same holder,
 * whatever their type. The view type of a row is read from the list given to the constructor, so
 * that list must match the rows the adapter holds.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.anypay.merchant.R;
import com.zenvito.component.utils.TextHelper;
import com.zenvito.uicomponet.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;

public class PaymentCardAdapter extends RecyclerArrayAdapter<PaymentCardAdapter.TempHistory> {
    ArrayList<TempHistory> list;

    public PaymentCardAdapter(Context context, ArrayList<TempHistory> list) {
        super(context);
        this.list = list;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int type) {
        HistoryHolder historyHolder = new HistoryHolder(viewGroup);
        return historyHolder;
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
        // Set on every bind because holders are reused. INVISIBLE keeps the icon's space, so rows
        // stay aligned. For example, position 0 shows the icon and position 3 hides it.
        if (position != 0) {
            ((HistoryHolder) holder).selectIcon.setVisibility(View.INVISIBLE);
        } else {
            ((HistoryHolder) holder).selectIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getViewType(int position) {
        // Indexes the constructor's list, not the adapter's own data. A position past the end of
        // that list throws.
        return list.get(position).type;
    }

    /**
     * The type is used only as the row's view type. Name and number are what setData displays.
     */
    public static class TempHistory {
        private String cardNumber;
        private String cardName;
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }
    }

    public static class HistoryHolder extends BaseViewHolder<TempHistory> {

        @BindView(R.id.txt_card_name)
        TextView cardName;

        @BindView(R.id.txt_card_number)
        TextView cardNumber;

        @BindView(R.id.icon_bank)
        ImageView bankIcon;

        @BindView(R.id.icon_select)
        ImageView selectIcon;

        public HistoryHolder(ViewGroup parent) {
            super(parent, R.layout.layout_settlement_card_item);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TempHistory data) {
            // Only the two text views are filled here. The selection icon is handled in
            // OnBindViewHolder.
            super.setData(data);
            TextHelper.setText(cardName, data.getCardName());
            TextHelper.setText(cardNumber, data.getCardNumber());
        }
    }
}
