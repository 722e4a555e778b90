// Stand-in for MPAndroidChart (v3.0.0-beta1 API): YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public void setDrawTopYLabelEntry(boolean enabled) {
    }

    /** Whether the axis takes room beside the chart: when it is on and draws its labels. */
    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled();
    }
}
