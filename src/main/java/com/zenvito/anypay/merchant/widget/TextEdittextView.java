/*
 * Inflates layout_text_edittext_view into itself, binds its children with ButterKnife and sets
 * them up from the TextEdittextView styleable attributes. The row works in one of two modes.
 * Without itemSelectHint the edit field shows and the select layout is hidden; with it the field
 * is hidden and the select hint with its arrow image shows instead. setTextLabel and setTextValue
 * change the label and the field text after inflation.
 */
package com.zenvito.anypay.merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A label with its value. Set from XML with itemIcon, itemLabel, itemSubLabel, itemHint (the
 * value's hint), itemEditable (default true) and itemSelectHint (shows a choice hint with an
 * arrow instead of the value field).
 */
public class TextEdittextView extends LinearLayout {
    @BindView(R.id.label)
    TextView textLabel;
    @BindView(R.id.subLabel)
    TextView textSubLabel;
    @BindView(R.id.selectHint)
    TextView selectHintText;
    @BindView(R.id.content)
    EditText editContent;
    @BindView(R.id.selectLayout)
    LinearLayout selectLayout;
    @BindView(R.id.selectImage)
    ImageView selectImage;
    @BindView(R.id.labelIcon)
    ImageView labelIconView;

    public TextEdittextView(Context context) {
        this(context, null);
    }

    public TextEdittextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_text_edittext_view, this);
        ButterKnife.bind(this);
        // With null attrs, as from the one-argument constructor, every lookup falls back to its
        // default: no icon, label, sub-label or hints, and editable true.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextEdittextView);
        Drawable icon = typedArray.getDrawable(R.styleable.TextEdittextView_itemIcon);
        String label = typedArray.getString(R.styleable.TextEdittextView_itemLabel);
        String subLabel = typedArray.getString(R.styleable.TextEdittextView_itemSubLabel);
        String hint = typedArray.getString(R.styleable.TextEdittextView_itemHint);
        String selectHint = typedArray.getString(R.styleable.TextEdittextView_itemSelectHint);
        boolean editable = typedArray.getBoolean(R.styleable.TextEdittextView_itemEditable, true);
        typedArray.recycle();
        if (icon != null) {
            labelIconView.setImageDrawable(icon);
        } else {
            labelIconView.setVisibility(GONE);
        }
        textLabel.setText(label);
        if (TextUtils.isEmpty(subLabel)) {
            textSubLabel.setVisibility(GONE);
        } else {
            textSubLabel.setText(subLabel);
        }
        editContent.setHint(hint);
        // A non-editable field cannot take focus, so it cannot be typed into, and it loses its
        // background. Its text can still be set through setTextValue.
        if (!editable) {
            editContent.setFocusable(false);
            editContent.setBackground(null);
        }
        if (TextUtils.isEmpty(selectHint)) {
            selectLayout.setVisibility(GONE);
        } else {
            selectHintText.setText(selectHint);
            // The edit field is only hidden, not removed, so setTextValue still updates it while
            // it is invisible.
            editContent.setVisibility(GONE);
        }
    }

    public void setTextLabel(String text) {
        textLabel.setText(text);
    }

    public void setTextValue(String text) {
        editContent.setText(text);
    }
}
