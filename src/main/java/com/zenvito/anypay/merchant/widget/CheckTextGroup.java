package com.zenvito.anypay.merchant.widget;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * A form whose text fields are checked before it is sent.
 */
public class CheckTextGroup extends LinearLayout {

    public CheckTextGroup(Context context) {
        super(context);
    }

    public CheckTextGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Checks the fields whose ids are the keys of emptyMessages. A blank field, or one whose text
     * does not match its regular expression in patterns (may be null), gets its message shown
     * and focus; false is returned at the first such field.
     */
    public boolean checkEmpty(Map<Integer, String> emptyMessages, Map<Integer, String> patterns) {
        for (Map.Entry<Integer, String> entry : emptyMessages.entrySet()) {
            View view = findViewById(entry.getKey());
            if (!(view instanceof TextView) || view.getVisibility() != View.VISIBLE) {
                continue;
            }
            String text = ((TextView) view).getText().toString().trim();
            String pattern = patterns == null ? null : patterns.get(entry.getKey());
            if (text.length() == 0 || (pattern != null && !text.matches(pattern))) {
                view.requestFocus();
                Snackbar.make(view, entry.getValue(), Snackbar.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
}
