package com.zenvito.anypay.merchant;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/**
 * Picker and photo tests: a logged-in stand-in server, and waiting for what the screen shows.
 */
public abstract class PickerTestBase extends ServerTestBase {

    /** Lets the main looper and the server work until the condition holds (10 s at most). */
    protected static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }
}
