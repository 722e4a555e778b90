/*
 * Measures the list at the full height of its content, so a surrounding scroll view does the
 * scrolling instead of the list.
 */
package com.zenvito.anypay.merchant.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 不滚动的 RecyclerView: 放在 ScrollView 中时按全部内容的高度显示
 */
public class NoscrollRecyclerview extends RecyclerView {

    public NoscrollRecyclerview(Context context) {
        super(context);
    }

    public NoscrollRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec's 30-bit size field,
        // so AT_MOST with it lets the list grow as tall as its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
