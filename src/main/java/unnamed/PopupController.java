/*
 * Declares dismissal, anchor lookup, a visibility check and refresh for a popup.
 */
package unnamed;

public interface PopupController {

   void dismiss();

   ScrollableView getAnchor();

   boolean isShowing();

   void refresh();

}
