/*
 * Keeps the dialog's working state in four fields. onCreate fills them from the preference or from
 * a saved bundle, and onSaveInstanceState writes them back under the same keys.
 * onPrepareDialogBuilder reads entryValues and selectedValues, so onCreate must have run first.
 * onDialogClosed is the only place the preference is written.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.PreferenceDialogFragmentCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The dialog of a MultiSelectListPreference. MultiChoiceListener keeps selectedValues as the
 * user ticks items and sets preferenceChanged; a positive close stores the selection if the
 * preference's change listener accepts it.
 */
public final class MultiSelectDialogFragment extends PreferenceDialogFragmentCompat {
    /**
     * onSaveInstanceState writes and onCreate reads under these keys, so the two must keep using
     * the same constants.
     */
    public static final String SAVE_STATE_VALUES = "MultiSelectDialogFragment.values";
    public static final String SAVE_STATE_CHANGED = "MultiSelectDialogFragment.changed";
    public static final String SAVE_STATE_ENTRIES = "MultiSelectDialogFragment.entries";
    public static final String SAVE_STATE_ENTRY_VALUES = "MultiSelectDialogFragment.entryValues";

    /**
     * Holds entry values as strings; it is turned into an ArrayList<String> for saving and a
     * Set<String> for committing.
     */
    public final Set selectedValues = new HashSet();
    public boolean preferenceChanged;
    public CharSequence[] entries;
    public CharSequence[] entryValues;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh dialog copies from the preference. A recreated one, for example after rotation,
        // restores from the bundle, so ticks made but not yet committed survive.
        if (savedInstanceState == null) {
            MultiSelectListPreference preference = (MultiSelectListPreference) getPreference();
            // Both arrays are needed to build the list, so a preference lacking either fails here
            // rather than later in onPrepareDialogBuilder.
            if (preference.getEntries() == null || preference.getEntryValues() == null) {
                throw new IllegalStateException("MultiSelectListPreference requires an entries array and an entryValues array.");
            }
            selectedValues.clear();
            selectedValues.addAll(preference.getValues());
            preferenceChanged = false;
            entries = preference.getEntries();
            entryValues = preference.getEntryValues();
        } else {
            // Clearing first makes the restored values replace the set's contents instead of
            // adding to them.
            selectedValues.clear();
            selectedValues.addAll(savedInstanceState.getStringArrayList(SAVE_STATE_VALUES));
            preferenceChanged = savedInstanceState.getBoolean(SAVE_STATE_CHANGED, false);
            entries = savedInstanceState.getCharSequenceArray(SAVE_STATE_ENTRIES);
            entryValues = savedInstanceState.getCharSequenceArray(SAVE_STATE_ENTRY_VALUES);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(SAVE_STATE_VALUES, new ArrayList<String>(selectedValues));
        outState.putBoolean(SAVE_STATE_CHANGED, preferenceChanged);
        outState.putCharSequenceArray(SAVE_STATE_ENTRIES, entries);
        outState.putCharSequenceArray(SAVE_STATE_ENTRY_VALUES, entryValues);
    }

    @Override
    public void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        // Flags follow entryValues by index. With values {a, b, c} and selection {c}, checkedItems
        // is {false, false, true}.
        final int count = entryValues.length;
        final boolean[] checkedItems = new boolean[count];
        for (int i = 0; i < count; i++) {
            // toString is needed because the set holds Strings and equals would not match another
            // CharSequence type with the same text.
            checkedItems[i] = selectedValues.contains(entryValues[i].toString());
        }
        builder.setMultiChoiceItems(entries, checkedItems, new MultiChoiceListener(entryValues, this));
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        // Nothing is stored on a cancel or when no item was toggled. callChangeListener can veto
        // the new set, leaving the preference as it was.
        if (positiveResult && preferenceChanged) {
            MultiSelectListPreference preference = (MultiSelectListPreference) getPreference();
            // A separate set, so the stored value does not share the dialog's working set.
            Set<String> values = new HashSet<String>(selectedValues);
            if (preference.callChangeListener(values)) {
                preference.setValues(values);
            }
        }
        // Reset on every close so a later close does not commit again without new ticks.
        preferenceChanged = false;
    }
}
