/*
 * Fills a horizontal radio group with one equally weighted, button-less tab per string. Checks are
 * reported through OnItemCheckedListener with the tab's index and text. setTabs clears the
 * listener field while it rebuilds and checks the first tab, then restores it, which is how that
 * initial check goes unreported.
 */
package com.zenvito.anypay.merchant.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zenvito.anypay.merchant.R;

/**
 * A row of exclusive tabs. setTabs checks the first tab; the listener hears only later changes.
 */
public class SegmentView extends RadioGroup implements RadioGroup.OnCheckedChangeListener {

    public interface OnItemCheckedListener {
        void onCheck(RadioButton radioButton, int position, String itemText);
    }

    private OnItemCheckedListener onItemCheckedListener;

    public SegmentView(Context context) {
        this(context, null);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setOnCheckedChangeListener(this);
    }

    public void setTabs(String[] tabs) {
        OnItemCheckedListener listener = onItemCheckedListener;
        onItemCheckedListener = null;
        removeAllViews();
        for (String tab : tabs) {
            RadioButton button = new RadioButton(getContext());
            // RadioGroup tracks its checked tab by view id, so each tab gets a fresh generated id
            // that won't collide with resource ids.
            button.setId(generateViewId());
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            button.setText(tab);
            button.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.segment_text));
            button.setBackgroundResource(R.drawable.segment_tab_bg);
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // An empty array leaves the group with no tabs and nothing checked.
        if (getChildCount() > 0) {
            check(getChildAt(0).getId());
        }
        onItemCheckedListener = listener;
    }

    public void setOnItemCheckedListener(OnItemCheckedListener onItemCheckedListener) {
        this.onItemCheckedListener = onItemCheckedListener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is -1 after clearCheck, which finds no view. The null and isChecked tests pass
        // only a button that is actually checked to the listener.
        RadioButton button = (RadioButton) findViewById(checkedId);
        if (onItemCheckedListener != null && button != null && button.isChecked()) {
            onItemCheckedListener.onCheck(button, indexOfChild(button), button.getText().toString());
        }
    }
}
