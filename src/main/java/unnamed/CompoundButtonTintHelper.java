/*
 * Applies button and check-mark drawables and tints to one wrapped TextView. loadFromAttributes
 * reads a CompoundButton's styled attributes, sets its button drawable and hands any tint list or
 * tint mode straight to the button, not to this object's fields. applyButtonTint and
 * applyCheckMarkTint instead take the tint from the public fields, which callers set along with
 * the matching has-flags; with neither flag set they leave the drawable alone. loadFromAttributes
 * and applyButtonTint need the view to be a CompoundButton and applyCheckMarkTint a
 * CheckedTextView, otherwise the cast throws ClassCastException.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;

public final class CompoundButtonTintHelper {

    public final TextView view;
    public ColorStateList buttonTintList;
    public PorterDuff.Mode buttonTintMode;
    /**
     * Each has-flag alone decides whether its value is applied, so a null tint list with
     * hasButtonTintList true is still passed to setTintList.
     */
    public boolean hasButtonTintList;
    public boolean hasButtonTintMode;

    public boolean applyFlag;

    public CompoundButtonTintHelper(TextView view) {

        this.buttonTintList = null;
        this.buttonTintMode = null;
        this.hasButtonTintList = false;
        this.hasButtonTintMode = false;
        this.view = view;
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {

        CompoundButton compoundButton = (CompoundButton) this.view;
        TintTypedArray styledAttrs = TintTypedArray.obtainStyledAttributes(compoundButton.getContext(), attrs, R.styleable.CompoundButton, defStyleAttr, 0);
        TypedArray array = styledAttrs.getWrappedTypeArray();
        ViewCompat.saveAttributeDataForStyleable(compoundButton, compoundButton.getContext(), R.styleable.CompoundButton, attrs, styledAttrs.getWrappedTypeArray(), defStyleAttr, 0);

        try {
            boolean buttonDrawableSet = false;
            // Index 1 is tried first; a zero resource id or a Resources.NotFoundException leaves
            // buttonDrawableSet false, so index 0 is used instead.
            if (array.hasValue(1)) {

                int resourceId = array.getResourceId(1, 0);
                if (resourceId != 0) {

                    try {
                        compoundButton.setButtonDrawable(PreferenceItem.loadDrawable(
                                compoundButton.getContext(), resourceId
                        ));

                        buttonDrawableSet = true;

                    } catch (Resources.NotFoundException ignored) {
                        // fall back to the attribute at index 0
                    }
                }
            }

            // A load failure on this fallback is not caught; it propagates after the finally block
            // has recycled the array.
            if (!buttonDrawableSet && array.hasValue(0)) {

                int resourceId = array.getResourceId(0, 0);
                if (resourceId != 0) {

                    compoundButton.setButtonDrawable(PreferenceItem.loadDrawable(
                            compoundButton.getContext(), resourceId
                    ));
                }
            }

            if (array.hasValue(2)) {

                compoundButton.setButtonTintList(styledAttrs.getColorStateList(2));
            }

            if (array.hasValue(3)) {

                // A missing value reads as -1, and null is passed as parseTintMode's default.
                compoundButton.setButtonTintMode(DrawableUtils.parseTintMode(array.getInt(3, -1), null));
            }

        } finally {
            // Recycling in finally returns the typed array even when a drawable load throws; it
            // must not be read afterwards.
            styledAttrs.recycle();
        }
    }

    public final void applyCheckMarkTint() {

        CheckedTextView checkableView = (CheckedTextView) this.view;
        Drawable buttonDrawable = checkableView.getCheckMarkDrawable();
        if (buttonDrawable != null && (this.hasButtonTintList || this.hasButtonTintMode)) {

            // mutate gives this view its own drawable state, so the tint does not spread to other
            // views sharing the same drawable.
            buttonDrawable = buttonDrawable.mutate();
            if (this.hasButtonTintList) {
                buttonDrawable.setTintList(this.buttonTintList);
            }

            if (this.hasButtonTintMode) {
                buttonDrawable.setTintMode(this.buttonTintMode);
            }

            // A stateful drawable is synced to the view's current drawable state so the tint
            // matches, for example, the checked state at once.
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(checkableView.getDrawableState());
            }

            checkableView.setCheckMarkDrawable(buttonDrawable);
        }
    }

    public final void applyButtonTint() {

        CompoundButton compoundButton = (CompoundButton) this.view;
        Drawable buttonDrawable = compoundButton.getButtonDrawable();
        if (buttonDrawable != null && (this.hasButtonTintList || this.hasButtonTintMode)) {

            buttonDrawable = buttonDrawable.mutate();
            if (this.hasButtonTintList) {
                buttonDrawable.setTintList(this.buttonTintList);
            }

            if (this.hasButtonTintMode) {
                buttonDrawable.setTintMode(this.buttonTintMode);
            }

            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(compoundButton.getDrawableState());
            }

            compoundButton.setButtonDrawable(buttonDrawable);
        }
    }
}
