/*
 * Wraps a lazily built dropdown popup for an ActionMenu anchored at contentView. ensurePopup
 * builds the popup once and copies the current callback, icon flag and gravity into it, so later
 * changes to those fields reach only a popup built after handleDismiss clears the cached one.
 * showAt builds or reuses the popup, optionally positions it, then shows it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupMenuHelper {
    public final ActionMenu menu;


    public View contentView;
    public DropdownMenu popup;
    public final Context context;


    public int gravity = Gravity.START;

    public final boolean allowOverlap;
    public final int animStyle;


    public final TouchListener touchListener = new TouchListener(this);

    public boolean touchable;


    public PopupWindow.OnDismissListener dismissListener;


    public PopupMenuHelper(Context wrapper, ActionMenu menu, View anchor, boolean overlapAnchor, int popupStyleAttr, int popupStyleRes) {
        this.context = wrapper;
        this.menu = menu;
        contentView = anchor;
        allowOverlap = overlapAnchor;
        animStyle = popupStyleAttr;
    }


    /**
     * Dropping the popup makes the next ensurePopup build a fresh one before the dismiss listener
     * runs.
     */
    public void handleDismiss()
    {
        popup = null;
        final var listener = dismissListener;
        if (listener != null) listener.onDismiss();
    }

    public final boolean isShowing() {
        var popup = this.popup;
        return popup != null && popup.isShowing();
    }

    /**
     * When coersion is set, x and y become offsets; with right absolute gravity x is first shifted
     * left by the anchor width. The epicenter is a 48dp square centred on that point, so at
     * density 2 halfSize is 48 and the square spans 96 pixels. z controls the title.
     */
    public final void showAt(int x, int y, boolean coersion, boolean z) {
        final var menu = ensurePopup();

        menu.setShowTitle(z);

        if (coersion) {
            int gravity = Gravity.getAbsoluteGravity(this.gravity, contentView.getLayoutDirection());
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) x -= contentView.getWidth();
            menu.setHorizontalOffset(x);

            menu.setVerticalOffset(y);

            float density = context.getResources().getDisplayMetrics().density;
            int halfSize = (int) (density * 48.0F / 2.0F);
            menu.epicenter = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        menu.show();
    }

    public final DropdownMenu ensurePopup() {
        if (popup == null) {
            Display dis = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point p = new Point();
            dis.getRealSize(p);
            // The smaller real side is compared, so the choice does not depend on orientation; a
            // 1080x2340 display compares 1080.
            int first = Math.min(p.x, p.y);
            int second = context.getResources().getDimensionPixelSize(2131165206);
            DropdownMenu layoutMenu = first < second ? new TouchMenuPopup(context, menu, contentView, animStyle, allowOverlap) :
                    new CascadingDropdownMenu(context, contentView, animStyle, allowOverlap);
            layoutMenu.addMenu(menu);
            layoutMenu.setOnDismissListener(this.touchListener);
            layoutMenu.setAnchorView(contentView);
            layoutMenu.setCallback(callback);
            layoutMenu.setForceShowIcon(this.touchable);
            layoutMenu.setGravity(gravity);
            this.popup = layoutMenu;
        }
        return popup;
    }

    public MenuCallback callback;
}
