// Stand-in for MPAndroidChart (v3.0.0-beta1 API): LineData, the data of a LineChart (one line).
package com.github.mikephil.charting.data;

public class LineData {

    private final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public LineDataSet getDataSet() {
        return dataSet;
    }

    public int getEntryCount() {
        return dataSet.getEntryCount();
    }

    public float getYMax() {
        return dataSet.getYMax();
    }

    public float getYMin() {
        return dataSet.getYMin();
    }
}
