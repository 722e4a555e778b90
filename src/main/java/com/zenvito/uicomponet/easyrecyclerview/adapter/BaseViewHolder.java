/*
 * Wraps one list row whose itemView is inflated from a layout resource into the parent; subclasses
 * override setData to fill it, and getContext gives the row's context.
 */
package com.zenvito.uicomponet.easyrecyclerview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 列表项的ViewHolder，由布局文件创建itemView，子类重写setData显示数据
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        // attachToRoot=false: the RecyclerView adds the itemView itself.
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /**
     * Does nothing here, so a holder that does not override it keeps the inflated layout as it is.
     */
    public void setData(M data) {
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
