package com.zenvito.anypay.merchant.ui.activity.firstcitypicker.wheel;

/**
 * Wheel changed listener interface. <br>
 * The onChanged() method is called whenever current wheel positions is changed<br>
 * oldValue Previous value <br>
 * newValue New value
 */
public interface OnWheelChangedListener {
    /**
     * The wheel argument lets one listener serve several wheels and tell them apart.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
