package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;
import kotlin.Unit;

/**
 * One listener type for several targets; kind selects the behaviour and the type that target is
 * cast to.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Removes itself first, so the postponed enter transition starts only on the first
            // layout pass.
            case 0: {
                view.removeOnLayoutChangeListener((View.OnLayoutChangeListener) this);
                AppOptsWnd wnd = (AppOptsWnd) target;
                wnd.startPostponedEnterTransition();
                return;
            }
            case 1:
                throw null;
            // kinds 2 and 3: nothing constructs them; kind 2 needs SearchView's private fields, kind 3 FontDrawable (held nowhere)
            // // Recomputes the suggestion drop-down geometry on every layout of the anchor.
            // case 2: {
                // SearchView searchView = (SearchView) target;
                // AutoCompleteTextView dropDown = searchView.mSearchSrcTextView;
                // View dropDownAnchor = searchView.mDropDownAnchor;
                // // Skips layouts where the anchor is not yet wider than 1 pixel.
                // if (dropDownAnchor.getWidth() > 1) {
                    // Context context = searchView.getContext();
                    // Resources resources = context.getResources();
                    // int plateLeft = searchView.mSearchPlate.getPaddingLeft();
                    // Rect dropDownPadding = new Rect();
                    // boolean isLayoutRtl = ReflectionCache.lookupDone;
                    // boolean isRtl = searchView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                    // int iconOffset = 0;
                    // if (searchView.mIconifiedByDefault) {
                        // iconOffset = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
                    // }
                    // dropDown.getDropDownBackground().getPadding(dropDownPadding);
                    // // In RTL only the background's left padding is cancelled; in LTR the drop-down
                    // // also lines up with the plate padding and the icon.
                    // int offset = -dropDownPadding.left;
                    // if (!isRtl) {
                        // offset = plateLeft - (dropDownPadding.left + iconOffset);
                    // }
                    // dropDown.setDropDownHorizontalOffset(offset);
                    // // Example: anchor 300, background padding 8 and 8, no icon, plate padding 16
                    // // gives width 300.
                    // dropDown.setDropDownWidth(dropDownAnchor.getWidth() + dropDownPadding.left + dropDownPadding.right + iconOffset - plateLeft);
                    // return;
                // }
                // return;
            // }
            // // Records the view's screen x and visible window frame on every layout; it never
            // // removes itself.
            // case 3: {
                // FontDrawable fontDrawable = (FontDrawable) target;
                // int[] loc = new int[2];
                // view.getLocationOnScreen(loc);
                // fontDrawable.screenX = loc[0];
                // view.getWindowVisibleDisplayFrame(fontDrawable.windowFrame);
                // return;
            // }
            // One-shot: removes itself, then resumes the waiting caller with Unit.
            default: {
                view.removeOnLayoutChangeListener((View.OnLayoutChangeListener) this);
                Completer completer = (Completer) target;
                completer.resumeWith(Unit.INSTANCE);
                return;
            }
        }
    }
}
