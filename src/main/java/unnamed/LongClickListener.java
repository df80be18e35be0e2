/*
 * Forwards a long click to the owner's AdUnitCheck only when one is set and the owner's last
 * recorded touch point lies inside its bounds.
 */
package unnamed;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public final TouchOwner owner;

    public LongClickListener(TouchOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View v) {
        TouchOwner owner = this.owner;
        AdUnitCheck adCheckListener = owner.check;
        if (adCheckListener != null) {
            int touchX = (int) owner.touchX;
            int touchY = (int) owner.touchY;
            if (owner.bounds.contains(touchX, touchY)) {
                // The flag is set before the callback. Returning true consumes the long click,
                // while either false path leaves the event to the view's default handling.
                adCheckListener.longPressed = true;
                adCheckListener.onLongPress(owner);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
