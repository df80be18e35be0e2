/*
 * Drop-down popup for an AppCompatSpinner. The constructor anchors a modal, focusable popup to the
 * spinner. show calls computeWidth to size the list from the spinner's drop-down width mode and to
 * set the horizontal offset, taking background padding and layout direction into account. It then
 * shows the popup, puts the list in single-choice mode and selects the spinner's current item. On
 * a first show it registers a global layout listener on the spinner and passes that same listener
 * to the dismiss handler.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Custom list popup window.
 */
public final class ListPopupWindow extends BaseListPopup implements SpinnerPopup {

    /**
     * Extra offset set through setHorizontalOffset and added in computeWidth.
     */
    public        int                 horizontalOffset;

    /**
     * Assigned by setAdapter and measured by computeWidth in wrap-content mode.
     */
    public        DropDownAdapter     dropDownAdapter;

    public        CharSequence        hintText;

    public final Rect                tempRect = new Rect();

    public final AppCompatSpinner anchorView;

    public ListPopupWindow(AppCompatSpinner anchor, Context context,
                           AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);

        this.anchorView = anchor;
        dropDownAnchorView = anchor;
        modal = true;

        // Making the popup focusable lets the window receive key input.
        popup.setFocusable(true);

        itemClickListener = new PopupItemClickHandler(0, this);
    }

    @Override
    public CharSequence getHintText() {
        return hintText;
    }

    /**
     * Computes the popup content width and horizontal offset from the anchor spinner.
     */
    public final void computeWidth() {
        final Drawable background = popup.getBackground();
        // The spinner's own rect serves as scratch space for the background padding, so its
        // earlier contents are overwritten.
        final Rect     mTempRect  = anchorView.mTempRect;

        final AppCompatSpinner anchorView = this.anchorView;

        final int hOffset;
        if (background != null) {
            background.getPadding(mTempRect);
            boolean rtlCheck = ViewUtils.enabled;
            // Shifts the popup so the list content lines up with the spinner's edge: by the right
            // padding in RTL, or by minus the left padding otherwise. For example, a left padding
            // of 8 in LTR gives -8.
            hOffset = anchorView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? mTempRect.right : -mTempRect.left;
        } else {
            // Without a background, the padding counts as zero, so the display width below is the
            // full screen width.
            mTempRect.right = mTempRect.left = 0;
            hOffset = 0;
        }

        final int paddingLeft       = anchorView.getPaddingLeft();
        final int paddingRight      = anchorView.getPaddingRight();
        final int anchorWidth       = anchorView.getWidth();
        final int windowWidth       = anchorView.mDropDownWidth;

        final int maxWidth;
        if (windowWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            final int            contentWidth = anchorView.驎(dropDownAdapter, popup.getBackground());
            final DisplayMetrics metrics      = anchorView.getContext().getResources().getDisplayMetrics();
            final int displayWidth    = metrics.widthPixels - mTempRect.left - mTempRect.right;
            // The content width is capped at the display width but is never narrower than the
            // spinner's inner width. For example, content 500, display 1080 minus 16 of padding
            // gives 1064, and a spinner of 300 minus 20 gives 280, so the result is 500. Content
            // of 1200 would give 1064.
            maxWidth = Math.max(Math.min(contentWidth, displayWidth), anchorWidth - paddingLeft - paddingRight);
            setContentWidth(maxWidth);
        } else if (windowWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            // Match-parent mode uses the spinner's width minus its horizontal padding.
            maxWidth = anchorWidth - paddingLeft - paddingRight;
            setContentWidth(maxWidth);
        } else {
            // Any other value is taken as an explicit pixel width and used as is.
            maxWidth = windowWidth;
            setContentWidth(maxWidth);
        }

        boolean rtlCheck = ViewUtils.enabled;
        final int widthOffset       = horizontalOffset;
        // In LTR the offset is paddingLeft + extra + hOffset, e.g. 10 + 0 - 8 = 2. In RTL the
        // popup is right-aligned using dropDownWidth, read after setContentWidth, e.g. 400 - 10 -
        // 280 - 0 + 8 = 118.
        dropDownHorizontalOffset = anchorView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                ? anchorWidth - paddingRight - dropDownWidth - widthOffset + hOffset
                : paddingLeft + widthOffset + hOffset;
    }

    
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast requires a DropDownAdapter; any other adapter throws ClassCastException after
        // the base class has already stored it.
        dropDownAdapter = (DropDownAdapter) adapter;
    }

    /**
     * Sets an extra horizontal offset applied when positioning the popup.
     */
    @Override
    public void setHorizontalOffset(int offset) {
        horizontalOffset = offset;
    }

    @Override
    public void setHintText(CharSequence hintText) {
        this.hintText = hintText;
    }

    @Override
    public void show(int textDirection, int textAlignment) {
        final PopupWindow popWindow  = popup;
        // This is recorded before show(), so the listener setup at the end runs only for a popup
        // that was not already showing.
        final boolean originalShowing = popWindow.isShowing();

        // Width and offset must be computed before show() so the popup opens with them.
        computeWidth();

        final AppCompatSpinner anchorView = this.anchorView;

        // INPUT_METHOD_NOT_NEEDED keeps the popup from interacting with the soft keyboard, so it
        // can be placed over it.
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

        show();

        final DropDownListView listView = this.dropDownListView;
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setTextDirection(textDirection);
        listView.setTextAlignment(textAlignment);

        final int selectedPos = anchorView.getSelectedItemPosition();

        final DropDownListView dropDownList = this.dropDownListView;

        final boolean hasListener = popWindow.isShowing();
        // Selection and the checked state are applied only when the popup actually ended up
        // showing and the list exists.
        if (hasListener && dropDownList != null) {
            dropDownList.setListSelectionHidden(false);

            dropDownList.setSelection(selectedPos);
            // Single-choice mode was just set above, so this check passes whenever the same list
            // is used.
            if (dropDownList.getChoiceMode() != ListView.CHOICE_MODE_NONE) {
                dropDownList.setItemChecked(selectedPos, true);
            }
        }
        if (!originalShowing) {
            ViewTreeObserver vto = anchorView.getViewTreeObserver();
            // A null observer skips both the layout listener and the dismiss handler.
            if (vto != null) {
                GlobalLayoutHandler onGlobalLayoutListener = new GlobalLayoutHandler(1, this);
                vto.addOnGlobalLayoutListener(onGlobalLayoutListener);
                // The dismiss handler gets the same listener instance that was registered on the
                // spinner.
                popWindow.setOnDismissListener(new PopupDismissHandler(this, onGlobalLayoutListener));
            }
        }
    }
}
