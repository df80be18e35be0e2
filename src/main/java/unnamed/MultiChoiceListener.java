/*
 * Keeps the fragment's selected-value set in step with checkbox clicks in a multi-choice dialog.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Set;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
  public final MultiSelectDialogFragment state;
  public final CharSequence[] nativeItems;

  public MultiChoiceListener(CharSequence[] nativeItems, MultiSelectDialogFragment state) {
    this.nativeItems = nativeItems;
    this.state = state;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
    // which indexes the same item array the dialog was built from.
    CharSequence item = nativeItems[which];
    String value = item.toString();
    MultiSelectDialogFragment dialog = state;
    Set set = dialog.selectedValues;
    // add and remove return true only when the set actually changed, so a click that leaves the
    // set as it was does not mark the preference changed.
    if (isChecked ? set.add(value) : set.remove(value)) {
      dialog.preferenceChanged = true;
    }
  }
}
