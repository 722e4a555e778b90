/*
 * A selection row that inflates its fixed layout into itself, binds the child views with
 * ButterKnife, and fills them from the itemIcon, itemLabel, itemSubLabel and itemHint XML
 * attributes. The icon and sub-label are hidden when they have no value, while the label and hint
 * are always set, even to empty text.
 */
package com.zenvito.anypay.merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A row to pick a value: icon, label, sub-label and the hint of the choice. Set from XML with
 * itemIcon, itemLabel, itemSubLabel and itemHint.
 */
public class CustomItemSelect extends LinearLayout {
    @BindView(R.id.leftIcon)
    ImageView leftIcon;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.subLabel)
    TextView subLabel;
    @BindView(R.id.selectHint)
    TextView selectHint;
    @BindView(R.id.selectLayout)
    LinearLayout selectLayout;

    public CustomItemSelect(Context context) {
        // Rows built in code pass null attributes, so every value is missing: the icon and
        // sub-label are hidden and the label and hint are empty.
        this(context, null);
    }

    public CustomItemSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come before ButterKnife.bind, which looks up the ids among the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_item_select, this);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomItemSelect);
        Drawable icon = typedArray.getDrawable(R.styleable.CustomItemSelect_itemIcon);
        String labelText = typedArray.getString(R.styleable.CustomItemSelect_itemLabel);
        String subLabelText = typedArray.getString(R.styleable.CustomItemSelect_itemSubLabel);
        String hint = typedArray.getString(R.styleable.CustomItemSelect_itemHint);
        // Recycled only after every value is read; the TypedArray must not be used afterwards.
        typedArray.recycle();
        if (icon != null) {
            leftIcon.setImageDrawable(icon);
        } else {
            // GONE rather than INVISIBLE, so a missing icon takes up no space in the row.
            leftIcon.setVisibility(GONE);
        }
        label.setText(labelText);
        // An empty or missing sub-label is hidden; the label and hint are set even when null,
        // which shows empty text.
        if (TextUtils.isEmpty(subLabelText)) {
            subLabel.setVisibility(GONE);
        } else {
            subLabel.setText(subLabelText);
        }
        selectHint.setText(hint);
    }
}
