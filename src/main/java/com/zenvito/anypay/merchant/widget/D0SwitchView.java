/*
 * Draws a pill-shaped on/off switch whose knob slides between the two ends. A click works out the
 * target state (STATE_CLOSE when open, STATE_OPEN when closed) and switches at once only if no
 * listener is set or the SwitchListener returns true. Otherwise open changes only when the caller
 * calls switchState. The offset that switchState sets or animates is all onDraw needs to place the
 * knob.
 */
package com.zenvito.anypay.merchant.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zenvito.anypay.merchant.R;

/**
 * D0 开关: 点击时把要切换到的状态 (1 关闭, 2 开启) 交给 SwitchListener, 返回 true 才切换;
 * 返回 false 时由调用者在请求成功后调用 switchState
 */
public class D0SwitchView extends View implements View.OnClickListener {
    public static final int STATE_CLOSE = 1;
    public static final int STATE_OPEN = 2;

    public interface SwitchListener {
        boolean onSwitch(int switchState);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private SwitchListener switchListener;
    private boolean open;
    /**
     * 滑块位置, 0 关闭 .. 1 开启
     */
    private float offset;

    public D0SwitchView(Context context) {
        this(context, null);
    }

    public D0SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * Sets open and the selected state at once, even when animating, so the track colour and the
     * next onClick already see the new state while the knob is still moving. The animation starts
     * from the current offset, so reversing mid-slide continues from where the knob is.
     */
    public void switchState(boolean isOpen, boolean animate) {
        open = isOpen;
        setSelected(isOpen);
        float target = isOpen ? 1f : 0f;
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofFloat(offset, target).setDuration(200);
            animator.addUpdateListener(animation -> {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            offset = target;
            invalidate();
        }
    }

    @Override
    public void onClick(View v) {
        int state = open ? STATE_CLOSE : STATE_OPEN;
        if (switchListener == null || switchListener.onSwitch(state)) {
            switchState(state == STATE_OPEN, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize lets an exact or smaller parent size win over the 52×30 dp default; at
        // density 2 the view asks for 104×60 px.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        track.set(0, 0, getWidth(), h);
        paint.setColor(ContextCompat.getColor(getContext(), open ? R.color.colorPrimary : R.color.core_divider));
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.core_white));
        float radius = h / 2 - 2;
        // The knob centre runs from h/2 at offset 0 to width - h/2 at offset 1. At 104×60 px,
        // offset 0.5 puts it at 30 + 0.5×44 = 52, and the radius leaves a 2 px rim of track.
        canvas.drawCircle(h / 2 + offset * (getWidth() - h), h / 2, radius, paint);
    }
}
