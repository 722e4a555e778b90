/*
 * Lets a merchant view the available fee packs in a two-column grid, pick one, and then either buy
 * it or open the fee details. onCreate wires the grid and a selection listener, then calls
 * queryMerchantFee. Its success callback fills feeRates and the parallel feeRateItems list, sets
 * the validity text and the pay button's visibility, marks the current pack through
 * setCurrentPack, caches the response and refreshes the grid. Each FeeRateItem pairs a pack with a
 * card state: 3 for the merchant's current pack, 1 for the user's pick, 0 otherwise. payFee
 * forwards the item kept in feeRateItem to the purchase screen.
 */
package com.zenvito.anypay.merchant.ui.activity.fee;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.ui.bean.fee.CurrentPack;
import com.zenvito.anypay.merchant.ui.bean.fee.FeeRate;
import com.zenvito.anypay.merchant.ui.bean.fee.MerchantFee;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.widget.FeePackView;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;

import java.util.ArrayList;
import java.util.List;

@Layout(layoutId = R.layout.activity_fee_manager)
public class FeeManagerActivity extends AnyPayActivity {

    /**
     * Holds the packs from the response in the same order as feeRateItems; the loops index both
     * lists with one counter.
     */
    private List<FeeRate> feeRates = new ArrayList<>();
    @BindView(R.id.payFee)
    Button payFee;
    @BindView(R.id.indateText)
    TextView indateText;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private FeeRateAdapter feeRateAdapter;
    /**
     * Null until queryMerchantFee parses a response. Grid items exist only after it is set, so the
     * selection listener always runs with it non-null.
     */
    MerchantFee merchantFee;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds one wrapper per entry of feeRates, at the same index; this list, not feeRates, gives
     * the adapter its item count.
     */
    private List<FeeRateItem> feeRateItems = new ArrayList<FeeRateItem>();
    /**
     * The pack the pay button will buy. setCurrentPack sets it to the current pack and each grid
     * tap replaces it; null means nothing has been chosen yet.
     */
    private FeeRateItem feeRateItem = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        tips.setVisibility(View.GONE);
        feeRateAdapter = new FeeRateAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(feeRateAdapter);

