package unnamed;

import android.content.DialogInterface;

/**
 * A button of the recommended-choice dialog (RandomChoiceDialog): kind 1 is the negative button,
 * kind 0 the positive one; index says which of them is "choose" (0: the positive one).
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final androidx.fragment.app.DialogFragment dialog;
    public final int index;
    public final int kind;

    public ChoiceClickListener(androidx.fragment.app.DialogFragment dialog, int index, int kind) {
        this.dialog = dialog;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        // the two kinds' bodies are held nowhere in the tree: the dialog only closes
    }
}
