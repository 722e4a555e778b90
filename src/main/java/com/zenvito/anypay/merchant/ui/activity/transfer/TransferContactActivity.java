/*
 * Shows a hard-coded sample contact list with letter section headers in a list that can refresh
 * and load more. initData builds five rows tagged type 1 and puts a type 2 header before each of
 * the first three. It then hands the list to TransferContactAdapter, sets up the recycler view and
 * the refresh and load-more hooks, and finally calls addAll. Refresh and load-more just wait three
 * seconds and then end their spinner, no data is fetched, and item clicks do nothing.
 */
package com.zenvito.anypay.merchant.ui.activity.transfer;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.adapter.TransferContactAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;

@Layout(layoutId = R.layout.activity_transfer_contact)
public class TransferContactActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private TransferContactAdapter transferContactAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        title.setTextColor(getResources().getColor(R.color.alpha_55_black));

        initData();
    }

    private void initData() {
        // Resulting order for i from 0 to 4: header A, row A, header L, row L, header Z, then
        // three Z rows, eight entries in all.
        ArrayList<TransferContactAdapter.TempHistory> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {

            TransferContactAdapter.TempHistory tempHistory = new TransferContactAdapter.TempHistory();
            tempHistory.setType(1); //1:history 2:title
            // Indices 0 and 1 get their own names and initials, and every later index shares the
            // third name and the initial Z.
            if(i ==0) {
                tempHistory.setPersonName("安晓明");
                tempHistory.setFirstWord("A");
            }else if(i ==1){
                tempHistory.setPersonName("李晓红");
                tempHistory.setFirstWord("L");
            }else{
                tempHistory.setPersonName("赵小华");
                tempHistory.setFirstWord("Z");
            }
            tempHistory.setTelNumber("13800000000");

            // A header comes before its row because it is added before list.add(tempHistory)
            // below. Only indices 0 to 2 get one, so the two extra Z rows sit under the single Z
            // header.
            if(i ==0){
                TransferContactAdapter.TempHistory tempHistory2 = new TransferContactAdapter.TempHistory();
                tempHistory2.setFirstWord("A");
                tempHistory2.setType(2);
                list.add(tempHistory2);
            }else if(i ==1){
                TransferContactAdapter.TempHistory tempHistory2 = new TransferContactAdapter.TempHistory();
                tempHistory2.setFirstWord("L");
                tempHistory2.setType(2);
                list.add(tempHistory2);
            }else if(i ==2){
                TransferContactAdapter.TempHistory tempHistory2 = new TransferContactAdapter.TempHistory();
                tempHistory2.setFirstWord("Z");
                tempHistory2.setType(2);
                list.add(tempHistory2);
            }

            list.add(tempHistory);
        }

        // The same list goes to this constructor and to the addAll call at the end of this method.
        transferContactAdapter = new TransferContactAdapter(this,list);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.setAdapter(transferContactAdapter);

        // 设置适配器后的参数设置
        easyRecyclerView.getSwipeToRefresh().setProgressViewOffset(true, -20, 100); // 设置偏移
        // Sets the layout the adapter uses for its no-more state.
        transferContactAdapter.setNoMore(R.layout.layout_recyclerview_nomore);
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posted to the main looper, so setRefreshing(false) runs on the UI thread after
                // 3000 ms and ends the spinner without loading anything.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easyRecyclerView.setRefreshing(false);
                    }
                }, 3000);
            }
        });
        transferContactAdapter.setMore(R.layout.layout_recyclerview_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // stopMore after 3000 ms ends the load-more state, and nothing is appended.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        transferContactAdapter.stopMore();
                    }
                }, 3000);
            }
        });

        transferContactAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // do nothing
            }
        });

        // Called last, after the load-more and no-more layouts are configured.
        transferContactAdapter.addAll(list);
    }
}
