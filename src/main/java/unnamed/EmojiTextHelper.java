package unnamed;

import android.widget.EditText;

/**
 * Brings up the soft keyboard for a text field (EditTextShowTask posts this once the field is
 * shown).
 */
public final class EmojiTextHelper {
    /** A field already gone (null) is skipped; the field takes focus first so the keyboard opens on it. */
    public static void showKeyboard(EditText editText, int mode) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        new SoftKeyboardController(editText).show();
    }
}
