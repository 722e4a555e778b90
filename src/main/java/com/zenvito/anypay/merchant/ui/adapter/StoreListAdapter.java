/*
 * A RecyclerView adapter for stores. Each Merchant is wrapped in a TempStore, which computes the
 * name, id, type text and status text once, when it is built. StoreViewHolder shows these values
 * and OnBindViewHolder hides the divider under the last row. refreshData and loadMoreData both
 * append rows. Neither clears the rows already shown.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.bean.enums.BasicState;
import com.zenvito.anypay.merchant.ui.bean.enums.MerchantType;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.component.utils.TextHelper;
import com.zenvito.uicomponet.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class StoreListAdapter extends RecyclerArrayAdapter<StoreListAdapter.TempStore> {

    public StoreListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        StoreViewHolder storeViewHolder = new StoreViewHolder(parent);
        return storeViewHolder;
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        // The base bind runs first, then the divider is hidden for the last row only.
        super.OnBindViewHolder(holder, position);
        StoreViewHolder viewHolder = (StoreViewHolder) holder;
        // For example, with getCount() returning 5, position 4 hides its divider and positions 0
        // to 3 show theirs.
        viewHolder.divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Does not clear first, so calling it twice shows the merchants twice.
     */
    public void refreshData(List<Merchant> merchants) {
        for (Merchant merchant : merchants) {
            add(new TempStore(merchant));
        }
        // Rebinding every row matters here. The row that was last before the append must get its
        // divider back.
        notifyDataSetChanged();
    }

    public void loadMoreData(List<Merchant> merchants) {
        for (Merchant merchant : merchants) {
            add(new TempStore(merchant));
        }
        notifyDataSetChanged();
    }

    public static class TempStore {
        private Merchant merchant;

        private String storeName;
        private String merchantId;
        private String storeType;
        private String status;

        /**
         * Requires a merchant whose getBasic() is not null. The type and state codes are turned
         * into display text here, through the MerchantType.Main and BasicState.state lookups.
         */
        public TempStore(Merchant merchant) {
            this.merchant = merchant;
            storeName = merchant.getBasic().getName();
            merchantId = merchant.getId();
            storeType = MerchantType.Main.getMerchantType(merchant.getBasic().getType()).getText();
            status = BasicState.state.getState(merchant.getBasic().getState()).getText();
        }

        public Merchant getMerchant() {
            return merchant;
        }

        /**
         * Changes only the stored merchant. The cached name, id, type and status strings keep the
         * values taken from the old one.
         */
        public void setMerchant(Merchant merchant) {
            this.merchant = merchant;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getStoreType() {
            return storeType;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public static class StoreViewHolder extends BaseViewHolder<TempStore> {
        @BindView(R.id.storeFullName)
        TextView storeFullName;
        @BindView(R.id.merchantId)
        TextView merchantId;
        @BindView(R.id.storeType)
        TextView storeType;
        @BindView(R.id.storeStatus)
        TextView storeStatus;
        @BindView(R.id.divider)
        View divider;

        public StoreViewHolder(ViewGroup parent) {
            super(parent, R.layout.layout_storelist_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TempStore data) {
            super.setData(data);
            TextHelper.setText(storeFullName, data.getStoreName());
            // Passes a format pattern whose single %s is filled with the merchant id.
            TextHelper.setText(merchantId, "商户ID %s", data.getMerchantId());
            TextHelper.setText(storeType, data.getStoreType());
            // The status text fills the single %s of the pattern.
            TextHelper.setText(storeStatus, "状态%s", data.getStatus());
        }
    }
}
