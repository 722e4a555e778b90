/*
 * A selectable fee-package card whose look follows one of four integer states: normal, checked,
 * disable and sellout. The two-argument constructor inflates the layout into this view and binds
 * the children. It also makes the outer layout report clicks to the listener with the current
 * state. A click changes nothing by itself, so the listener must call setState to move the card.
 * init applies a state and both texts. setState restyles the background, text colours, checkbox
 * and sold-out image. While the card is disabled, feeTypeCheck pushes any checkbox toggle back.
 */
package com.zenvito.anypay.merchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.zenvito.anypay.merchant.R;
import com.zenvito.component.utils.TextHelper;

public class FeePackView extends RelativeLayout {
    /**
     * These values are what setState accepts and getState returns; any other int passed to
     * setState is treated as STATE_NOMORL.
     */
    public static final int STATE_NOMORL = 0;
    public static final int STATE_CHECKED = 1;
    public static final int STATE_DISABLE = 2;
    public static final int STATE_SELLOUT = 3;
    @BindView(R.id.feeLayout)
    RelativeLayout feeLayout;
    @BindView(R.id.feeTypeCheck)
    CheckBox feeTypeCheck;
    @BindView(R.id.feeTypeLabel)
    TextView feeTypeLabel;
    @BindView(R.id.feeTypeDesc)
    TextView feeTypeDesc;
    @BindView(R.id.selloutImage)
    ImageView selloutImage;
    private OnSelectListener selectListener;

    public interface OnSelectListener {
        void onSelect(FeePackView view, int state);
    }

    ;

    /**
     * Starts at 0, STATE_NOMORL, until setState or init runs.
     */
    private int mState = 0;

    public FeePackView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and binds the child views, so only cards built
     * through it have non-null fields.
     */
    public FeePackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_fee_feepack, this);
        ButterKnife.bind(this,rootView);

        // Passes the current state to the listener and leaves it to decide the next one; with no
        // listener set, a click does nothing.
        feeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onSelect(FeePackView.this, getState());
                }
            }
        });

    }

    @OnCheckedChanged(R.id.feeTypeCheck)
    public void feeTypeCheck(CompoundButton compoundButton, boolean b) {
        // Calls setChecked with the opposite of the new value, so a toggle made while disabled is
        // pushed back to its old value.
        if (mState == STATE_DISABLE) {
            feeTypeCheck.setChecked(!b);
        }
    }

    public void init(int state, String feeLabel, String feeDesc) {
        // The state is set before the texts, and setState only touches colours, so the label and
        // description set here persist.
        setState(state);
        TextHelper.setText(feeTypeLabel, feeLabel);
        TextHelper.setText(feeTypeDesc, feeDesc);
    }

    public void setState(int state) {
        // Each case writes mState before restyling, so the checkbox handler sees the new state
        // when setChecked fires below.
        switch (state) {
            case STATE_NOMORL:
                mState = STATE_NOMORL;
                feeLayout.setBackgroundResource(R.drawable.selector_fee_block_bg);
                feeTypeLabel.setTextColor(getResources().getColor(R.color.text_label_color));
                feeTypeDesc.setTextColor(getResources().getColor(R.color.text_value_color));
                feeTypeCheck.setBackgroundResource(R.drawable.selector_checkbox);
                selloutImage.setVisibility(View.GONE);

                feeTypeCheck.setChecked(false);
                break;
            case STATE_CHECKED:
                mState = STATE_CHECKED;
                feeLayout.setBackgroundResource(R.drawable.selector_fee_block_checked_bg);
                feeTypeLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                feeTypeDesc.setTextColor(getResources().getColor(R.color.colorPrimary));
                feeTypeCheck.setBackgroundResource(R.drawable.selector_checkbox);
                selloutImage.setVisibility(View.GONE);
                feeTypeCheck.setChecked(true);
                break;
            case STATE_DISABLE:
                mState = STATE_DISABLE;
                feeLayout.setBackgroundResource(R.drawable.selector_fee_block_disenable_bg);
                feeTypeLabel.setTextColor(getResources().getColor(R.color.text_label_color));
                feeTypeDesc.setTextColor(getResources().getColor(R.color.text_value_color));
                feeTypeCheck.setBackgroundResource(R.drawable.selector_checkbox_disable);
                selloutImage.setVisibility(View.GONE);
                feeTypeCheck.setChecked(false);
                break;
            // Sold-out shows a checked box in the white style and makes the sold-out image
            // visible.
            case STATE_SELLOUT:
                mState = STATE_SELLOUT;
                feeLayout.setBackgroundResource(R.drawable.selector_fee_block_sellout_bg);
                feeTypeLabel.setTextColor(getResources().getColor(R.color.text_label_color));
                feeTypeDesc.setTextColor(getResources().getColor(R.color.text_value_color));
                feeTypeCheck.setBackgroundResource(R.drawable.selector_checkbox_white);
                selloutImage.setVisibility(View.VISIBLE);
                feeTypeCheck.setChecked(true);
                break;
            default:
                // Unknown values recurse once into the normal case, e.g. setState(7) leaves mState
                // at 0.
                setState(STATE_NOMORL);
                break;
        }
    }

    public int getState() {
        return mState;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
