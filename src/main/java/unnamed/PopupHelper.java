/*
 * Builds a popup for a menu list anchored to a view on first use, caches it and shows it. getPopup
 * picks a TabletPopup when the display's shorter real side reaches a minimum-width dimension
 * resource, and a PhonePopup otherwise. It then copies the helper's menu list, touch listener,
 * anchor, modality and gravity into the popup before caching it. showAt reuses the cached popup
 * and can offset it to a given point. onPopupDismissed clears the cache, so the next show builds a
 * fresh popup.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupHelper {
    public final Context context;
    public final MenuList menuList;
    public View anchorView;
    public final boolean clippingEnabled;
    public final int popupStyle;
    public Anchor anchor;
    public boolean isModal;
    public int gravity = Gravity.START;
    public PopupDelegate popup;
    public PopupWindow.OnDismissListener dismissListener;
    public final TouchListener touchListener = new TouchListener(this);

    public PopupHelper(Context context, MenuList menuList, View view, boolean clippingEnabled,
                       int popupStyle, int anchor) {
        this.context = context;
        this.menuList = menuList;
        this.anchorView = view;
        this.clippingEnabled = clippingEnabled;
        this.popupStyle = popupStyle;
    }

    /**
     * True only while a cached popup exists and reports itself visible, so it is false before the
     * first show and after a dismissal.
     */
    public final boolean isShowing() {
        PopupDelegate popup = this.popup;
        return popup != null && popup.isVisible();
    }

    /**
     * Dropping the cached popup forces getPopup to rebuild it, which picks up any anchor, gravity
     * or modality changes made since it was built.
     */
    public void onPopupDismissed() {
        popup = null;
        var dimissListener = this.dismissListener;
        if (dimissListener != null)
            dimissListener.onDismiss();
    }

    public final PopupDelegate getPopup() {
        var popup = this.popup;
        if (popup == null) {
            var ctx = context;
            var display = ((WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            var displayPoint = new Point();
            display.getRealSize(displayPoint);
            // Taking the shorter side makes the choice the same in either orientation; e.g. a
            // 1080x2340 display compares 1080 against the dimension.
            int minimumSize = Math.min(displayPoint.x, displayPoint.y);
            int dimen = context.getResources().getDimensionPixelSize(R.dimen.mtrl_list_text_field_min_width);
            ctx = context;

            if (minimumSize >= dimen)
                popup = new TabletPopup(ctx, anchorView, popupStyle, clippingEnabled);
            else
                popup = new PhonePopup(ctx, menuList, anchorView, popupStyle, clippingEnabled);

            // These settings are copied only when the popup is created, so later changes to
            // gravity, anchor or isModal reach it only after a dismissal and rebuild.
            popup.setMenuList(menuList);
            popup.setTouchListener(touchListener);
            var anchor = this.anchor;
            var anchorView = this.anchorView;
            popup.setAnchorView(anchorView);
            popup.setAnchor(anchor);
            popup.setModal(isModal);
            popup.setGravity(gravity);

            this.popup = popup;
        }

        return popup;
    }

    /**
     * showDismissed is passed to setOutsideTouchable on every call; when decomposed is false, the
     * popup keeps whatever offsets and anchor rectangle it already had.
     */
    public final void showAt(int x, int y, boolean decomposed, boolean showDismissed) {
        var popup = getPopup();
        popup.setOutsideTouchable(showDismissed);

        if (decomposed) {
            var gravity = this.gravity;
            var view = this.anchorView;
            int absGravity = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection());

            // When gravity resolves to RIGHT for the anchor's layout direction, x is shifted left
            // by the anchor's width; e.g. x=300 with a 120-pixel-wide anchor gives an offset of
            // 180.
            if ((absGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT)
                x -= view.getWidth();

            popup.setOffsetX(x);
            popup.setOffsetY(y);

            // Half of 48 dp in pixels: at density 2.0 the radius is 48, so a point at (180, 400)
            // yields the rectangle (132, 352, 228, 448).
            int radius = (int) (context.getResources().getDisplayMetrics().density * ((float) 48) / (float) 2);
            popup.anchorRect = new Rect(x - radius, y - radius, x + radius, y + radius);
        }

        popup.show();
    }
}
