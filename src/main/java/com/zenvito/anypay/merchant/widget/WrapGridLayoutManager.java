/*
 * A grid layout manager that measures itself to its full content height and never scrolls
 * vertically. It turns off nested scrolling on the given RecyclerView, so an enclosing list does
 * the scrolling.
 */
package com.zenvito.anypay.merchant.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 放在可滚动列表里的表格: 高度随内容全部展开, 自身不滚动, 滚动交给外层列表
 */
public class WrapGridLayoutManager extends GridLayoutManager {

    public WrapGridLayoutManager(Context context, int spanCount, RecyclerView recyclerView) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
