// Stand-in for dinuscxj itemdecoration's GridDividerItemDecoration: draws the horizontal divider
// below each cell and the vertical divider between the cells of a row.
package com.dinuscxj.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mVerticalDivider;
    private Drawable mHorizontalDivider;

    // Only the vertical grid (orientation 1) is laid out: a row holds spanCount cells.
    public GridDividerItemDecoration(Context context, int orientation) {
    }

    public void setVerticalDivider(Drawable divider) {
        mVerticalDivider = divider;
    }

    public void setHorizontalDivider(Drawable divider) {
        mHorizontalDivider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, isLastColumn(view, parent) ? 0 : width(mVerticalDivider), height(mHorizontalDivider));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mHorizontalDivider != null) {
                mHorizontalDivider.setBounds(child.getLeft(), child.getBottom(),
                        child.getRight() + (isLastColumn(child, parent) ? 0 : width(mVerticalDivider)),
                        child.getBottom() + height(mHorizontalDivider));
                mHorizontalDivider.draw(c);
            }
            if (mVerticalDivider != null && !isLastColumn(child, parent)) {
                mVerticalDivider.setBounds(child.getRight(), child.getTop(),
                        child.getRight() + width(mVerticalDivider), child.getBottom());
                mVerticalDivider.draw(c);
            }
        }
    }

    /**
     * The column is the adapter position modulo the span count, so each item counts as one span.
     * The orientation given to the constructor is ignored here and every grid is treated as
     * vertical, unlike the library, which places dividers by that orientation.
     */
    private boolean isLastColumn(View view, RecyclerView parent) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        return parent.getChildAdapterPosition(view) % spanCount == spanCount - 1;
    }

    private static int width(Drawable d) {
        return d == null ? 0 : Math.max(d.getIntrinsicWidth(), 1);
    }

    private static int height(Drawable d) {
        return d == null ? 0 : Math.max(d.getIntrinsicHeight(), 1);
    }
}
