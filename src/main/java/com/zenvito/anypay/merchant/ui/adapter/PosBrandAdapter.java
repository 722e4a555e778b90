/*
 * Shows POS brands in a list view, with the row at the static index painted white. The adapter
 * keeps the list handed to setList and builds or reuses a row view per position.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.bean.machine.PosBrand;

import java.util.ArrayList;

/**
 * POS 品牌列表, 选中的一行 (index) 高亮
 */
public class PosBrandAdapter extends BaseAdapter {
    /**
     * Static, so every instance shares one selection; nothing here changes it, and rows only
     * repaint when getView runs again after it changes.
     */
    public static int index = 0;
    private Context context;
    private ArrayList<PosBrand> list = new ArrayList<>();

    public PosBrandAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<PosBrand> list) {
        // Keeps the caller's list itself, not a copy; passing null makes getCount throw.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pos_brand, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText(list.get(position).getName());
        // 选中的品牌白底, 其余透出列表的灰底
        convertView.setBackgroundColor(position == index ? Color.WHITE : Color.TRANSPARENT);
        return convertView;
    }
}
