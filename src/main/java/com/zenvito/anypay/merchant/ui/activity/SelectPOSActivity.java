/*
 * Lists POS entries in an EasyRecyclerView filled with five generated items, each with a posId
 * built from a fixed digit prefix plus its index. Pull-to-refresh and load-more each just end
 * their spinner or footer 3000 ms later on the main looper. No data is fetched or added after the
 * initial fill.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.adapter.POSItemAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.date.DateTime;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.TimeZone;

@Layout(layoutId = R.layout.activity_select_pos)
public class SelectPOSActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    private POSItemAdapter posItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // Sets an opaque white toolbar background, with the title colored from the alpha_70_black
        // resource.
        toolbar.setBackgroundColor(0xffffffff);
        title.setTextColor(getResources().getColor(R.color.alpha_70_black));
        initData();
    }

    private void initData() {
        DateTime.now(TimeZone.getDefault());
        //模拟数据
        ArrayList<POSItemAdapter.TempHistory> items = new ArrayList<>();
        // Builds five entries, with posIds "454564650" through "454564654", by concatenating the
        // prefix string and i.
        for (int i = 0; i < 5; i++) {
            POSItemAdapter.TempHistory tempHistory = new POSItemAdapter.TempHistory();
            tempHistory.setPosId("45456465" + i);
            items.add(tempHistory);
        }
        posItemAdapter = new POSItemAdapter(this, items);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.setAdapter(posItemAdapter);
        // Moves the refresh spinner: scaling is on, and it travels from -20 to 100 pixels from the
        // top.
        easyRecyclerView.getSwipeToRefresh().setProgressViewOffset(true, -20, 100);
        // Registers the footer layout shown once load-more has stopped; setMore below registers
        // the footer shown while loading.
        posItemAdapter.setNoMore(R.layout.layout_recyclerview_nomore);

        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //延时3秒关闭刷新
                new Handler(Looper.getMainLooper()).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Only hides the refresh indicator; the list contents stay as they
                                // are.
                                easyRecyclerView.setRefreshing(false);
                            }
                        }, 3000);
            }
        });

        //延时3秒停止加载更多
        posItemAdapter.setMore(R.layout.layout_recyclerview_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ends the pending load-more state without adding any items.
                        posItemAdapter.stopMore();
                    }
                }, 3000);
            }
        });
        posItemAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        posItemAdapter.addAll(items);
    }

}
