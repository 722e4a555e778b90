/*
 * Shows MerchantFee rows in a RecyclerView. Each row gets a payment-method label chosen from its
 * fee type code and card indicator, plus the row's base rate. Card rows also get the discount rate
 * and validity period from the current FeeRate package. The list and package come from the
 * constructor; setData swaps only the list, so the package stays the one given at construction.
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
import com.zenvito.anypay.merchant.ui.bean.enums.MerchantFee;
import com.zenvito.anypay.merchant.ui.bean.fee.FeeRate;
import com.zenvito.anypay.merchant.util.DateUtil;
import com.zenvito.component.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class FeeBaseInfoAdapter extends RecyclerView.Adapter<FeeBaseInfoAdapter.FeeItemHolder> {

    private List<MerchantFee> feeList = new ArrayList<>();

    /**
     * May be null; then no row shows a package rate or validity.
     */
    private FeeRate currentPack;

    public FeeBaseInfoAdapter(List<MerchantFee> feeList, FeeRate currentPack) {
        this.feeList = feeList;
        this.currentPack = currentPack;
    }

    public void setData(List<MerchantFee> feeList) {
        // Only swaps the list reference; the caller must notify the adapter for rows to change.
        this.feeList = feeList;
    }

    @Override
    public FeeBaseInfoAdapter.FeeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fee_info, parent, false);
        return new FeeItemHolder(view);
    }

    @Override
    public void onBindViewHolder(FeeBaseInfoAdapter.FeeItemHolder holder, int position) {
        // Codes "11" and "10" each map to one fixed label, and "09" is split by card indicator,
        // with "01" and "00" getting their own labels. Other codes, or an "09" row with another
        // indicator, set no label here. getFeeTyp must be non-null because equals is called on it.
        if (feeList.get(position).getFeeTyp().equals("11")) {
            TextHelper.setText(holder.payMethod, "支付宝");
        } else if (feeList.get(position).getFeeTyp().equals("10")) {
            TextHelper.setText(holder.payMethod, "微信");
        } else if (feeList.get(position).getFeeTyp().equals("09")) {
            if ("01".equals(feeList.get(position).getCrdInd())) {
                TextHelper.setText(holder.payMethod, "贷记卡");
            } else if ("00".equals(feeList.get(position).getCrdInd())) {
                TextHelper.setText(holder.payMethod, "借记卡");
            }
        }
        // Only "09" card rows get the package rate and validity. Other rows clear feePercent and
        // feeTime.
        if (currentPack != null && feeList.get(position).getFeeTyp().equals("09")) {
            //挂载最新的比例和有效期
            if ("01".equals(feeList.get(position).getCrdInd())) {
                // Indicator "01" uses getPosDiscountRate and "00" uses getPosDiscountRate2, each
                // shown with a percent sign appended, so 0.38 gives "0.38%".
                TextHelper.setText(holder.feePercent, currentPack.getPosDiscountRate() + "%");
            } else if ("00".equals(feeList.get(position).getCrdInd())) {
                TextHelper.setText(holder.feePercent, currentPack.getPosDiscountRate2() + "%");
            }
            // DateUtil converts both dates from yyyyMMdd to yyyy.MM.dd, and the end date goes on a
            // second line after 至.
            TextHelper.setText(holder.feeTime, "有效期:"
                    + DateUtil.fomatDateByString(currentPack.getEstimateStartDate(), "yyyyMMdd", "yyyy.MM.dd")
                    + "\n至" + DateUtil.fomatDateByString(currentPack.getEstimateEndDate(), "yyyyMMdd", "yyyy.MM.dd"));
            // Shows the percent view for package rows.
            holder.feePercent.setVisibility(View.VISIBLE);
        } else {
            // Clearing both text views keeps a recycled holder from showing an earlier card row's
            // rate and dates.
            holder.feePercent.setText("");
            holder.feeTime.setText("");
        }
        // Every row shows its base rate: getFeeRat1 with % appended.
        TextHelper.setText(holder.baseRate, feeList.get(position).getFeeRat1() + "%");
    }

    @Override
    public int getItemCount() {
        return feeList.size();
    }

    public class FeeItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pay_method)
        TextView payMethod;
        @BindView(R.id.fee_time)
        TextView feeTime;
        @BindView(R.id.fee_percent)
        TextView feePercent;
        @BindView(R.id.base_rate)
        TextView baseRate;

        public FeeItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
