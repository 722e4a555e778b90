package com.zenvito.anypay.merchant.balance;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvito.anypay.merchant.ServerTestBase;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the balance tests. */
public abstract class BalanceTestBase extends ServerTestBase {

    /** The visible texts under the view, in layout order. */
    protected static String texts(View view) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The RecyclerView inside an EasyRecyclerView. */
    protected static RecyclerView list(View easyRecyclerView) {
        ViewGroup swipe = ((EasyRecyclerView) easyRecyclerView).getSwipeToRefresh();
        for (int i = 0; ; i++) {
            if (swipe.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) swipe.getChildAt(i);
            }
        }
    }

    /** Taps the view, then lets the main looper run (ButterKnife clicks are debounced until then). */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Starts the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + cls.getSimpleName());
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
