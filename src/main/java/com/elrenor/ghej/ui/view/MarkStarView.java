/*
 * Draws a row of MAX_STAR_COUNT five-point stars, painting the first mStar in COLOR_ON and the
 * rest in COLOR_OFF. The star size follows the view's height. When the view is clickable, a touch
 * sets the count from the touch position.
 */
package com.elrenor.ghej.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.utils.ExtendUtil;

/**
 * 评分星星：共MAX_STAR_COUNT颗，前star颗点亮。
 * 布局中设置android:clickable="true"时可按触摸位置打分。
 */
public class MarkStarView extends View {

    private static final int COLOR_ON = 0xFFFFA800;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mStar;

    public MarkStarView(Context context) {
        this(context, null);
    }

    public MarkStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(int star) {
        // Clamps to 0..MAX_STAR_COUNT, so a touch past the last star still gives the full score.
        mStar = Math.max(0, Math.min(star, GlobalConstant.MAX_STAR_COUNT));
        invalidate();
    }

    public int getStar() {
        return mStar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height is used as the star size; otherwise the size is 14 dp.
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : ExtendUtil.dip2px(getContext(), 14);
        // The width asks for one step per star; for example, a height of 40 gives a step of 50 per
        // star.
        setMeasuredDimension(resolveSize(getStep(size) * GlobalConstant.MAX_STAR_COUNT, widthMeasureSpec), size);
    }

    // 每颗星占的宽度：星本身加四分之一的间隔
    private int getStep(int size) {
        return size * 5 / 4;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        int step = getStep(getHeight());
        for (int i = 0; i < GlobalConstant.MAX_STAR_COUNT; i++) {
            mPath.reset();
            // The ten points alternate between the outer radius r and an inner radius of 0.4r, 36
            // degrees apart. Point p = 0 sits at −90°, the top of the star.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI * p / 5 - Math.PI / 2;
                float radius = p % 2 == 0 ? r : r * 0.4f;
                // Star i is centered at i * step + r, so with height 40, star 2 is centered at x =
                // 2*50 + 20 = 120.
                float x = i * step + r + (float) (radius * Math.cos(angle));
                float y = r + (float) (radius * Math.sin(angle));
                if (p == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPath.close();
            mPaint.setColor(i < mStar ? COLOR_ON : COLOR_OFF);
            canvas.drawPath(mPath, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        // Touch x divided by the step gives the star index: x = 60 with step 50 gives 1, and
        // adding 1 gives 2 stars.
        setStar((int) (event.getX() / getStep(getHeight())) + 1);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // performClick runs only on release, while a moving finger updates the score as it
            // goes.
            performClick();
        }
        return true;
    }
}
