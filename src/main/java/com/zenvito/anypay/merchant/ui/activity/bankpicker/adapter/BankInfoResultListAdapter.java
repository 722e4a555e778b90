/*
 * Adapter that shows bank search results as one name row per BankInfo. The constructor's list is
 * kept by reference and refilled in place by changeData, which then asks the attached view to
 * redraw; getView reuses recycled rows through a holder stored in each row's tag.
 */
package com.zenvito.anypay.merchant.ui.activity.bankpicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.model.BankInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果适配器
 */
public class BankInfoResultListAdapter extends BaseAdapter {

    private Context mContext;
    private List<BankInfo> mBankInfos;

    public BankInfoResultListAdapter(Context context, List<BankInfo> bankInfos) {
        this.mContext = context;
        this.mBankInfos = bankInfos;
    }

    /**
     * Clears and refills the held list rather than replacing it, so the caller's original list
     * changes too; list must be non-null and must not be that same list, or clearing first leaves
     * nothing to copy.
     */
    public void changeData(List<BankInfo> list) {
        if (mBankInfos == null) {
            mBankInfos = new ArrayList<>();
        }
        mBankInfos.clear();
        mBankInfos.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mBankInfos == null ? 0 : mBankInfos.size();
    }

    @Override
    public BankInfo getItem(int position) {
        return mBankInfos == null ? null : mBankInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ResultViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_search_result_listview, parent, false);
            holder = new ResultViewHolder();
            holder.name = (TextView) view.findViewById(R.id.tv_item_result_listview_name);
            view.setTag(holder);
        } else {
            holder = (ResultViewHolder) view.getTag();
        }
        holder.name.setText(mBankInfos.get(position).getName());
        return view;
    }

    public static class ResultViewHolder {
        TextView name;
    }
}
