/*
 * Reads and taps a screen the way a user sees it: texts lists the text of each visible TextView in
 * depth-first order after the main looper has settled the layout, and click finds the first
 * visible TextView whose whole text matches and taps the list row or clickable view holding it.
 */
package com.zenvito.anypay.merchant;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * What a screen shows and where the user taps: the texts of its visible TextViews, after the main
 * looper has laid it out; a tap on the row or button holding a text.
 */
public final class PosScreen {

    public static String texts(Activity activity) {
        // Runs 50 ms of posted work first, so updates posted since the last step show in the
        // texts.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Taps the clickable view (or list row) that holds the text. */
    public static void click(Activity activity, String text) {
        texts(activity);
        View view = find(activity.getWindow().getDecorView(), text);
        // Walks up from the matched view; the loop ends at the decor view, whose parent is not a
        // View, and does nothing if no view matched.
        for (View child = view; child != null && child.getParent() instanceof View; child = (View) child.getParent()) {
            // A list row is tapped through the list, with its position and item id, so the list's
            // item click listener runs.
            if (child.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) child.getParent();
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                break;
            }
            // Otherwise the nearest view from the match upward that has a click listener gets the
            // tap.
            if (child.hasOnClickListeners()) {
                child.performClick();
                break;
            }
        }
        // Runs what the tap posted before the test checks its effects.
        ShadowLooper.idleMainLooper();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static View find(View view, String text) {
        // Only the TextView itself must be VISIBLE; the text must equal the given one exactly, not
        // just contain it.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
