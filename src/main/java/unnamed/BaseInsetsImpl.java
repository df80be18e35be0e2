package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.DisplayShapeCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The base of the tree's window-insets implementations (InsetsImpl): what an insets value answers
 * when its platform gives nothing more. owner is the WindowInsetsCompat it belongs to.
 */
public abstract class BaseInsetsImpl {
    public final WindowInsetsCompat owner;

    public BaseInsetsImpl(WindowInsetsCompat owner) {
        this.owner = owner;
    }

    public boolean isRound() {
        return false;
    }

    public Insets getSystemInsets() {
        return Insets.NONE;
    }

    public Insets getStableInsets2() {
        return Insets.NONE;
    }

    /** The gesture, mandatory-gesture and tappable insets default to the system insets. */
    public Insets getGestureInsets() {
        return getSystemInsets();
    }

    public Insets getMandatoryGestureInsets() {
        return getSystemInsets();
    }

    public Insets getTappableInsets() {
        return getSystemInsets();
    }

    public DisplayCutoutCompat getCutout() {
        return null;
    }

    /** Insets of the types in the mask. */
    public Insets getStableInsets(int typeMask) {
        return Insets.NONE;
    }

    /** Insets of the types in the mask, visible or not. */
    public Insets getVisibleInsets2(int typeMask) {
        return Insets.NONE;
    }

    public List<Rect> getGestureRects(int typeMask) {
        return Collections.emptyList();
    }

    public List<Rect> getStableRects(int typeMask) {
        return Collections.emptyList();
    }

    /** With nothing to inset, the result is consumed. */
    public WindowInsetsCompat insetBy(int left, int top, int right, int bottom) {
        return WindowInsetsCompat.CONSUMED;
    }

    public void onViewAttached(View view) {
    }

    public void updateViewSize(View view) {
    }

    public void setViewFlags(int flags) {
    }

    public void setOverriddenInsets(Insets[] insets) {
    }

    public void setCompatInsets(WindowInsetsCompat rootInsets) {
    }

    public void setDisplayCutout(DisplayShapeCompat displayShape) {
    }

    public void setGestureRects(Rect[][] rects) {
    }

    public void setStableRects(Rect[][] rects) {
    }

    public void computeBoundingRects() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseInsetsImpl)) {
            return false;
        }
        BaseInsetsImpl other = (BaseInsetsImpl) obj;
        return isRound() == other.isRound() && Objects.equals(getSystemInsets(), other.getSystemInsets())
                && Objects.equals(getStableInsets2(), other.getStableInsets2()) && Objects.equals(getCutout(), other.getCutout());
    }

    @Override
    public int hashCode() {
        return Objects.hash(isRound(), getSystemInsets(), getStableInsets2(), getCutout());
    }
}
