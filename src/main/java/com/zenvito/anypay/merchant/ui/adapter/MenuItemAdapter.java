/*
 * Shows a grid of Apps entries, one cell per entry, and reports a tapped cell's Apps to a
 * listener. refresh owns the contents of the backing list. Each holder reads that list and the
 * listener through the outer adapter. A click looks up its item by the holder's current adapter
 * position.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.bean.app.Apps;
import com.zenvito.component.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页业务功能表格: 每格一个 Apps (图标 + 名称), 点击交给 ItemClickListener
 */
public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.MenuHolder> {
    /**
     * refresh copies items in, so later changes to the caller's list do not show here.
     */
    private List<Apps> appsList = new ArrayList<>();
    private ItemClickListener mListener;

    /**
     * 替换全部功能; null 时清空
     */
    public void refresh(List<Apps> apps) {
        appsList.clear();
        if (apps != null) {
            appsList.addAll(apps);
        }
        notifyDataSetChanged();
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_menu, parent, false);
        return new MenuHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        TextHelper.setText(holder.menuName, appsList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return appsList.size();
    }

    public class MenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView menuName;

        MenuHolder(View itemView) {
            super(itemView);
            menuName = (TextView) itemView.findViewById(R.id.menuName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION shows up when the row was removed or the data changed before layout;
            // skipping it avoids appsList.get(-1).
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(appsList.get(position));
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(Apps apps);
    }

    /**
     * May be set before or after refresh, since clicks read mListener at click time.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }
}
