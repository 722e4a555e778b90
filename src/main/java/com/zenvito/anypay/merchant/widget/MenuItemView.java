/*
 * Inflates layout_menu_item_view into itself, binds its children with ButterKnife, then fills them
 * from the MenuItemView styleable attributes. The icon is hidden when none is given. The arrow
 * shows unless itemShowArrow is false. setLabelText later replaces the right-hand value text.
 */
package com.zenvito.anypay.merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A menu row: icon, text, a value on the right and an arrow. Set from XML with itemIcon,
 * itemLabel, itemHint (the value), itemShowArrow and itemFunction (a button, hidden when not
 * given). The row itself takes the clicks.
 */
public class MenuItemView extends LinearLayout {
    @BindView(R.id.menuImage)
    ImageView menuImage;
    @BindView(R.id.rightArrow)
    ImageView rightArrow;
    @BindView(R.id.menuText)
    TextView menuText;
    @BindView(R.id.labelHint)
    TextView labelHintText;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.function)
    Button function;

    public MenuItemView(Context context) {
        this(context, null);
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root must come before ButterKnife.bind, because binding looks up
        // the inflated ids and throws for a required view it cannot find.
        LayoutInflater.from(context).inflate(R.layout.layout_menu_item_view, this);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView);
        Drawable icon = typedArray.getDrawable(R.styleable.MenuItemView_itemIcon);
        String label = typedArray.getString(R.styleable.MenuItemView_itemLabel);
        String hint = typedArray.getString(R.styleable.MenuItemView_itemHint);
        String functionText = typedArray.getString(R.styleable.MenuItemView_itemFunction);
        boolean showArrow = typedArray.getBoolean(R.styleable.MenuItemView_itemShowArrow, true);
        // All values are read before recycle, because a recycled TypedArray must not be used
        // again.
        typedArray.recycle();
        if (icon != null) {
            menuImage.setImageDrawable(icon);
        } else {
            menuImage.setVisibility(GONE);
        }
        menuText.setText(label);
        labelHintText.setText(hint);
        rightArrow.setVisibility(showArrow ? VISIBLE : GONE);
        // The function button is only ever shown here, never hidden, so with no itemFunction it
        // keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(functionText)) {
            function.setText(functionText);
            function.setVisibility(VISIBLE);
        }
    }

    public void setLabelText(String text) {
        labelHintText.setText(text);
    }
}
