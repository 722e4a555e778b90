/*
 * Backs the full bank list. Rows are grouped by the first pinyin letter, and a letter header is
 * shown on the first row of each group. The constructor walks the list once and records the index
 * where each letter's run starts; the activity's side letter bar uses this through
 * getLetterPosition. Because runs are found by comparing each bank with the one before it, letter
 * jumps are only correct when the list arrives sorted by pinyin. Name taps are reported through
 * OnBankInfoClickListener.
 */
package com.zenvito.anypay.merchant.ui.activity.bankpicker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.model.BankInfo;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 银行信息适配器
 */
public class BankInfoAdapter extends BaseAdapter {


    private Context context;
    private List<BankInfo> mBankInfoList;
    /**
     * Has one slot per bank, but only slots that start a letter run get a value; every other slot
     * stays null.
     */
    private final String[] sections; // 存放存在的汉语拼音首字母
    /**
     * Maps each letter to the index of its first bank.
     */
    private final HashMap<String, Integer> letterIndexes;// 存放存在的汉语拼音首字母和与之对应的列表位置

    public BankInfoAdapter(Context context, List<BankInfo> list) {
        this.context = context;
        this.mBankInfoList = list;
        if (mBankInfoList == null) {
            mBankInfoList = new ArrayList<>();
        }
        int size = mBankInfoList.size();
        this.sections = new String[size];
        this.letterIndexes = new HashMap<>();

        // Suppose getFirstLetter yields A, A, B for three banks. Index 0 compares A with "" and
        // records A→0. Index 1 matches the A before it and is skipped. Index 2 records B→2. If the
        // list is unsorted, a letter that appears again in a later run is overwritten with that
        // later start.
        for (int index = 0; index < size; index++) {
            // 当前汉语拼音首字母
            String currentLetter = PinyinUtils.getFirstLetter(mBankInfoList.get(index).getFullPinyin());
            String previousLetter = index >= 1 ? PinyinUtils.getFirstLetter(mBankInfoList.get(index - 1).getFullPinyin()) : "";
            if (!TextUtils.equals(currentLetter, previousLetter)) {
                letterIndexes.put(currentLetter, index);
                sections[index] = currentLetter;
            }
        }
    }

    /**
     * 根据输入的字母得到对应列表中的位置信息
     */
    public int getLetterPosition(String letter) {
        Integer pos = letterIndexes.get(letter);
        // A letter with no banks gives -1.
        return pos == null ? -1 : pos;
    }

    @Override
    public int getCount() {
        return mBankInfoList == null ? 0 : mBankInfoList.size();
    }

    @Override
    public BankInfo getItem(int position) {
        // mBankInfoList is only set in the constructor and is never null after it, so this returns
        // list.get(position), which throws for an index out of range.
        return mBankInfoList == null ? null : mBankInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BankInfoViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_listview, parent, false);
            holder = new BankInfoViewHolder();
            holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
            convertView.setTag(holder);
        } else {
            holder = (BankInfoViewHolder) convertView.getTag();
        }

        String currentLetter;
        String previousLetter;
        final BankInfo bankInfo = mBankInfoList.get(position);
        // The first row always shows its letter header because there is no previous row to compare
        // with.
        if (position == 0) {
            holder.name.setText(bankInfo.getName());
            currentLetter = PinyinUtils.getFirstLetter(bankInfo.getFullPinyin());//得到拼音首字母
            holder.letter.setVisibility(View.VISIBLE);//字母可见
            holder.letter.setText(currentLetter);
        } else {
            holder.name.setText(bankInfo.getName());
            currentLetter = PinyinUtils.getFirstLetter(bankInfo.getFullPinyin());//得到拼音首字母
            previousLetter = position >= 1 ? PinyinUtils.getFirstLetter(mBankInfoList.get(position - 1).getFullPinyin()) : "";
            if (!TextUtils.equals(currentLetter, previousLetter)) {
                holder.letter.setVisibility(View.VISIBLE);//字母可见
                holder.letter.setText(currentLetter);
            } else {
                // The header is hidden explicitly because a recycled convertView may still be
                // VISIBLE from the row it showed before.
                holder.letter.setVisibility(View.GONE);//字母不可见
            }
        }
        // A new listener is set on every bind and captures this row's bankInfo, so a recycled view
        // never reports the bank it showed earlier.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBankInfoClickListener != null) {
                    onBankInfoClickListener.onBankInfoClick(bankInfo);
                }
            }
        });


        return convertView;
    }

    /**
     * Stays null until setOnBankInfoClickListener is called; until then, name taps do nothing.
     */
    private OnBankInfoClickListener onBankInfoClickListener;

    public void setOnBankInfoClickListener(OnBankInfoClickListener onBankInfoClickListener) {
        this.onBankInfoClickListener = onBankInfoClickListener;
    }

    public interface OnBankInfoClickListener {

        public void onBankInfoClick(BankInfo bankInfo);
    }

    /**
     * Stored as the row view's tag so that a reused row skips the findViewById lookups.
     */
    public static class BankInfoViewHolder {
        TextView letter;
        TextView name;
    }
}
