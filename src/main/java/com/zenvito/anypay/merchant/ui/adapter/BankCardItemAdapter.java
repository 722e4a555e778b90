/*
 * Lists TempHistory rows, each holding one card-number string, using EasyRecyclerView's
 * RecyclerArrayAdapter. OnCreateViewHolder makes a HistoryHolder for each row, and its setData
 * writes the stored string into the row's text view.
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

public class BankCardItemAdapter extends RecyclerArrayAdapter<BankCardItemAdapter.TempHistory> {

    /**
     * Holds the list given to the constructor; the rows drawn come from the adapter's own data,
     * which is filled through addAll.
     */
    ArrayList<TempHistory> list;

    public BankCardItemAdapter(Context context, ArrayList<TempHistory> list) {
        super(context);
        this.list = list;
    }

    /**
     * A single-string row model; a new instance's number is null until set.
     */
    public static class TempHistory {
        private String bankCardNumber;

        public void setBankCardNumber(String number) {
            this.bankCardNumber = number;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same holder and layout; the view type is ignored.
        return new HistoryHolder(viewGroup);
    }


    public static class HistoryHolder extends BaseViewHolder<TempHistory> {

        @BindView(R.id.txt_card_number)
        TextView txtCardNumber;

        public HistoryHolder(ViewGroup parent) {
            super(parent, R.layout.layout_bankcard_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TempHistory data) {
            super.setData(data);
            // Shows the stored text unchanged, with no masking or formatting.
            TextHelper.setText(txtCardNumber, data.getBankCardNumber());
        }
    }
}
