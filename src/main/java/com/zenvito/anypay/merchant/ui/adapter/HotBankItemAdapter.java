/*
 * Shows bank names from a list of SelItem entries as a RecyclerView of at most six rows, each
 * showing one entry's value. Each holder registers itself as its row's click listener and passes
 * the tapped position to the listener set through setOnItemClickListener. Callers can turn that
 * position back into the entry with getItem.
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
import com.zenvito.anypay.merchant.widget.SelItem;
import com.zenvito.component.utils.TextHelper;

import java.util.ArrayList;

public class HotBankItemAdapter extends RecyclerView.Adapter<HotBankItemAdapter.BankItemHolder> {

    String[] hots =  {"中国银行", "建设银行", "工商银行", "农业银行", "招商银行","邮政储蓄银行" };
    ArrayList<SelItem> selItems ;
    public HotBankItemAdapter(ArrayList<SelItem> selItems) {
        this.selItems = selItems;
    }

    /**
     * Uses the same indexing as the rows, so a position from onItemClick maps straight to its
     * entry.
     */
    public SelItem getItem(int position) {
        return selItems.get(position);
    }

    @Override
    public BankItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_bank, parent, false);
        return new BankItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BankItemHolder holder, int position) {
        TextHelper.setText(holder.bankName, selItems.get(position).getValue());
    }

    // 最多显示6个
    @Override
    public int getItemCount() {
        // With 10 entries this returns 6, so only the first six are shown; with 4 entries it
        // returns 4.
        return selItems.size()<=6?selItems.size():6;
    }

    public class BankItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_bank_name)
        TextView bankName;

        public BankItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is being
                // removed or the data changed before the next layout, and that value is passed on
                // unchanged.
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null until set, and taps are ignored while it stays null.
     */
    private ItemClickListener mListener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }
}
