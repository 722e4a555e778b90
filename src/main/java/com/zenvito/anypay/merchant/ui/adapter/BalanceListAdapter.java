/*
 * Shows Payments entries as balance-history rows in a RecyclerArrayAdapter. refresh replaces the
 * adapter's data and loadMore appends a page. BalanceListViewHolder draws each row: amounts use
 * two decimals in Chinese number format, and the middle line comes from the remark, or else from
 * the bank name and card tail. The summary passed to the constructor is handed on to every holder.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.bean.balance.Payments;
import com.zenvito.component.utils.TextHelper;
import com.zenvito.uicomponet.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class BalanceListAdapter extends RecyclerArrayAdapter<Payments> {

    private String summary;

    public BalanceListAdapter(Context context, String summary) {
        super(context);
        this.summary = summary;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder receives the adapter's summary string.
        return new BalanceListViewHolder(parent, summary);
    }

    public void refresh(List<Payments> data) {
        // Clears and refills the adapter's backing list in place, then one notifyDataSetChanged
        // redraws all rows; an empty list leaves the adapter empty.
        getDatas().clear();
        getDatas().addAll(data);
        notifyDataSetChanged();
    }

    public void loadMore(List<Payments> data) {
        // addAll appends after the rows already shown, so pages stack in call order.
        addAll(data);
        notifyDataSetChanged();
    }

    public class BalanceListViewHolder extends BaseViewHolder<Payments> {
        @BindView(R.id.text_title)
        TextView textTitle;
        /**
         * Shows the trade date from formatDate, although the view id is bankInfo.
         */
        @BindView(R.id.bankInfo)
        TextView textTime;
        @BindView(R.id.text_content)
        TextView textContent;
        @BindView(R.id.text_amount)
        TextView textAmount;
        @BindView(R.id.text_amount_tip)
        TextView textAmountTip;

        private String summary;

        private NumberFormat format;

        public BalanceListViewHolder(ViewGroup parent, String summary) {
            super(parent, R.layout.layout_balance_item);
            ButterKnife.bind(this, itemView);
            this.summary = summary;
            // Chinese locale groups thousands with commas and uses a dot for decimals, and fixing
            // both fraction limits at 2 turns 1234.5 into "1,234.50".
            format = NumberFormat.getNumberInstance(Locale.CHINA);
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
        }

        @Override
        public void setData(Payments data) {
            super.setData(data);
            // The title is the trade description, a space, the formatted amount and 元; an amount
            // of 1234.5 gives "… 1,234.50元".
            TextHelper.setText(textTitle, "%s %s元", data.getTradeDesc(),
                    format.format(data.getTradeAmount()));
            TextHelper.setText(textTime, formatDate(data.getTradeTime()));

            // A remark that is blank after trimming counts as absent. A non-blank remark wins;
            // otherwise a bank name gives the bank line; otherwise the line is hidden.
            if (TextUtils.isEmpty(data.getRemark().trim())) {
                if (!TextUtils.isEmpty(data.getBnkNM())) {
                    textContent.setVisibility(View.VISIBLE);
                    String cardNo = data.getCardNo();
                    // Keeps the last four characters, so "1234567890" gives "7890"; an empty or
                    // null card number shows an empty tail.
                    cardNo = TextUtils.isEmpty(cardNo) ? "" : cardNo.substring(cardNo.length() - 4, cardNo.length());
                    TextHelper.setText(textContent, "%s (尾号 %s)",
                            data.getBnkNM(), cardNo);
                } else {
                    // GONE collapses the line. Each branch sets visibility explicitly because a
                    // recycled holder keeps the previous row's state.
                    textContent.setVisibility(View.GONE);
                }
            } else {
                // Setting VISIBLE again is needed because an earlier row may have hidden this
                // recycled view.
                textContent.setVisibility(View.VISIBLE);
                TextHelper.setText(textContent, data.getRemark());
            }
            // Shows getBalance with the same two-decimal format and 元 suffix.
            TextHelper.setText(textAmount, "%s元", format.format(data.getBalance()));
        }

        private String formatDate(String dateStr) {
            // Expects at least eight characters laid out as year, month and day, so "12345678"
            // gives "1234-56-78". Characters after the eighth are dropped, and shorter input
            // throws StringIndexOutOfBoundsException.
            String year = dateStr.substring(0, 4);
            String month = dateStr.substring(4, 6);
            String day = dateStr.substring(6, 8);
            StringBuilder sb = new StringBuilder();
            sb.append(year).append("-").append(month).append("-").append(day);
            return sb.toString();
        }
    }
}
