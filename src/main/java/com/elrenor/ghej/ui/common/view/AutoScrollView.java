/*
 * A ViewPager that sizes its height from its width and, once started, moves to the next page every
 * SCROLL_INTERVAL ms. It does this through a Runnable that re-posts itself on the view's message
 * queue. startAutoScroll and stopAutoScroll add and remove that Runnable, and detaching from the
 * window stops it.
 */
package com.elrenor.ghej.ui.common.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首页轮播图：高度 = 宽度 * ratio，startAutoScroll后每隔几秒切到下一页，最后一页之后回到第一页
 */
public class AutoScrollView extends ViewPager {

    private static final long SCROLL_INTERVAL = 3000;

    private float mRatio;

    /**
     * The Runnable re-posts itself on every run, even with zero or one page, so it keeps ticking
     * until stopAutoScroll. The modulo wraps the last page to the first: with 4 pages and current
     * page 3, (3+1)%4 gives 0.
     */
    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public AutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
        requestLayout();
    }

    public void startAutoScroll() {
        // Removing first stops a repeated call from queuing a second Runnable, which would make
        // the pages move twice as often.
        removeCallbacks(mScrollRunnable);
        postDelayed(mScrollRunnable, SCROLL_INTERVAL);
    }

    public void stopAutoScroll() {
        removeCallbacks(mScrollRunnable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of 0 or less keeps the normal measurement. Otherwise a 1080 px width with ratio
        // 0.5 forces an exact 540 px height.
        if (mRatio > 0) {
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * mRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
