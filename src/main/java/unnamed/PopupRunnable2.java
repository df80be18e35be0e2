package unnamed;

public final class PopupRunnable2 implements Runnable {

    public final int kind;

    public final DropDownPopup popup;

    public PopupRunnable2(DropDownPopup popup, int kind) {
		this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void run() {
		switch (this.kind) {
			case 0:
				// Hide the list selection and lay the list out again.
				final ScrollableView lv = popup.listView;
				if (lv != null) {
					lv.setListSelectionHidden(true);
					lv.requestLayout();
				}
				break;
			default:
				// Show the popup again when the list holds more items than it displays.
				if (popup.listView != null && popup.listView.isAttachedToWindow() && (popup.listView.getCount() > popup.listView.getChildCount()) && popup.listView.getChildCount() <= popup.maxVisibleItems) {
					popup.popupWindow.setInputMethodMode(2);
					popup.show();
				}
		}
    }
}