        feeRateAdapter.setOnFeeRateSelect(new OnFeeRateSelect() {
            @Override
            public void onSelected(int position, FeePackView feePackView, int state) {
                // Only position is used. Every other item goes back to 3 if it is the current pack
                // and to 0 otherwise, and the tapped item becomes 1. For example, with three
                // packs, the current one at index 2 and a tap on index 0, the states become 1,0,3.
                // Tapping the current pack itself shows it as 1.
                for (int i = 0; i < feeRates.size(); i++) {
                    FeeRateItem tempFeeRateItem = feeRateItems.get(i);
                    if (i != position) {
                        CurrentPack currentPack = merchantFee.getCurrentPack();
                        if (currentPack != null && tempFeeRateItem.getFeeRate().getId().equals(currentPack.getPackId())) {
                            tempFeeRateItem.setFeeRateState(3);
                        } else {
                            tempFeeRateItem.setFeeRateState(0);
                        }
                    } else {
                        tempFeeRateItem.setFeeRateState(1);
                        feeRateItem = tempFeeRateItem;
                    }
                }
                // A full refresh redraws every card, since several cards may change state on one
                // tap.
                feeRateAdapter.notifyDataSetChanged();
            }
        });
        queryMerchantFee();
    }

    /**
     * Gives state 3 to the item whose pack id equals the current pack's id, makes it the default
     * selection and stores its range in yearFee; from 10 and to 50 give "10万元到50万元". Every other
     * item drops to 0. Without a current pack nothing changes, so yearFee stays empty and
     * feeRateItem stays null.
     */
    private void setCurrentPack() {
        if (merchantFee.getCurrentPack() != null) {
            for (int i = 0; i < feeRates.size(); i++) {
                FeeRateItem tempFeeRateItem = feeRateItems.get(i);
                if (tempFeeRateItem.getFeeRate().getId().equals(merchantFee.getCurrentPack().getPackId())) {
                    tempFeeRateItem.setFeeRateState(3);
                    yearFee = tempFeeRateItem.getFeeRate().getFrom()+ "万元"+"到"+tempFeeRateItem.getFeeRate().getTo()+"万元";
                    feeRateItem = tempFeeRateItem;
                } else {
                    tempFeeRateItem.setFeeRateState(0);
                }
            }
        }
    }

    /**
     * Holds the card found by id feeType in each grid item's layout; that view must be a
     * FeePackView for the cast to succeed.
     */
    public class FeeRateView extends RecyclerView.ViewHolder {
        FeePackView feePackView;

        public FeeRateView(View itemView) {
            super(itemView);
            feePackView = (FeePackView) itemView.findViewById(R.id.feeType);
        }
    }

    /**
     * Being an inner class, the adapter reads the activity's feeRateItems directly, so changes to
     * that list show after a notify call.
     */
    class FeeRateAdapter extends RecyclerView.Adapter<FeeRateView> {
        private OnFeeRateSelect onFeeRateSelect;

        @Override
        public FeeRateView onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FeeManagerActivity.this).inflate(R.layout.layout_feerate_item, parent, false);
            return new FeeRateView(view);
        }

        @Override
        public void onBindViewHolder(final FeeRateView holder, final int position) {
            // Each card is drawn from its item's state, title and remark, so a state change
            // appears only after the adapter is notified.
            final FeeRateItem feeRateItem = feeRateItems.get(position);
            FeeRate feeRate = feeRateItem.getFeeRate();
            holder.feePackView.init(feeRateItem.getFeeRateState(), feeRate.getTitle(), feeRate.getRemark());
            // The listener is replaced on every bind and reports the position captured at bind
            // time; taps that happen before setOnFeeRateSelect is called are ignored.
            holder.feePackView.setSelectListener(new FeePackView.OnSelectListener() {
                @Override
                public void onSelect(FeePackView feePackView, int state) {
                    if (onFeeRateSelect != null) {
                        onFeeRateSelect.onSelected(position, feePackView, state);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return feeRateItems.size();
        }

        public void setOnFeeRateSelect(OnFeeRateSelect onFeeRateSelect) {
            this.onFeeRateSelect = onFeeRateSelect;
        }
    }

    public interface OnFeeRateSelect {
        public void onSelected(int position, FeePackView feePackView, int state);
    }

    /**
     * Pairs a pack with its card state, so the state can change without touching the pack.
     */
    public class FeeRateItem {
        FeeRate feeRate;
        int feeRateState;

        public FeeRateItem() {
        }

        public FeeRateItem(FeeRate feeRate, int feeRateState) {
            this.feeRate = feeRate;
            this.feeRateState = feeRateState;
        }

        public FeeRate getFeeRate() {
            return feeRate;
        }

        public void setFeeRate(FeeRate feeRate) {
            this.feeRate = feeRate;
        }

        public int getFeeRateState() {
            return feeRateState;
        }

        public void setFeeRateState(int feeRateState) {
            this.feeRateState = feeRateState;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_fee_info, menu);
        return true;
    }

    /**
     * Filled by setCurrentPack; it stays empty when no listed pack matches the current pack.
     */
    String yearFee = "";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();

        switch (id) {
            case R.id.fee_info:
                Bundle bundle = new Bundle();
                // The current pack goes along only when it is known; FeeInfoActivity hides its
                // pack panel when packInfo is absent. yearFee is always sent, possibly empty.
                if (merchantFee != null && merchantFee.getCurrentPack() != null) {
                    bundle.putSerializable("packInfo", merchantFee.getCurrentPack());
                }
                bundle.putString("yearFee",yearFee);
                forward(FeeInfoActivity.class, bundle);
                break;
        }
        return true;
    }

    @OnClick(R.id.payFee)
    public void payFee() {
        // A pack must be chosen first, either as the current pack or by a tap. Its id, its amount
        // via toPlainString and its title go to PackBuyActivity; otherwise a snackbar asks the
        // user to pick a pack.
        if (feeRateItem != null) {
            FeeRate feeRate = feeRateItem.getFeeRate();
            Bundle bundle = new Bundle();
            bundle.putString("id", feeRate.getId());
            bundle.putSerializable("money", feeRate.getAmount().toPlainString());
            bundle.putString("name", feeRate.getTitle());
            forward(PackBuyActivity.class, bundle);
        } else {
            showSnackBar(payFee, "请先选择费率套餐");
        }
    }

    @OnClick(R.id.feeHelp)
    public void feeHelp() {

    }

    private void queryMerchantFee() {
        HttpTask httpTask = HttpService.getInstance().getMercPack();
        NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String reuslt = (String) taskResult.getResult();
                    // A null parse ends the callback before any list or view changes.
                    merchantFee = JSON.parseObject(reuslt, MerchantFee.class);
                    if (merchantFee != null) {
                        feeRates.addAll(merchantFee.getPacks());
                    } else {
                        return;
                    }

                    // Every pack starts at state 0; setCurrentPack later raises the current one.
                    for (FeeRate feeRate : feeRates) {
                        feeRateItems.add(new FeeRateItem(feeRate, 0));
                    }

                    // This branch reads the current pack's dates, so it runs only when a current
                    // pack exists and no renewal reminder is due.
                    if (!merchantFee.isRemindRenew() && merchantFee.getCurrentPack() != null) {
                        // In this case the pay button is hidden and the validity range is shown.
                        // Otherwise the range text is hidden and the button stays.
                        payFee.setVisibility(View.GONE);
                        indateText.setText("生效期:" + merchantFee.getCurrentPack().getStartDate() + "--" + merchantFee.getCurrentPack().getEndDate());
                    } else {
                        indateText.setVisibility(View.GONE);
                    }

                    // Must come after feeRateItems is built, since it indexes that list, and
                    // before the notify, so the grid draws the marked states.
                    setCurrentPack();
                    // The parsed response goes to the application's cache only after the items are
                    // marked.
                    AnyPayApplication.getAppContext().saveCache(merchantFee);
                    feeRateAdapter.notifyDataSetChanged();
                } else {
                    RequestFailedHandler.handleFailed(getRootView(), taskResult);
                }
            }
        });
    }

}
