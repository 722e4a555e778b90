// Stand-in for MPAndroidChart (v3.0.0-beta1 API): AxisBase, the settings shared by the x and y axes. The
// stand-in draws no axes; it keeps the label count and the range.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.AxisValueFormatter;

public class AxisBase {

    private boolean enabled = true;
    private boolean drawLabels = true;
    private int labelCount = 6;
    private Float axisMinValue;
    private Float axisMaxValue;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    public void resetAxisMinValue() {
        axisMinValue = null;
    }

    public Float getAxisMinValue() {
        return axisMinValue;
    }

    public void setAxisMaxValue(float max) {
        axisMaxValue = max;
    }

    public Float getAxisMaxValue() {
        return axisMaxValue;
    }

    public void setValueFormatter(AxisValueFormatter formatter) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setYOffset(float offset) {
    }
}
