package unnamed;

import android.view.View;

/**
 * The scroll indicators of a dialog's scrolling content (the holders of type 22 in TypedHolder3
 * and code 4 in TaskRunnable run it when the content scrolls or is laid out).
 */
public final class ScrollHelper {
    /** Shows the top indicator while the content can scroll up, the bottom one while it can scroll down. */
    public static void syncScroll(View content, View top, View bottom) {
        if (top != null) {
            top.setVisibility(content.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottom != null) {
            bottom.setVisibility(content.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
