/*
 * Runnable for a PopupController whose kind picks the job. Kind 0 resets pending state; any other
 * kind shows the popup window and fades its content in when possible.
 */
package unnamed;

import android.view.View;

final public class PopupRunnable implements Runnable {
    public final int kind;
    public final PopupController popup;

    public PopupRunnable(PopupController popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PopupController popup = this.popup;
        switch (kind) {
            case 0: {
                // Flag bits 1 and 4096 each trigger a setMode call, with 0 and 108 respectively,
                // before all flags are cleared and showing drops to false.
                if ((popup.flags & 1) != 0) {
                    popup.setMode(0);
                }

                if ((popup.flags & 4096) != 0) {
                    popup.setMode(108);
                }
                popup.showing = false;
                popup.flags = 0;
                return;
            }
            default: {
                PopupController popup1 = popup;
                popup1.window.showAtLocation(popup1.contentView, 55, 0, 0);
                // A running animation is cancelled first, so an earlier fade does not keep running
                // alongside the new one.
                if (popup.animator != null) {
                    popup.animator.cancel();
                }

                // Fading requires animate to be set and an anchor that is already laid out.
                // Otherwise the content is made fully opaque and visible at once.
                if ((popup1.animate) && (popup1.anchor != null) && (popup1.anchor.isLaidOut())) {
                    // Alpha starts at 0 so the animation to 1 fades in, and FadeListener receives
                    // this runnable.
                    popup1.contentView.setAlpha(0f);
                    PropertyAnimator animator = ViewAnimations.animate(popup1.contentView);
                    animator.setAlpha(1f);
                    popup1.animator = animator;
                    animator.setListener(new FadeListener(0, this));
                } else {
                    popup1.contentView.setAlpha(1f);
                    popup1.contentView.setVisibility(View.VISIBLE);
                }

                break;
            }
        }
        return;
    }
}
