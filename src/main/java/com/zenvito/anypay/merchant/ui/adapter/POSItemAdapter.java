/*
 * A RecyclerView adapter whose rows each show one POS id. Every row uses HistoryHolder, which
 * inflates the POS row layout, binds its text view and writes the item's posId into it in setData.
 * The view type passed to OnCreateViewHolder is ignored.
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

public class POSItemAdapter extends RecyclerArrayAdapter<POSItemAdapter.TempHistory> {
    ArrayList<TempHistory> list;

    public POSItemAdapter(Context context, ArrayList<TempHistory> list) {
        super(context);
        this.list = list;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int type) {
        HistoryHolder historyHolder = new HistoryHolder(viewGroup);
        return historyHolder;
    }


    /**
     * Holds only the POS id shown in a row.
     */
    public static class TempHistory {
        private String posId;

        public String getPosId() {
            return posId;
        }

        public void setPosId(String posId) {
            this.posId = posId;
        }
    }

    public static class HistoryHolder extends BaseViewHolder<TempHistory> {

        @BindView(R.id.txt_pos_id)
        TextView txtPosId;

        public HistoryHolder(ViewGroup parent) {
            super(parent, R.layout.layout_pos_item);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TempHistory data) {
            super.setData(data);
            // A null data item would throw here, because getPosId is called on it directly.
            TextHelper.setText(txtPosId, data.getPosId());
        }
    }
}
