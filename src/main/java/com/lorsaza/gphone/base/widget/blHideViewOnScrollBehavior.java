/*
 * Hides a CoordinatorLayout child on scroll, optionally leaving part of it showing. With
 * scrollOffset at zero or below, nested scrolls go straight to the material base class. With a
 * positive scrollOffset, a forward scroll slides the child down by its laid-out height less
 * scrollOffset, and a backward scroll cancels that slide and hands over to the base class.
 * onLayoutChild must run first so that viewHeight is set.
 */
package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

import unnamed.AnimationInterpolator;
import unnamed.AnimatorCallback;
import unnamed.BehaviorHolder;
// the child's layout params are CoordinatorLayout.LayoutParams (its behavior through getBehavior)
// import unnamed.CoordinatorChildParams;
import unnamed.Logger2;

public class blHideViewOnScrollBehavior<V extends View> extends
		HideViewOnScrollBehavior<V> {

	/**
	 * Pixels of the child kept on screen by the partial hide; a value of zero or less selects the
	 * base class's own hiding.
	 */
	public int scrollOffset = 0;
	public int viewHeight = 0;
	/**
	 * Set once the partial slide starts, so later forward scroll events do not restart it; cleared
	 * on any backward scroll.
	 */
	public boolean hidden = false;
	public ViewPropertyAnimator animator = null;

	public blHideViewOnScrollBehavior() {
	}

	public blHideViewOnScrollBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returns null, after logging, when the view is not in a CoordinatorLayout or carries a
	 * different behavior.
	 */
	public static final blHideViewOnScrollBehavior getBehavior(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (!(lp instanceof CoordinatorLayout.LayoutParams)) {
			Logger2.log("The view is not a child of CoordinatorLayout");
			return null;
		}
		Object b = ((CoordinatorLayout.LayoutParams) lp).getBehavior();
		if (!(b instanceof blHideViewOnScrollBehavior)) {
			Logger2.log("The view is not associated with blHideViewOnScrollBehavior");
			return null;
		}
		return (blHideViewOnScrollBehavior) b;
	}

	@Override
	public final void onNestedScroll(CoordinatorLayout coordinatorLayout,
			V child, View target, int dxConsumed, int dyConsumed,
			int dxUnconsumed, int dyUnconsumed, int type,
			int[] consumed) {
		if (dyConsumed > 0) {
			if (scrollOffset <= 0) {
				hidden = false;
				super.onNestedScroll(coordinatorLayout, child, target,
						dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
						type, consumed);
			} else if (!hidden && !isScrolledOut()) { // was the obfuscated state field 齉 (1: scrolled out)
				hidden = true;
				// a private HideViewOnScrollBehavior method (obfuscated 轣); no public member does its work
				// 轣(child);
				child.clearAnimation();
				// slide down, leaving scrollOffset pixels of the view visible
				float value = Math.max(0, viewHeight - scrollOffset);
				// Example: viewHeight 120 and scrollOffset 30 give translationY 90; a scrollOffset
				// above viewHeight clamps to 0, so the child does not move.
				animator = child
						.animate()
						.translationY(value)
						.setDuration(175)
						.setInterpolator(new AnimationInterpolator(0))
						.setListener(
								new AnimatorCallback(6,
										blHideViewOnScrollBehavior.this, child,
										false));
				// the behavior's private listener set (obfuscated ص); BehaviorHolder is no listener
				// ص.add(new BehaviorHolder(
						// blHideViewOnScrollBehavior.this));
			}
		} else if (dyConsumed < 0) {
			// A partial slide that is still running is stopped before the base class handles the
			// scroll.
			if (animator != null) {
				animator.cancel();
				animator = null;
			}

			hidden = false;
			super.onNestedScroll(coordinatorLayout, child, target, dxConsumed,
					dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
		}
	}

	@Override
	public final boolean onLayoutChild(CoordinatorLayout parent, V child,
			int layoutDirection) {
		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) child
				.getLayoutParams();
		// The bottom margin is included so the slide also clears the margin gap; for example, a
		// height of 100 with a margin of 20 gives 120.
		viewHeight = child.getMeasuredHeight() + mlp.bottomMargin;

		super.onLayoutChild(parent, child, layoutDirection);
		// Returning false lets CoordinatorLayout lay out the child itself.
		return false;
	}
}
