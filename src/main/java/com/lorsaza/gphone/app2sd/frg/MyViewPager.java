package com.lorsaza.gphone.app2sd.frg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The windows' page pager. Swiping between pages works while pagingEnabled is set; the windows
 * clear it while an action mode is open, so a swipe cannot change the page under a selection.
 */
public class MyViewPager extends ViewPager {
    public boolean pagingEnabled = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public final void setPage(int position) {
        setCurrentItem(position);
    }

    public final void setCurrentPage(int position) {
        setCurrentItem(position);
    }
}
