package com.zenvito.anypay.merchant.ui.activity.firstcitypicker.wheel;

/**
 * Wheel scrolled listener interface. <br>
 * The onScrollingStarted() method is called when the wheel picker's dragging is
 * started<br>
 * The onScrollingFinished() method is called when the wheel picker is stopped
 * finally<br>
 * wheel the wheel view<br>
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    /**
     * Called once motion has fully stopped, not for each position change along the way.
     */
    void onScrollingFinished(WheelView wheel);
}
