/*
 * Adapts an array of strings to list rows, highlighting the row whose text matches the owning
 * TintedTextView's current text. The constructor derives two ColorStateLists from the view's text
 * colors and tint color. getView then gives the matching row a ColorDrawable background, wrapped
 * in a RippleDrawable when ripple colors exist. Other rows get their background cleared. getView
 * reads only the cached lists, so they reflect the view's colors as of the last buildColorStates
 * call.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.focus.FocusRingDrawable;

public final class TintedArrayAdapter
extends ArrayAdapter {
    public final TintedTextView textView;
    /**
     * Ripple colors: null when the view has no text colors, in which case the highlight is a plain
     * ColorDrawable.
     */
    public ColorStateList rippleColors;
    /**
     * Background tints applied to the highlight drawable; null unless both a tint color and text
     * colors exist.
     */
    public ColorStateList backgroundTints;

    public TintedArrayAdapter(TintedTextView tintedTextView, Context context, int n, String[] stringArray) {
        super(context, n, stringArray);
        this.textView = tintedTextView;
        this.buildColorStates();
    }

    @Override
    public final View getView(int n, View view, ViewGroup viewGroup) {
        View itemView = super.getView(n, view, viewGroup);
        if (itemView instanceof TextView) {
            TextView itemText = (TextView)itemView;
            TintedTextView tintedTextView = this.textView;
            // contentEquals compares characters regardless of CharSequence type, so a styled item
            // text still matches.
            boolean bl = tintedTextView.getText().toString().contentEquals(itemText.getText());
            Drawable drawable = null;
            // A tintColor of 0 disables highlighting entirely.
            if (bl && tintedTextView.tintColor != 0) {
                drawable = new ColorDrawable(tintedTextView.tintColor);
                if (this.rippleColors != null) {
                    // With backgroundTints null this clears any tint, leaving the plain tintColor
                    // fill.
                    drawable.setTintList(this.backgroundTints);
                    RippleDrawable rippleDrawable = new RippleDrawable(this.rippleColors, drawable, null);
                    FocusRingDrawable focusRing = FocusRingDrawable.ج(this.getContext(), rippleDrawable, null);
                    if (focusRing != null) {
                        focusRing.觾.ڭ = tintedTextView.tintStates;
                    }
                    drawable = rippleDrawable;
                }
            }
            // Non-matching rows get a null background, which removes a highlight left on a
            // recycled convertView.
            itemText.setBackground(drawable);
        }
        return itemView;
    }

    public final void buildColorStates() {
        ColorStateList colorStateList = null;
        ColorStateList colorStateList2 = this.textView.textColors;
        if (colorStateList2 != null) {
            int[] pressedState = new int[]{android.R.attr.state_pressed};
            // The pressed state takes the text's pressed color and every other state is
            // transparent 0; the empty state set matches anything, so it must come last.
            int[][] nArray = new int[][]{pressedState, new int[0]};
            int[] nArray2 = new int[]{colorStateList2.getColorForState(pressedState, 0), 0};
            colorStateList2 = new ColorStateList(nArray, nArray2);
        } else {
            colorStateList2 = null;
        }
        this.rippleColors = colorStateList2;
        TintedTextView tintedTextView = this.textView;
        if (tintedTextView.tintColor != 0 && tintedTextView.textColors != null) {
            // A negative attribute means "not pressed", so these entries stop applying while the
            // row is pressed.
            int[] hoveredState = new int[]{android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int[] selectedState = new int[]{android.R.attr.state_selected, -android.R.attr.state_pressed};
            int n = tintedTextView.textColors.getColorForState(selectedState, 0);
            int n2 = tintedTextView.textColors.getColorForState(hoveredState, 0);
            // Selected is listed before hovered, so a row that is both gets the selected blend;
            // the empty set falls back to the raw tint.
            int[][] nArray3 = new int[][]{selectedState, hoveredState, new int[0]};
            int[] nArray = new int[]{ColorMath.blend(n, tintedTextView.tintColor), ColorMath.blend(n2, tintedTextView.tintColor), tintedTextView.tintColor};
            colorStateList = new ColorStateList(nArray3, nArray);
        }
        this.backgroundTints = colorStateList;
    }
}
