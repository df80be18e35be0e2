package com.lorsaza.gphone.base.appdrawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * DrawerLayout of the drawer windows. A disabled layout keeps its drawers closed and locked.
 */
public class blBaseDrawerLayout extends DrawerLayout {
	public blBaseDrawerLayout(Context context) {
		super(context);
	}

	public blBaseDrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public blBaseDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setDrawerLockMode(enabled ? LOCK_MODE_UNLOCKED : LOCK_MODE_LOCKED_CLOSED);
	}

	/**
	 * The drawer child on the given side (START, END, LEFT or RIGHT, resolved for the layout
	 * direction), or null.
	 */
	public View findDrawerWithGravity(int gravity) {
		int nLayoutDirection = ViewCompat.getLayoutDirection(this);
		int nAbsHorizGravity = GravityCompat.getAbsoluteGravity(gravity, nLayoutDirection) & Gravity.HORIZONTAL_GRAVITY_MASK;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (!(child.getLayoutParams() instanceof LayoutParams)) {
				continue;
			}
			int nChildGravity = GravityCompat.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, nLayoutDirection);
			if ((nChildGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == nAbsHorizGravity) {
				return child;
			}
		}
		return null;
	}
}
