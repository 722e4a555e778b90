// Stand-in for MPAndroidChart (v3.0.0-beta1 API): BarLineChartBase, a view that keeps the LineData it is given
// and its axes, and draws the line in the data set's colour over the axes' range. It draws no
// axis labels, grid, values or legend and takes no touches.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

public class BarLineChartBase extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private LineData mData;
    /**
     * Empty until setNoDataText is called, so a chart with no data draws no message, where
     * MPAndroidChart shows a default "No chart data available." text.
     */
    private String mNoDataText = "";
    private int mNoDataTextColor = Color.BLACK;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    // These style or enable what the stand-in does not draw or handle.
    public void setDescription(String description) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(12 * density);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        List<Entry> entries = mData.getDataSet().getEntries();
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (Entry e : entries) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
        }
        // Without a set axis bound the line spans exactly the data's lowest and highest y,
        // reaching the top and bottom edges; MPAndroidChart's y axis leaves extra space above and
        // below by default.
        float yMin = mAxisLeft.getAxisMinValue() != null ? mAxisLeft.getAxisMinValue() : mData.getYMin();
        float yMax = mAxisLeft.getAxisMaxValue() != null ? mAxisLeft.getAxisMaxValue() : mData.getYMax();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = left + (xMax > xMin ? (e.getX() - xMin) / (xMax - xMin) : 0.5f) * width;
            float y = top + height - (yMax > yMin ? (e.getY() - yMin) / (yMax - yMin) : 0.5f) * height;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mData.getDataSet().getColor());
        mPaint.setStrokeWidth(mData.getDataSet().getLineWidth() * density);
        canvas.drawPath(path, mPaint);
    }
}
