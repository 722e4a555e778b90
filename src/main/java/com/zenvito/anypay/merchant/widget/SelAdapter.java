/*
 * Adapts a list of SelItem choices to item_sel rows, each showing the item's value, and carries a
 * title for SelDialog to read. A null list counts as empty, and row ids are the positions. A
 * recycled row is reused by resetting its text.
 */
package com.zenvito.anypay.merchant.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;

import java.util.List;

/**
 * The choices of a SelDialog and the title the dialog shows above them.
 */
public class SelAdapter extends BaseAdapter {
    private List<SelItem> items;
    private String title;

    public SelAdapter(List<SelItem> items, String title) {
        this.items = items;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public SelItem getItem(int position) {
        // Valid only for positions 0 to getCount() - 1; with a null list getCount is 0, so the
        // list never asks.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.selText);
        text.setText(getItem(position).getValue());
        return convertView;
    }
}
