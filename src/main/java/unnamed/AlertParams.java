/*
 * Holds the settings for an alert dialog: icon, title, message, three button labels with click
 * listeners, list items or an adapter with their single- or multi-choice state, custom views and a
 * dismiss listener. The constructor takes a themed context, makes the dialog cancelable by default
 * and gets a layout inflater from that context.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertParams {
    public final ContextThemeWrapper context;
    public final LayoutInflater inflater;
    public Drawable icon;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public boolean cancelable;
    public AlertOwner owner;
    public CharSequence[] items;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener itemsListener;
    /**
     * checkedItem starts at 0 and selectedItem at -1; both keep those values until a caller sets
     * them.
     */
    public int checkedItem = 0;
    public boolean[] checkedItems;
    public DialogInterface.OnMultiChoiceClickListener checkedItemsListener;
    public int selectedItem = -1;
    public View view;
    public View customView;
    public boolean forceInverseBackground;
    public AlertHandler handler;
    public boolean recycleOnMeasure;
    /** An icon by resource id, used when icon is null. */
    public int iconId;
    /** Whether items show as a single-choice or a multi-choice list. */
    public boolean isSingleChoice;
    public boolean isMultiChoice;
    public DialogInterface.OnDismissListener dismissListener;

    public AlertParams(ContextThemeWrapper context) {
        this.context = context;
        // Starts true, so the dialog can be cancelled unless a caller sets this to false.
        this.cancelable = true;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. Asking the themed
        // context for it gives an inflater bound to that context, so the views it inflates use
        // this theme.
        this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
    }
}
