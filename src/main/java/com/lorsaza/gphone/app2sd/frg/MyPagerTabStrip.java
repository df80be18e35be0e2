/*
 * A pager tab strip whose touch handling and child views can be switched off together.
 * setTabsEnabled stores a flag that both touch overrides check, and also sets the enabled state of
 * every current child view.
 */
package com.lorsaza.gphone.app2sd.frg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.PagerTabStripBase;

public class MyPagerTabStrip extends PagerTabStripBase {
	private boolean enabled = true;

	public MyPagerTabStrip(Context context) {
		this(context, null);
	}

	public MyPagerTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return enabled ? super.onInterceptTouchEvent(event) : false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return enabled ? super.onTouchEvent(event) : false;
	}

	public final void setTabsEnabled(boolean enabled) {
		this.enabled = enabled;
		int count = getChildCount();
		// Only the children present now are updated, so a view added later keeps its own enabled
		// state.
		for (int n = 0; n < count; ++n) {
			View view = getChildAt(n);
			if (view != null) {
				view.setEnabled(enabled);
			}
		}
	}

}
