/*
 * Builds an EasyRecyclerView with a RecyclerArrayAdapter of strings in a plain activity and drives
 * it through clear and addAll, item clicks, the load-more footer on scrolling to the end, the
 * no-more footer after a second load, and a final clear. Framework list-item layouts serve as
 * footers, so each footer is recognised by its view class: TwoLineListItem for more and
 * CheckedTextView for no more.
 */
package com.zenvito.uicomponet.easyrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.zenvito.uicomponet.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecyclerArrayAdapterTest {
    @Test
    public void addClearAndMoreFooter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EasyRecyclerView list = new EasyRecyclerView(activity);
        activity.setContentView(list);
        // The inner RecyclerView is child 1 of the swipe-refresh layout, taken so rows and footers
        // can be looked up by position.
        final RecyclerView recycler = (RecyclerView) list.getSwipeToRefresh().getChildAt(1);
        final RecyclerArrayAdapter<String> adapter = new RecyclerArrayAdapter<String>(activity) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // simple_list_item_1 is a single TextView, so setData sets its text directly.
                return new BaseViewHolder<String>(parent, android.R.layout.simple_list_item_1) {
                    @Override
                    public void setData(String data) {
                        ((TextView) itemView).setText(data);
                    }
                };
            }
        };
        final List<String> loads = new ArrayList<>();
        final List<Integer> clicks = new ArrayList<>();
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // as the list screens do (framework layouts for their footers): a page of 5, then an empty page
        adapter.setNoMore(android.R.layout.simple_list_item_checked);
        adapter.setMore(android.R.layout.simple_list_item_2, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When loading starts, the footer sits at position getCount(), right after the
                // data. The logged class shows which footer was on screen.
                View last = recycler.getLayoutManager().findViewByPosition(adapter.getCount());
                loads.add(adapter.getCount() + ":" + last.getClass().getSimpleName());
                // The first load appends rows 20 to 24; the second calls stopMore, after which the
                // no-more footer is shown.
                if (loads.size() == 1) {
                    adapter.addAll(page(20, 5));
                } else {
                    adapter.stopMore();
                }
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clicks.add(position);
            }
        });
        // Adding and then clearing checks that clear leaves nothing behind before the first page.
        adapter.add("old");
        adapter.clear();
        adapter.addAll(page(0, 20));
        // Idling runs the layout pass, so child views exist for the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, adapter.getCount());
        assertEquals("row 0", ((TextView) recycler.getChildAt(0)).getText().toString());
        recycler.getChildAt(1).performClick();
        assertEquals("[1]", clicks.toString());
        // No load runs until the list is scrolled to its end.
        assertTrue(loads.isEmpty());

        // getItemCount includes the footer, so this scrolls to the footer at position 20, which
        // starts the first load.
        recycler.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[20:TwoLineListItem]", loads.toString());
        assertEquals(25, adapter.getCount());
        // Now the footer is at 25; the second load calls stopMore, so position 25 holds the
        // no-more footer while row 24 is the last data row.
        recycler.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[20:TwoLineListItem, 25:TwoLineListItem]", loads.toString());
        assertTrue(recycler.getLayoutManager().findViewByPosition(25) instanceof CheckedTextView);
        assertEquals("row 24", ((TextView) recycler.getLayoutManager().findViewByPosition(24)).getText().toString());

        adapter.clear();
        shadowOf(Looper.getMainLooper()).idle();
        // After clear, no child remains, not even a footer.
        assertEquals(0, recycler.getChildCount());
    }

    private static List<String> page(int from, int n) {
        List<String> rows = new ArrayList<>();
        for (int i = from; i < from + n; i++) {
            rows.add("row " + i);
        }
        return rows;
    }
}
