/*
 * Lists POS models in an EasyRecyclerView adapter. Each row's holder binds its three text views
 * once. In setData it shows the vendor plus model name, a type description looked up from the
 * model's type code, and the deposit per unit. refresh replaces all rows.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.bean.enums.PosType;
import com.zenvito.anypay.merchant.ui.bean.machine.Model;
import com.zenvito.component.utils.TextHelper;
import com.zenvito.uicomponet.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.text.NumberFormat;
import java.util.List;

/**
 * 可申请的 POS 型号列表: 名称、类型与押金
 */
public class PosModelAdapter extends RecyclerArrayAdapter<Model> {

    public PosModelAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row is a ModelHolder.
        return new ModelHolder(parent);
    }

    /**
     * 以新的型号替换全部行
     */
    public void refresh(List<Model> models) {
        // Clearing first makes this a full replacement.
        clear();
        addAll(models);
    }

    public static class ModelHolder extends BaseViewHolder<Model> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.deposit)
        TextView deposit;

        public ModelHolder(ViewGroup parent) {
            super(parent, R.layout.item_pos_model);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(Model data) {
            super.setData(data);
            TextHelper.setText(name, "%s %s", data.getVendorName(), data.getName());
            TextHelper.setText(desc, PosType.Default.getPosType(data.getType()).getDesc());
            // Uses the default locale. At most two decimals are kept and trailing zeros are
            // dropped, so 200 shows as 200 and 1234.567 as 1,234.57 in an English locale.
            NumberFormat formater = NumberFormat.getNumberInstance();
            formater.setMaximumFractionDigits(2);
            TextHelper.setText(deposit, "押金 " + formater.format(data.getDeposit()) + "元/台");
        }
    }
}
