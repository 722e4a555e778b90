/*
 * Shows a list of operators, each row giving name, role and mobile number plus a delete icon. Each
 * row is an Item that pairs an Operator with a delete flag, and the icon is visible only while
 * that flag is set. Tapping the icon passes the row's position and Item to the registered
 * listener. The caller replaces the rows with refresh or appends with loadMore. It asks
 * isDeleteState whether any row is in delete mode and calls resetDeleteState to leave it.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.bean.oper.Operator;
import com.zenvito.component.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class OpratorListAdapter extends BaseAdapter {
    /**
     * The adapter keeps its own list. refresh and loadMore copy the given elements into it, so a
     * later change to the caller's list shows only after another refresh.
     */
    private List<Item> itemList = new ArrayList<>();
    /**
     * May be null, in which case no click handler is attached to the delete icons.
     */
    private onDelClickListener onDelClickListener;

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after remove or refresh the same operator can get a
        // different id.
        return position;
    }

    /**
     * Stops at the first flagged item. For an empty list the result is false.
     */
    public boolean isDeleteState() {
        boolean deleteState = false;
        for (Item item : itemList) {
            if (item.isDelete) {
                deleteState = true;
                break;
            }
        }
        return deleteState;
    }

    /**
     * The notify call is needed so rebinding hides every delete icon that was showing.
     */
    public void resetDeleteState() {
        for (Item item : itemList) {
            item.setDelete(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Later rows move down by one. The notify call rebinds them so their click handlers capture
     * the new positions.
     */
    public void remove(int position) {
        itemList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The row layout is inflated only for a new view. A recycled view gets back its child
        // views from the ViewHolder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_oprator_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.role = (TextView) convertView.findViewById(R.id.role);
            viewHolder.phoneNum = (TextView) convertView.findViewById(R.id.phoneNum);
            viewHolder.delete = (ImageView) convertView.findViewById(R.id.delete);
            viewHolder.delete.setVisibility(View.GONE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Item item = itemList.get(position);
        final Operator operator = item.getOperator();
        TextHelper.setText(viewHolder.name, operator.getName());
        TextHelper.setText(viewHolder.role, operator.getRoleName());
        TextHelper.setText(viewHolder.phoneNum, operator.getMobile());

        // Both branches are needed because a recycled view may still show the icon state of the
        // row it held before.
        if (item.isDelete()) {
            viewHolder.delete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.delete.setVisibility(View.GONE);
        }


        if (onDelClickListener != null) {
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when this row was last bound.
                    onDelClickListener.onDelete(position, item);
                }
            });
        }

        return convertView;
    }

    /**
     * Passing null makes addAll throw after the list has already been cleared.
     */
    public void refresh(List<Item> items) {
        itemList.clear();
        itemList.addAll(items);
        notifyDataSetChanged();
    }

    public void loadMore(List<Item> items) {
        itemList.addAll(items);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView name;
        TextView role;
        TextView phoneNum;
        ImageView delete;
    }

    public void setOnDelClickListener(onDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    public interface onDelClickListener {
        void onDelete(int position, Item item);
    }

    /**
     * The delete flag is set through the constructor or setDelete and cleared by resetDeleteState.
     */
    public static class Item {
        private Operator operator;
        private boolean isDelete;

        public Item(Operator operator, boolean isDelete) {
            this.operator = operator;
            this.isDelete = isDelete;
        }

        public Operator getOperator() {
            return operator;
        }

        public void setOperator(Operator operator) {
            this.operator = operator;
        }

        public boolean isDelete() {
            return isDelete;
        }

        public void setDelete(boolean delete) {
            isDelete = delete;
        }
    }
}
