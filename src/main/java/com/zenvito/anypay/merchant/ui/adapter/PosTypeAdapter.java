/*
 * Shows the POS models of the chosen brand in a list view, each row giving the model name and a
 * type description. setList swaps in the caller's list by reference, and getView fills a new or
 * reused row for each position.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.bean.machine.PosType;

import java.util.ArrayList;

/**
 * 所选品牌的 POS 型号列表: 型号名与类型
 */
public class PosTypeAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PosType> list = new ArrayList<>();

    public PosTypeAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<PosType> list) {
        // Passing null here makes getCount throw.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pos_type, parent, false);
        }
        // PosType here is the bean class; the enum with the same simple name is fully qualified
        // below to keep the two apart.
        PosType posType = list.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(posType.getName());
        ((TextView) convertView.findViewById(R.id.desc)).setText(com.zenvito.anypay.merchant.ui.bean.enums.PosType.Default.getPosType(posType.getEpType()).getDesc());
        return convertView;
    }
}
