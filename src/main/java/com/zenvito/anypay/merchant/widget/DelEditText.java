/*
 * Keeps a clear mark in the right compound-drawable slot of an edit field while the field has
 * focus and holds text. Both the focus listener and afterTextChanged call updateDelDrawable to
 * recompute this. onTouchEvent empties the field when a touch is released over the mark.
 */
package com.zenvito.anypay.merchant.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenvito.anypay.merchant.R;

/**
 * An EditText with a clear mark at its right end, shown while it has focus and text. Tapping the
 * mark empties the field.
 */
public class DelEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable delDrawable;

    public DelEditText(Context context) {
        this(context, null);
    }

    public DelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delDrawable = ContextCompat.getDrawable(context, R.drawable.ic_edit_delete);
        // setCompoundDrawables uses the drawables' bounds as they are, so the bounds must be set
        // first; the intrinsic size draws the mark at its natural size.
        delDrawable.setBounds(0, 0, delDrawable.getIntrinsicWidth(), delDrawable.getIntrinsicHeight());
        addTextChangedListener(this);
        // The view registers itself as its own focus listener, so a later setOnFocusChangeListener
        // call would replace it and stop the mark from following focus.
        setOnFocusChangeListener(this);
        updateDelDrawable();
    }

    private void updateDelDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        // Replaces only the right slot and passes the left, top and bottom drawables back
        // unchanged, so they survive each update.
        setCompoundDrawables(drawables[0], drawables[1], show ? delDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area runs from one mark-width inside the right padding to the right edge.
        // setText("") fires afterTextChanged, which hides the mark again, and returning true
        // consumes the touch.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - delDrawable.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateDelDrawable();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateDelDrawable();
    }
}
