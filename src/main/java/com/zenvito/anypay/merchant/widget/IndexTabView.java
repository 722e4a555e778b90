/*
 * Radio-button tab that, once showCirclePointBadge is called, paints a filled red dot on top of
 * its normal drawing in every onDraw. Nothing in the class turns the dot off again.
 */
package com.zenvito.anypay.merchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * 底部 tab 按钮 (放在 RadioGroup 里), 可在右上角显示小红点
 */
public class IndexTabView extends AppCompatRadioButton {
    private boolean showBadge = false;
    private Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexTabView(Context context) {
        this(context, null);
    }

    public IndexTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(0xFFFF3B30);
    }

    /**
     * 设为默认选中的 tab
     */
    public void setDefault() {
        setChecked(true);
    }

    /**
     * 显示小红点
     */
    public void showCirclePointBadge() {
        showBadge = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBadge) {
            float radius = 4 * getResources().getDisplayMetrics().density;
            // With a 4 dp radius (8 px at density 2), the dot's centre sits 32 px right of the
            // horizontal middle and 16 px below the top.
            canvas.drawCircle(getWidth() / 2f + 4 * radius, 2 * radius, radius, badgePaint);
        }
    }
}
