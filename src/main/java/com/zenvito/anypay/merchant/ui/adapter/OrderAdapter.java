/*
 * A RecyclerView adapter for orders. Each OrderHolder inflates the order row layout, binds its
 * views and fills them in setData. It shows the amount as money, a colored status text for codes
 * D, S and U, a trade type name, the trade time, and a bank name and icon. refresh does not clear
 * the existing rows. It hands the list to the base insert at index 0, while loadMore appends.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.bean.enums.BankCode;
import com.zenvito.anypay.merchant.ui.bean.enums.TradeType;
import com.zenvito.anypay.merchant.ui.bean.order.Order;
import com.zenvito.component.utils.TextHelper;
import com.zenvito.uicomponet.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class OrderAdapter extends RecyclerArrayAdapter<Order> {

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(parent);
    }

    public void refresh(List<Order> items) {
        // Existing rows are kept. Only the new list is placed at index 0.
        insert(0, items);
        notifyDataSetChanged();
    }

    public void loadMore(List<Order> orders) {
        // The orders are appended after the current rows.
        addAll(orders);
        notifyDataSetChanged();
    }


    public class OrderHolder extends BaseViewHolder<Order> {

        @BindView(R.id.tradeTime)
        TextView tradeTime;
        @BindView(R.id.bankName)
        TextView bankName;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.tradeType)
        TextView tradeType;
        @BindView(R.id.bankIcon)
        ImageView bankIcon;
        @BindView(R.id.tradeSts)
        TextView tradeSts;

        public OrderHolder(ViewGroup parent) {
            super(parent, R.layout.layout_orderlist_item);
            // Runs after super, so itemView already holds the inflated row layout that the views
            // are found in.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(Order order) {
            super.setData(order);
            // The amount is turned into a Double before money formatting.
            TextHelper.setMoney(amount, Double.valueOf(order.getAmount()));
            // Only D, S and U set text and color. Any other code, or an empty one, leaves the
            // status text blank.
            tradeSts.setText("");
            // The text color is set only for the three known codes. For any other code it keeps
            // whatever the holder last had, but the text stays blank.
            if (!TextUtils.isEmpty(order.getTradeSts())) {
                if (order.getTradeSts().equals("D")) {
                    tradeSts.setTextColor(getContext().getResources().getColor(R.color.red));
                    TextHelper.setText(tradeSts, "订单已取消");
                } else if (order.getTradeSts().equals("S")) {
                    tradeSts.setTextColor(getContext().getResources().getColor(R.color.blue));
                    TextHelper.setText(tradeSts, "订单成功");
                } else if (order.getTradeSts().equals("U")) {
                    tradeSts.setTextColor(getContext().getResources().getColor(R.color.black));
                    TextHelper.setText(tradeSts, "待支付订单");
                }
            }

            // Looks up the display entry for the order's trade type code through the Default
            // constant.
            TradeType type = TradeType.Default.getTradType(order.getTradeType());

            TextHelper.setText(this.tradeType, type.getShowName());

            String banckCode = "";
            // With no bank code, the time is shown as received and the organization number is used
            // for the bank lookup. Otherwise the time goes through formatDateTimeStr and the bank
            // code is used.
            if (TextUtils.isEmpty(order.getBankCode())) {
                TextHelper.setText(this.tradeTime, order.getTradeTime());
                banckCode = order.getOrgNo();
            } else {
                TextHelper.setText(this.tradeTime, TextHelper.formatDateTimeStr(order.getTradeTime()));
                banckCode = order.getBankCode();
            }

            // One lookup supplies both the bank name and the icon resource, so they always come
            // from the same entry.
            BankCode bankCode = BankCode.Default.getBankCode(banckCode);
            TextHelper.setText(bankName, bankCode.getName());
            bankIcon.setImageResource(bankCode.getBankIcon());

        }
    }
}
