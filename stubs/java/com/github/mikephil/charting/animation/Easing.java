// Stand-in for MPAndroidChart (v3.0.0-beta1 API): Easing, the easing options of a chart animation.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
