/*
 * Gives a FrameLayout the Checkable contract, so its drawables can react to state_checked.
 * setChecked refreshes the drawable state only when the value really changes, and
 * onCreateDrawableState keeps one extra slot for the checked flag. On save the flag is written
 * into a SavedState, and on restore it is applied through setChecked. A restore with a state
 * object of another kind goes to the superclass unchanged.
 */
package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * A FrameLayout with a checked state: its drawables show state_checked while it is checked, and
 * the state is kept across a restore.
 */
public class blCheckableFrameLayout extends FrameLayout implements Checkable {
	public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

	public boolean checked;

	public blCheckableFrameLayout(Context context) {
		super(context);
	}

	public blCheckableFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public blCheckableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean checked) {
		// Skipping an equal value avoids a needless drawable refresh and redraw.
		if (this.checked != checked) {
			this.checked = checked;
			refreshDrawableState();
		}
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// One extra slot is requested so that mergeDrawableStates has room for state_checked
		// without overflowing the array.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (checked) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}
		return drawableState;
	}

	@Override
	public Parcelable onSaveInstanceState() {
		final SavedState state = new SavedState(super.onSaveInstanceState());
		state.checked = checked;
		return state;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// A state that this class did not make goes straight to the superclass, and checked stays
		// as it is.
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		final SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		setChecked(savedState.checked);
	}

	public static class SavedState extends View.BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

		public boolean checked;

		public SavedState(Parcel in) {
			super(in);
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(checked ? 1 : 0);
		}
	}
}
