/*
 * After each action, every helper except texts idles the main looper, and texts idles before
 * reading, so tasks the screen posts have run before the test reads or taps again. texts walks the
 * decor view depth first and skips any view that is not VISIBLE, together with everything under
 * it.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test steps for the money screens: start a screen, follow where it goes, click, read its texts. */
public class MoneyScreen {

    public static <T extends Activity> T start(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The screen the activity opened last, started from that intent. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if the last started screen is another class; when nothing was started the
        // intent is null and this line throws a NullPointerException.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent so the new screen gets the extras its opener set.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void menu(Activity activity, int id) {
        // Selects an options-menu item by id, as a user tap on the menu would.
        shadowOf(activity).clickMenuItem(id);
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the shown views, each followed by "|". */
    public static String texts(Activity activity) {
        ShadowLooper.idleMainLooper();
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Returning here skips the subtree, so children of a GONE or INVISIBLE parent never reach
        // the string even if they are VISIBLE themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and edit texts are TextViews, so their labels and typed text are included
            // too; a label followed by its value gives "开始日期|2026年01月05日|".
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
