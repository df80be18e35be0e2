package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

/**
 * The epicenter of a transition. Kind 0 answers the bounds it was given (a view's bounds on
 * screen); kind 1 answers the given rectangle, or none when it is null or empty.
 */
public final class EpicenterCallback extends Transition.EpicenterCallback {
    public final int kind;
    public final Rect rect;

    public EpicenterCallback(int kind, Rect rect) {
        this.kind = kind;
        this.rect = rect;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        if (kind == 0) {
            return rect;
        }
        if (rect == null || rect.isEmpty()) {
            return null;
        }
        return rect;
    }
}
