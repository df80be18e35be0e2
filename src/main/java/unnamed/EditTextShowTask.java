/*
 * Posts a keyboard-show request for an EditText to that view's own Handler. The view is held
 * weakly, so a pending task does not keep it alive. handleEvent posts only while the view exists
 * and has a Handler. run passes the referent, which may since have become null, to
 * EmojiTextHelper.showKeyboard with 1.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class EditTextShowTask extends MiscUtils implements Runnable {
    // Attribute name
    public final WeakReference editTextRef;

    public EditTextShowTask(EditText editText) {
        super();
        editTextRef = new WeakReference<>(editText);
    }

    // Overrides
    @Override
    public void run() {
        EmojiTextHelper.showKeyboard((EditText) editTextRef.get(), 1);
    }

    @Override
    public void handleEvent() {
        EditText editText = (EditText) editTextRef.get();
        if (editText != null) {
            Handler handler = editText.getHandler();
            if (handler != null)
                handler.post(this);
        }
    }
}
