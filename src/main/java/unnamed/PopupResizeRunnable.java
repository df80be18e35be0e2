package unnamed;

import android.widget.PopupWindow;

/**
 * Lets a list popup take its full height: it stops making room for the input method and is laid
 * out again.
 */
public final class PopupResizeRunnable implements Runnable {
    public final PopupListWindow window;

    public PopupResizeRunnable(PopupListWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        PopupWindow popup = window.popup;
        if (popup.getContentView() != null) {
            popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            popup.update();
        }
    }
}
