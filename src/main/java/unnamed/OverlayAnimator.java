/*
 * Runnable that calls layout.鱭() and then animates the translationY of layout.鑇, storing the
 * animator in layout.彏 with listener layout.攥.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimator implements Runnable {
    public final byte kind;

    public final ActionBarOverlayLayout layout;

    public OverlayAnimator(ActionBarOverlayLayout layout, byte kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        ActionBarOverlayLayout layout = this.layout;
        switch (kind) {
            case 0:
                layout.鱭();
                // Kind 0 moves the view back to translation 0.
                layout.彏 = layout.鑇.animate().translationY(0.0F).setListener(layout.攥);
                break;
            default:
                layout.鱭();
                // Other kinds move it up by its full height; for example, a 56 px tall view goes
                // to -56.
                layout.彏 = layout.鑇.animate().translationY(-layout.鑇.getHeight()).setListener(layout.攥);
        }
    }
}
