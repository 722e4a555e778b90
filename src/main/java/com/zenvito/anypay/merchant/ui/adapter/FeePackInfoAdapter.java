/*
 * Shows a list of fee packs in a RecyclerView, one row per FeeRate, and reports a tap on a row
 * together with that row's FeeRate. getItemViewType picks a separate layout for the last row.
 * onCreateViewHolder inflates that layout and attaches the adapter itself as the click listener.
 * onBindViewHolder fills the holder's views and stores the FeeRate as the row's tag, and onClick
 * reads that tag back and hands it to the listener set through setOnItemClickListener.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.bean.fee.FeeRate;
import com.zenvito.component.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class FeePackInfoAdapter extends RecyclerView.Adapter<FeePackInfoAdapter.FeeItemHolder> implements View.OnClickListener {
    /**
     * The only constructor overwrites this field, so its starting empty list is never the one that
     * is read.
     */
    private List<FeeRate> feeList = new ArrayList<FeeRate>() ;
    public FeePackInfoAdapter(List<FeeRate> feeList){
        this.feeList=feeList;
    }
    /**
     * Only swaps the list reference. No change is announced to RecyclerView here, so rows already
     * on screen keep their old content until the caller triggers a refresh.
     */
    public void setData(List<FeeRate> lists){
        feeList=lists;
    }
    @Override
    public FeePackInfoAdapter.FeeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Type 1 marks the last row, which gets the bottom layout; every other row uses the list
        // layout.
        if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fee_pack_bottom, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fee_pack_list, parent, false);
        }
        // One listener, the adapter, serves every row, and it identifies the row's data by the tag
        // set in onBindViewHolder rather than by position.
        itemView.setOnClickListener(this);
        return new FeePackInfoAdapter.FeeItemHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // With three packs, position 2 gets type 1 and positions 0 and 1 get type 2. A single pack
        // is both first and last, so it gets type 1.
        if (position == feeList.size() - 1) {
            type = 1;
        } else {
            type = 2;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(FeePackInfoAdapter.FeeItemHolder holder, int position) {
        // Stored on the row so onClick can hand back the bound pack without looking up its
        // position again.
        holder.itemView.setTag(feeList.get(position));
        TextHelper.setText(holder.txtFeeMoney, "¥"+feeList.get(position).getAmount().toPlainString());
        TextHelper.setText(holder.txtFeeNumber, feeList.get(position).getTitle());
        TextHelper.setText(holder.txtFeeMax, feeList.get(position).getExplain());
        // The second discounted/original rate pair is shown only when both values are non-empty;
        // otherwise both views are hidden. Visibility is set in both branches because a recycled
        // holder may still carry the state of the previous row.
        if(!TextUtils.isEmpty(feeList.get(position).getPosDiscountRate2())&&!TextUtils.isEmpty(feeList.get(position).getPosRate2())) {
            holder.txtFeeRate.setVisibility(View.VISIBLE);
            holder.txtFeeOldRate.setVisibility(View.VISIBLE);
            TextHelper.setText(holder.txtFeeRate, "借记卡费率" + " "+feeList.get(position).getPosDiscountRate2()+"%");
            TextHelper.setText(holder.txtFeeOldRate, feeList.get(position).getPosRate2()+"%");
        }else{
            holder.txtFeeRate.setVisibility(View.GONE);
            holder.txtFeeOldRate.setVisibility(View.GONE);
        }
        // This rate pair is set on every bind with no empty check, unlike the pair above.
        TextHelper.setText(holder.txtFeeRateOther, "贷记卡费率 "+feeList.get(position).getPosDiscountRate()+"%");
        TextHelper.setText(holder.txtFeeOldRateOther, feeList.get(position).getPosRate()+"%");
        // OR-ing the strike-through flag into the current paint flags keeps the other flags.
        // Repeating it on each bind changes nothing after the first time.
        holder.txtFeeOldRate.getPaint().setFlags(holder.txtFeeOldRate.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.txtFeeOldRateOther.getPaint().setFlags(holder.txtFeeOldRateOther.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Only types "5" and "7" have a label. Any other type clears it, so a recycled row does not
        // keep the label of the pack it showed before.
        if ("5".equals(feeList.get(position).getType())){
            TextHelper.setText(holder.feePercent, "包月优惠");
        }else if ("7".equals(feeList.get(position).getType())){
            TextHelper.setText(holder.feePercent, "包年优惠");
        }else{
            TextHelper.setText(holder.feePercent, "");
        }
    }

    @Override
    public int getItemCount() {
        return feeList.size();
    }



    @Override
    public void onClick(View v) {
        // Taps that arrive before a listener is set are dropped.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (FeeRate) v.getTag());
        }
    }

    public class FeeItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_fee_money)
        TextView txtFeeMoney;
        @BindView(R.id.txt_fee_number)
        TextView txtFeeNumber;
        @BindView(R.id.txt_fee_max)
        TextView txtFeeMax;
        @BindView(R.id.txt_fee_rate)
        TextView txtFeeRate;
        @BindView(R.id.txt_fee_old_rate)
        TextView txtFeeOldRate;
        @BindView(R.id.fee_percent)
        TextView feePercent;
        @BindView(R.id.txt_fee_rate_other)
        TextView txtFeeRateOther;
        @BindView(R.id.txt_fee_old_rate_other)
        TextView txtFeeOldRateOther;
        public FeeItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, FeeRate data);
    }

    /**
     * Null until setOnItemClickListener is called. It holds one listener at a time, and a new call
     * replaces the old one.
     */
    private  OnRecyclerViewItemClickListener mOnItemClickListener=null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
