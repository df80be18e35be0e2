package unnamed;

import android.view.View;

/**
 * The view visibilities that a visibility attribute's stored index stands for (see StyleAttributes).
 */
public final class ModeTable {
    public static final int[] MODES = {View.VISIBLE, View.INVISIBLE, View.GONE};

    private ModeTable() {
    }
}
