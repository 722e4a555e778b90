/*
 * Shows the details of one fee pack, passed in under "packInfo", and lets the merchant start
 * buying it. onCreate reads the pack into data before initData fills the views, so every later
 * handler relies on data being set. A layout listener checks once whether the description is cut
 * off and shows the more toggle. moreLayout then flips isShowAll between the full and the short
 * text. buy passes the pack's id, amount, title and the displayed date range to PackBuyActivity.
 */
package com.zenvito.anypay.merchant.ui.activity.newfee;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.fee.PackBuyActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.fee.FeeRate;
import com.zenvito.anypay.merchant.util.DateUtil;
import com.zenvito.component.annotation.Layout;

@Layout(layoutId = R.layout.activity_fee_pack_info)
public class FeePackInfoActivity extends AnyPayActivity {


    private FeeRate data;
    private boolean isShowAll;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_buy)
    Button btn_buy;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt_pack_title)
    TextView txtPackTitle;
    @BindView(R.id.txt_fee_rate)
    TextView txtFeeRate;
    @BindView(R.id.txt_amount_money)
    TextView txtAmountMoney;
    @BindView(R.id.txt_amount_date)
    TextView txtAmountDate;
    @BindView(R.id.descContent)
    TextView descContent;
    @BindView(R.id.txt_pay_type)
    TextView txtPayType;
    @BindView(R.id.descImage)
    ImageView descImage;
    @BindView(R.id.moreLayout)
    LinearLayout moreLayout;
    @BindView(R.id.moreText)
    TextView moreText;
    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // Precondition: the intent carries extras holding a FeeRate under packInfo.
        data = (FeeRate) getIntent().getExtras().getSerializable("packInfo");
        initData();
    }

    private void initData(){

        txtPackTitle.setText(data.getTitle());
        // When a second rate is present, the debit and credit rates share one line separated by
        // two tabs; otherwise only the credit rate is shown. For example, 0.5 and 0.6 display as
        // 借记卡:0.5% then 贷记卡:0.6%.
        if (!TextUtils.isEmpty(data.getPosDiscountRate2())){
            String html = "<html>借记卡:"+data.getPosDiscountRate2()+"%"+"\t\t"+"贷记卡:"+
                    data.getPosDiscountRate()+"%</body></html>";
            txtFeeRate.setText(Html.fromHtml(html));
        }else {
            txtFeeRate.setText("贷记卡费率:"+data.getPosDiscountRate()+"%");
        }
        // Type "5" gets the monthly volume label and "7" the yearly one. Any other type leaves the
        // label's text unchanged.
        if ("5".equals(data.getType())){
            txtPayType.setText("月交易额");
        }else if ("7".equals(data.getType())){
            txtPayType.setText("年交易额");
        }
        txtAmountMoney.setText(data.getFrom()+"-"+data.getToText());
        // Both ends are converted from yyyyMMdd to yyyy.MM.dd and joined with 至. buy later reads
        // this displayed text back as activeDate.
        txtAmountDate.setText(DateUtil.fomatDateByString(data.getEstimateStartDate(),"yyyyMMdd","yyyy.MM.dd")+"至"+
                DateUtil.fomatDateByString(data.getEstimateEndDate(),"yyyyMMdd","yyyy.MM.dd"));

        if (TextUtils.isEmpty(data.getRemark())){
            descContent.setText("暂无");
        }else{
            descContent.setText(data.getRemark());
        }

        // Show the "more" toggle only when the description is ellipsized
        descContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                int lineCount = descContent.getLineCount();
                // The line count is 0 until the text is laid out. The listener stays registered
                // until a pass has lines, then removes itself, so the decision is made once.
                if(lineCount > 0){
                    // An ellipsis on the last visible line means the line limit has cut the text.
                    int ellipsisCount = descContent.getLayout().getEllipsisCount(lineCount - 1);
                    if(ellipsisCount > 0){
                        moreLayout.setVisibility(View.VISIBLE);
                    }else {
                        moreLayout.setVisibility(View.GONE);
                    }

                    descContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

    }

    @OnClick(R.id.btn_buy)
    public void buy(View view){
        Bundle bundle = new Bundle();
        bundle.putString("id",data.getId());
        // toPlainString keeps the amount free of exponent notation.
        bundle.putSerializable("money",data.getAmount().toPlainString());
        bundle.putString("name",data.getTitle());
        bundle.putString("activeDate",txtAmountDate.getText().toString());
        forward(PackBuyActivity.class,bundle);
    }

    @OnClick(R.id.moreLayout)
    public void moreLayout(){
        if (!isShowAll){
            isShowAll = true;
            // Expanding raises the limit to 100 lines and collapsing restores 3. The label and
            // arrow icon follow the state.
            descContent.setMaxLines(100);
            moreText.setText("收起");
            descImage.setImageResource(R.drawable.icon_arrow_up);
        }else{
            isShowAll = false;
            descContent.setMaxLines(3);
            moreText.setText("更多");
            descImage.setImageResource(R.drawable.icon_arrow_down);
        }
    }
}
