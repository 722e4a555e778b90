/*
 * Compound view showing a label and a value side by side. Text comes from the PosDescText XML
 * attributes when they are set, or from the setters at runtime.
 */
package com.zenvito.anypay.merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;

public class PosDescText extends LinearLayout {
    private TextView labelView;
    private TextView valueView;

    public PosDescText(Context context) {
        this(context, null);
    }

    /**
     * This constructor, also reached from the one-argument one, inflates the layout and looks up
     * labelView and valueView. The setters below rely on both.
     */
    public PosDescText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view  = inflater.inflate(R.layout.layout_pos_desc_text, this);
        labelView = (TextView)view.findViewById(R.id.label);
        valueView = (TextView)view.findViewById(R.id.value);
        // Reads attributes by index, so 0 and 1 must match the declaration order of the label and
        // value attributes in the PosDescText styleable. The array is recycled right after both
        // reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PosDescText);
        String textLabel = typedArray.getString(0);
        String textValue = typedArray.getString(1);
        typedArray.recycle();
        // An empty or missing attribute leaves the text defined in layout_pos_desc_text unchanged.
        if(!TextUtils.isEmpty(textLabel))
            labelView.setText(textLabel);
        if(!TextUtils.isEmpty(textValue))
            valueView.setText(textValue);
    }

    public void setLabelText(String label){
        labelView.setText(label);
    }
    public void setValueText(String value){
        valueView.setText(value);
    }
    /**
     * Sets the label first and then the value; a null argument is passed straight through to
     * TextView.setText.
     */
    public void setText(String label,String value){
        setLabelText(label);
        setValueText(value);
    }
}
