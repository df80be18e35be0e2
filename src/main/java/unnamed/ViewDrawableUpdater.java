/*
 * Callback helper whose kind picks what happens to its view. Kinds 0 and 1 act on a
 * DelayedProgressView; any other kind tints a drawable from the checkbox view's color list.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewDrawableUpdater {
    public DrawableCallback callback;
    public final int kind;
    public final View view;

    public ViewDrawableUpdater(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    public final void clearDrawable(Drawable drawable) {
    }

    public final void applyState(Drawable drawable) {
        // Kind 0 leaves indeterminate mode and restores the stored progress. Kind 1 applies the
        // deferred visibility unless skipHideVisibility is set.
        switch (this.kind) {
            case 0:
                DelayedProgressView progressView = (DelayedProgressView) this.view;
                progressView.setIndeterminate(false);
                progressView.setProgressValue(progressView.storedProgress);
                break;
            case 1:
                DelayedProgressView hidingView = (DelayedProgressView) this.view;
                if (!hidingView.skipHideVisibility) {
                    hidingView.setVisibility(hidingView.visibilityAfterHide);
                }
                break;
            default:
                // Sets the whole list, so the drawable picks its color from its own state.
                ColorStateList tint = ((com.google.android.material.checkbox.ws) this.view).觾;
                if (tint != null) {
                    drawable.setTintList(tint);
                }
        }
    }

    public void bApplyTint(Drawable drawable) {
        // Only kind 2 tints here. It sets one fixed color taken from the checkbox's current state
        // array, or the list's default color when no state matches.
        switch (this.kind) {
            case 2:
                com.google.android.material.checkbox.ws checkBox = (com.google.android.material.checkbox.ws) this.view;
                ColorStateList tint = checkBox.觾;
                if (tint != null) {
                    drawable.setTint(tint.getColorForState(checkBox.襹, tint.getDefaultColor()));
                }
                break;
            default:
                break;
        }
    }
}
