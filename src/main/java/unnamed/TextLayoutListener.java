/*
 * On each global layout pass, rebuilds the ShowcaseView's primary and secondary text layouts to
 * fit its current width. It then passes a TaskRunner built with this listener to the
 * DialogBuilder2 callback. The constructor only stores the view, callback, container, host and the
 * three flags.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public final class TextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ShowcaseView textView;
    public final DialogBuilder2 callback;
    public final ViewGroup container;
    public final blBaseGgFrgWnd host;
    public final boolean sizeToFit;
    public final boolean animate;
    public final boolean notifyOnly;

    public TextLayoutListener(
            ShowcaseView textView,
            DialogBuilder2 callback,
            ViewGroup container,
            blBaseGgFrgWnd host,
            boolean sizeToFit,
            boolean animate,
            boolean notifyOnly
    ) {
        this.textView = textView;
        this.callback = callback;
        this.container = container;
        this.host = host;
        this.sizeToFit = sizeToFit;
        this.animate = animate;
        this.notifyOnly = notifyOnly;
    }

    @Override
    public final void onGlobalLayout() {
        ShowcaseView tv = textView;

        if (tv.detached) {
            // A detached view gets no new layouts, and the callback is not invoked.
            return;
        }
        int lastHeight = tv.getWidth();
        // The wrap width is the smaller of the view width and maxTextWidth, minus padding on both
        // sides: width 800, maxTextWidth 600 and padding 24 give 600 - 48 = 552.
        int cappedWidth = Math.min(lastHeight, tv.maxTextWidth)
                - (tv.padding * 2);

        // With no usable width, for example before the view is measured, the previous layouts are
        // kept but the callback below still runs.
        if (cappedWidth > 0) {
            tv.primaryLayout = new StaticLayout(
                    tv.text,
                    tv.textPaint,
                    cappedWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0.0f,
                    false
            );

            if (tv.secondaryText != null) {
                tv.secondaryLayout = new StaticLayout(
                        tv.secondaryText,
                        tv.secondaryPaint,
                        cappedWidth,
                        Layout.Alignment.ALIGN_NORMAL,
                        1.0f,
                        0.0f,
                        false
                );
            } else {
                // Clearing it stops an old secondary layout from outliving a removed secondary
                // text.
                tv.secondaryLayout = null;
            }
        }
        callback.executeAction(new TaskRunner(0, this));
    }
}
