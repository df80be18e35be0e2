/*
 * Builds the fragment's dialog as an ExpandableSheetDialog with a resolved theme, then, when
 * expandOnStart is set, tunes the BottomSheetBehavior of the dialog view's parent each time the
 * fragment starts. The theme comes from the fragment's own theme field, a theme attribute or a
 * fixed style.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

/**
 * Base dialog fragment that shows its content in a bottom sheet dialog.
 */
public abstract class ExpandableBottomSheetFragment extends DialogFragmentBase {

  // Expands the bottom sheet when the fragment starts.
  public boolean expandOnStart;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Context context = requireContext();

    // Without an explicit theme, use the one from the theme attribute or a default style.
    int dialogTheme = theme;
    if (dialogTheme == 0) {
      TypedValue outValue = new TypedValue();
      if (context.getTheme()
          .resolveAttribute(2130968754, outValue, true)) {
        dialogTheme = outValue.resourceId;
      } else {
        dialogTheme = 2131952473;
      }
    }

    // The dialog is made expandable and draggable and gets an ActionSheetCallback built with mode
    // 0 around the dialog itself.
    ExpandableSheetDialog dialog = new ExpandableSheetDialog(context, dialogTheme);
    dialog.isExpandable = true;
    dialog.isDraggable = true;
    dialog.callback = new ActionSheetCallback(0, dialog);
    dialog.getBehavior().鑝(1);
    // A boolean theme attribute decides expandFromTheme, defaulting to false when unset; the
    // TypedArray is recycled at once.
    TypedArray ta = dialog.getContext().getTheme().obtainStyledAttributes(new int[] {
        2130969107
    });
    dialog.expandFromTheme = ta.getBoolean(0, false);
    ta.recycle();

    return dialog;
  }

  @Override
  public final void onStart() {
    if (expandOnStart) {
      // Before the content view is attached there is no sheet parent to adjust, so start proceeds
      // unchanged.
      if (mDialogView == null || mDialogView.getParent() == null) {
        return;
      }
      View bottomSheet = (View) mDialogView.getParent();
      // BottomSheetBehavior.from throws when the parent has no bottom sheet behavior; such errors
      // are swallowed so starting never fails here.
      try {
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.襹(3);
        var callback = new ActionSheetCallback(1, bottomSheetBehavior);
        ArrayList callbacks = bottomSheetBehavior.闣;
        // onStart can run many times, so a callback is added only when no equal one is already
        // registered.
        if (!callbacks.contains(callback)) {
          callbacks.add(callback);
        }
      } catch (Exception ignored) {}
    }
  }
}
