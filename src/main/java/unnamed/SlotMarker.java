package unnamed;

import androidx.compose.runtime.Composer;

/** The marker a composer hands back for a slot that holds no remembered value yet. */
public final class SlotMarker {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private SlotMarker() {
    }
}
