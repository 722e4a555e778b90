// Stand-in for MPAndroidChart (v3.0.0-beta1 API): Highlight, a selected value. The stand-in's charts take no
// touches, so nothing is ever selected.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
