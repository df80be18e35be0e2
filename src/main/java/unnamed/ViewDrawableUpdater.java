package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * The kind picks the behaviour and fixes the expected view type. Kinds 0 and 1 were a progress
 * view's (nowhere in the tree) and any other kind needs the checkbox view (MaterialCheckBox); a
 * mismatched view throws ClassCastException.
 */
public final class ViewDrawableUpdater {
    public Animatable2.AnimationCallback callback;
    public final int kind;
    public final View view;

    public ViewDrawableUpdater(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    /**
     * Does nothing for every kind.
     */
    public final void clearDrawable(Drawable drawable) {
    }

    public final void applyState(Drawable drawable) {
        switch (this.kind) {
            case 0:
            case 1:
                // The progress view of kinds 0 (end of the switch to determinate: its stored
                // progress) and 1 (end of hiding: its visibility after hide) is nowhere in the
                // tree: nothing to do.
                break;
            default:
                ColorStateList tint = ((MaterialCheckBox) this.view).getButtonTintList();
                // Without a tint list the drawable keeps its current tint.
                if (tint != null) {
                    drawable.setTintList(tint);
                }
        }
    }

    public void bApplyTint(Drawable drawable) {
        // Only kind 2 tints here; other kinds leave the drawable untouched.
        switch (this.kind) {
            case 2:
                MaterialCheckBox checkBox = (MaterialCheckBox) this.view;
                ColorStateList tint = checkBox.getButtonTintList();
                if (tint != null) {
                    // Picks the colour for the checkbox's current state, falling back to the
                    // list's default colour.
                    drawable.setTint(tint.getColorForState(checkBox.getDrawableState(), tint.getDefaultColor()));
                }
                break;
            default:
                break;
        }
    }
}
