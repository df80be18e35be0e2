/*
 * Holds the state of an alert dialog under construction: icon, title, message, custom view, list
 * adapter and up to three buttons. It also keeps layout resource ids read from theme attributes.
 * Button clicks are stored as Messages from a MainHandler whose dialogRef holds a WeakReference to
 * the dialog. Two static layout helpers complete it: resolveViewGroup picks or inflates a panel
 * container, and containsTextEditor searches a view tree for a text editor.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class dup {
    public Drawable icon;
    public CharSequence title;
    public CharSequence message;
    public View customView;
    public ListAdapter adapter;
    public final Context context;
    public final Window window;
    public boolean forceInverseBackground = false;
    public final int iconResId;
    public final int titleResId;
    public final int contentResId;
    public final int buttonPanelResId;
    public final int listResId;
    public int selectedIndex = 0;

    public final FabClickListener buttonHandler;
    public final AlertDialogImpl dialog;
    public CharSequence positiveButtonText;
    public Message positiveButtonMessage;
    public CharSequence negativeButtonText;
    public Message negativeButtonMessage;
    public CharSequence neutralButtonText;
    public Message neutralButtonMessage;

    public int checkedItemIndex = -1;
    public final boolean showTitle;
    public final MainHandler messageHandler;
    public TextView titleView;
    public TextView messageView;
    public NestedScrollView scrollView;
    public View titleCustomView;
    public ImageView iconView;
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public AlertController.RecycleListView listView;

    public dup(Context context, AlertDialogImpl dialogImpl, Window window) {
        this.buttonHandler = new FabClickListener(this, (byte) 1);
        this.context = context;
        this.dialog = dialogImpl;
        this.window = window;
        MainHandler handler = new MainHandler();
        // A WeakReference does not keep the dialog reachable, so the handler and its pending
        // messages can outlive it without holding it in memory.
        handler.dialogRef = new WeakReference(dialogImpl);
        this.messageHandler = handler;
        // The array indexes below follow the order of AlertStyleable.ATTRS. Each resource id falls
        // back to 0 when the attribute is unset.
        TypedArray array = context.obtainStyledAttributes(null, AlertStyleable.ATTRS, 2130968651, 0);
        this.iconResId = array.getResourceId(0, 0);
        array.getResourceId(2, 0);
        this.titleResId = array.getResourceId(4, 0);
        this.buttonPanelResId = array.getResourceId(5, 0);
        this.contentResId = array.getResourceId(7, 0);
        this.listResId = array.getResourceId(3, 0);
        int showTitleIndex = 0 ^ 6;
        this.showTitle = array.getBoolean(6, true);
        array.getDimensionPixelSize(1, 0);
        // Values are copied out before recycle, because a recycled TypedArray must not be read
        // again.
        array.recycle();
        dialogImpl.getController().setState(1);
    }

    /**
     * A null frameId makes contentId the result, inflated first if it is a ViewStub. Otherwise
     * frameId wins: contentId is removed from its parent and frameId is inflated if it is a stub.
     * Both null returns null, and a chosen view that is not a ViewGroup makes the cast throw
     * ClassCastException.
     */
    public static ViewGroup resolveViewGroup(View frameId, View contentId) {
        if (frameId == null) {
            ViewGroup group;
            if (contentId instanceof ViewStub) {
                ViewStub viewStub = (ViewStub) contentId;
                View v = viewStub.inflate();
                group = (ViewGroup) v;
            } else {
                group = (ViewGroup) contentId;
            }
            return group;
        }
        if (contentId != null) {
            ViewParent parent = contentId.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(contentId);
            }
        }
        ViewGroup result;
        if (frameId instanceof ViewStub) {
            ViewStub stub = (ViewStub) frameId;
            View inflated = stub.inflate();
            result = (ViewGroup) inflated;
        } else {
            result = (ViewGroup) frameId;
        }
        return result;
    }

    /**
     * Depth-first search that visits children from last to first. It returns true as soon as any
     * view in the tree reports onCheckIsTextEditor, and false for a leaf that doesn't.
     */
    public static boolean containsTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        } else if (!(view instanceof ViewGroup)) {
            return false;
        } else {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            while (count > 0) {
                int index = count - 1;
                if (containsTextEditor(group.getChildAt(index))) {
                    return true;
                }
                count = index;
            }
            return false;
        }
    }

    /**
     * Stores the label and click Message for one of the three standard buttons; a null listener
     * stores a null message next to the label. Any other buttonMask only logs an error and changes
     * no field.
     */
    public final void setButton(int buttonMask, CharSequence text, DialogInterface.OnClickListener listener) {
        Message message = null;
        if (listener != null) {
            // obtainMessage sets what to the button constant and obj to the listener, so the
            // stored Message keeps the listener reachable.
            message = this.messageHandler.obtainMessage(buttonMask, listener);
        }
        switch (buttonMask) {
            case DialogInterface.BUTTON_POSITIVE:
                this.positiveButtonText = text;
                this.positiveButtonMessage = message;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                this.negativeButtonText = text;
                this.negativeButtonMessage = message;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                this.neutralButtonText = text;
                this.neutralButtonMessage = message;
                break;
            default:
                Logger2.error("Button does not exist");
                break;
        }
    }

}
