package com.zenvito.anypay.merchant.ui.activity.firstcitypicker.wheel;

/**
 * Wheel clicked listener interface. <br>
 * The onItemClicked() method is called whenever a wheel item is clicked <br>
 */
public interface OnWheelClickedListener {
    /**
     * The wheel argument lets one listener tell several wheels apart.
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
