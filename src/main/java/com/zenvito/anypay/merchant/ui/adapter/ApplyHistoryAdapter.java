/*
 * Lists POS application records in an EasyRecyclerView adapter. Every row uses one holder type
 * whose views are bound on creation and filled from a Record in setData. refresh replaces the
 * adapter's contents in one call.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.bean.enums.PosApplyStatus;
import com.zenvito.anypay.merchant.ui.bean.machine.Record;
import com.zenvito.component.utils.TextHelper;
import com.zenvito.uicomponet.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * POS 申请记录列表, 每行一条申请及其状态
 */
public class ApplyHistoryAdapter extends RecyclerArrayAdapter<Record> {

    public ApplyHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout.
        return new HistoryHolder(parent);
    }

    /**
     * 以新的记录替换全部行
     */
    public void refresh(List<Record> records) {
        // Clearing first makes refresh a full replacement rather than an append.
        clear();
        addAll(records);
    }

    public static class HistoryHolder extends BaseViewHolder<Record> {
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.createTime)
        TextView createTime;

        public HistoryHolder(ViewGroup parent) {
            super(parent, R.layout.item_apply_history);
            // Binding here means each holder looks its views up once, not on every setData.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(Record data) {
            super.setData(data);
            // Shows the goods name then the count; for example, a count of 3 ends the text with
            // x3.
            TextHelper.setText(goodsName, "%s x%d", data.getGoodsName(), data.getNumber());
            TextHelper.setText(status, PosApplyStatus.Defalut.getStatus(data.getStatus()).getDesc());
            TextHelper.setText(amount, "¥%s", data.getAmount());
            TextHelper.setText(createTime, data.getCreateTime());
        }
    }
}
