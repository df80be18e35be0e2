/*
 * Callback whose actionType byte picks one of four popup operations applied to the argument: set
 * the content size and reposition, apply bounds, store a popup callback, or run a click handler.
 * Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;

public final class PopupActionDispatcher implements UnaryFunction {
    public final byte actionType;
    public final PopupHostView popup;

    public PopupActionDispatcher(PopupHostView popup, byte b) {
        this.actionType = b;
        this.popup = popup;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any actionType other than 0, 1 or 2 takes the click-handler branch.
        switch (this.actionType) {

            case 0:
                PopupHostView sizedPopup = this.popup;
                sizedPopup.setPopupContentSize_fhxjrPA((ContentSize) obj);
                // Repositioning follows the size update, so placement uses the new content size.
                sizedPopup.refreshPosition();
                return Unit.INSTANCE;

            case 1:
                BoundsBox bounds = (BoundsBox) obj;
                PopupHostView boundsPopup = this.popup;
                boundsPopup.applyBounds(bounds.value());
                return Unit.INSTANCE;

            case 2:
                PopupCallback callback = (PopupCallback) obj;
                PopupHostView callbackPopup = this.popup;
                callbackPopup.popupCallback = callback;
                return Unit.INSTANCE;

            default:
                ClickHandler clickHandler = (ClickHandler) obj;
                PopupHostView current = this.popup;
                Handler handler = current.getHandler();
                // Runs the click inline only on the popup's own looper thread and posts it there
                // otherwise. With no view handler the left side is null, so a thread without a
                // looper runs the click inline, while a thread with a looper posts nothing.
                if ((handler != null ? handler.getLooper() : null) != Looper.myLooper()) {
                    PopupHostView target = this.popup;
                    Handler handler2 = target.getHandler();
                    if (handler2 != null) {
                        handler2.post(new RunnableAdapter(clickHandler, (byte) 2));
                    }
                } else {
                    clickHandler.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
