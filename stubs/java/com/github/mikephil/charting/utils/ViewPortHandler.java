// Stand-in for MPAndroidChart (v3.0.0-beta1 API): ViewPortHandler, the chart's drawing area as handed to value
// formatters. The stand-in's charts format no values, so it holds nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
