/*
 * A bottom-tab view that draws an icon with its label underneath. It crossfades both from their
 * normal look to the tint colour as setIconAlpha moves from 0 to 1. Styled attributes are read
 * once in the constructor, and the text bounds measured there are used by both onMeasure and
 * onDraw. onMeasure places the icon and onDraw paints each element twice, once per state, with
 * complementary alphas.
 */
package com.zenvito.uicomponet.changeicontext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zenvito.anypay.merchant.R;

/**
 * 底部tab：图标在上，文字在下，setIconAlpha从0到1渐变成选中颜色
 */
public class ChangeColorIconWithTextView extends View {
    private static final int NORMAL_COLOR = Color.GRAY;

    private Drawable mIcon;
    /**
     * The default tint colour, used when the color attribute is not set.
     */
    private int mColor = 0xFF45C01A;
    private String mText = "";
    private int mTextSize;
    /**
     * Selection fraction, expected in 0..1.
     */
    private float mAlpha = 0f;

    private Rect mIconRect = new Rect();
    private Rect mTextBound = new Rect();
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChangeColorIconWithTextView(Context context) {
        this(context, null);
    }

    public ChangeColorIconWithTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeColorIconWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default of 12sp is converted to pixels first, so the text_size attribute can
        // override it.
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChangeColorIconWithTextView);
        Drawable icon = a.getDrawable(R.styleable.ChangeColorIconWithTextView_icon);
        if (icon != null) {
            // mutate: the tint set while drawing must not reach other users of the drawable
            mIcon = icon.mutate();
        }
        mColor = a.getColor(R.styleable.ChangeColorIconWithTextView_color, mColor);
        String text = a.getString(R.styleable.ChangeColorIconWithTextView_text);
        if (text != null) {
            mText = text;
        }
        mTextSize = a.getDimensionPixelSize(R.styleable.ChangeColorIconWithTextView_text_size, mTextSize);
        // The TypedArray must be recycled once its values have been read.
        a.recycle();

        mTextPaint.setTextSize(mTextSize);
        // The text is measured only here; onMeasure and onDraw rely on mTextBound.
        mTextPaint.getTextBounds(mText, 0, mText.length(), mTextBound);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 图标取可用宽高中较小的一边，和文字一起垂直居中
        int iconSize = Math.min(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - mTextBound.height());
        // Clamps to 0 when padding and text leave no room for the icon.
        iconSize = Math.max(iconSize, 0);
        int left = getMeasuredWidth() / 2 - iconSize / 2;
        // Example: height 100, text height 20, icon 60 gives top = 40 - 30 = 10. The icon spans
        // 10..70 and the text baseline falls at 90.
        int top = (getMeasuredHeight() - mTextBound.height()) / 2 - iconSize / 2;
        mIconRect.set(left, top, left + iconSize, top + iconSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rounding up makes any positive fraction show at least alpha 1 of the tint.
        int alpha = (int) Math.ceil(255 * mAlpha);
        if (mIcon != null) {
            mIcon.setBounds(mIconRect);
            // The filter from the previous frame's tinted pass must be cleared before drawing the
            // untinted icon.
            mIcon.clearColorFilter();
            mIcon.setAlpha(255 - alpha);
            mIcon.draw(canvas);
            // SRC_IN paints the tint colour only where the icon is opaque, keeping its shape.
            mIcon.setColorFilter(mColor, PorterDuff.Mode.SRC_IN);
            mIcon.setAlpha(alpha);
            mIcon.draw(canvas);
        }
        // Integer division centres the text horizontally.
        float x = getMeasuredWidth() / 2 - mTextBound.width() / 2;
        float y = mIconRect.bottom + mTextBound.height();
        // setColor also resets the paint's alpha, so each setAlpha has to come after its setColor.
        mTextPaint.setColor(NORMAL_COLOR);
        mTextPaint.setAlpha(255 - alpha);
        canvas.drawText(mText, x, y, mTextPaint);
        mTextPaint.setColor(mColor);
        mTextPaint.setAlpha(alpha);
        canvas.drawText(mText, x, y, mTextPaint);
    }

    /**
     * 0为未选中，1为选中
     */
    public void setIconAlpha(float alpha) {
        mAlpha = alpha;
        // Requests a redraw so the new crossfade is shown.
        invalidate();
    }
}
