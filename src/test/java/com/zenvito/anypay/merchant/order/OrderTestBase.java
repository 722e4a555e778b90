package com.zenvito.anypay.merchant.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ServerTestBase;
import com.zenvito.anypay.merchant.ui.activity.OrderflowActivity;
import com.zenvito.anypay.merchant.ui.adapter.OrderAdapter;
import com.zenvito.anypay.merchant.ui.fragment.OrderDatePickFragment;
import com.zenvito.anypay.merchant.ui.fragment.OrderListFragment;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the order tests: logged in as the approved merchant 13800000001. */
public abstract class OrderTestBase extends ServerTestBase {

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
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The view of OrderflowActivity's page: OrderListFragment by position, 7 the date-pick page. */
    protected static View page(OrderflowActivity flow, int position) {
        Fragment orders = flow.getSupportFragmentManager().getFragments().get(0);
        for (Fragment page : orders.getChildFragmentManager().getFragments()) {
            if (page instanceof OrderListFragment ? ((OrderListFragment) page).getPosition() == position
                    : page instanceof OrderDatePickFragment && position == 7) {
                return page.getView();
            }
        }
        return null;
    }

    /** The order list inside a page (OrderListFragment or OrderDatePickFragment). */
    protected static RecyclerView list(View page) {
        ViewGroup swipe = ((EasyRecyclerView) page.findViewById(R.id.recyclerView)).getSwipeToRefresh();
        for (int i = 0; ; i++) {
            if (swipe.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) swipe.getChildAt(i);
            }
        }
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((OrderAdapter) list.getAdapter()).getCount();
    }

    /** Picks the day in the date dialog shown under the tag and confirms it, as the user does. */
    protected static void pickDate(android.app.Activity activity, String tag, int daysAgo) {
        ShadowLooper.idleMainLooper();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DatePickerDialog dialog = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag(tag);
        dialog.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The activity the screen started, started as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view, then lets the main looper run (ButterKnife clicks are debounced until then). */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row as the user does. */
    protected static void tapRow(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }
}
