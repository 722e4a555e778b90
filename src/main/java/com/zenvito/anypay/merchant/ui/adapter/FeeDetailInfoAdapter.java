/*
 * Shows the lines of the fee_detail_info string array, one per row. The array is read only when
 * the adapter is attached to a RecyclerView, so the list is empty until then.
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
import com.zenvito.component.utils.TextHelper;

/**
 * 费率说明: 每行一条, 取自资源 fee_detail_info, 在挂到列表上时读取
 */
public class FeeDetailInfoAdapter extends RecyclerView.Adapter<FeeDetailInfoAdapter.DetailHolder> {

    /**
     * Starts empty so getItemCount is 0 before attachment.
     */
    private String[] details = new String[0];

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Reread on every attach, so the text follows the current resources of the attaching list.
        details = recyclerView.getResources().getStringArray(R.array.fee_detail_info);
        // Needed because the row count has just changed from whatever it was before, often 0.
        notifyDataSetChanged();
    }

    @Override
    public DetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fee_detail_info, parent, false);
        return new DetailHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailHolder holder, int position) {
        TextHelper.setText(holder.feeDetail, details[position]);
    }

    @Override
    public int getItemCount() {
        return details.length;
    }

    public class DetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fee_detail)
        TextView feeDetail;

        public DetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
