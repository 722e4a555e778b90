/*
 * Shows the merchant's current fee package. initData reads the package from the fragment arguments
 * and the merchant fee record from the app cache, then fills the title, validity dates, usage,
 * remaining amount, rate bounds and description. A top banner with a renew or upgrade button
 * appears only when the cached decision asks for it, and its button hands control to the host
 * FeeManagerActivity. Once the progress bar is measured, its fill and the percentage label's
 * offset follow the usage percent. A layout listener shows the "more" control only when the
 * description's last line is cut short, and moreLayout toggles its length.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.newfee.FeeManagerActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.fee.CurrentPack;
import com.zenvito.anypay.merchant.ui.bean.fee.FeeRate;
import com.zenvito.anypay.merchant.ui.bean.fee.MerchantFee;
import com.zenvito.anypay.merchant.util.DateUtil;
import com.zenvito.component.annotation.Layout;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;

@Layout(layoutId = R.layout.fragment_bought_fee)
public class FeeBoughtFragment extends AnyPayFragment {

    @BindView(R.id.txt_pack_title)
    TextView txtPackTitle;
    @BindView(R.id.txt_pack_date)
    TextView txtPackDate;
    @BindView(R.id.txt_amount_date)
    TextView txtAmountDate;

    @BindView(R.id.txt_useage)
    TextView txtUseage;

    @BindView(R.id.remains)
    TextView remains;
    @BindView(R.id.feeRateValue)
    TextView feeRateValue;

    @BindView(R.id.txt_start_amount)
    TextView txtStartAmount;
    @BindView(R.id.txt_end_amount)
    TextView txtEndAmount;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_top)
    TextView txtTop;
    @BindView(R.id.btn_top)
    Button btnTop;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.descContent)
    TextView descContent;
    @BindView(R.id.descImage)
    ImageView descImage;
    @BindView(R.id.moreText)
    TextView moreText;
    @BindView(R.id.moreLayout)
    LinearLayout moreLayout;

    CurrentPack currentPack;
    FeeRate packInfo;
    private MerchantFee merchantFee;

    boolean remindRenew;

    /**
     * Stays 0 until the first pre-draw pass measures the bar; a nonzero value stops that work from
     * repeating.
     */
    private int progressBarWidth = 0;
    /**
     * True while the description is expanded; moreLayout flips it on each click.
     */
    private boolean isShowAll = false;

    @Override
    public void init() {
        initData();
        // Waits for pre-draw because the bar's measured width is still 0 while init runs.
        ViewTreeObserver vto = progressBar.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (progressBarWidth == 0) {
                    progressBarWidth = progressBar.getMeasuredWidth();
                    Logger.d("==>%s", progressBarWidth);
                    // Below 100 percent, the label is padded to start where the fill ends: with a
                    // 600 px bar and 25 percent usage, the padding is 150 px. At 100 percent or
                    // above, it keeps no padding.
                    if ((currentPack.getUsagePercent() / 100f) < 1) {
                        feeRateValue.setPadding((int) (progressBarWidth * currentPack.getUsagePercent() / 100f), 0, 0, 0);
                    }
                    progressBar.setProgress((int) currentPack.getUsagePercent());
                }
                // Returning true lets each draw go ahead; the listener stays registered, and the
                // width guard keeps it from acting more than once.
                return true;
            }
        });
    }

    private void initData() {
        // Requires a "currentPack" argument, and a merchant fee record in the app cache.
        currentPack = (CurrentPack) getArguments().getSerializable("currentPack");
        merchantFee = getApp().getCache(MerchantFee.class);
        packInfo = currentPack.getFeeRate();
        remindRenew = getArguments().getBoolean("remindRenew");
        String decision = merchantFee.getDecision();
        // The banner appears only for "Renew" or "Upgrade", and the button text follows which one
        // it is.
        if ("Renew".equals(decision) || "Upgrade".equals(decision)) {
            layoutTop.setVisibility(View.VISIBLE);
            txtTop.setText(merchantFee.getTips());
            if ("Renew".equals(decision)) {
                btnTop.setText("续费");
            } else {
                btnTop.setText("升级");
            }
        } else {
            layoutTop.setVisibility(View.GONE);
        }
        txtPackTitle.setText(currentPack.getPackName());
        // Both dates arrive as yyyyMMdd and are shown as yyyy.MM.dd, joined by "至".
        txtPackDate.setText("有效期:"
                + DateUtil.fomatDateByString(currentPack.getStartDate(), "yyyyMMdd", "yyyy.MM.dd")
                + "至"
                + DateUtil.fomatDateByString(currentPack.getEndDate(), "yyyyMMdd", "yyyy.MM.dd"));
        // Type "5" labels the amount as monthly and "7" as yearly; for any other type the label
        // keeps its layout text.
        if ("5".equals(packInfo.getType())) {
            txtAmountDate.setText("月交易额");
        } else if ("7".equals(packInfo.getType())) {
            txtAmountDate.setText("年交易额");
        }
        txtUseage.setText("¥" + currentPack.getUsage());
        DecimalFormat df = new DecimalFormat("#,###.00");
        // The remaining amount must be an integer string, because parseInt throws on anything
        // else. The pattern adds grouping and two decimals, so "1234567" becomes "1,234,567.00".
        remains.setText("¥" + df.format(Integer.parseInt(currentPack.getRemains())));
        feeRateValue.setText(currentPack.getUsagePercent() + "%");
        // A lower bound of "0" is shown as the raw value; any other bound uses its display text.
        if ("0".equals(packInfo.getFrom())) {
            txtStartAmount.setText(packInfo.getFrom());
        } else {
            txtStartAmount.setText(packInfo.getFromText());
        }

        txtEndAmount.setText(packInfo.getToText());

        if (TextUtils.isEmpty(packInfo.getRemark())) {
            descContent.setText("暂无");
        } else {
            descContent.setText(packInfo.getRemark());
        }

        ViewTreeObserver observer = descContent.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Before layout the line count is 0, so the listener keeps waiting and removes
                // itself only after it has checked real lines.
                int offset = descContent.getLineCount();
                if (offset > 0) {
                    // A nonzero ellipsis count on the last line means the text was cut short, so
                    // the "more" control is needed.
                    if (descContent.getLayout().getEllipsisCount(offset - 1) > 0) {
                        moreLayout.setVisibility(View.VISIBLE);
                    } else {
                        moreLayout.setVisibility(View.GONE);
                    }

                    descContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @OnClick(R.id.moreLayout)
    public void moreLayout() {
        if (!isShowAll) {
            isShowAll = true;
            // Expands to up to 100 lines, and collapses back to 3 on the next click.
            descContent.setMaxLines(100);
            moreText.setText("收起");
            descImage.setImageResource(R.drawable.icon_arrow_up);
        } else {
            isShowAll = false;
            descContent.setMaxLines(3);
            moreText.setText("更多");
            descImage.setImageResource(R.drawable.icon_arrow_down);
        }
    }

    @OnClick(R.id.btn_top)
    public void remindRenew() {
        ((FeeManagerActivity) getAppActivity()).nonBoughtFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView); // bind the views with ButterKnife
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();

    }
}
