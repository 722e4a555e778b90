/*
 * Shows the fee packs passed in through the fragment arguments and opens a detail screen for the
 * pack the user taps. init sizes the banner to the screen width, builds a FeePackInfoAdapter from
 * the "packList" argument, and sends item clicks to FeePackInfoActivity with the chosen FeeRate
 * under "packInfo". onCreateView binds the annotated views onto the root view from the base class,
 * and onDestroyView calls the base class's mUnbinder.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.newfee.FeePackInfoActivity;
import com.zenvito.anypay.merchant.ui.adapter.FeePackInfoAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.fee.FeeRate;
import com.zenvito.component.annotation.Layout;

import java.util.ArrayList;

@Layout(layoutId = R.layout.fragment_non_bought_fee)
public class FeeNonBoughtFragment extends AnyPayFragment {
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Adapter over packList; it is created in initData and receives the item click listener.
     */
    FeePackInfoAdapter feePackInfoAdapter;
    ArrayList<FeeRate> packList;

    @Override
    public void init() {
        initData();
    }

    private void initData() {
        setImageSize();
        // The arguments must hold a serializable ArrayList of FeeRate under "packList". If the
        // fragment has no arguments, getArguments() returns null and this line throws
        // NullPointerException.
        packList = (ArrayList<FeeRate>) getArguments().getSerializable("packList");
        feePackInfoAdapter = new FeePackInfoAdapter(packList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(feePackInfoAdapter);
        feePackInfoAdapter.setOnItemClickListener(new FeePackInfoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, FeeRate data) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("packInfo", data);
                forward(FeePackInfoActivity.class, bundle);
            }
        });
    }

    /**
     * Makes the banner as wide as the screen, with its height set to width / 3.25. For example,
     * 1080 px wide gives 1080 / 3.25 = 332.3, truncated to 332 px high.
     */
    private void setImageSize() {
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        ViewGroup.LayoutParams params = imgBanner.getLayoutParams();
        params.width = width;
        params.height = (int) (width / 3.25);
        imgBanner.setLayoutParams(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills imgBanner and recyclerView from the root view created by the base class, before
        // init uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
